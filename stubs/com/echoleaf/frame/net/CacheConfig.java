// Stand-in for the echoleaf framework library (written from the app's call sites).
package com.echoleaf.frame.net;

import android.content.Context;

import com.echoleaf.frame.cache.ICacheIO;
import com.echoleaf.frame.cache.RAMCacheIO;

/**
 * Where answers are cached (RAMCacheIO unless set) and which answers are.
 */
public class CacheConfig<R> {
    private ICacheIO<String, String> cacheIO;
    private CacheFilter<R> cacheFilter;

    public CacheConfig(CacheFilter<R> cacheFilter) {
        this.cacheFilter = cacheFilter;
    }

    public ICacheIO<String, String> getCacheIO() {
        if (cacheIO == null) {
            cacheIO = RAMCacheIO.getInstence();
        }
        return cacheIO;
    }

    public void setCacheIO(ICacheIO<String, String> cacheIO) {
        this.cacheIO = cacheIO;
    }

    public CacheFilter<R> getCacheFilter() {
        return cacheFilter;
    }

    public void setCacheFilter(CacheFilter<R> cacheFilter) {
        this.cacheFilter = cacheFilter;
    }

    public interface CacheFilter<R> {
        /**
         * @return true to store value (the raw body) under key
         */
        boolean cache(Context context, RequestParams requestParams, String key, R result, String value);
    }
}
