/*
 * Adds paging to the list behavior. Each response is parsed into a Page, its items are appended to
 * a list kept across calls, and both the new page and the whole list with the total count are
 * rendered. The service's isResetPage decides when the accumulated list starts over. The
 * constructor then sets a second cache filter, after the list filter from the superclass, that
 * inspects the content entry of the page map.
 */
package com.pelritra.dealer.prolate.net.behavior;

import android.content.Context;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.echoleaf.frame.net.CacheConfig;
import com.echoleaf.frame.net.RequestParams;
import com.pelritra.dealer.prolate.net.BaseApiService;
import com.pelritra.dealer.prolate.net.Page;
import com.pelritra.dealer.prolate.net.Result;
import com.pelritra.dealer.prolate.view.IEmptyBehavior;
import com.pelritra.dealer.prolate.view.loader.LoadingProcesser;
import com.pelritra.dealer.prolate.view.loader.RefreshLoadingProcesser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

public abstract class PageViewServiceBehavior<T extends BaseApiService, D> extends ListViewServiceBehavior<T, D> {
    /**
     * Items from every page loaded since the last reset.
     */
    List<D> datas = new ArrayList<>();
    public PageViewServiceBehavior(Context context, IEmptyBehavior entry, SwipeToLoadLayout refreshLayout, Class<D> cls) {
        this(context, entry, new RefreshLoadingProcesser(context, refreshLayout), cls);
    }

    public PageViewServiceBehavior(Context context, IEmptyBehavior entry, LoadingProcesser processer, Class<D> cls) {
        super(context, entry, processer, cls);
        service.setCacheConfig(new CacheConfig.CacheFilter<Result>() {
            // Only successful pages with a non-empty "content" list are kept in the cache
            @Override
            public boolean cache(Context context, RequestParams params, String key, Result res, String config) {
                // Cases: data that is not a LinkedHashMap removes the key; an empty content
                // collection or array removes the key; content that is non-empty, missing or of
                // another type is cached.
                boolean result = false;
                if (res != null && res.isSuccess()) {
                    Object obj = res.getData();
                    if (obj != null && obj instanceof LinkedHashMap) {
                        LinkedHashMap map = (LinkedHashMap) obj;
                        Object content = map.get("content");
                        if (content instanceof Collection) {
                            Collection ar = (Collection) content;
                            if (ar == null || ar.size() == 0) {
                                service.getCacheIO().remove(context, key);
                                return result;
                            }
                        } else if(content != null && content.getClass().isArray()) {
                            Object[] ar = (Object[]) content;
                            if(ar==null || ar.length == 0) {
                                service.getCacheIO().remove(context, key);
                                return result;
                            }
                        }
                        result = true;
                    } else {
                        service.getCacheIO().remove(context, key);
                    }
                }
                return result;
            }
        });
    }

    @Override
    protected boolean result(Result result) {
        // Example: two pages of 10 items give 20 accumulated items, and renderView(datas, total)
        // sees all 20; when the service reports a reset, the list is cleared before the new page
        // is added.
        if(service.isResetPage()){
            datas.clear();
        }
        Page page = result.formatPages(cls);
        // A missing page or item list leaves the accumulated items untouched and renders nothing;
        // the return still reflects whether the accumulated list is empty.
        if (page != null && page.getDatas() != null){
            datas.addAll(page.getDatas());
            renderView(page.getDatas());
            renderView(datas, page.getTotalCount());
            // Runs after rendering, once for each response whose page reports no next page.
            if(!page.hasNext()){
                onNomoreData();
            }
        }
        return datas.size() == 0;
    }

    @Override
    public void renderView(List<D> datas) {}
    public abstract void renderView(List<D> datas, long totalCount);

    @Override
    public void recycle() {
        // Clears and drops the accumulated items before the superclass releases the service.
        if(datas!=null) {
            datas.clear();
        }
        datas = null;
        super.recycle();
    }
}
