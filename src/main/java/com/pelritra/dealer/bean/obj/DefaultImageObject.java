/*
 * Wraps an in-memory Bitmap and shows it as the placeholder drawable of a Drawee view's hierarchy
 * instead of loading a URI. The bitmap is the whole parcelled state, and the item always reports
 * itself as both editable and deletable.
 */
package com.pelritra.dealer.bean.obj;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;

public class DefaultImageObject implements DraweeViewObject {

    private Bitmap bitmap;

    /**
     * Leaves bitmap null, and in that case initImage changes nothing.
     */
    public DefaultImageObject() {
    }

    public DefaultImageObject(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public void initImage(SimpleDraweeView draweeView) {
        GenericDraweeHierarchy builder = draweeView.getHierarchy();
        if (getBitmap() != null) {
            // The bitmap is wrapped in a BitmapDrawable because the hierarchy takes a Drawable.
            // With no bitmap, the placeholder the view already had stays in place.
            builder.setPlaceholderImage(new BitmapDrawable(getBitmap()));
        }
    }

    @Override
    public Bitmap getBitmap() {
        return bitmap;
    }

    @Override
    public boolean editAble() {
        return true;
    }

    @Override
    public boolean deleteAble() {
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable also handles null, keeping the parcel in step with the reader
        dest.writeParcelable(this.bitmap, flags);
    }

    public DefaultImageObject(Parcel in) {
        // Reads with the Bitmap class loader to mirror writeParcelable in writeToParcel, so a null
        // written there comes back as null.
        this.bitmap = in.readParcelable(Bitmap.class.getClassLoader());
    }

    public static final Parcelable.Creator<DefaultImageObject> CREATOR = new Parcelable.Creator<DefaultImageObject>() {
        @Override
        public DefaultImageObject createFromParcel(Parcel source) {
            return new DefaultImageObject(source);
        }

        @Override
        public DefaultImageObject[] newArray(int size) {
            return new DefaultImageObject[size];
        }
    };
}
