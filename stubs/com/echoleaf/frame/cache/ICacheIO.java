// Stand-in for the echoleaf framework library (written from the app's call sites).
package com.echoleaf.frame.cache;

import android.content.Context;

/**
 * A key-value cache.
 */
public interface ICacheIO<K, V> {
    V get(Context context, K key);

    void put(Context context, K key, V value);

    void remove(Context context, K key);

    void clear(Context context);
}
