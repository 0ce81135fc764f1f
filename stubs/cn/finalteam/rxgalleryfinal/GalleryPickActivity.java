// Part of the RxGalleryFinal stand-in (cn.finalteam:rxgalleryfinal, not served): a screen without a
// view of its own that asks the system picker (ACTION_GET_CONTENT, image/*) for the images, turns
// each picked Uri into a local file path and delivers the result of the pick. A single image to crop
// is handed to ucrop's crop screen first, and the cropped file is delivered as the crop result.
package cn.finalteam.rxgalleryfinal;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import cn.finalteam.rxgalleryfinal.bean.ImageCropBean;
import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.BaseResultEvent;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;
import cn.finalteam.rxgalleryfinal.ui.RxGalleryListener;
import cn.finalteam.rxgalleryfinal.ui.base.IMultiImageCheckedListener;
import cn.finalteam.rxgalleryfinal.ui.base.IRadioImageCheckedListener;

/**
 * Takes its settings from the static request set when the gallery was opened, so launching it
 * without that request only finishes the screen, and a re-created screen does not pick again. A
 * pick's paths are checked against maxSize and posted to the subscriber, then the screen finishes;
 * when cropping is on and a radio listener is set, it finishes only after the crop. If that
 * listener's isActivityFinish() returns false after cropAfter, the picker opens again.
 */
public class GalleryPickActivity extends Activity {
    public static final int REQUEST_PICK = 0x6a11;
    // The gallery opened last; set by RxGalleryFinal.openGallery().
    static RxGalleryFinal request;
    private RxGalleryFinal gallery;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gallery = request;
        if (gallery == null) {
            finish();
        } else if (savedInstanceState == null) {
            pick();
        }
    }

    private void pick() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        if (gallery.multiple) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        startActivityForResult(intent, REQUEST_PICK);
    }

    /** A cancelled pick or crop delivers nothing; the gallery just closes. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == UCrop.REQUEST_CROP) {
            deliverCrop(resultCode == RESULT_OK ? UCrop.getOutput(data) : null);
            return;
        }
        if (requestCode != REQUEST_PICK) {
            return;
        }
        List<String> paths = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    addPath(paths, clip.getItemAt(i).getUri());
                }
            } else {
                addPath(paths, data.getData());
            }
        }
        if (paths.isEmpty() && (resultCode != RESULT_OK || !gallery.multiple)) {
            finish();
        } else if (gallery.multiple) {
            deliverMultiple(paths);
        } else {
            deliverRadio(paths.get(0));
        }
    }

    private void deliverMultiple(List<String> paths) {
        List<MediaBean> result = new ArrayList<>();
        if (gallery.selected != null) {
            result.addAll(gallery.selected);
        }
        IMultiImageCheckedListener listener = RxGalleryListener.getInstance().getMultiImageCheckedListener();
        for (String path : paths) {
            MediaBean bean = new MediaBean();
            bean.setOriginalPath(path);
            if (result.size() >= gallery.maxSize) {
                if (listener != null) {
                    listener.selectedImgMax(bean, false, gallery.maxSize);
                }
                continue;
            }
            result.add(bean);
            if (listener != null) {
                listener.selectedImg(bean, true);
            }
        }
        post(new ImageMultipleResultEvent(result));
        finish();
    }

    private void deliverRadio(String path) {
        ImageCropBean bean = new ImageCropBean();
        bean.setOriginalPath(path);
        post(new ImageRadioResultEvent(bean));
        if (gallery.crop && RxGalleryListener.getInstance().getRadioImageCheckedListener() != null) {
            File cropped = new File(RxGalleryFinalApi.cropDir, "crop_" + System.currentTimeMillis() + ".jpg");
            cropped.getParentFile().mkdirs();
            UCrop.of(Uri.fromFile(new File(path)), Uri.fromFile(cropped)).withOptions(gallery.cropOptions).start(this);
        } else {
            finish();
        }
    }

    private void deliverCrop(Uri cropped) {
        IRadioImageCheckedListener listener = RxGalleryListener.getInstance().getRadioImageCheckedListener();
        if (cropped != null && listener != null) {
            listener.cropAfter(new File(cropped.getPath()));
            if (!listener.isActivityFinish()) {
                pick();
                return;
            }
        }
        finish();
    }

    @SuppressWarnings("unchecked")
    private void post(BaseResultEvent event) {
        if (gallery.subscriber != null) {
            ((RxBusResultDisposable<BaseResultEvent>) gallery.subscriber).onNext(event);
        }
    }

    /** A file:// Uri gives its path; any other Uri is copied into the cache directory. */
    private void addPath(List<String> paths, Uri uri) {
        if (uri == null) {
            return;
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            paths.add(uri.getPath());
            return;
        }
        File file = new File(getCacheDir(), "gallery_" + System.currentTimeMillis() + "_" + paths.size() + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            paths.add(file.getAbsolutePath());
        } catch (IOException | RuntimeException e) {
            Log.w("GalleryPickActivity", "cannot read " + uri, e);
            file.delete();
        }
    }
}
