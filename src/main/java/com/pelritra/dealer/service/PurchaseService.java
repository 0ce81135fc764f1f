/*
 * Sends purchase-order requests under one root, dealer/vehicle/new/purchase, shared by all nested
 * classes: a paged filtered list, an order detail, a settlement item lookup and payment, a mobile
 * payment, and a logistics attachment upload. Detail and GetOtherPay build the full path per call
 * from an id and pass it to call; the others fix their sub-path in the constructor. Every request
 * clears requestParams first, so nothing from a previous call on the same instance is resent.
 */
package com.pelritra.dealer.service;

import android.content.Context;

import com.echoleaf.frame.net.HttpMethod;
import com.echoleaf.frame.utils.StringUtils;
import com.pelritra.dealer.bean.enums.PoStatus;
import com.pelritra.dealer.prolate.net.BaseApiService;
import com.pelritra.dealer.prolate.net.StubRenderBehavior;

import java.io.File;

/** 采购服务 */
public class PurchaseService {

    /**
     * Outer constant read by every nested class, each appending its own sub-path.
     */
    private static final String ACTION_ROOT = "dealer/vehicle/new/purchase";

    private PurchaseService() { }

    /** 采购单列表查询 */
    public static class Purchases extends BaseApiService {

        public Purchases(StubRenderBehavior stubRenderBehavior) {
            super(stubRenderBehavior, HttpMethod.GET);
            requestParams.setAction(ACTION_ROOT + "/list");
        }

        /**
         * @param poNo    采购单编号
         * @param orderNo 订单编号
         */
        public void request(Context context, boolean refresh, String poNo, String orderNo,
                            String startTime, String endTime, PoStatus poStatus) {
            requestParams.clearParam();
            // Text filters are put only when non-empty, so null and empty strings are both left
            // out.
            if (StringUtils.notEmpty(poNo)) { requestParams.put("poNo", poNo); }
            if (StringUtils.notEmpty(orderNo)) { requestParams.put("orderNo", orderNo); }
            if (StringUtils.notEmpty(startTime)) { requestParams.put("startTime", startTime); }
            if (StringUtils.notEmpty(endTime)) { requestParams.put("endTime", endTime); }
            // poStatus is optional; when present its key, not its enum name, is sent.
            if (poStatus != null) { requestParams.put("poStatus", poStatus.getKey()); }
            pageParam(refresh);
            call(context);
        }
    }

    /** 采购单详情查询 */
    public static class Detail extends BaseApiService {

        public Detail(StubRenderBehavior stubRenderBehavior) {
            super(stubRenderBehavior, HttpMethod.GET);
        }

        public void request(Context context, String poNo) {
            requestParams.clearParam();
            // poNo goes into the path, not the parameters; PO001 gives
            // dealer/vehicle/new/purchase/PO001.
            call(context, ACTION_ROOT + "/" + poNo);
        }
    }

    /** 获取其他付款项调整 */
    public static class GetOtherPay extends BaseApiService {

        public GetOtherPay(StubRenderBehavior stubRenderBehavior) {
            super(stubRenderBehavior, HttpMethod.GET);
        }

        public void request(Context context, long paymentVoucherId) {
            requestParams.clearParam();
            // Example: id 9 gives dealer/vehicle/new/purchase/settlement/item/9.
            call(context, ACTION_ROOT + "/settlement/item" + "/" + paymentVoucherId);
        }
    }

    /** 其他项付款 */
    public static class OtherPay extends BaseApiService {

        public OtherPay(StubRenderBehavior stubRenderBehavior) {
            super(stubRenderBehavior, HttpMethod.POST);
            requestParams.setAction(ACTION_ROOT + "/payment/others");
        }

        public void request(Context context, long paymentVoucherId, String ticketNo, File ticketPicFile) {
            requestParams.clearParam();
            // The paymentVoucherId argument is sent under the key settlementId, as in Payment.
            requestParams.put("settlementId", paymentVoucherId);
            requestParams.put("ticketNo", ticketNo);
            // The ticket picture is optional: a null or nonexistent file is left out, while
            // ticketNo is put either way.
            if (ticketPicFile != null && ticketPicFile.exists()) {
                requestParams.put("ticketPicFile", ticketPicFile);
            }
            call(context);
        }
    }

    /** 以app发起的支付 */
    public static class Payment extends BaseApiService {

        public Payment(StubRenderBehavior stubRenderBehavior) {
            super(stubRenderBehavior, HttpMethod.POST);
            requestParams.setAction(ACTION_ROOT + "/payment/mobile");
        }

        public void request(Context context, long paymentVoucherId) {
            requestParams.clearParam();
            // Only the settlement id is sent; the mobile payment path is fixed in the constructor.
            requestParams.put("settlementId", paymentVoucherId);
            call(context);
        }
    }

    /** 物流单图片上传 */
    public static class UploadImage extends BaseApiService {

        public UploadImage(StubRenderBehavior stubRenderBehavior) {
            super(stubRenderBehavior, HttpMethod.POST);
            requestParams.setAction(ACTION_ROOT + "/logistics/validate/attachments");
        }

        /**
         * @param deleteAttachmentIds 配置id，多个以逗号拼接
         */
        public void request(Context context, String soNo, String deleteAttachmentIds, File attach) {
            requestParams.clearParam();
            requestParams.put("soNo", soNo);
            requestParams.put("deleteAttachmentIds", deleteAttachmentIds);
            // The single file is wrapped in a one-element array under attachmentFiles, and the
            // timeout of 60000 is set for this upload only.
            requestParams.put("attachmentFiles", new File[]{ attach });
            requestParams.setTimeout(60000);
            call(context);
        }
    }
}
