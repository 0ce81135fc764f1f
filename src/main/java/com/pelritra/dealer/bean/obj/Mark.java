/*
 * Describes a marker placed at a position given by two doubles relative to a view, with a gravity,
 * an optional description, a click callback and an arbitrary data payload. The shorter
 * constructors all chain into the four-argument one, which falls back to ADAPTIVE gravity.
 */
package com.pelritra.dealer.bean.obj;

import android.view.View;

import com.pelritra.dealer.bean.enums.MarkGravity;

import java.io.Serializable;

public class Mark implements Serializable{
    public double relativelyX;
    public double relativelyY;
    private MarkGravity markGravity;
    private String description;
    private OnClickListener onClickListener;
    /**
     * Opaque payload for the caller; nothing in this class reads it.
     */
    private Object data;

    public Mark(double relativelyX, double relativelyY) {
        this(relativelyX, relativelyY, MarkGravity.ADAPTIVE);
    }

    public Mark(double relativelyX, double relativelyY, String description) {
        this(relativelyX, relativelyY, description, MarkGravity.ADAPTIVE);
    }

    public Mark(double relativelyX, double relativelyY, MarkGravity gravity) {
        this(relativelyX, relativelyY, null, gravity);
    }

    public Mark(double relativelyX, double relativelyY, String description, MarkGravity gravity) {
        this.relativelyX = relativelyX;
        this.relativelyY = relativelyY;
        // A null gravity is replaced only here; setMarkGravity stores whatever it is given,
        // including null.
        if (gravity == null)
            gravity = MarkGravity.ADAPTIVE;
        this.markGravity = gravity;
        this.description = description;
    }

    public OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public MarkGravity getMarkGravity() {
        return markGravity;
    }

    public void setMarkGravity(MarkGravity markGravity) {
        this.markGravity = markGravity;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public interface OnClickListener {
        /**
         * Gets the clicked view together with the mark, so one listener can serve many marks.
         */
        void onClick(View v, Mark mark);
    }
}
