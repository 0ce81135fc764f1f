/*
 * Sends appointment-inspection requests: a paged, filtered list query and a PUT marking a booking
 * as visited. Both follow the clear-params, put-fields, call sequence of BaseApiService against
 * fixed paths under dealer/vehicle/new/book.
 */
package com.pelritra.dealer.service;

import android.content.Context;

import com.echoleaf.frame.net.HttpMethod;
import com.echoleaf.frame.utils.StringUtils;
import com.pelritra.dealer.prolate.net.BaseApiService;
import com.pelritra.dealer.prolate.net.StubRenderBehavior;

/** 预约验车 */
public class PreviewService {

    private PreviewService() { }

    /** 预约列表查询 */
    public static class Previews extends BaseApiService {

        private static final String ACTION_ROOT = "dealer/vehicle/new/book/list";

        public Previews(StubRenderBehavior stubRenderBehavior) {
            super(stubRenderBehavior, HttpMethod.GET);
            requestParams.setAction(ACTION_ROOT);
        }

        public void request(Context context, boolean refresh, String realname, String startTime, String endTime, Integer isFollowUp) {
            requestParams.clearParam();
            // Each filter is put only when non-empty; isFollowUp is an Integer yet goes through
            // the same StringUtils.notEmpty check as the strings.
            if (StringUtils.notEmpty(realname)) { requestParams.put("realname", realname); }
            if (StringUtils.notEmpty(startTime)) { requestParams.put("startTime", startTime); }
            if (StringUtils.notEmpty(endTime)) { requestParams.put("endTime", endTime); }
            if (StringUtils.notEmpty(isFollowUp)) { requestParams.put("isFollowUp", isFollowUp); }
            // refresh is handed to pageParam after the filters, so the paging fields join the
            // freshly cleared parameter set on every call.
            pageParam(refresh);
            call(context);
        }
    }

    /** 到店 */
    public static class Visit extends BaseApiService {

        private static final String ACTION_ROOT = "dealer/vehicle/new/book/visit";

        public Visit(StubRenderBehavior stubRenderBehavior) {
            super(stubRenderBehavior, HttpMethod.PUT);
            requestParams.setAction(ACTION_ROOT);
        }

        /**
         * @param bookId 预约id
         */
        public void request(Context context, long bookId) {
            requestParams.clearParam();
            // bookId is the booking id, sent as a body field while the path stays fixed.
            requestParams.put("bookId", bookId);
            call(context);
        }
    }
}
