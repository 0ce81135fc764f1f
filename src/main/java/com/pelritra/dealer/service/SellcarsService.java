/*
 * Sends used-car requests under the sellcars root: a paged list with optional filters, a ten-car
 * recommendation list and a single car's detail. Each request clears requestParams, then either
 * pages and calls the constructor-set action or passes a per-car path to call.
 */
package com.pelritra.dealer.service;

import android.content.Context;

import com.echoleaf.frame.net.HttpMethod;
import com.echoleaf.frame.utils.StringUtils;
import com.pelritra.dealer.prolate.net.BaseApiService;
import com.pelritra.dealer.prolate.net.StubRenderBehavior;

/** 二手车服务 */
public class SellcarsService {

    private final static String ACTION_ROOT = "sellcars";

    /** 二手车列表查询 */
    public static class List extends BaseApiService {

        public List(StubRenderBehavior stubRenderBehavior) {
            super(stubRenderBehavior, HttpMethod.GET);
            requestParams.setAction(ACTION_ROOT);
        }

        /**
         * Inside SellcarsService the nested class name List shadows java.util.List.
         */
        public void request(Context context, boolean refresh ,String keywords, String brandId,
                            String seriesId, String modelId) {
            requestParams.clearParam();
            if (StringUtils.notEmpty(keywords)) { requestParams.put("keywords", keywords); }
            // The id arguments go under shorter keys: brandId as brand, seriesId as series,
            // modelId as model, each only when non-empty.
            if (StringUtils.notEmpty(brandId)) { requestParams.put("brand", brandId); }
            if (StringUtils.notEmpty(seriesId)) { requestParams.put("series", seriesId); }
            if (StringUtils.notEmpty(modelId)) { requestParams.put("model", modelId); }
            pageParam(refresh);
            call(context);
        }

        /**
         * Unfiltered variant: only the paging parameters are sent.
         */
        public void request(Context context, boolean refresh) {
            requestParams.clearParam();
            pageParam(refresh);
            call(context);
        }
    }

    /** 二手车推荐十辆查询 */
    public static class Recommended extends BaseApiService {

        public Recommended(StubRenderBehavior stubRenderBehavior) {
            super(stubRenderBehavior, HttpMethod.GET);
            requestParams.setAction(ACTION_ROOT + "/top10");
        }

        @Override
        public void request(Context context) {
            requestParams.clearParam();
            // pageParam always receives true here, the same value a refresh passes in List.
            pageParam(true);
            call(context);
        }
    }

    /** 二手车详情查询 */
    public static class Detail extends BaseApiService {

        public Detail(StubRenderBehavior stubRenderBehavior) {
            super(stubRenderBehavior, HttpMethod.GET);
        }

        public void request(Context context, String carId) {
            requestParams.clearParam();
            // carId becomes the last path segment, so 123 gives sellcars/123.
            call(context, ACTION_ROOT + "/" + carId);
        }
    }
}
