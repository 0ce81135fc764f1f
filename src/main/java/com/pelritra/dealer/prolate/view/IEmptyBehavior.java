/*
 * Adds to DataViewRenderBehavior.DataBehaviorListener a getter and setter for an OnTimeoutListener
 * and a setter for a LoadingProcesser that implementers receive.
 */
package com.pelritra.dealer.prolate.view;

import com.pelritra.dealer.prolate.net.DataViewRenderBehavior;
import com.pelritra.dealer.prolate.net.behavior.OnTimeoutListener;
import com.pelritra.dealer.prolate.view.loader.LoadingProcesser;

public interface IEmptyBehavior extends DataViewRenderBehavior.DataBehaviorListener{

    public void setOnTimeoutListener(OnTimeoutListener listener);

    public OnTimeoutListener getOnTimeoutListener();

    void setLoadingProcesser(LoadingProcesser loadingProcesser);
}
