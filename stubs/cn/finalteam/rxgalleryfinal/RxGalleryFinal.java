// Stand-in for RxGalleryFinal (cn.finalteam:rxgalleryfinal, not served): an image picker over the
// device gallery. openGallery() starts GalleryPickActivity, which lets the system picker choose the
// images and hands them to the subscriber and the RxGalleryListener callbacks; a single image to
// crop goes through ucrop's crop screen (com.yalantis:ucrop) with the crop options set here first.
package cn.finalteam.rxgalleryfinal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.model.AspectRatio;

import java.util.List;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.BaseResultEvent;

public class RxGalleryFinal {
    private final Context context;
    boolean multiple;
    int maxSize = Integer.MAX_VALUE;
    boolean crop;
    final UCrop.Options cropOptions = new UCrop.Options();
    List<MediaBean> selected;
    RxBusResultDisposable<? extends BaseResultEvent> subscriber;

    private RxGalleryFinal(Context context) {
        this.context = context;
    }

    public static RxGalleryFinal with(Context context) {
        return new RxGalleryFinal(context);
    }

    /** Images are all the stand-in picks. */
    public RxGalleryFinal image() {
        return this;
    }

    public RxGalleryFinal multiple() {
        multiple = true;
        return this;
    }

    public RxGalleryFinal radio() {
        multiple = false;
        return this;
    }

    public RxGalleryFinal maxSize(int maxSize) {
        this.maxSize = maxSize;
        return this;
    }

    public RxGalleryFinal imageLoader(ImageLoaderType imageLoaderType) {
        return this;
    }

    /** Images checked before; they stay in a multi-select result and count towards maxSize. */
    public RxGalleryFinal selected(List<MediaBean> selected) {
        this.selected = selected;
        return this;
    }

    public RxGalleryFinal subscribe(RxBusResultDisposable<? extends BaseResultEvent> subscriber) {
        this.subscriber = subscriber;
        return this;
    }

    public RxGalleryFinal cropAllowedGestures(int scale, int rotate, int all) {
        cropOptions.setAllowedGestures(scale, rotate, all);
        return this;
    }

    public RxGalleryFinal cropAspectRatioOptions(int selectedIndex, AspectRatio... aspectRatios) {
        cropOptions.setAspectRatioOptions(selectedIndex, aspectRatios);
        return this;
    }

    public RxGalleryFinal cropHideBottomControls(boolean hide) {
        cropOptions.setHideBottomControls(hide);
        return this;
    }

    /**
     * Single select, then ucrop's crop screen; the cropped image goes to
     * IRadioImageCheckedListener.cropAfter.
     */
    public RxGalleryFinal crop() {
        crop = true;
        return this;
    }

    public void openGallery() {
        GalleryPickActivity.request = this;
        Intent intent = new Intent(context, GalleryPickActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
