// Stand-in for RxGalleryFinal's IRadioImageCheckedListener (cn.finalteam:rxgalleryfinal, not served).
package cn.finalteam.rxgalleryfinal.ui.base;

public interface IRadioImageCheckedListener {
    /** item: the cropped image as a java.io.File (its toString is the path). */
    void cropAfter(Object item);

    /** true closes the gallery after cropping; false lets the user pick again. */
    boolean isActivityFinish();
}
