// Stand-in for the echoleaf framework library (written from the app's call sites).
package com.echoleaf.frame.support.controller;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tints the content view (e.g. a header over a cover image) from beforeColor to afterColor as
 * the background view scrolls up out of sight; the blend is complete once the background view has
 * moved up by colorAreaScale of its height. Updated on touch events and on scrolls.
 */
public class ScrollStatusController implements TouchEventController {
    private final View backgroundView;
    private final View contentView;
    private final int beforeColor;
    private final int afterColor;
    private final float colorAreaScale;
    private Integer startTop;

    private ScrollStatusController(Builder builder) {
        backgroundView = builder.backgroundView;
        contentView = builder.contentView;
        beforeColor = ContextCompat.getColor(builder.context, builder.beforeColor);
        afterColor = ContextCompat.getColor(builder.context, builder.afterColor);
        colorAreaScale = builder.colorAreaScale;
        backgroundView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                update();
            }
        });
        update();
    }

    public static Builder Builder(Context context) {
        return new Builder(context);
    }

    @Override
    public void processEvent(MotionEvent event) {
        update();
    }

    private void update() {
        if (contentView == null) {
            return;
        }
        int[] location = new int[2];
        backgroundView.getLocationInWindow(location);
        if (startTop == null || location[1] > startTop) {
            startTop = location[1];
        }
        float area = backgroundView.getHeight() * colorAreaScale;
        float progress = area <= 0 ? 0 : (startTop - location[1]) / area;
        progress = Math.max(0f, Math.min(1f, progress));
        contentView.setBackgroundColor(blend(beforeColor, afterColor, progress));
    }

    private static int blend(int from, int to, float progress) {
        int a = channel(from >>> 24, to >>> 24, progress);
        int r = channel((from >> 16) & 0xFF, (to >> 16) & 0xFF, progress);
        int g = channel((from >> 8) & 0xFF, (to >> 8) & 0xFF, progress);
        int b = channel(from & 0xFF, to & 0xFF, progress);
        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    private static int channel(int from, int to, float progress) {
        return Math.round(from + (to - from) * progress);
    }

    public static class Builder {
        private final Context context;
        private View backgroundView;
        private View contentView;
        private int beforeColor;
        private int afterColor;
        private float colorAreaScale = 1f;

        Builder(Context context) {
            this.context = context;
        }

        public Builder backgroundView(View backgroundView) {
            this.backgroundView = backgroundView;
            return this;
        }

        public Builder contentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        /**
         * A colour resource.
         */
        public Builder beforeColor(int colorRes) {
            this.beforeColor = colorRes;
            return this;
        }

        /**
         * A colour resource.
         */
        public Builder afterColor(int colorRes) {
            this.afterColor = colorRes;
            return this;
        }

        public Builder colorAreaScale(float colorAreaScale) {
            this.colorAreaScale = colorAreaScale;
            return this;
        }

        public ScrollStatusController build() {
            return new ScrollStatusController(this);
        }
    }
}
