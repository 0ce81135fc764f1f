/*
 * Loads a list of D into a view with an empty state and, optionally, a swipe refresh layout. The
 * constructor attaches the loading processer and a retry listener to the entry, builds a
 * DataViewRenderBehavior that sends results to result, errors to onError and completion to
 * onFinish, obtains the service from initService and sets a cache filter that drops empty data.
 * result converts the response with formatDatas and hands the list to the abstract renderView;
 * subclasses may override result, as the paged variant does.
 */
package com.pelritra.dealer.prolate.net.behavior;

import android.content.Context;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.echoleaf.frame.net.CacheConfig;
import com.echoleaf.frame.net.RequestParams;
import com.echoleaf.frame.recyle.Trash;
import com.pelritra.dealer.prolate.net.BaseApiService;
import com.pelritra.dealer.prolate.net.DataViewRenderBehavior;
import com.pelritra.dealer.prolate.net.Result;
import com.pelritra.dealer.prolate.view.IEmptyBehavior;
import com.pelritra.dealer.prolate.view.loader.LoadingProcesser;
import com.pelritra.dealer.prolate.view.loader.RefreshLoadingProcesser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class ListViewServiceBehavior<T extends BaseApiService, D> implements Trash {
    protected T service;
    protected Context mContext;
    Class<D> cls;

    /**
     * Wraps the refresh layout in a RefreshLoadingProcesser, then continues in the other
     * constructor.
     */
    public ListViewServiceBehavior(Context context, IEmptyBehavior entry, SwipeToLoadLayout refreshLayout, Class<D> cls) {
        this(context, entry, new RefreshLoadingProcesser(context, refreshLayout), cls);
    }

    public ListViewServiceBehavior(final Context context, IEmptyBehavior entry, final LoadingProcesser processer, Class<D> cls) {
        this.cls = cls;
        this.mContext = context;
        // entry may be null; then no retry listener or processer is attached, and the render
        // behavior is still built with the null entry.
        if(entry!=null) {
            if (entry.getOnTimeoutListener() == null)
                entry.setOnTimeoutListener(new OnTimeoutListener() {
                    @Override
                    public void onClick() {
                        service.request(mContext);
                    }
                });
            entry.setLoadingProcesser(processer);
        }
        // Each override calls this class's hook: onError before the default handling, onFinish
        // after it.
        DataViewRenderBehavior dataRenderBehavior = new DataViewRenderBehavior(entry) {
            @Override
            public boolean renderView(Context context, Result res) {
                return ListViewServiceBehavior.this.result(res);
            }

            @Override
            protected boolean onError(Result result, String msg) {
                ListViewServiceBehavior.this.onError(msg);
                return super.onError(result, msg);
            }

            @Override
            public void onFinish(Context context) {
                super.onFinish(context);
                ListViewServiceBehavior.this.onFinish(context);
            }
        };
        service = initService(dataRenderBehavior);
        service.setCacheConfig(new CacheConfig.CacheFilter<Result>() {
            // Only successful, non-empty results are kept in the cache
            @Override
            public boolean cache(Context context, RequestParams params, String key, Result res, String config) {
                // Cases: a null or failed result is not cached and the key is left alone; null
                // data, an empty list or an empty array removes the key; any other data, such as a
                // non-empty list or a single object, is cached.
                boolean result = false;
                if (res != null && res.isSuccess()) {
                    Object obj = res.getData();
                    if (obj == null) {
                        service.getCacheIO().remove(context, key);
                    } else {
                        if (obj instanceof Collection) {
                            Collection ar = (Collection) obj;
                            if (ar == null || ar.size() == 0) {
                                service.getCacheIO().remove(context, key);
                                return result;
                            }
                        } else if(obj.getClass().isArray()) {
                            Object[] ar = (Object[]) obj;
                            if(ar==null || ar.length == 0) {
                                service.getCacheIO().remove(context, key);
                                return result;
                            }
                        }
                        result = true;
                    }
                }
                return result;
            }
        });
    }

    public void request() {
        service.request(mContext);
    }

    public void cacheRequest() {
        service.cacheRequest(mContext);
    }

    protected boolean result(Result result) {
        // Returns true when the converted list is empty, and that value is what the render
        // behavior's renderView returns. A null conversion becomes an empty list, so renderView is
        // still called and the return is true.
        List<D> datas = result.formatDatas(cls);
        if(datas == null) datas = new ArrayList<>();
        renderView(datas);
        return datas.size() == 0;
    }

    public void onFinish(Context context) {
    }

    public void onError(String report) {
        
    }

    /**
     * Hook with no caller in this class; the paged subclass calls it when a page reports no next
     * page.
     */
    public void onNomoreData() {

    }

    @Override
    public void recycle() {
        // Recycles the service before clearing references; request, cacheRequest and the retry
        // listener then have no service to use.
        if(service!=null) {
            service.recycle();
        }
        service = null;
        cls = null;
        mContext = null;
    }

    protected abstract T initService(DataViewRenderBehavior dataRenderBehavior);
    public abstract void renderView(List<D> datas);
}
