// Stand-in for bither's net.bither.util.NativeUtil (a native JPEG compressor, not served): scales an
// image down to fit w x h and writes it as a JPEG no bigger than maxSize KB, using the platform's
// Bitmap encoder.
package net.bither.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class NativeUtil {
    private static final int START_QUALITY = 90;
    private static final int MIN_QUALITY = 10;

    /** maxSize in KB, w and h the largest width and height in px; 0 leaves that limit off. */
    public static void compressBitmap(int maxSize, int w, int h, String srcPath, String dstPath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, options);
        float scale = scale(options.outWidth, options.outHeight, w, h);
        // Decodes at the largest power-of-two reduction that is still no smaller than the target.
        options.inSampleSize = 1;
        while (options.inSampleSize * 2 * scale <= 1f) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        if (bitmap == null) {
            throw new IllegalArgumentException("not an image: " + srcPath);
        }
        compressBitmap(maxSize, w, h, bitmap, dstPath);
        bitmap.recycle();
    }

    public static void compressBitmap(int maxSize, int w, int h, Bitmap bitmap, String dstPath) {
        float scale = scale(bitmap.getWidth(), bitmap.getHeight(), w, h);
        Bitmap scaled = bitmap;
        if (scale < 1f) {
            scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = START_QUALITY;
        scaled.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (maxSize > 0 && out.size() > maxSize * 1024 && quality > MIN_QUALITY) {
            quality -= 10;
            out.reset();
            scaled.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        if (scaled != bitmap) {
            scaled.recycle();
        }
        try (FileOutputStream file = new FileOutputStream(dstPath)) {
            out.writeTo(file);
        } catch (IOException e) {
            throw new RuntimeException("cannot write " + dstPath, e);
        }
    }

    /** The factor (at most 1) that fits width x height into w x h. */
    private static float scale(int width, int height, int w, int h) {
        float scale = 1f;
        if (w > 0 && width > w) {
            scale = (float) w / width;
        }
        if (h > 0 && height > h) {
            scale = Math.min(scale, (float) h / height);
        }
        return scale;
    }
}
