/*
 * Fetches a list of D and renders it. The render behavior built in the constructor hands each
 * response to result, which converts a successful result with formatDatas and passes the list to
 * the abstract renderView, or passes the failure message to onError. A cache filter set on the
 * service evicts the cache entry for empty data. request and cacheRequest both use the context
 * captured at construction; recycle releases the service and clears the fields, so neither may be
 * called afterwards.
 */
package com.pelritra.dealer.prolate.net.behavior;

import android.content.Context;

import com.echoleaf.frame.net.CacheConfig;
import com.echoleaf.frame.net.RequestParams;
import com.echoleaf.frame.recyle.Trash;
import com.pelritra.dealer.prolate.net.BaseApiService;
import com.pelritra.dealer.prolate.net.Result;
import com.pelritra.dealer.prolate.net.StubRenderBehavior;
import com.pelritra.dealer.prolate.view.loader.LoadingProcesser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class DataArrayServiceBehavior<T extends BaseApiService, D> implements Trash {
    protected T service;
    protected Context mContext;
    Class<D> aryCls;

    public DataArrayServiceBehavior(Context context, LoadingProcesser processer, Class<D> cls) {
        aryCls = cls;
        mContext = context;
        StubRenderBehavior renderBehavior = new StubRenderBehavior(processer) {
            @Override
            public boolean renderView(Context context, Result result) {
                DataArrayServiceBehavior.this.result(result);
                return false;
            }
        };
        service = initService(renderBehavior);
        service.setCacheConfig(new CacheConfig.CacheFilter<Result>() {
            // Only successful, non-empty results are kept in the cache
            @Override
            public boolean cache(Context context, RequestParams params, String key, Result res, String config) {
                // Cases: a null or failed result returns false without touching the cache; null
                // data, an empty collection or an empty array removes the key and returns false;
                // any other data, including a single non-collection object, returns true.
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

    /**
     * Expects a non-null result. A success whose data converts to null still calls renderView,
     * with an empty list, so the subclass can clear what it shows.
     */
    protected void result(Result result) {
        if(result.isSuccess()) {
            List<D> datas = result.formatDatas(aryCls);
            if(datas == null) datas = new ArrayList<>();
            renderView(datas);
        } else {
            onError(result.getMessage());
        }
    }


    public void request() {
        service.request(mContext);
    }

    public void cacheRequest() {
        service.cacheRequest(mContext);
    }

    /**
     * Failure hook; receives the result's message and does nothing unless overridden.
     */
    public void onError(String report) {

    }

    @Override
    public void recycle() {
        if(service!=null) {
            service.recycle();
        }
        service = null;
        aryCls = null;
        mContext = null;
    }

    protected abstract T initService(StubRenderBehavior renderBehavior);
    public abstract void renderView(List<D> datas);
}
