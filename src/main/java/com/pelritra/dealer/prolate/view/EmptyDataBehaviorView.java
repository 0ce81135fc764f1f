/*
 * Shows an icon and a message inside the area that the base class passes to initVoidView, and
 * fills them from XML attributes or from setters. The setters save the chosen icon and text.
 * onNetworkError paints a fixed network image and message over them, and onEmpty puts the saved
 * pair back. The two views are only found inside initVoidView, so every setter and callback relies
 * on it having run first.
 */
package com.pelritra.dealer.prolate.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelritra.dealer.R;

public class EmptyDataBehaviorView extends EmptyBehaviorView{

    protected ImageView voidImage;//空图标

    protected TextView voidText;//空内容

    /**
     * Icon chosen by XML or setImageResource, 0 until one is set; onEmpty shows it again after
     * onNetworkError replaced the image.
     */
    private int mEmptyIcon;

    /**
     * Text chosen by XML or setText, null until set, so onEmpty before any choice shows no text.
     */
    private String mEmptyText;

    public EmptyDataBehaviorView(Context context) {
        super(context);
    }

    public EmptyDataBehaviorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initVoidView(RelativeLayout voidView , AttributeSet attrs){
        // attachToRoot is true, so the layout's children land in voidView and the lookups below
        // search there; attributes are read only after both views exist because they write into
        // them.
        LayoutInflater.from(context).inflate(R.layout.empty_data_behavior_view_layout , voidView , true);
        voidImage = (ImageView) voidView.findViewById(R.id.void_image);
        voidText = (TextView) voidView.findViewById(R.id.void_text);
        readAttrs(context , attrs);
    }

    private void readAttrs(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs , R.styleable.EmptyDataBehaviorView);
        int count = ta.getIndexCount();
        for (int i = 0 ; i < count ; i++){
            int index = ta.getIndex(i);
            // Cases are positions in R.styleable.EmptyDataBehaviorView, so reordering the declared
            // attributes changes which branch runs.
            switch (index){
                case 0 ://图标
                    setImageResource(ta.getResourceId(index , 0));
                    break;
                case 1 ://文字
                    setText(ta.getString(index));
                    break;
                case 2 ://文字颜色
                    // The colour goes straight to the view and is not saved, so onNetworkError and
                    // onEmpty leave it as it is.
                    voidText.setTextColor(ta.getColor(index , 0));
                    break;
            }
        }
        ta.recycle();
    }

    public void setImageResource(int id){
        mEmptyIcon = id;
        voidImage.setImageResource(id);
    }

    public void setText(int resId){
        setText(context.getString(resId));
    }

    public void setText(String text){
        mEmptyText = text;
        voidText.setText(text);
    }

    @Override
    protected void onNetworkError() {
        // Overwrites only the views and leaves mEmptyIcon and mEmptyText alone, so onEmpty can
        // restore them later.
        voidImage.setImageResource(R.mipmap.empty_icon_network);
        voidText.setText("\u7f51\u7edc\u597d\u50cf\u98da\u8f66\u53bb\u4e86\n\u70b9\u51fb\u91cd\u8bd5");
    }

    @Override
    protected void onEmpty() {
        voidText.setText(mEmptyText);
        voidImage.setImageResource(mEmptyIcon);
    }

    @Override
    protected void onRecycle() {
        // After this the setters and callbacks dereference null views, so this must come last in
        // the view's life.
        voidImage = null;
        voidText = null;
    }
}
