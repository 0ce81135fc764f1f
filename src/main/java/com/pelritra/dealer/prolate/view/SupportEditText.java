/*
 * Adds no behaviour to EditText; its three constructors pass their arguments straight to
 * EditText's, for code, XML and style-attribute inflation.
 */
package com.pelritra.dealer.prolate.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The app's edit text; it behaves as a plain EditText.
 */
public class SupportEditText extends EditText {

    public SupportEditText(Context context) {
        super(context);
    }

    public SupportEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SupportEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
