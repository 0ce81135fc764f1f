/*
 * Shows a full-screen pager of images passed in the launch intent, with an optional title, a start
 * position and a playAble flag that is handed to ImageHelper. ImageAdapter renders each page. Data
 * and file images are loaded through ImageHelper.previewImage, and their Uri is remembered in the
 * activity, while any other image object draws itself via initImage. A page counter appears only
 * when there is more than one image, and onDestroy evicts the remembered Uri from Fresco's caches.
 */
package com.pelritra.dealer.activity.prolate;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.echoleaf.frame.views.ScrollAbleViewPager;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.pelritra.dealer.R;
import com.pelritra.dealer.bean.obj.DataImageObject;
import com.pelritra.dealer.bean.obj.DraweeViewObject;
import com.pelritra.dealer.bean.obj.FileImageObject;
import com.pelritra.dealer.prolate.adapter.ImagePagerAdapter;
import com.pelritra.dealer.prolate.suport.SlideBackActivity;
import com.pelritra.dealer.prolate.utils.ImageHelper;
import com.pelritra.dealer.prolate.view.HeaderView;
import com.pelritra.dealer.prolate.view.ZoomableDraweeView;

import java.util.ArrayList;
import java.util.List;

public class ImageViewerActivity extends SlideBackActivity {

    @BindView(R.id.pics_view_pager)
    ScrollAbleViewPager picsViewPager;
    @BindView(R.id.count_tip)
    TextView countTip;
    @BindView(R.id.header)
    HeaderView header;

    /**
     * Read once from the intent, defaulting to true, and passed to every previewImage call.
     */
    boolean playAble;
    /**
     * Uri of the most recently bound data or file page; each such page overwrites it, and
     * onDestroy evicts the value it holds.
     */
    private Uri uri;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.default_image_viewer);
        ButterKnife.bind(this);
        header.simulateStatusBar(this);
        setReportAble(false);

        playAble = getIntent().getBooleanExtra("playAble", true);
        String title = getIntent().getStringExtra("title");
        // Start page from the "postion" extra, 0 when absent; it is applied after the adapter is
        // set.
        int postion = getIntent().getIntExtra("postion", 0);
        if (title != null) {
            header.setTitle(title);
        }
        ArrayList<DraweeViewObject> images = getIntent().getParcelableArrayListExtra("images");
        // A null or single-image list hides the counter.
        boolean multi = images != null && images.size() > 1;
        countTip.setVisibility(multi ? View.VISIBLE : View.GONE);
        if (images != null) {
            final ImageAdapter imageAdapter = new ImageAdapter(this, images);
            picsViewPager.setAdapter(imageAdapter);
            final boolean finalMulti = multi;
            picsViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // The counter is rewritten on every scroll callback. position % count + 1
                    // turns the 0-based page into 1-based text, so page 2 of 5 reads "3/5".
                    if (finalMulti) {
                        countTip.setVisibility(imageAdapter != null ? View.VISIBLE : View.GONE);
                        int count = imageAdapter != null ? imageAdapter.getCount() : 1;
                        countTip.setText((position % count + 1) + "/" + count);
                    }
                }

                @Override
                public void onPageSelected(int position) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // ViewPager clamps an out-of-range position into the adapter's range.
            picsViewPager.setCurrentItem(postion);
        }
    }

    @Override
    protected void onDestroy() {
        // Eviction runs before super.onDestroy, and the field is cleared afterwards so it happens
        // once.
        if (uri != null) {
            ImagePipeline imagePipeline = Fresco.getImagePipeline();
            imagePipeline.evictFromMemoryCache(uri);
            imagePipeline.evictFromDiskCache(uri);
            imagePipeline.evictFromCache(uri);
            uri = null;
        }
        super.onDestroy();
    }

    class ImageAdapter extends ImagePagerAdapter<DraweeViewObject> {

        public ImageAdapter(Context context, List<DraweeViewObject> uris) {
            super(context, uris, true);
        }

        @Override
        public void updateView(SimpleDraweeView draweeView, DraweeViewObject uri, int postion) {
            // Every page fits inside the view and shows the default cover until its image is
            // loaded.
            draweeView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
            draweeView.getHierarchy().setPlaceholderImage(R.mipmap.default_cover, ScalingUtils.ScaleType.FIT_CENTER);
            // Data and file objects are both turned into a Uri, loaded with the fixed arguments
            // 1240, 1240 and 1024.0f, and remembered for cache eviction.
            if (uri instanceof DataImageObject) {
                ImageViewerActivity.this.uri = Uri.parse(((DataImageObject) uri).getUri());
                ImageHelper.previewImage(draweeView, ImageViewerActivity.this.uri, 1240, 1240, 1024.0f, playAble);
            } else if (uri instanceof FileImageObject) {
                ImageViewerActivity.this.uri = Uri.fromFile(((FileImageObject) uri).getFile());
                ImageHelper.previewImage(draweeView, ImageViewerActivity.this.uri, 1240, 1240, 1024.0f, playAble);
            } else {
                // Any other DraweeViewObject loads itself into the view.
                uri.initImage(draweeView);
            }
            if (draweeView instanceof ZoomableDraweeView) {
                ((ZoomableDraweeView) draweeView).setOnRescaleListener(new ZoomableDraweeView.OnRescaleListener() {

                    @Override
                    public void onScroll(float scale) {

                    }

                    @Override
                    public void onScaleEnd(float scale) {

                    }
                });
            }
        }
    }
}
