/*
 * Pull-to-refresh header that steps through the frames of a "push" animation as the pull distance
 * grows and plays a looping "run" animation while refreshing. Both AnimationDrawables are loaded
 * once in the constructor and shared by all callbacks. onMove picks a push frame for distances
 * below a 70 dp threshold and switches to the run animation beyond it. onRefresh and onRelease
 * start the run animation, and onComplete stops it.
 */
package com.pelritra.dealer.prolate.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.aspsine.swipetoloadlayout.SwipeRefreshTrigger;
import com.aspsine.swipetoloadlayout.SwipeTrigger;
import com.echoleaf.frame.utils.ViewUtils;
import com.pelritra.dealer.R;

public class CustomRefreshHeadView extends RelativeLayout implements SwipeRefreshTrigger, SwipeTrigger {
    private ImageView animationView;
    private AnimationDrawable animationRun;
    private AnimationDrawable animationPush;
    private int height;

    public CustomRefreshHeadView(Context context) {
        this(context, null);
    }

    public CustomRefreshHeadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomRefreshHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.default_list_refresh_header, this, true);
        animationView = findViewById(R.id.animation_view);
        // Context.getDrawable exists from API 21; older versions go through Resources.getDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            animationRun = (AnimationDrawable) context.getDrawable(R.drawable.animation_run);
            animationPush = (AnimationDrawable) context.getDrawable(R.drawable.animation_push);
        } else {
            animationRun = (AnimationDrawable) getResources().getDrawable(R.drawable.animation_run);
            animationPush = (AnimationDrawable) getResources().getDrawable(R.drawable.animation_push);
        }
        animationView.setImageDrawable(animationRun);
        // Pull distance in pixels at which the push frames end and the run animation takes over.
        height = ViewUtils.dip2px(context, 70);
    }

    @Override
    public void onRefresh() {
        if (!(animationRun.isRunning())) {
            animationRun.start();
        }
    }

    @Override
    public void onPrepare() {
    }

    @Override
    public void onMove(int y, boolean isComplete, boolean automatic) {
        // Both animations are stopped on every move, so each position either shows a fixed push
        // frame or restarts the run animation.
        if (animationRun.isRunning()) {
            animationRun.stop();
        }
        if (animationPush.isRunning()) {
            animationPush.stop();
        }
        if (y < height) {
            int framesNumber = animationPush.getNumberOfFrames();
            // Scales the distance to a frame index. For example, with 10 frames and a 140 px
            // threshold, y = 70 gives round(0.5 × 10) = 5. y = 139 gives round(9.93) = 10, which
            // the clamp below lowers to the last index, 9.
            float hs = (float) y / height;
            int heightScale = Math.round(hs * framesNumber);
            if (heightScale >= framesNumber) {
                heightScale = framesNumber - 1;
            }
            animationView.setImageDrawable(animationPush.getFrame(heightScale));
        } else {
            animationView.setImageDrawable(animationRun);
            if (!(animationRun.isRunning())) {
                animationRun.start();
            }
        }
    }

    @Override
    public void onRelease() {
        if (!(animationRun.isRunning())) {
            animationRun.start();
        }
    }

    @Override
    public void onComplete() {
        if (animationRun.isRunning()) {
            animationRun.stop();
        }
    }

    @Override
    public void onReset() {
    }
}
