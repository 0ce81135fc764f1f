// Stand-in for RxGalleryFinal's RxGalleryFinalApi (cn.finalteam:rxgalleryfinal, not served): the
// folders where the gallery saves camera shots and crops, under the external storage directory. The
// stand-in picker takes no photos, so only the crop folder is used.
package cn.finalteam.rxgalleryfinal;

import android.os.Environment;

import java.io.File;

public class RxGalleryFinalApi {
    static File cropDir;

    public static void setImgSaveRxSDCard(String path) {
    }

    public static void setImgSaveRxCropSDCard(String path) {
        cropDir = new File(Environment.getExternalStorageDirectory(), path);
    }
}
