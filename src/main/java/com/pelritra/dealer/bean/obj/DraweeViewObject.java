/*
 * Common contract for images that can be drawn into a SimpleDraweeView and passed between
 * components as Parcelables.
 */
package com.pelritra.dealer.bean.obj;

import android.graphics.Bitmap;
import android.os.Parcelable;

import com.facebook.drawee.view.SimpleDraweeView;

public interface DraweeViewObject extends Parcelable {

    void initImage(SimpleDraweeView draweeView);

    Bitmap getBitmap();

    boolean editAble();

    boolean deleteAble();
}
