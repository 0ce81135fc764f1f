/*
 * Connects an API service to a view that has an empty state. The constructor wires the
 * IEmptyBehavior entry to the loading processer and a default retry listener, then builds a
 * DataViewRenderBehavior whose renderView and onError call this class's hooks, and obtains the
 * service from initService.
 */
package com.pelritra.dealer.prolate.net.behavior;

import android.content.Context;

import com.echoleaf.frame.recyle.Trash;
import com.pelritra.dealer.prolate.net.BaseApiService;
import com.pelritra.dealer.prolate.net.DataViewRenderBehavior;
import com.pelritra.dealer.prolate.net.Result;
import com.pelritra.dealer.prolate.view.IEmptyBehavior;
import com.pelritra.dealer.prolate.view.loader.LoadingProcesser;

public abstract class DataViewServiceBehavior<T extends BaseApiService> implements Trash {
    protected Context mContext;
    protected T service;

    public DataViewServiceBehavior(Context context, IEmptyBehavior entry, LoadingProcesser processer) {
        mContext = context;
        // entry must be non-null. A listener already set is kept; the default one re-sends the
        // request and reads service when clicked, so it sees the service assigned later in this
        // constructor.
        if (entry.getOnTimeoutListener() == null)
            entry.setOnTimeoutListener(new OnTimeoutListener() {
                @Override
                public void onClick() {
                    service.request(mContext);
                }
            });
        entry.setLoadingProcesser(processer);
        DataViewRenderBehavior dataRenderBehavior = new DataViewRenderBehavior(entry) {
            @Override
            public boolean renderView(Context context, Result result) {
                return DataViewServiceBehavior.this.renderView(context, result);
            }

            @Override
            protected boolean onError(Result result, String msg) {
                // The subclass hook runs first, then the default error handling, whose return
                // value is passed back.
                DataViewServiceBehavior.this.onError(msg);
                return super.onError(result, msg);
            }
        };
        service = initService(dataRenderBehavior);
    }

    public void request() {
        service.request(mContext);
    }

    public void onError(String report) {

    }

    /**
     * After recycle the service and context are null, so request must not be called again.
     */
    @Override
    public void recycle() {
        if (service != null) {
            service.recycle();
        }
        service = null;
        mContext = null;
    }

    protected abstract T initService(DataViewRenderBehavior dataRenderBehavior);

    public abstract boolean renderView(Context context, Result result);
}
