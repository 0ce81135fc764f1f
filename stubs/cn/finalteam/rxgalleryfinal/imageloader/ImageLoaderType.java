// Stand-in for RxGalleryFinal's ImageLoaderType (cn.finalteam:rxgalleryfinal, not served). The
// stand-in picker shows no thumbnails of its own, so the choice has no effect.
package cn.finalteam.rxgalleryfinal.imageloader;

public enum ImageLoaderType {
    FRESCO
}
