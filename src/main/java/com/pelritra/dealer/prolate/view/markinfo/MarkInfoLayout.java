/*
 * Lays out one label per mark over a picture that fills the layout, placing each label so its dot
 * sits on the mark's fractional position within the picture. Either initial stores an optional
 * caller-given picture size, then load rebuilds the label views from a copy of the marks and
 * starts the image request. When the image arrives, its size is stored and a new layout pass is
 * requested. onLayout works out the picture's rectangle and positions label i from mark i, so the
 * label children and mMarks must stay in the same order.
 */
package com.pelritra.dealer.prolate.view.markinfo;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.echoleaf.frame.utils.StringUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.pelritra.dealer.bean.enums.MarkGravity;
import com.pelritra.dealer.bean.obj.Mark;

import java.util.ArrayList;
import java.util.List;

/**
 * A picture with a label per mark on top of it. Each label points at (relativelyX, relativelyY) of
 * the picture, shows the mark's description and lies to the side the mark's gravity names
 * (ADAPTIVE: towards the middle of the picture).
 */
public class MarkInfoLayout extends FrameLayout {

    private final SimpleDraweeView mPicView;
    private final FrameLayout mMarksLayer;
    /**
     * Copy of the caller's marks; entry i belongs to child i of mMarksLayer, which onLayout relies
     * on.
     */
    private final List<Mark> mMarks = new ArrayList<>();
    /** Picture size given by the caller; 0 while unknown. */
    private int mPicWidth;
    private int mPicHeight;
    /** Size of the loaded image; 0 until it has loaded. */
    private int mImageWidth;
    private int mImageHeight;
    /**
     * Dot diameter in pixels (8dp), used both to size the dot and to find its centre when a label
     * is placed.
     */
    private final int mDotSize;

    public MarkInfoLayout(Context context) {
        super(context);
        mDotSize = dp(8);
        mPicView = new SimpleDraweeView(context);
        // FIT_CENTER is the scaling that onLayout reproduces when only the image size is known; a
        // different scale type would put the labels off their points.
        mPicView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
        addView(mPicView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mMarksLayer = new FrameLayout(context);
        // Added after the picture so the labels draw above it.
        addView(mMarksLayer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Shows the picture at the given size in pixels with its marks.
     */
    public void initial(String picSrc, List<Mark> marks, int width, int height) {
        // A positive width and height here take precedence in onLayout over the loaded image's
        // size, and the picture is then taken to start at this layout's top-left corner.
        mPicWidth = width;
        mPicHeight = height;
        load(picSrc, marks);
    }

    /**
     * Shows the picture with its marks; the marks are placed once the image has loaded and its size
     * is known.
     */
    public void initial(String picSrc, List<Mark> marks) {
        // Zeros make onLayout fall back to the loaded image's size.
        mPicWidth = 0;
        mPicHeight = 0;
        load(picSrc, marks);
    }

    private void load(String picSrc, List<Mark> marks) {
        // Reset so the new labels are not placed with the previous image's size while the new one
        // loads.
        mImageWidth = 0;
        mImageHeight = 0;
        mMarks.clear();
        if (marks != null) {
            mMarks.addAll(marks);
        }
        // Labels are rebuilt in list order so that child i belongs to mMarks.get(i); a null list
        // leaves no labels.
        mMarksLayer.removeAllViews();
        for (Mark mark : mMarks) {
            mMarksLayer.addView(createLabel(mark), new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (StringUtils.isEmpty(picSrc)) {
            // With no source the old image is dropped and the image size stays 0, so unless the
            // caller gave a size the labels stay unplaced.
            mPicView.setController(null);
            return;
        }
        mPicView.setController(Fresco.newDraweeControllerBuilder()
                .setUri(picSrc)
                .setOldController(mPicView.getController())
                .setControllerListener(new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                        if (imageInfo != null) {
                            mImageWidth = imageInfo.getWidth();
                            mImageHeight = imageInfo.getHeight();
                            // Runs onLayout again, which can now place the labels from this size.
                            requestLayout();
                        }
                    }
                })
                .build());
    }

    private TextView createLabel(final Mark mark) {
        TextView label = new TextView(getContext());
        label.setText(mark.getDescription());
        label.setTextColor(Color.WHITE);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        label.setGravity(Gravity.CENTER_VERTICAL);
        label.setSingleLine(true);
        label.setPadding(dp(4), dp(2), dp(4), dp(2));
        label.setCompoundDrawablePadding(dp(4));
        GradientDrawable background = new GradientDrawable();
        background.setColor(0x99000000);
        background.setCornerRadius(dp(10));
        label.setBackground(background);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(0xFFFF9800);
        dot.setStroke(dp(1), Color.WHITE);
        dot.setSize(mDotSize, mDotSize);
        // The dot goes on the side nearest the point: at the start of a label that extends
        // rightwards, at the end of one that extends leftwards.
        if (isRightSide(mark)) {
            label.setCompoundDrawablesWithIntrinsicBounds(dot, null, null, null);
        } else {
            label.setCompoundDrawablesWithIntrinsicBounds(null, null, dot, null);
        }
        // Without a listener the tap goes on to this layout.
        if (mark.getOnClickListener() != null) {
            label.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mark.getOnClickListener().onClick(v, mark);
                }
            });
        }
        return label;
    }

    /**
     * Whether the label lies to the right of its point.
     */
    private boolean isRightSide(Mark mark) {
        MarkGravity gravity = mark.getMarkGravity();
        if (gravity == MarkGravity.LEFT) {
            return false;
        }
        if (gravity == MarkGravity.RIGHT) {
            return true;
        }
        // Any other gravity, null included: a point in the left half gets its label on the right,
        // so the label runs towards the middle; x of exactly 0.5 goes left.
        return mark.relativelyX < 0.5;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = right - left;
        int height = bottom - top;
        float picLeft = 0;
        float picTop = 0;
        float picWidth;
        float picHeight;
        // The caller's size wins, and picLeft and picTop stay 0.
        if (mPicWidth > 0 && mPicHeight > 0) {
            picWidth = mPicWidth;
            picHeight = mPicHeight;
        } else if (mImageWidth > 0 && mImageHeight > 0) {
            // The image is fitted to the centre of this layout.
            float scale = Math.min(width / (float) mImageWidth, height / (float) mImageHeight);
            // E.g. a 1000x500 layout and an 800x800 image: scale = min(1.25, 0.625) = 0.625,
            // giving a 500x500 picture at left 250, top 0.
            picWidth = mImageWidth * scale;
            picHeight = mImageHeight * scale;
            picLeft = (width - picWidth) / 2;
            picTop = (height - picHeight) / 2;
        } else {
            picWidth = 0;
            picHeight = 0;
        }
        // Both bounds keep the loop inside the children and the list if their counts differ.
        for (int i = 0; i < mMarksLayer.getChildCount() && i < mMarks.size(); i++) {
            View label = mMarksLayer.getChildAt(i);
            if (picWidth == 0) {
                // Not placed until the picture size is known.
                label.layout(0, 0, 0, 0);
                continue;
            }
            Mark mark = mMarks.get(i);
            // Fractions from 0 to 1 map onto the picture and are truncated; e.g. relativelyX 0.25
            // on a 500-wide picture at left 250 gives x = 375.
            int x = (int) (picLeft + mark.relativelyX * picWidth);
            int y = (int) (picTop + mark.relativelyY * picHeight);
            int labelWidth = label.getMeasuredWidth();
            int labelHeight = label.getMeasuredHeight();
            // The dot sits at the point; the text runs away from it.
            int dotCenter = label.getPaddingLeft() + mDotSize / 2;
            // Right side puts the label's left edge dotCenter left of x; left side puts its right
            // edge dotCenter right of x. E.g. x 375, dotCenter 16, width 120: right gives left
            // 359, left gives left 271.
            int labelLeft = isRightSide(mark) ? x - dotCenter : x + dotCenter - labelWidth;
            // Vertically centred on y.
            label.layout(labelLeft, y - labelHeight / 2, labelLeft + labelWidth, y - labelHeight / 2 + labelHeight);
        }
    }

    public void showMarks() {
        mMarksLayer.setVisibility(VISIBLE);
    }

    public void hideMarks() {
        // Hides every label at once; the labels and their positions are kept for showMarks.
        mMarksLayer.setVisibility(GONE);
    }

    public boolean getMarksVisible() {
        return mMarksLayer.getVisibility() == VISIBLE;
    }

    /**
     * Converts dp to pixels for this display, truncated toward zero.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
