/*
 * Wraps the dealer's for-sale car endpoints under dealer/sellcars: a paged list filtered by sell
 * state, detail, state change, expiry reset, editing, and publishing a car. Each nested class is a
 * BaseApiService whose request method clears requestParams, adds parameters and calls call();
 * calls for a single car put its car number in the path. Edit and Publish copy a SellCar into form
 * fields in the same way, skipping empty strings and null values, and attach image files when any
 * are given.
 */
package com.pelritra.dealer.service;

import android.content.Context;

import com.echoleaf.frame.net.HttpMethod;
import com.echoleaf.frame.utils.StringUtils;
import com.pelritra.dealer.bean.SellCar;
import com.pelritra.dealer.bean.enums.SellState;
import com.pelritra.dealer.prolate.net.BaseApiService;
import com.pelritra.dealer.prolate.net.StubRenderBehavior;

import java.io.File;

public class DealerSellcarsService {

    private static final String ACTION_ROOT = "dealer/sellcars";


    /**
     * 查询出售中列表
     */
    public static class List extends BaseApiService {

        public List(StubRenderBehavior renderBehavior) {
            super(renderBehavior, HttpMethod.GET);
            // List and Publish share this root as their fixed action and differ only by HTTP
            // method, GET versus POST.
            requestParams.setAction(ACTION_ROOT);
        }

        public void request(Context context, boolean refresh, SellState sellState) {
            requestParams.clearParam();
            // The SellState value is passed as it is, and requestParams decides how it is sent.
            requestParams.put("sellState", sellState);
            // Paging is added after clearParam so it is not wiped out; refresh is passed on to the
            // inherited paging logic.
            pageParam(refresh);
            call(context);
        }
    }

    /**
     * 重置保留日
     */
    public static class ResetExpires extends BaseApiService {

        public ResetExpires(StubRenderBehavior renderBehavior) {
            super(renderBehavior, HttpMethod.PUT);
        }

        public void request(Context context, String carNo) {
            requestParams.clearParam();
            // Sends a PUT with no parameters. For example, carNo C001 targets
            // dealer/sellcars/C001/expires.
            call(context, ACTION_ROOT + "/" + carNo + "/expires");
        }
    }

    /**
     * 更改状态
     */
    public static class UpdateState extends BaseApiService {

        public UpdateState(StubRenderBehavior renderBehavior) {
            super(renderBehavior, HttpMethod.PUT);
        }

        public void request(Context context, String carNo, SellState sellState) {
            requestParams.clearParam();
            // The new state is sent as a parameter, while carNo identifies the car in the path.
            requestParams.put("sellState", sellState);
            call(context, ACTION_ROOT + "/" + carNo + "/state");
        }
    }

    /**
     * 查询出售中详情
     */
    public static class Detail extends BaseApiService {
        public Detail(StubRenderBehavior renderBehavior) {
            super(renderBehavior, HttpMethod.GET);
        }

        public void request(Context context, String carNo) {
            requestParams.clearParam();
            call(context, ACTION_ROOT + "/" + carNo);
        }
    }

    /**
     * 编辑出售中的车辆信息
     */
    public static class Edit extends BaseApiService {
        public Edit(StubRenderBehavior renderBehavior) {
            super(renderBehavior, HttpMethod.POST);
        }

        public void request(Context context, SellCar mSellcar, File[] imgFiles, String deleteAttachmentIds) {
            requestParams.clearParam();
            // Optional text fields are sent only when non-empty, so null or empty values are left
            // out of the request.
            if (StringUtils.notEmpty(mSellcar.getBrand()))
                requestParams.put("brand", mSellcar.getBrand());
            if (StringUtils.notEmpty(mSellcar.getSeries()))
                requestParams.put("series", mSellcar.getSeries());
            if (StringUtils.notEmpty(mSellcar.getModel()))
                requestParams.put("model", mSellcar.getModel());
            if (StringUtils.notEmpty(mSellcar.getOutsideColor()))
                requestParams.put("outsideColor", mSellcar.getOutsideColor());
            if (StringUtils.notEmpty(mSellcar.getInnerColor()))
                requestParams.put("innerColor", mSellcar.getInnerColor());
            // carState and carVersion are put without any check, unlike the fields around them.
            requestParams.put("carState", mSellcar.getCarState());
            requestParams.put("carVersion", mSellcar.getCarVersion());
            if (mSellcar.getExpires() != null) requestParams.put("expires", mSellcar.getExpires());
            // Prices are sent as doubles through doubleValue(), e.g. 123456.5; a null price omits
            // the key.
            if (mSellcar.getSellPrice() != null)
                requestParams.put("sellPrice", mSellcar.getSellPrice().doubleValue());
            if (mSellcar.getRequiredPrepayment() != null)
                requestParams.put("requiredPrepayment", mSellcar.getRequiredPrepayment().doubleValue());
            if (StringUtils.notEmpty(mSellcar.getCarLocation()))
                requestParams.put("carLocation", mSellcar.getCarLocation());
            if (mSellcar.getDelayDay() != null)
                requestParams.put("delayDay", mSellcar.getDelayDay());
            if (StringUtils.notEmpty(mSellcar.getOverviews()))
                requestParams.put("overviews", mSellcar.getOverviews());
            if (StringUtils.notEmpty(mSellcar.getRemark()))
                requestParams.put("remark", mSellcar.getRemark());
            // A null or zero-length array sends no imgFiles key. Otherwise the whole array goes
            // under that one key.
            if (imgFiles != null && imgFiles.length > 0) {
                requestParams.put("imgFiles", imgFiles);
            }
            // The attachment ids to delete go as a single string, and only when non-empty.
            if (StringUtils.notEmpty(deleteAttachmentIds)) {
                requestParams.put("deleteAttachmentIds", deleteAttachmentIds);
            }
            // getCarNo() forms the last path segment, so carNo C001 posts to dealer/sellcars/C001,
            // and a null carNo yields dealer/sellcars/null.
            call(context, ACTION_ROOT + "/" + mSellcar.getCarNo());
        }
    }

    /**
     * 添加车辆信息
     */
    public static class Publish extends BaseApiService {
        public Publish(StubRenderBehavior renderBehavior) {
            super(renderBehavior, HttpMethod.POST);
            requestParams.setAction(ACTION_ROOT);
            // The timeout is set to 60 * 1000 = 60000 for publishing, which may carry image files.
            requestParams.setTimeout(60 * 1000);
        }

        public void request(Context context, SellCar mSellcar, File[] imgFiles) {
            requestParams.clearParam();
            // Uses the same field mapping as Edit, except there is no deleteAttachmentIds and the
            // car number is not put in the path.
            if (StringUtils.notEmpty(mSellcar.getBrand()))
                requestParams.put("brand", mSellcar.getBrand());
            if (StringUtils.notEmpty(mSellcar.getSeries()))
                requestParams.put("series", mSellcar.getSeries());
            if (StringUtils.notEmpty(mSellcar.getModel()))
                requestParams.put("model", mSellcar.getModel());
            if (StringUtils.notEmpty(mSellcar.getOutsideColor()))
                requestParams.put("outsideColor", mSellcar.getOutsideColor());
            if (StringUtils.notEmpty(mSellcar.getInnerColor()))
                requestParams.put("innerColor", mSellcar.getInnerColor());
            requestParams.put("carState", mSellcar.getCarState());
            requestParams.put("carVersion", mSellcar.getCarVersion());
            if (mSellcar.getExpires() != null)
                requestParams.put("expires", mSellcar.getExpires());
            if (mSellcar.getSellPrice() != null)
                requestParams.put("sellPrice", mSellcar.getSellPrice().doubleValue());
            if (mSellcar.getRequiredPrepayment() != null)
                requestParams.put("requiredPrepayment", mSellcar.getRequiredPrepayment().doubleValue());
            if (StringUtils.notEmpty(mSellcar.getCarLocation()))
                requestParams.put("carLocation", mSellcar.getCarLocation());
            if (mSellcar.getDelayDay() != null)
                requestParams.put("delayDay", mSellcar.getDelayDay());
            if (StringUtils.notEmpty(mSellcar.getOverviews()))
                requestParams.put("overviews", mSellcar.getOverviews());
            if (StringUtils.notEmpty(mSellcar.getRemark()))
                requestParams.put("remark", mSellcar.getRemark());
            if (imgFiles != null && imgFiles.length > 0) {
                requestParams.put("imgFiles", imgFiles);
            }
            call(context);
        }
    }
}
