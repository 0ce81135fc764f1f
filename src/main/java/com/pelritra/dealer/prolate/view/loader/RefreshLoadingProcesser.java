/*
 * A LoadingProcesser for a SwipeToLoadLayout. onFinish stops both the refresh and the load-more
 * animation, and onStart shows a LoadingDialog only while the show flag is set. The dialog is
 * created on the first such start and kept for later ones. At construction, refresh and load-more
 * are each enabled only if the layout contains the matching header or footer view.
 */
package com.pelritra.dealer.prolate.view.loader;

import android.content.Context;
import android.view.View;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.pelritra.dealer.R;
import com.pelritra.dealer.prolate.view.dialog.LoadingDialog;

public class RefreshLoadingProcesser implements LoadingProcesser {

    private SwipeToLoadLayout layout;
    private boolean show;
    private LoadingDialog loadingDialog;
    private Context context;

    public RefreshLoadingProcesser(Context context, SwipeToLoadLayout layout) {
        this(context, layout, false);
    }

    public RefreshLoadingProcesser(Context context, SwipeToLoadLayout layout, boolean show) {
        this.context = context;
        this.layout = layout;
        View swipe_load_more_footer = layout.findViewById(R.id.swipe_load_more_footer);
        // Pulling is enabled only in a direction whose indicator view exists, so a layout without
        // a footer cannot start load-more.
        this.layout.setLoadMoreEnabled(swipe_load_more_footer != null);

        View swipe_refresh_header = layout.findViewById(R.id.swipe_refresh_header);
        this.layout.setRefreshEnabled(swipe_refresh_header != null);
        this.show = show;
    }

    @Override
    public void onStart() {
        // The flag is read at every start, so a call to showLoadingDialog takes effect on the next
        // onStart.
        if (show) {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(context);
            }
            loadingDialog.show();
        }
    }

    @Override
    public void onFinish() {
        // Both states are reset whichever gesture started the load.
        if (layout != null) {
            layout.setRefreshing(false);
            layout.setLoadingMore(false);
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void showLoadingDialog(boolean show) {
        this.show = show;
    }

    public SwipeToLoadLayout getLayout() {
        return layout;
    }

    @Override
    public void recycle() {
        if (loadingDialog != null) {
            // The dialog is only dismissed here, not recycled, before the references are dropped;
            // after this onFinish skips the layout and the dialog.
            loadingDialog.dismiss();
        }
        loadingDialog = null;
        context = null;
        layout = null;
    }
}
