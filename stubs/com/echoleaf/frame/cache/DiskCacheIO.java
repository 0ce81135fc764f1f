// Stand-in for the echoleaf framework library (written from the app's call sites).
package com.echoleaf.frame.cache;

import android.content.Context;

import com.echoleaf.frame.utils.CodecUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * A cache kept as files under the app's files dir (disk_cache/, one file per key, named by the
 * MD5 of the key). Values are stored with Java serialization, so they must be Serializable.
 */
public class DiskCacheIO<K, V> implements ICacheIO<K, V> {
    private static final String DIR = "disk_cache";
    private static final DiskCacheIO<Object, Object> INSTANCE = new DiskCacheIO<>();

    @SuppressWarnings("unchecked")
    public static <K, V> DiskCacheIO<K, V> getInstence() {
        return (DiskCacheIO<K, V>) INSTANCE;
    }

    /**
     * The value stored under key, or null.
     */
    public static Object getCache(Context context, Object key) {
        return INSTANCE.get(context, key);
    }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized V get(Context context, K key) {
        File file = file(context, key);
        if (!file.isFile()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return (V) in.readObject();
        } catch (IOException | ClassNotFoundException | ClassCastException e) {
            // An unreadable entry counts as a miss and is dropped.
            file.delete();
            return null;
        }
    }

    @Override
    public synchronized void put(Context context, K key, V value) {
        if (value == null) {
            remove(context, key);
            return;
        }
        File file = file(context, key);
        file.getParentFile().mkdirs();
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(value);
        } catch (IOException e) {
            file.delete();
        }
    }

    @Override
    public synchronized void remove(Context context, K key) {
        file(context, key).delete();
    }

    @Override
    public synchronized void clear(Context context) {
        File[] files = new File(context.getFilesDir(), DIR).listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    private File file(Context context, K key) {
        return new File(new File(context.getFilesDir(), DIR), CodecUtils.MD5.encode(String.valueOf(key)));
    }
}
