/*
 * Wraps one reusable API request. The constructor builds an HttpClientBehavior that sends
 * asynchronously through AsyncRequester, parses the JSON into Result, screens it with
 * StubResponseBehavior and hands it to the caller's render behavior. Subclasses fill the shared
 * requestParams and then invoke call or cacheCall. The same params object serves every request, so
 * a value put earlier stays until it is overwritten. Paging adds pageNumber and pageSize to those
 * params through pageParam, advancing a PageManager each time, and recycle releases the params and
 * the client.
 */
package com.pelritra.dealer.prolate.net;

import android.content.Context;

import com.echoleaf.frame.cache.ICacheIO;
import com.echoleaf.frame.net.CacheConfig;
import com.echoleaf.frame.net.HttpClientBehavior;
import com.echoleaf.frame.net.HttpMethod;
import com.echoleaf.frame.net.RequestParams;
import com.echoleaf.frame.net.ResponseFormatter;
import com.echoleaf.frame.net.async.AsyncRequestBehavior;
import com.echoleaf.frame.recyle.Trash;
import com.echoleaf.frame.utils.StringUtils;
import com.loopj.android.http.RequestHandle;

/**
 * 网络接口基础服务。
 */
public class BaseApiService implements Trash {
    //网络参数
    protected RequestParams requestParams;
    //网络框架
    protected HttpClientBehavior<Result, RequestHandle> httpClientBehavior;
    //分页管理
    protected PageManager pageManager;
    //是否重置分页
    protected boolean resetPage;

    public BaseApiService(StubRenderBehavior renderBehavior, HttpMethod httpMethod) {
        // The action starts out null and must be set before a request, for example through the
        // action overloads of call. The HTTP method stays fixed for the life of this service.
        this.requestParams = new RequestParams(null, httpMethod);
        httpClientBehavior = HttpClientBehavior.Builder.newBuilder(Result.class, RequestHandle.class)
                .requestBehavior(new AsyncRequestBehavior<Result, RequestHandle>(AsyncRequester.getInstence()))
                .cacheConfig(new CacheConfig<Result>(new CacheConfig.CacheFilter<Result>() {
                    @Override
                    public boolean cache(Context context, RequestParams requestParams, String key, Result result, String valuse) {
                        //只缓存 GET 请求的成功非空结果
                        return requestParams.getMethod() == HttpMethod.GET
                                && StringUtils.notEmpty(key)
                                && requestParams != null
                                && StringUtils.notEmpty(valuse)
                                && result != null
                                && result.isSuccess();
                    }
                }))
                .responseBehavior(new StubResponseBehavior())
                .responseFormatter(new ResponseFormatter.JsonResponseFormatter<Result>(Result.class))
                .renderBehavior(renderBehavior)
                .build();
        resetPage = false;
    }


    /**
     * Replaces the whole cache config, including the GET-only filter set in the constructor.
     */
    public void setCacheConfig(CacheConfig<Result> cacheConfig) {
        if (httpClientBehavior != null) {
            httpClientBehavior.setCacheConfig(cacheConfig);
        }
    }

    /**
     * Swaps only the storage backend and keeps the current filter. The null check skips a service
     * that has already been recycled.
     */
    public void setCacheConfig(ICacheIO<String, String> cacheIO) {
        if (httpClientBehavior != null) {
            httpClientBehavior.getCacheConfig().setCacheIO(cacheIO);
        }
    }

    /**
     * Replaces only the filter that decides which responses are stored, and keeps the current
     * storage.
     */
    public void setCacheConfig(CacheConfig.CacheFilter<Result> valueMatcher) {
        if (httpClientBehavior != null) {
            httpClientBehavior.getCacheConfig().setCacheFilter(valueMatcher);
        }
    }

    public void setCacheConfig(ICacheIO<String, String> cacheIO, CacheConfig.CacheFilter<Result> valueMatcher) {
        if (httpClientBehavior != null) {
            httpClientBehavior.getCacheConfig().setCacheIO(cacheIO);
            httpClientBehavior.getCacheConfig().setCacheFilter(valueMatcher);
        }
    }

    /**
     * Reads through httpClientBehavior directly, so it must not be called after recycle.
     */
    public ICacheIO<String, String> getCacheIO() {
        return this.httpClientBehavior.getCacheConfig().getCacheIO();
    }

    /**
     * 启动网络请求
     */
    final protected void call(Context context) {
        httpClientBehavior.request(context, requestParams);
    }

    /**
     * 启动网络请求,并且使用一个新的 requestParams的 action
     */
    final protected void call(Context context, String action) {
        // The action is written into the shared params, so later calls that pass no action reuse
        // it.
        requestParams.setAction(action);
        httpClientBehavior.request(context, requestParams);
    }

    final protected void cacheCall(Context context) {
        // Goes through the client's cacheRquest rather than request, using the same shared params.
        httpClientBehavior.cacheRquest(context, requestParams);
    }

    final protected void cacheCall(Context context, String action) {
        requestParams.setAction(action);
        httpClientBehavior.cacheRquest(context, requestParams);
    }


    /**
     * 获取缓存数据
     */
    public Result cache(Context context) {
        // Returns a stored Result for the current params instead of starting a request. The lookup
        // therefore depends on the action and parameters set at that moment.
        return httpClientBehavior.cache(context, requestParams);
    }

    public void request(Context context) {
        call(context);
    }

    public void cacheRequest(Context context) {
        cacheCall(context);
    }

    public boolean hasNext() {
        // Without a PageManager paging is not in use, so true lets callers keep requesting.
        if (pageManager == null) {
            return true;
        } else {
            return pageManager.hasNext();
        }
    }

    /**
     * Must run before call for each page. The first use creates a default manager with page 1 and
     * size 20, and later uses continue from where it stopped unless resetPage is true. nextPage
     * returns the current number before advancing, so a fresh manager puts pageNumber 1 and keeps
     * 2 for the next call.
     */
    protected void pageParam(boolean resetPage) {
        this.resetPage = resetPage;
        if (pageManager == null) {
            pageManager = new PageManager();
        } else if (resetPage) {
            pageManager.resetPage();
        }
        requestParams.put("pageNumber", pageManager.nextPage());
        requestParams.put("pageSize", pageManager.getPageSize());
    }

    public void setPageManager(PageManager pageManager) {
        this.pageManager = pageManager;
        // Sets the resetPage flag so that readers of isResetPage know the next load starts over.
        // The manager itself is not reset here.
        setResetPage(true);
    }

    public void setPageManager(int pageNumber, int pageSize) {
        pageManager = new PageManager(pageNumber, pageSize);
        setResetPage(true);
    }

    public void setResetPage(boolean resetPage) {
        this.resetPage = resetPage;
    }

    public PageManager getPageManager() {
        return pageManager;
    }

    public boolean isResetPage() {
        return resetPage;
    }

    @Override
    public void recycle() {
        // Recycles the params and the client, then clears them and the page manager so nothing
        // stays referenced.
        if (requestParams != null) {
            requestParams.recycle();
        }
        requestParams = null;
        if (httpClientBehavior != null) {
            httpClientBehavior.recycle();
        }
        httpClientBehavior = null;
        if (requestParams != null) {
            requestParams.recycle();
        }
        requestParams = null;
        pageManager = null;
    }

}
