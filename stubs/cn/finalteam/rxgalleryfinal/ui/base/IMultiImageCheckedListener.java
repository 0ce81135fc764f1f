// Stand-in for RxGalleryFinal's IMultiImageCheckedListener (cn.finalteam:rxgalleryfinal, not served).
package cn.finalteam.rxgalleryfinal.ui.base;

public interface IMultiImageCheckedListener {
    /** item: the MediaBean checked or unchecked. */
    void selectedImg(Object item, boolean isChecked);

    /** item: a MediaBean that could not be checked because maxSize are already checked. */
    void selectedImgMax(Object item, boolean isChecked, int maxSize);
}
