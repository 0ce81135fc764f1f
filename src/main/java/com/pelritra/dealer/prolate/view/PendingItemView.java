/*
 * Shows one pending entry as a bold name and a bold count, inflated from pending_item_view. Every
 * constructor ends in the three-argument one, which inflates the layout, finds both text views and
 * then applies the XML name and count through the same public setters that callers use.
 */
package com.pelritra.dealer.prolate.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelritra.dealer.R;
import com.pelritra.dealer.prolate.utils.Helper;

/**
 * 待办条目布局，包含待办名称和待办数量
 */
public class PendingItemView extends LinearLayout {

    TextView itemName;//待办项名称

    TextView itemCount;//待办项数量

    Context context;

    public PendingItemView(Context context) {
        this(context , null);
    }

    public PendingItemView(Context context, AttributeSet attrs) {
        this(context, attrs , 0);
    }

    /**
     * The views are looked up before readAttrs because the setters write into them.
     */
    public PendingItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context , attrs ,defStyleAttr);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.pending_item_view, this, true);
        itemName = ((TextView) findViewById(R.id.item_name));
        itemCount = ((TextView) findViewById(R.id.item_count));
        readAttrs(attrs);
    }

    private void readAttrs(AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs , R.styleable.PendingItemView);
        int count = ta.getIndexCount();
        for (int i = 0 ; i < count ; i++){
            int index = ta.getIndex(i);
            // Cases are positions in R.styleable.PendingItemView; an absent count attribute is
            // never read, so the count view keeps its layout text.
            switch (index){
                case 0://名称
                    setItemName(ta.getString(index));
                    break;
                case 1://数量
                    setItemCount(ta.getInteger(index, 0));
                    break;
            }
        }
        ta.recycle();
    }

    public void setItemCount(int itemCount) {
        // Does nothing when the layout has no item_count view; otherwise the number goes through
        // Helper.formateCount and is styled bold before display.
        if (this.itemCount != null) {
            this.itemCount.setText(Helper.textStyle(Helper.formateCount(itemCount), Typeface.BOLD));
        }
    }

    public void setItemName(String itemName) {
        if (this.itemName != null) {
            this.itemName.setText(Helper.textStyle(itemName, Typeface.BOLD));
        }
    }


}
