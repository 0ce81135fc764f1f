/*
 * Represents an image by a local file path, with a parent name and a parent path kept alongside
 * it, and tracks selected and editable flags. It draws itself by turning the path into a file Uri
 * for a Drawee view. It moves between components as a Parcelable, so the write order and the read
 * order must match field for field.
 */
package com.pelritra.dealer.bean.obj;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.echoleaf.frame.utils.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;

public class PhotoGalleryImage implements SelecteImageObject {

    private String uri;
    private String parentName;
    private String parentPath;
    /**
     * Both flags are ints so they can be written with Parcel.writeInt, and the setters only ever
     * store 1 or 0.
     */
    private int selected, editable;

    public PhotoGalleryImage(String uri, String parentName, String parentPath) {
        // Starts unselected; editable always starts at 1.
        this(uri, parentName, parentPath, false);
    }

    public PhotoGalleryImage(String uri, String parentName, String parentPath, boolean selected) {
        this.uri = uri;
        this.editable = 1;
        this.selected = selected ? 1 : 0;
        this.parentName = parentName;
        this.parentPath = parentPath;
    }

    @Override
    public void initImage(SimpleDraweeView draweeView) {
        // uri holds a filesystem path rather than a URI string, so it is wrapped with
        // Uri.fromFile. An empty value leaves the view showing what it had.
        if (StringUtils.notEmpty(uri))
            draweeView.setImageURI(Uri.fromFile(new File(uri)));
    }

    @Override
    public Bitmap getBitmap() {
        // Returns null because the image is reachable only through the file path used by
        // initImage.
        return null;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public String getParentPath() {
        return parentPath;
    }

    public void setParentPath(String parentPath) {
        this.parentPath = parentPath;
    }

    @Override
    public boolean isSelected() {
        return selected == 1;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected ? 1 : 0;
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
        // The order uri, editable, selected, parentName, parentPath must match the Parcel
        // constructor exactly. Here editable comes before selected, the reverse of the field
        // declaration.
        dest.writeString(this.uri);
        dest.writeInt(this.editable);
        dest.writeInt(this.selected);
        dest.writeString(this.parentName);
        dest.writeString(this.parentPath);
    }

    public PhotoGalleryImage(Parcel in) {
        this.uri = in.readString();
        this.editable = in.readInt();
        this.selected = in.readInt();
        this.parentName = in.readString();
        this.parentPath = in.readString();
    }

    public static final Parcelable.Creator<PhotoGalleryImage> CREATOR = new Parcelable.Creator<PhotoGalleryImage>() {
        @Override
        public PhotoGalleryImage createFromParcel(Parcel source) {
            return new PhotoGalleryImage(source);
        }

        @Override
        public PhotoGalleryImage[] newArray(int size) {
            return new PhotoGalleryImage[size];
        }
    };
}
