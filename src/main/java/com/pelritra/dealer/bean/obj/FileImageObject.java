/*
 * Refers to an image on local storage, either by a file name in the app's private files directory
 * or by an absolute path, and shows it in a Drawee view through a file Uri. The Bitmap constructor
 * first writes the image into that private directory. getFile uses the private file whenever
 * fileName is non-empty and otherwise falls back to realPath.
 */
package com.pelritra.dealer.bean.obj;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.echoleaf.frame.utils.BitmapUtils;
import com.echoleaf.frame.utils.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pelritra.dealer.AppContext;

import java.io.File;
import java.io.IOException;

public class FileImageObject implements DraweeViewObject {
    private String fileName = "";
    private String realPath;

    public FileImageObject(Context context, Bitmap bitmap, String fileName) {
        this.fileName = fileName;
        // realPath is taken from the same private-file location before saving. If saving throws
        // IOException, the trace is printed and the object still points at that path.
        this.realPath = context.getFileStreamPath(fileName).getPath();
        try {
            BitmapUtils.saveImage(context, fileName, bitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public FileImageObject(File file) {
        // fileName stays "", so getFile resolves through realPath.
        this.realPath = file.getAbsolutePath();
    }

    public FileImageObject(String realPath) {
        this.realPath = realPath;
    }

    @Override
    public void initImage(SimpleDraweeView draweeView) {
        draweeView.setImageURI(Uri.fromFile(getFile()));
        draweeView.refreshDrawableState();
    }

    @Override
    public Bitmap getBitmap() {
        // Decodes the full file again on every call. BitmapFactory returns null when the file is
        // missing or can't be decoded.
        return BitmapFactory.decodeFile(realPath);
    }

    @Override
    public boolean editAble() {
        return true;
    }

    @Override
    public boolean deleteAble() {
        return true;
    }

    public File getFile() {
        return StringUtils.notEmpty(fileName) ? AppContext.getInstance().getFileStreamPath(fileName) : new File(realPath);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fileName);
        dest.writeString(realPath);
    }

    public FileImageObject(Parcel in) {
        fileName = in.readString();
        realPath = in.readString();
    }


    public static final Parcelable.Creator<FileImageObject> CREATOR = new Parcelable.Creator<FileImageObject>() {
        @Override
        public FileImageObject[] newArray(int size) {
            return new FileImageObject[size];
        }

        @Override
        public FileImageObject createFromParcel(Parcel in) {
            return new FileImageObject(in);
        }
    };
}
