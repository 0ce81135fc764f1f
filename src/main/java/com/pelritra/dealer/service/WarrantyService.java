/*
 * Builds and sends requests to the vehicle warranty endpoints under "vehicle/qa", covering brand
 * and series lookups, goods search, and the order lifecycle from creating an order to payment.
 * Each nested class is a BaseApiService whose constructor fixes the HTTP method and sometimes the
 * action path. Each request method that sends a request first clears the shared requestParams,
 * then puts its own fields, then calls call. The action comes either from the constructor or from
 * a path passed to call. Clearing first means one instance can be reused without parameters from
 * an earlier request leaking into the next.
 */
package com.pelritra.dealer.service;

import android.content.Context;

import com.echoleaf.frame.net.HttpMethod;
import com.echoleaf.frame.utils.StringUtils;
import com.pelritra.dealer.activity.vehicle.VehicleBrandActivity;
import com.pelritra.dealer.activity.vehicle.VehicleModelActivity;
import com.pelritra.dealer.activity.vehicle.VehicleSeriesActivity;
import com.pelritra.dealer.bean.enums.VehicleWarrantyType;
import com.pelritra.dealer.prolate.net.BaseApiService;
import com.pelritra.dealer.prolate.net.StubRenderBehavior;

public class WarrantyService {

    /**
     * Common prefix that each endpoint extends, e.g. ACTION_ROOT+"/goods" gives
     * "vehicle/qa/goods".
     */
    private final static String ACTION_ROOT = "vehicle/qa";

    /**
     * Private, so the outer class only groups the nested services and is never instantiated.
     */
    private WarrantyService() {}

    /**
     * 品牌
     */
    public static class Brand extends BaseApiService implements VehicleBrandActivity.BrandService {

        public Brand(StubRenderBehavior behavior) {
            super(behavior, HttpMethod.GET);
        }


        @Override
        public void request(Context context){
            requestParams.clearParam();

            // The path is passed per call rather than set in the constructor; with no parameters
            // this is a bare GET of "vehicle/qa/vehiclebrand".
            call(context, ACTION_ROOT+"/vehiclebrand");
        }
    }


    /**
     * 车系
     */
    public static class Series extends BaseApiService implements VehicleSeriesActivity.SeriesService {

        public Series(StubRenderBehavior behavior) {
            super(behavior, HttpMethod.GET);
        }

        @Override
        @Deprecated
        public void request(Context context, long pid) {

        }

        @Override
        public void request(Context context, String pid){
            requestParams.clearParam();

            // The chosen brand is sent as vehicleBrand, so the series list comes back for that
            // brand.
            requestParams.put("vehicleBrand", pid);

            call(context, ACTION_ROOT+"/vehicleseries");
        }
    }


    /**
     * 查询质保
     */
    public static class Warrantys extends BaseApiService implements VehicleModelActivity.VehicleQueryService {

        public Warrantys(StubRenderBehavior behavior) {
            super(behavior, HttpMethod.GET);

            // The action is set once here, so every overload below can use call(context) without a
            // path.
            requestParams.setAction(ACTION_ROOT+"/goods");
        }


        public void request(Context context, boolean refresh, String keywords) {
            requestParams.clearParam();

            // Keywords are added only when notEmpty, so a blank search sends no keywords parameter
            // at all.
            if(StringUtils.notEmpty(keywords)){
                requestParams.put("keywords", keywords);
            }

            // Paging is added after clearParam, since clearing afterwards would drop the page
            // fields that pageParam puts.
            pageParam(refresh);

            call(context);
        }

        public void request(Context context, String keywords) {
            requestParams.clearParam();

            if(StringUtils.notEmpty(keywords)){
                requestParams.put("keywords", keywords);
            }

            // Instead of paging, this asks for page 1 with a size of 10000, so one response holds
            // every match up to 10000 items.
            requestParams.put("pageNumber", 1);
            requestParams.put("pageSize", 10000);

            call(context);
        }

        /**
         * The interface overload used by VehicleModelActivity; each filter is sent only when
         * non-empty, and type is sent under the name vehicleModel.
         */
        @Override
        public void request(Context context,
                            String brand, String series, String type) {
            requestParams.clearParam();

            if(StringUtils.notEmpty(brand)){
                requestParams.put("vehicleBrand", brand);
            }
            if(StringUtils.notEmpty(series)){
                requestParams.put("vehicleSeries", series);
            }
            if(StringUtils.notEmpty(type)){
                requestParams.put("vehicleModel", type);
            }

            requestParams.put("pageNumber", 1);
            requestParams.put("pageSize", 10000);

            call(context);
        }

        /**
         * Takes the same three filters as the overload above, but is paged through
         * pageParam(refresh) instead of using one 10000-item page.
         */
        public void request(Context context, boolean refresh, String brand,
                            String series, String type) {
            requestParams.clearParam();

            if(StringUtils.notEmpty(brand)){
                requestParams.put("vehicleBrand", brand);
            }
            if(StringUtils.notEmpty(series)){
                requestParams.put("vehicleSeries", series);
            }
            if(StringUtils.notEmpty(type)){
                requestParams.put("vehicleModel", type);
            }

            pageParam(refresh);

            call(context);
        }
    }

    /**
     * 下单
     */
    public static class CreateOrder extends BaseApiService {

        public CreateOrder(StubRenderBehavior behavior) {
            super(behavior, HttpMethod.POST);

            requestParams.setAction(ACTION_ROOT+"/orders");
        }

        /**
         * All six fields are put unconditionally; goodsType must not be null because getKey() is
         * called on it, and the enum's key is what gets sent.
         */
        public void request(Context context, String goodsNo, VehicleWarrantyType goodsType,
                            String buyerName, String buyerMobile, double sellingPrice, String remark) {
            requestParams.clearParam();

            requestParams.put("goodsNo", goodsNo);
            requestParams.put("goodsType", goodsType.getKey());
            requestParams.put("buyerName", buyerName);
            requestParams.put("buyerMobile", buyerMobile);
            // sellingPrice is a primitive double, so it is always sent, including zero.
            requestParams.put("sellingPrice", sellingPrice);
            requestParams.put("remark", remark);

            call(context);
        }
    }

    /**
     * 查看订单
     */
    public static class OrderDetail extends BaseApiService {

        public OrderDetail(StubRenderBehavior behavior) {
            super(behavior, HttpMethod.GET);
        }

        public void request(Context context, String orderNo) {
            requestParams.clearParam();

            // The order number goes into the path, e.g. orderNo "A1" requests
            // "vehicle/qa/orders/A1"; no query parameters are sent.
            call(context, ACTION_ROOT+"/orders/"+orderNo);
        }
    }

    /**
     * 查询质保
     */
    public static class Warranty extends BaseApiService {

        public Warranty(StubRenderBehavior behavior) {
            super(behavior, HttpMethod.GET);
        }

        /**
         * 按品牌、车系、车型查询
         */
        public void request(Context context,
                            String vehicleBrand, String vehicleSeries, String vehicleModel) {

            requestParams.clearParam();

            // Unlike Warrantys, these three values are put without any emptiness checks before
            // querying "goods/unique".
            requestParams.put("vehicleBrand", vehicleBrand);
            requestParams.put("vehicleSeries", vehicleSeries);
            requestParams.put("vehicleModel", vehicleModel);

            call(context, ACTION_ROOT+"/goods/unique");
        }

        /**
         * 精确查询
         */
        public void request(Context context, String goodsNo) {

            requestParams.clearParam();

            // goodsNo goes into the path, as in OrderDetail, and no parameters are sent.
            call(context, ACTION_ROOT+"/goods/"+goodsNo);
        }


    }

    /**
     * 取消订单
     */
    public static class CancelOrder extends BaseApiService {

        public CancelOrder(StubRenderBehavior behavior) {
            super(behavior, HttpMethod.PUT);

            requestParams.setAction(ACTION_ROOT+"/orders/tocancel");
        }

        public void request(Context context, String orderNo) {
            requestParams.clearParam();

            // The only body field is orderNo; the action path alone tells this request apart from
            // ConfirmVerification and VerificationSuccess.
            requestParams.put("orderNo", orderNo);

            call(context);
        }
    }

    /**
     * 申请核销
     */
    public static class ConfirmVerification extends BaseApiService {

        public ConfirmVerification(StubRenderBehavior behavior) {
            super(behavior, HttpMethod.PUT);

            requestParams.setAction(ACTION_ROOT+"/orders/toreview");
        }

        public void request(Context context, String orderNo) {
            requestParams.clearParam();

            // Same shape as CancelOrder, with PUT and orderNo, aimed at "orders/toreview".
            requestParams.put("orderNo", orderNo);

            call(context);
        }
    }

    /**
     * 核销完成
     */
    public static class VerificationSuccess extends BaseApiService {

        public VerificationSuccess(StubRenderBehavior behavior) {
            super(behavior, HttpMethod.PUT);

            requestParams.setAction(ACTION_ROOT+"/orders/topay");
        }

        public void request(Context context, String orderNo) {
            requestParams.clearParam();

            // Same shape as CancelOrder, aimed at "orders/topay".
            requestParams.put("orderNo", orderNo);

            call(context);
        }
    }

    /**
     * 修改订单
     */
    public static class UpdateOrder extends BaseApiService {

        public UpdateOrder(StubRenderBehavior behavior) {
            super(behavior, HttpMethod.PUT);

            // Shares the "orders" action with CreateOrder and Orders; only the PUT method tells
            // this request apart from them.
            requestParams.setAction(ACTION_ROOT+"/orders");
        }

        public void request(Context context, String orderNo, String goodsNo, VehicleWarrantyType goodsType,
                            Double sellingPrice, String remark) {
            requestParams.clearParam();

            // A partial update: orderNo is always sent, and each other field only when it is
            // present.
            requestParams.put("orderNo", orderNo);
            if(StringUtils.notEmpty(goodsNo)){
                requestParams.put("goodsNo", goodsNo);
            }
            if(goodsType != null){
                requestParams.put("goodsType", goodsType.getKey());
            }
            // The boxed Double allows leaving the price out: null or a negative value such as -1
            // sends no price, while 0 is sent.
            if(sellingPrice != null && sellingPrice >= 0){
                requestParams.put("sellingPrice", sellingPrice);
            }
            if(StringUtils.notEmpty(remark)){
                requestParams.put("remark", remark);
            }

            call(context);
        }
    }

    /**
     * 订单列表
     */
    public static class Orders extends BaseApiService {

        public Orders(StubRenderBehavior behavior) {
            super(behavior, HttpMethod.GET);

            requestParams.setAction(ACTION_ROOT+"/orders");
        }

        public void request(Context context, boolean refresh) {
            requestParams.clearParam();

            // The list of orders is paged, with the page fields put after the clear.
            pageParam(refresh);

            call(context);
        }
    }

    /**
     * 支付
     */
    public static class Payment extends BaseApiService {

        public Payment(StubRenderBehavior behavior) {
            super(behavior, HttpMethod.POST);

            requestParams.setAction(ACTION_ROOT+"/orders/transfer/dopay/mobile");
        }

        public void request(Context context, String orderNo, long settlementItemId) {
            requestParams.clearParam();

            requestParams.put("orderNo", orderNo);
            // settlementItemId is a primitive long, so it is always sent.
            requestParams.put("settlementItemId", settlementItemId);

            call(context);
        }
    }
}
