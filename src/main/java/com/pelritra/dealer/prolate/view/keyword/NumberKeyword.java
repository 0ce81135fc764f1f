/*
 * A RecyclerView laid out as a three-column numeric keypad: digits 1 to 9, a blank cell, 0 and a
 * delete key, built once in the constructor as ButtonSets for KeywordAdapter. Each key's click
 * listener reads the current OnInputListener at click time, so a listener set later still takes
 * effect. bindEditText installs a listener that inserts or deletes at the EditText's cursor, and
 * also tries to keep the soft keyboard from opening on focus.
 */
package com.pelritra.dealer.prolate.view.keyword;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import com.echoleaf.frame.utils.ViewUtils;
import com.pelritra.dealer.R;
import com.pelritra.dealer.prolate.view.keyword.KeywordAdapter.ButtonSet;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class NumberKeyword extends RecyclerView {

    private OnInputListener onInputListener;

    public NumberKeyword(Context context) {
        this(context, null);
    }

    public NumberKeyword(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberKeyword(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Three columns lay the twelve buttons out as four rows of three.
        setLayoutManager(new GridLayoutManager(context, 3));
        setAdapter(new KeywordAdapter(initButtons()));
        setNestedScrollingEnabled(false);
        // A 1dp gap between keys, converted to pixels for this context.
        addItemDecoration(new SpaceItemDecoration(ViewUtils.dip2px(context, 1)));
    }

    /**
     * Replaces any listener set before, so only the last EditText bound receives input.
     */
    public void bindEditText(EditText editText) {
        disableShowInput(editText);
        setOnInputListener(new OnInputListener() {
            @Override
            public void onInput(View v, int number) {
                // Inserts at the selection start and puts the cursor just after the new digit; for
                // example, "12" with the cursor at 1 and key 5 gives "152" with the cursor at 2.
                int selection = editText.getSelectionStart();
                Editable keyText = editText.getText();
                keyText.insert(selection++, String.valueOf(number));
                editText.setSelection(selection);
                editText.requestFocus();
            }

            @Override
            public void onDelete(View v) {
                int selection = editText.getSelectionStart();
                if (selection > 0) {
                    Editable keyText = editText.getText();
                    // Removes the single character before the cursor, and the pre-decremented
                    // selection leaves the cursor where that character was; for example, "152"
                    // with the cursor at 2 gives "12" with the cursor at 1. At position 0 nothing
                    // is deleted.
                    keyText.delete(--selection, selection + 1);
                }
                editText.setSelection(selection);
                editText.requestFocus();
            }
        });
    }

    public void disableShowInput(EditText editText) {
        // On API level 10 and below, TYPE_NULL keeps the soft keyboard away but also drops the
        // field's normal input type.
        if (android.os.Build.VERSION.SDK_INT <= 10) {
            editText.setInputType(InputType.TYPE_NULL);
        } else {
            // Later versions look the setter up by reflection under two names, each in its own
            // try, so a failed lookup of one still lets the other run; failures are only printed.
            Class<EditText> cls = EditText.class;
            Method method;
            try {
                method = cls.getMethod("setShowSoftInputOnFocus", boolean.class);
                method.setAccessible(true);
                method.invoke(editText, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                method = cls.getMethod("setSoftInputShownOnFocus", boolean.class);
                method.setAccessible(true);
                method.invoke(editText, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setOnInputListener(OnInputListener onInputListener) {
        this.onInputListener = onInputListener;
    }

    /**
     * create buttons
     *
     * @return buttons set
     */
    private ArrayList<ButtonSet> initButtons() {
        ArrayList<ButtonSet> buttons = new ArrayList<>();
        // Digits 1 to 9 fill the first three rows in order.
        for (int i = 1; i < 10; ++i) {
            ButtonSet buttonSet = new ButtonSet();
            buttonSet.text = String.valueOf(i);
            buttonSet.background = R.color.number_keyword_number;
            // The loop variable changes on each pass and cannot be captured, so each listener
            // keeps its own copy of the digit.
            final int number = i;
            buttonSet.onClickListener = new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onInputListener != null) {
                        onInputListener.onInput(v, number);
                    }
                }

            };
            buttons.add(buttonSet);
        }
        // blank button
        ButtonSet unableButton = new ButtonSet();
        // No text and no listener, so this cell only fills the bottom-left slot and does nothing
        // on a tap.
        unableButton.background = R.color.number_keyword_unnumber;
        buttons.add(unableButton);
        // 0
        ButtonSet zeroButtonSet = new ButtonSet();
        zeroButtonSet.text = "0";
        zeroButtonSet.background = R.color.number_keyword_number;
        zeroButtonSet.onClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onInputListener != null) {
                    onInputListener.onInput(v, 0);
                }
            }
        };
        buttons.add(zeroButtonSet);
        // delete
        ButtonSet deleteButtonSet = new ButtonSet();
        deleteButtonSet.background = R.color.number_keyword_unnumber;
        // Delete has no text; its icon is drawn by the center image, which shares this click
        // listener.
        deleteButtonSet.drableCenter = R.mipmap.backspace;
        deleteButtonSet.onClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onInputListener != null) {
                    onInputListener.onDelete(v);
                }
            }
        };
        buttons.add(deleteButtonSet);

        return buttons;
    }

    /**
     * 带有输入函数的接口类
     */
    public interface OnInputListener {
        void onInput(View v, int number);

        void onDelete(View v);
    }

    /**
     * 按键items之间地间距
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            int position = parent.getChildLayoutPosition(view);
            // Every cell gets the gap above it, and each cell outside the first column also gets
            // it on the left, so nothing is added at the left edge; positions 0, 3, 6 and 9 get a
            // left offset of 0.
            outRect.left = ((position % 3 == 0) ? 0 : space);
            outRect.top = space;
        }
    }

}
