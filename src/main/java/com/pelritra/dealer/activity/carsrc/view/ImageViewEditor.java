/*
 * A compound view that shows one image and a delete button, inflating its layout into itself when
 * it is constructed. Callers set the picture by Uri and attach their own delete handler. The view
 * does not remove itself on click.
 */
package com.pelritra.dealer.activity.carsrc.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelritra.dealer.R;

public class ImageViewEditor extends RelativeLayout {

    protected ImageView deleteButton;
    protected SimpleDraweeView image;

    /**
     * Delegates with null attributes so both constructors inflate the layout the same way.
     */
    public ImageViewEditor(Context context) {
        this(context, null);
    }

    public ImageViewEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.image_view_editor_layout, this, true);
        deleteButton = (ImageView) findViewById(R.id.delete_button);
        image = (SimpleDraweeView) findViewById(R.id.image);
    }

    public void setImageURI(Uri uri) {
        image.setImageURI(uri);
    }

    public void setOnDeleteClickListener(View.OnClickListener onDeleteClickListener) {
        deleteButton.setOnClickListener(onDeleteClickListener);
    }
}
