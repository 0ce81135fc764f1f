// Stand-in for the echoleaf framework library (written from the app's call sites).
package com.echoleaf.frame.net;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One request: its action (the path relative to the requester's base URL), method, parameters in
 * insertion order and an optional timeout.
 */
public class RequestParams {
    private String action;
    private HttpMethod method;
    private final Map<String, Object> params = new LinkedHashMap<>();
    private int timeout;

    public RequestParams(String action, HttpMethod method) {
        this.action = action;
        this.method = method;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public HttpMethod getMethod() {
        return method;
    }

    /**
     * A null value removes the key, so no parameter is sent for it.
     */
    public void put(String key, Object value) {
        if (value == null) {
            params.remove(key);
        } else {
            params.put(key, value);
        }
    }

    public Object get(String key) {
        return params.get(key);
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public void clearParam() {
        params.clear();
    }

    /**
     * In milliseconds; 0 keeps the requester's default.
     */
    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public int getTimeout() {
        return timeout;
    }

    public void recycle() {
        params.clear();
        action = null;
    }
}
