// Stand-in for the echoleaf framework library (written from the app's call sites).
package com.echoleaf.frame.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {

    /**
     * Writes the bitmap to the app's private file fileName (Context.getFileStreamPath), as PNG
     * unless the name ends in .jpg or .jpeg.
     */
    public static void saveImage(Context context, String fileName, Bitmap bitmap) throws IOException {
        if (bitmap == null) {
            throw new IOException("no bitmap for " + fileName);
        }
        String lower = fileName.toLowerCase();
        Bitmap.CompressFormat format = lower.endsWith(".jpg") || lower.endsWith(".jpeg")
                ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG;
        FileOutputStream out = context.openFileOutput(fileName, Context.MODE_PRIVATE);
        try {
            if (!bitmap.compress(format, 100, out)) {
                throw new IOException("cannot write " + fileName);
            }
        } finally {
            out.close();
        }
    }
}
