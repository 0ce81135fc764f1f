// Stand-in for the echoleaf framework library (written from the app's call sites).
package com.echoleaf.frame.net;

import com.echoleaf.frame.utils.JsonUtils;

/**
 * Turns a response body into the result type.
 */
public interface ResponseFormatter<R> {

    R format(String content) throws Exception;

    class JsonResponseFormatter<R> implements ResponseFormatter<R> {
        private final Class<R> cls;

        public JsonResponseFormatter(Class<R> cls) {
            this.cls = cls;
        }

        @Override
        public R format(String content) throws Exception {
            return JsonUtils.getMapper().readValue(content, cls);
        }
    }
}
