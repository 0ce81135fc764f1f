/*
 * Enables or disables a set of target views whenever the text of any watched source view changes,
 * based on the result of the subclass's onVerified. Targets are given in the constructor. init
 * then attaches one TextWatcher to each non-null source and keeps it in a parallel array, so
 * recycle can detach exactly those watchers and drop all references.
 */
package com.pelritra.dealer.prolate.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.echoleaf.frame.recyle.Trash;

public abstract class EditTextVerifiedSwitch implements Trash {
    TextView[] mSourceViews;
    TextWatcher[] textWatchers;
    View[] mTargetViews;

    public EditTextVerifiedSwitch(View... targetViews) {
        mTargetViews = targetViews;
    }

    public void init(TextView... sourceViews) {
        mSourceViews = sourceViews;
        if ((mSourceViews != null && mSourceViews.length > 0)) {
            textWatchers = new TextWatcher[mSourceViews.length];
            for (int i = 0; i < mSourceViews.length; i++) {
                // Captured as final so each watcher passes its own source to onVerified; a null
                // entry gets no watcher and leaves a null slot.
                final TextView view = mSourceViews[i];
                if (view != null) {
                    textWatchers[i] = new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // Only the source whose text just changed is checked, and its result
                            // alone sets every non-null target, so with several sources the last
                            // one edited decides.
                            boolean enabled = onVerified(s, view);
                            if (mTargetViews != null && mTargetViews.length > 0) {
                                for (View view : mTargetViews) {
                                    if (view != null) {
                                        view.setEnabled(enabled);
                                    }
                                }
                            }
                        }
                    };
                    view.addTextChangedListener(textWatchers[i]);
                }
            }
        }
    }

    public abstract boolean onVerified(Editable editable, TextView view);

    @Override
    public void recycle() {
        if (mSourceViews != null) {
            for (int i = 0; i < mSourceViews.length; i++) {
                // Slots for null sources hold no watcher, hence both checks before removal.
                if (mSourceViews[i] != null && textWatchers[i] != null) {
                    mSourceViews[i].removeTextChangedListener(textWatchers[i]);
                }
                mSourceViews[i] = null;
                textWatchers[i] = null;
            }
        }
        mSourceViews = null;
        textWatchers = null;
        mTargetViews = null;
    }
}
