/*
 * Loads images into Fresco SimpleDraweeViews with optional downscaling and an aspect ratio taken
 * from width/height attributes in the URI query or from the decoded image. It also drives an image
 * picker whose chosen files are compressed to JPEGs in a shared temp directory. The many overloads
 * fill in defaults and funnel into a few full versions. Picking flows chooseImage →
 * getFileBitmapObject → compress on an IO thread, and progress and results go to an
 * OnCompressListener on the main thread. Compressed files stay in TEMP_IMAGE_DIR until
 * clearCacheFile removes them.
 */
package com.pelritra.dealer.prolate.utils;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.widget.TextView;

import cn.finalteam.rxgalleryfinal.bean.ImageCropBean;
import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.BaseResultEvent;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;
import cn.finalteam.rxgalleryfinal.ui.base.IMultiImageCheckedListener;
import cn.finalteam.rxgalleryfinal.ui.base.IRadioImageCheckedListener;

import com.echoleaf.frame.utils.StringUtils;
import com.echoleaf.frame.views.dialog.ActionSheet;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.pelritra.dealer.bean.obj.FileImageObject;
import com.pelritra.dealer.prolate.rxgallery.RxGalleryBuilder;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.bither.util.NativeUtil;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ImageHelper {

    /**
     * Built once at class load from the external storage root. The trailing slash lets callers
     * append a file name directly, and every compress and createFile output lands here.
     */
    public static final String TEMP_IMAGE_DIR = Environment.getExternalStorageDirectory() + File.separator + "MCC_IMAGES/";
    /**
     * Compared case-insensitively against Uri schemes in getFilePath.
     */
    public static final String FILE = "file";
    public static final String CONTENT = "content";
    public static final int FROM_CAMERA = 1024;
    public static final int FROM_PICTUREUS = 4201;
    public static final int DEFAULT_MAX_WIDTH = 2160;
    public static final int DEFAULT_UPLOAD_MAX_SIZE = 0x10 * 0x10;
    /**
     * Equals 512. It becomes the maxBitmapSize of Fresco ResizeOptions in every view overload that
     * does not take a maxSize.
     */
    public static final int DEFAULT_VIEW_MAX_SIZE = 0x10 * 0x20;
    public static final int DEFAULT_FILE_TIME_OUT_DELAY = 60000;
    /**
     * Matches an attrs={...} pair in the query, optionally bounded by '&'. Group 1 is the text
     * between the braces and is greedy, so it runs to the last closing brace in the query.
     */
    private static final String attr = "&{0,1}attrs=\\{(.*)\\}&{0,1}";
    /**
     * Appended to compressed file names so two calls in the same millisecond still get distinct
     * names. It is atomic because compression runs on IO threads.
     */
    private static final AtomicInteger TEMP_FILE_COUNTER = new AtomicInteger();

    /**
     * No resize and no ratio floor. The ratio comes from the URI attributes or, failing that, from
     * the loaded image.
     */
    public static void adaptivePreviewImage(SimpleDraweeView draweeView, String uri) {
        adaptivePreviewImage(draweeView, uri, 0, 0);
    }

    public static void adaptivePreviewImage(SimpleDraweeView draweeView, String uri, int mWidth, int mHeight) {
        adaptivePreviewImage(draweeView, uri, mWidth, mHeight, DEFAULT_VIEW_MAX_SIZE, 0);
    }

    public static void adaptivePreviewImage(SimpleDraweeView draweeView, String uri, int mWidth, int mHeight, float minRatio) {
        adaptivePreviewImage(draweeView, uri, mWidth, mHeight, DEFAULT_VIEW_MAX_SIZE, minRatio);
    }

    /**
     * Tries to set the aspect ratio before any loading, from width and height embedded in the
     * query, so the view is sized at once. Any missing piece falls back to adaptiveImage, which
     * sets the ratio once the image has decoded. Example: "a.jpg?attrs={width:400,height:300}"
     * gives query "attrs={width:400,height:300}", group 1 "width:400,height:300", JSON
     * {width:400,height:300}, ratio 400/300 ≈ 1.33.
     */
    public static void adaptivePreviewImage(SimpleDraweeView draweeView, String uri, int mWidth, int mHeight, float maxSize, float minRatio) {
        if (StringUtils.notEmpty(uri)) {
            // Only the text after the first '?' is searched. The escape is needed because split
            // takes a regex.
            String[] split = uri.split("\\?");
            if (split.length > 1) {
                Pattern r = Pattern.compile(attr);
                Matcher m = r.matcher(split[1]);
                if (m.find()) {
                    // Braces are restored so the captured key:value list parses as a JSON object.
                    String attr = "{" + m.group(1) + "}";
                    Map<String, Object> read = readAttr(attr);
                    if (read != null) {
                        int width = read.get("width") != null ? Integer.valueOf(read.get("width").toString()) : 0;
                        int height = read.get("height") != null ? Integer.valueOf(read.get("height").toString()) : 0;
                        if (width > 0 && height > 0) {
                            // Float division. With minRatio 0.75, a 300x600 image (ratio 0.5) is
                            // raised to 0.75, while wider images keep their own ratio.
                            float ratio = (float) width / height;
                            if (minRatio > 0 && ratio < minRatio) {
                                ratio = minRatio;
                            }
                            draweeView.setAspectRatio(ratio);
                            draweeView.setImageURI(uri);
                            // previewImage installs a new controller with resize options,
                            // replacing the one setImageURI just created. Resizing there needs
                            // both sizes positive, so a single positive size only selects this
                            // path.
                            if (mWidth > 0 || mHeight > 0) {//同时启动缩略高宽比
                                previewImage(draweeView, uri, mWidth, mHeight, maxSize);
                                return;
                            } else {
                                draweeView.setImageURI(uri);
                                return;
                            }
                        }
                    }
                }
            }
        }
        adaptiveImage(draweeView, uri, mWidth, mHeight, maxSize, minRatio, false);
    }

    /**
     * Parses a JSON object whose keys may be unquoted. Any parse or mapping error is printed and
     * yields null, which the caller treats as no attributes.
     */
    private static Map<String, Object> readAttr(String json) {
        ObjectMapper mapper = new ObjectMapper();
        mapper.configure(JsonParser.Feature.ALLOW_UNQUOTED_FIELD_NAMES, true);
        try {
            return mapper.readValue(json, Map.class);
        } catch (JsonParseException e) {
            e.printStackTrace();
        } catch (JsonMappingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void adaptiveImage(SimpleDraweeView draweeView, String uri, int mWidth, int mHeight) {
        adaptiveImage(draweeView, uri, mWidth, mHeight, DEFAULT_VIEW_MAX_SIZE, 0, false);
    }

    public static void adaptiveImage(SimpleDraweeView draweeView, Uri uri, int mWidth, int mHeight) {
        adaptiveImage(draweeView, uri, mWidth, mHeight, DEFAULT_VIEW_MAX_SIZE, 0, false);
    }

    public static void adaptiveImage(SimpleDraweeView draweeView, String uri, int mWidth, int mHeight, float minRatio) {
        adaptiveImage(draweeView, uri, mWidth, mHeight, DEFAULT_VIEW_MAX_SIZE, minRatio, false);
    }

    public static void adaptiveImage(SimpleDraweeView draweeView, Uri uri, int mWidth, int mHeight, float minRatio) {
        adaptiveImage(draweeView, uri, mWidth, mHeight, DEFAULT_VIEW_MAX_SIZE, minRatio, false);
    }

    /**
     * @param autoPlay 是否自动播放gif
     */
    public static void adaptiveImage(SimpleDraweeView draweeView, String uri, int mWidth, int mHeight, float maxSize, boolean autoPlay) {
        adaptiveImage(draweeView, uri, mWidth, mHeight, maxSize, 0, autoPlay);
    }

    public static void adaptiveImage(SimpleDraweeView draweeView, Uri uri, int mWidth, int mHeight, float maxSize, boolean autoPlay) {
        adaptiveImage(draweeView, uri, mWidth, mHeight, maxSize, 0, autoPlay);
    }

    public static void adaptiveImage(SimpleDraweeView draweeView, String uri, int mWidth, int mHeight, float maxSize, float minRatio, boolean autoPlay) {
        adaptiveImage(draweeView, Uri.parse(uri), mWidth, mHeight, maxSize, minRatio, autoPlay);
    }

    /**
     * The ratio is only known after Fresco decodes the final image, so it is applied in the
     * controller listener. Intermediate images and failures leave the view's ratio unchanged.
     */
    public static void adaptiveImage(SimpleDraweeView draweeView, Uri uri, int mWidth, int mHeight, float maxSize, float minRatio, boolean autoPlay) {
        // A final copy of minRatio for the anonymous listener to capture.
        final float minRatioTemp = minRatio;
        ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(uri);
        // Resizing is enabled when both dimensions are positive. maxSize becomes the bitmap size
        // limit in ResizeOptions.
        if (mWidth > 0 && mHeight > 0) {
            builder.setResizeOptions(new ResizeOptions(mWidth, mHeight, maxSize));
        }
        ImageRequest request = builder.build();
        BaseControllerListener<ImageInfo> controllerListener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable anim) {
                // When imageInfo is null, the view keeps its previous ratio.
                if (imageInfo != null) {
                    float ratio = (float) imageInfo.getWidth() / imageInfo.getHeight();
                    // The clamp is a floor only: ratios above minRatio pass unchanged, and a
                    // minRatio of 0 disables it.
                    if (minRatioTemp > 0 && ratio < minRatioTemp) {
                        ratio = minRatioTemp;
                    }
                    draweeView.setAspectRatio(ratio);
                }
            }

            @Override
            public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
            }
        };
        // Tap-to-retry lets a tap reload after a failed fetch. No old controller is passed, so
        // each call builds a fresh controller.
        PipelineDraweeController controller = (PipelineDraweeController) ((PipelineDraweeControllerBuilder) Fresco.newDraweeControllerBuilder().setImageRequest(request)
                .setTapToRetryEnabled(true).setAutoPlayAnimations(autoPlay)).setControllerListener(controllerListener).build();
        draweeView.setController(controller);
    }


    public static void previewImage(SimpleDraweeView draweeView, String uri, int w, int h) {
        previewImage(draweeView, Uri.parse(uri), w, h, DEFAULT_VIEW_MAX_SIZE, false);
    }

    public static void previewImage(SimpleDraweeView draweeView, File uri, int w, int h) {
        previewImage(draweeView, Uri.fromFile(uri), w, h, DEFAULT_VIEW_MAX_SIZE, false);
    }

    public static void previewImage(SimpleDraweeView draweeView, Uri uri, int w, int h) {
        previewImage(draweeView, uri, w, h, DEFAULT_VIEW_MAX_SIZE, false);
    }

    public static void previewImage(SimpleDraweeView draweeView, String uri, int w, int h, float maxSiz) {
        previewImage(draweeView, Uri.parse(uri), w, h, maxSiz, false);
    }

    public static void previewImage(SimpleDraweeView draweeView, Uri uri, int w, int h, float maxSiz) {
        previewImage(draweeView, uri, w, h, maxSiz, false);
    }

    public static void previewImage(SimpleDraweeView draweeView, File uri, int w, int h, float maxSiz) {
        previewImage(draweeView, Uri.fromFile(uri), w, h, maxSiz, false);
    }

    /**
     * Leaves the aspect ratio alone. The current controller is handed over as the old controller
     * so Fresco can reuse it instead of building a new one.
     */
    public static void previewImage(SimpleDraweeView draweeView, Uri uri, int w, int h, float maxSiz, boolean auto) {
        ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(uri);
        // Resizing is requested only when both sizes are positive; otherwise no ResizeOptions are
        // set.
        if (w > 0 && h > 0) {
            builder.setResizeOptions(new ResizeOptions(w, h, maxSiz));
        }
        ImageRequest request = builder.build();
        PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                .setImageRequest(request).setTapToRetryEnabled(true)
                .setAutoPlayAnimations(auto).setOldController(draweeView.getController()).build();
        draweeView.setController(controller);
    }

    /**
     * 清空临时缓存图片
     */
    public static final void clearCacheFile(Context context, String filePrefix) {
        // Searches only the top level of the app's internal files directory. A file is deleted
        // when filePrefix occurs anywhere in its name, not just at the start, so an empty prefix
        // matches every file.
        File filesDir = context.getFilesDir();
        if (null != filesDir && filesDir.exists()) {
            File[] files = filesDir.listFiles();
            for (File file : files) {
                if (file.exists() && file.getName().indexOf(filePrefix) >= 0) {
                    file.delete();
                }
            }
        }
    }


    public static final void clearCacheFile() {
        // Deletes every top-level entry in TEMP_IMAGE_DIR, including all outputs of compress and
        // createFile. File.delete leaves non-empty subdirectories in place.
        File filesDir = new File(TEMP_IMAGE_DIR);
        if (null != filesDir && filesDir.exists()) {
            File[] files = filesDir.listFiles();
            for (File file : files) {
                if (file.exists()) {
                    file.delete();
                }
            }
        }
    }

    /**
     * Defaults: no crop, one image, and maxSize 0 and w/h 0 passed on to the native compressor.
     */
    public static void chooseImage(final Activity activity, OnCompressListener onCompressListener) {
        chooseImage(activity, false, 1, 0, 0, 0, onCompressListener);
    }

    public static void chooseImage(final Activity activity, int selectedSize, OnCompressListener onCompressListener) {
        chooseImage(activity, false, selectedSize, 0, 0, 0, onCompressListener);
    }

    public static void chooseImage(final Activity activity, int selectedSize, int maxCompressSize, OnCompressListener onCompressListener) {
        chooseImage(activity, false, selectedSize, maxCompressSize, 0, 0, onCompressListener);
    }

    public static void chooseImage(final Activity activity, int selectedSize, int w, int h, OnCompressListener onCompressListener) {
        chooseImage(activity, false, selectedSize, 0, w, h, onCompressListener);
    }

    public static void chooseImage(final Activity activity, int selectedSize, int maxCompressSize, int w, int h, OnCompressListener onCompressListener) {
        chooseImage(activity, false, selectedSize, maxCompressSize, w, h, onCompressListener);
    }

    public static void chooseImage(final Activity activity, boolean crop, OnCompressListener onCompressListener) {
        chooseImage(activity, crop, 1, 0, 0, 0, onCompressListener);
    }

    public static void chooseImage(final Activity activity, boolean crop, int selectedSize, OnCompressListener onCompressListener) {
        chooseImage(activity, crop, selectedSize, 0, 0, 0, onCompressListener);
    }

    public static void chooseImage(final Activity activity, boolean crop, int selectedSize, int maxmaxCompressSize, OnCompressListener onCompressListener) {
        chooseImage(activity, crop, selectedSize, maxmaxCompressSize, 0, 0, onCompressListener);
    }

    public static void chooseImage(final Activity activity, boolean crop, int selectedSize, int w, int h, OnCompressListener onCompressListener) {
        chooseImage(activity, crop, selectedSize, 0, w, h, onCompressListener);
    }

    /**
     * Opens the gallery and routes its results into getFileBitmapObject. The result event carries
     * original paths for multi-select and for single-select without crop. With crop on, the single
     * image arrives through cropAfter instead, so both handlers must stay in step with the crop
     * flag.
     */
    public static void chooseImage(final Activity activity, final boolean crop, int selectedSize, final int maxCompressSize, final int w, final int h, final OnCompressListener onCompressListener) {
        RxGalleryBuilder.getInstance().with(activity).maxSize(selectedSize)
                .on(new IMultiImageCheckedListener() {
                    @Override
                    public void selectedImg(Object item, boolean isChecked) {

                    }

                    @Override
                    public void selectedImgMax(Object item, boolean isChecked, int maxSize) {

                    }
                }).on(new IRadioImageCheckedListener() {
            @Override
            public void cropAfter(Object item) {
                // item is the cropped result. Its toString is used as a file path, which
                // getFileBitmapObject turns back into a file Uri.
                if (item != null) {
                    ArrayList<String> arrayList = new ArrayList<>();
                    arrayList.add(item.toString());
                    getFileBitmapObject(activity, arrayList, maxCompressSize, w, h, onCompressListener);
                }
            }

            @Override
            public boolean isActivityFinish() {
                return true;
            }
        })
                .result(new RxBusResultDisposable<BaseResultEvent>() {
                    @Override
                    protected void onEvent(BaseResultEvent baseResultEvent) throws Exception {
                        ArrayList<String> arrayList = new ArrayList<>();
                        // For multi-select, every chosen image's original path is collected in
                        // order. A null or empty list leaves nothing to compress.
                        if (baseResultEvent instanceof ImageMultipleResultEvent) {
                            List<MediaBean> list = ((ImageMultipleResultEvent) baseResultEvent).getResult();
                            if (list != null && list.size() > 0) {
                                for (MediaBean mediaBean : list) {
                                    arrayList.add(mediaBean.getOriginalPath());
                                }
                            }
                        } else if (baseResultEvent instanceof ImageRadioResultEvent && !crop) {
                            ImageCropBean result = ((ImageRadioResultEvent) baseResultEvent).getResult();
                            arrayList.add(result.getOriginalPath());
                        }
                        // When nothing was collected, onFinish is still sent, without any onStart.
                        // The exception is a cropped single pick, whose onStart/onFinish pair
                        // comes from cropAfter's own call.
                        if (arrayList.size() > 0) {
                            getFileBitmapObject(activity, arrayList, maxCompressSize, w, h, onCompressListener);
                        } else if (!(crop && baseResultEvent instanceof ImageRadioResultEvent)) {
                            onCompressListener.onFinish();
                        }
                    }
                }).crop(crop).path("MSCC").open();
    }

    /**
     * Compresses each path in order on an IO thread and delivers one list of FileImageObject on
     * the main thread: onStart, then onCompressed, then onFinish. On failure it sends onError,
     * then onFinish. A null listener is allowed, and the compressed files are still written to
     * TEMP_IMAGE_DIR.
     */
    public static void getFileBitmapObject(final Activity context, final ArrayList<String> selectedItem, final int maxSize, final int w, final int h, final OnCompressListener onCompressListener) {
        if (onCompressListener != null) {
            // Posted through runOnUiThread, which runs it immediately only when the caller is
            // already on the UI thread.
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onCompressListener.onStart();
                }
            });
        }
        rx.Observable.create(new Observable.OnSubscribe<List<FileImageObject>>() {
            @Override
            public void call(Subscriber<? super List<FileImageObject>> subscriber) {
                List<FileImageObject> bitmaps = new ArrayList<>();
                for (String fileImage : selectedItem) {
                    // Each path is wrapped as a file Uri so getFilePath takes its file branch and
                    // returns the same path.
                    File file = new File(fileImage);
                    bitmaps.add(new FileImageObject(compress(context, maxSize, Uri.fromFile(file), w, h)));
                }
                // The list is emitted once, after all files are done. An exception from any
                // compress call ends the stream through onError, so no partial list reaches
                // onCompressed.
                subscriber.onNext(bitmaps);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<List<FileImageObject>>() {
                    @Override
                    public void onCompleted() {
                        if (onCompressListener != null) {
                            onCompressListener.onFinish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (onCompressListener != null) {
                            onCompressListener.onError(e);
                        }
                        if (onCompressListener != null) {
                            onCompressListener.onFinish();
                        }
                    }

                    @Override
                    public void onNext(List<FileImageObject> files) {
                        if (onCompressListener != null) {
                            onCompressListener.onCompressed(files);
                        }
                    }
                });
    }

    /**
     * Resolves the Uri to a filesystem path first. A Uri whose path cannot be resolved yields a
     * null sourcePath.
     */
    public static File compress(Context context, Uri source, int w, int h) {
        return compress(getFilePath(context, source), w, h);
    }

    public static File compress(Context context, int maxSize, Uri source, int w, int h) {
        return compress(maxSize, getFilePath(context, source), w, h);
    }

    public static File compress(String sourcePath, int w, int h) {
        return compress(0, sourcePath, w, h);
    }

    /**
     * Writes a new .jpg in TEMP_IMAGE_DIR, named by the current time in milliseconds and a counter. The
     * directory is created on first use.
     */
    public static File compress(int maxSize, String sourcePath, int w, int h) {
        File file = new File(TEMP_IMAGE_DIR);
        if (!file.exists()) {
            file.mkdirs();
        }
        // Counter values start at 1 and grow for the life of the process. For example, the third
        // call yields <millis>_3.jpg.
        String targetPath = TEMP_IMAGE_DIR + System.currentTimeMillis() + "_" + TEMP_FILE_COUNTER.incrementAndGet() + ".jpg";
        NativeUtil.compressBitmap(maxSize, w, h, sourcePath, targetPath);
        return new File(targetPath);
    }

    public static File compress(Bitmap bitmap, int w, int h) {
        return compress(0, bitmap, w, h);
    }

    /**
     * Same as the path version, but it takes an in-memory Bitmap. Its file name uses the timestamp
     * alone, without the counter.
     */
    public static File compress(int maxSize, Bitmap bitmap, int w, int h) {
        File file = new File(TEMP_IMAGE_DIR);
        if (!file.exists()) {
            file.mkdirs();
        }
        String targetPath = TEMP_IMAGE_DIR + System.currentTimeMillis() + ".jpg";
        NativeUtil.compressBitmap(maxSize, w, h, bitmap, targetPath);
        return new File(targetPath);
    }

    /**
     * Returns a File for filename inside TEMP_IMAGE_DIR after making sure the directory exists.
     * The file itself is not created here.
     */
    public static File createFile(String filename) {
        File file = new File(TEMP_IMAGE_DIR);
        if (!file.exists()) {
            file.mkdirs();
        }
        String targetPath = TEMP_IMAGE_DIR + filename;
        return new File(targetPath);
    }

    /**
     * Maps a content or file Uri to a filesystem path. Any other scheme, a null cursor, an empty
     * result or a null _data value gives null.
     */
    public static String getFilePath(Context context, Uri uri) {
        String filePath = null;
        if (CONTENT.equalsIgnoreCase(uri.getScheme())) {
            // Asks the provider for the _data column, which MediaStore providers fill with the
            // file's path. Only the first row is read, and the cursor is closed even if reading
            // throws.
            Cursor cursor = context.getContentResolver().query(uri, new String[]{"_data"}, null, null, null);
            if (cursor == null) return filePath;
            try {
                if (cursor.moveToNext()) {
                    filePath = cursor.getString(cursor.getColumnIndex("_data"));
                }
            } finally {
                cursor.close();
            }
        }
        // A file Uri's path is already a filesystem path.
        if (FILE.equalsIgnoreCase(uri.getScheme())) {
            filePath = uri.getPath();
        }
        return filePath;
    }

    /**
     * Base for an ActionSheet entry. It keeps the entry's display name, and subclasses implement
     * onInitializeItem, which receives the sheet, the entry's TextView, a title and the entry's
     * index.
     */
    public abstract static class ImageActionSheetItem {

        private String itemName;

        public ImageActionSheetItem(String itemName) {
            this.itemName = itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public String getItemName() {
            return itemName;
        }

        public abstract void onInitializeItem(ActionSheet actionSheet, TextView textView, String title, int index);
    }

}
