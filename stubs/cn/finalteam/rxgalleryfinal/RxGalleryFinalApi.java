// Stand-in for RxGalleryFinal's RxGalleryFinalApi (cn.finalteam:rxgalleryfinal, not served): the
// folders where the gallery saves camera shots and crops. The stand-in picker takes no photos and
// passes the picked image through as the crop, so it saves nothing there.
package cn.finalteam.rxgalleryfinal;

public class RxGalleryFinalApi {

    public static void setImgSaveRxSDCard(String path) {
    }

    public static void setImgSaveRxCropSDCard(String path) {
    }
}
