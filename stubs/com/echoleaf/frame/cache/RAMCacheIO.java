// Stand-in for the echoleaf framework library (written from the app's call sites).
package com.echoleaf.frame.cache;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * A process-wide in-memory cache.
 */
public class RAMCacheIO<K, V> implements ICacheIO<K, V> {
    private static final RAMCacheIO<Object, Object> INSTANCE = new RAMCacheIO<>();

    private final Map<K, V> values = new HashMap<>();

    @SuppressWarnings("unchecked")
    public static <K, V> RAMCacheIO<K, V> getInstence() {
        return (RAMCacheIO<K, V>) INSTANCE;
    }

    @Override
    public synchronized V get(Context context, K key) {
        return values.get(key);
    }

    @Override
    public synchronized void put(Context context, K key, V value) {
        values.put(key, value);
    }

    @Override
    public synchronized void remove(Context context, K key) {
        values.remove(key);
    }

    @Override
    public synchronized void clear(Context context) {
        values.clear();
    }
}
