/*
 * Footer for a swipe-to-load layout that shows a progress bar and changes the text of its label as
 * the trigger callbacks arrive: a pull prompt while moving, a loading message on load-more, and a
 * done message on completion.
 */
package com.pelritra.dealer.prolate.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeLoadMoreTrigger;
import com.aspsine.swipetoloadlayout.SwipeTrigger;
import com.pelritra.dealer.R;

public class CustomLoadMoreFootView extends RelativeLayout implements SwipeLoadMoreTrigger, SwipeTrigger {
    private TextView textView;
    private ProgressBar loadingBar;

    public CustomLoadMoreFootView(Context context) {
        this(context, null);
    }

    public CustomLoadMoreFootView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomLoadMoreFootView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attaches the footer layout to this view, so the two lookups below search its inflated
        // children.
        LayoutInflater.from(context).inflate(R.layout.default_list_load_more_footer, this, true);
        textView = (TextView) findViewById(R.id.footer_text_view);
        loadingBar = (ProgressBar) findViewById(R.id.footer_loading_bar);
    }

    @Override
    public void onLoadMore() {
        // The null check keeps the footer working with a layout that lacks this text view, since
        // findViewById then returns null; each callback has the same guard.
        if (textView != null) {
            textView.setText("正在加载");
        }
    }

    @Override
    public void onPrepare() {
    }

    @Override
    public void onMove(int y, boolean isComplete, boolean automatic) {
        if (textView != null) {
            textView.setText("上拉加载");
        }
    }

    @Override
    public void onRelease() {
    }

    @Override
    public void onComplete() {
        if (textView != null) {
            textView.setText("加载完成");
        }
    }

    @Override
    public void onReset() {

    }
}
