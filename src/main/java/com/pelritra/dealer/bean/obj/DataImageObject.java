/*
 * Holds an image reference as a URI string, plus a numeric id and an editable flag, and shows it
 * in a Drawee view by passing that string straight to setImageURI. It carries no bitmap of its
 * own. It moves between components as a Parcelable, so the write order and the read order must
 * stay matched.
 */
package com.pelritra.dealer.bean.obj;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.echoleaf.frame.utils.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;

public class DataImageObject implements DraweeViewObject {
    private String uri;
    private long id;
    /**
     * Kept as 1 or 0 so it can go through Parcel.writeInt, and every constructor starts it at 1.
     */
    private int editable;

    public DataImageObject() {
        editable = 1;
    }

    public DataImageObject(String uri) {
        this.uri = uri;
        id = 0;
        editable = 1;
    }

    public DataImageObject(String uri, long id) {
        this.uri = uri;
        this.id = id;
        editable = 1;
    }

    @Override
    public void initImage(SimpleDraweeView draweeView) {
        // An empty uri leaves the view untouched, so it keeps whatever image or placeholder it
        // already showed.
        if (StringUtils.notEmpty(uri))
            draweeView.setImageURI(uri);
    }

    @Override
    public Bitmap getBitmap() {
        return null;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    @Override
    public boolean editAble() {
        return editable != 0;
    }

    public void setEditable(boolean editable) {
        this.editable = editable ? 1 : 0;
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
        // Fields go out as uri, id, editable, and the Parcel constructor reads them back in that
        // order. Adding a field means changing both.
        dest.writeString(this.uri);
        dest.writeLong(this.id);
        dest.writeInt(this.editable);
    }

    public DataImageObject(Parcel in) {
        this.uri = in.readString();
        this.id = in.readLong();
        this.editable = in.readInt();
    }

    public static final Parcelable.Creator<DataImageObject> CREATOR = new Parcelable.Creator<DataImageObject>() {
        @Override
        public DataImageObject createFromParcel(Parcel source) {
            return new DataImageObject(source);
        }

        @Override
        public DataImageObject[] newArray(int size) {
            return new DataImageObject[size];
        }
    };
}
