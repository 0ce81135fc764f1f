// Stand-in for RxGalleryFinal's ImageCropBean (cn.finalteam:rxgalleryfinal, not served): the image
// picked in single-select mode.
package cn.finalteam.rxgalleryfinal.bean;

public class ImageCropBean extends MediaBean {
}
