/*
 * Wraps each dealer endpoint in its own BaseApiService subclass, built with a StubRenderBehavior
 * and a fixed HTTP method. Every request method first clears the shared requestParams, then puts
 * only the fields that apply, optionally adds paging through pageParam, and finally calls call.
 * Services with a fixed route set it once with setAction in the constructor and then use
 * call(context). Services whose route carries an id or order number build the path on each call
 * and pass it to call(context, path). All routes start with ACTION_ROOT.
 */
package com.pelritra.dealer.service;

import android.content.Context;

import com.echoleaf.frame.net.HttpMethod;
import com.echoleaf.frame.utils.StringUtils;
import com.pelritra.dealer.bean.enums.OrderStatus;
import com.pelritra.dealer.bean.enums.TakeWay;
import com.pelritra.dealer.prolate.net.BaseApiService;
import com.pelritra.dealer.prolate.net.StubRenderBehavior;

/**
 * 经销商相关接口.
 */
public class DealerService {

    /**
     * Prefix shared by every route in this file; the services join it to the rest of the route
     * with a slash, so ACTION_ROOT + "/tasks" gives "dealer/tasks", while Detail uses it alone.
     */
    private static final String ACTION_ROOT = "dealer";

    /**
     * Private, so the outer class cannot be instantiated and only holds the nested service
     * classes.
     */
    private DealerService() {
    }

    /**
     * 订单列表.
     */
    public static class Orders extends BaseApiService {
        public Orders(StubRenderBehavior stubRenderBehavior) {
            super(stubRenderBehavior, HttpMethod.GET);
            // The route is fixed for the instance, so request only rebuilds the query parameters
            // before call(context).
            requestParams.setAction(ACTION_ROOT + "/vehicle/new/order/list");
        }

        /**
         * Builds a filtered order query: each text filter is sent only when StringUtils.notEmpty
         * accepts it, and orderStatus only when non-null, sent as its key. For example, orderNo
         * "A1" with every other filter empty or null sends just orderNo plus the paging values.
         */
        public void request(Context context, boolean bNewAdd, String orderNo, String vehicleNo, String createTimeStart, String createTimeEnd, OrderStatus orderStatus) {
            // Clears values left by the previous request on this reused instance, so a filter the
            // caller drops does not linger in the query.
            requestParams.clearParam();
            if (StringUtils.notEmpty(orderNo)) {
                requestParams.put("orderNo", orderNo);
            }
            if (StringUtils.notEmpty(vehicleNo)) {
                requestParams.put("vehicleNo", vehicleNo);
            }
            if (StringUtils.notEmpty(createTimeStart)) {
                requestParams.put("createTimeStart", createTimeStart);
            }
            if (StringUtils.notEmpty(createTimeEnd)) {
                requestParams.put("createTimeEnd", createTimeEnd);
            }
            if (orderStatus != null) {
                requestParams.put("orderStatus", orderStatus.getKey());
            }
            // Paging is added after the filters; bNewAdd is passed straight through, and pageParam
            // decides the paging values.
            pageParam(bNewAdd);
            call(context);
        }
    }

    /**
     * 订单明细.
     */
    public static class OrderDetail extends BaseApiService {
        public OrderDetail(StubRenderBehavior stubRenderBehavior) {
            super(stubRenderBehavior, HttpMethod.GET);
        }

        public void request(Context context, String id) {
            requestParams.clearParam();
            // The id is part of the path rather than a parameter, so the route is built per call;
            // id "42" gives "dealer/vehicle/new/order/42".
            call(context, ACTION_ROOT + "/vehicle/new/order/" + id);
        }
    }

    /**
     * 创建订单.
     */
    public static class CreateOrder extends BaseApiService {
        public CreateOrder(StubRenderBehavior stubRenderBehavior) {
            super(stubRenderBehavior, HttpMethod.POST);
            requestParams.setAction(ACTION_ROOT + "/vehicle/new/order");
        }

        /**
         * Creates an order without a booking id. takeWay must be non-null, because its key is read
         * unconditionally for takeType.
         */
        public void request(Context context, String smsCode, double orderAmount, double giveSaCommission, long saUserid,
                            long vehicleId, String buyerName, String phoneNumber, TakeWay takeWay, String takeAddress) {
            requestParams.clearParam();
            requestParams.put("smsCode", smsCode);
            requestParams.put("orderAmount", orderAmount);
            // The SA id and commission travel together: with saUserid 0 or below neither field is
            // sent and giveSaCommission is ignored whatever its value, while saUserid 7 sends
            // both.
            if (saUserid > 0) {
                requestParams.put("saUserid", saUserid);
                requestParams.put("giveSaCommission", giveSaCommission);
            }
            requestParams.put("vehicleId", vehicleId);
            requestParams.put("buyerName", buyerName);
            requestParams.put("phoneNumber", phoneNumber);
            requestParams.put("takeType", takeWay.getKey());
            requestParams.put("takeAddress", takeAddress);
            call(context);
        }

        /**
         * Same body as the other overload plus bookId; each overload builds its parameter list on
         * its own, so a field added to one must be added to the other.
         */
        public void request(Context context, String smsCode, double orderAmount, double giveSaCommission, long saUserid,
                            long bookId, long vehicleId, String buyerName, String phoneNumber, TakeWay takeWay, String takeAddress) {
            requestParams.clearParam();
            requestParams.put("smsCode", smsCode);
            requestParams.put("orderAmount", orderAmount);
            if (saUserid > 0) {
                requestParams.put("saUserid", saUserid);
                requestParams.put("giveSaCommission", giveSaCommission);
            }
            requestParams.put("bookId", bookId);
            requestParams.put("vehicleId", vehicleId);
            requestParams.put("buyerName", buyerName);
            requestParams.put("phoneNumber", phoneNumber);
            requestParams.put("takeType", takeWay.getKey());
            requestParams.put("takeAddress", takeAddress);
            call(context);
        }
    }

    /**
     * 取消订单.
     */
    public static class CancelOrder extends BaseApiService {
        public CancelOrder(StubRenderBehavior stubRenderBehavior) {
            // A PUT with no body fields; the operation is chosen only by the path suffix.
            super(stubRenderBehavior, HttpMethod.PUT);
        }

        public void request(Context context, String orderNo) {
            requestParams.clearParam();
            // orderNo "A1" yields "dealer/vehicle/new/order/A1/cancel"; the confirm, refund,
            // successful and amount services below share this prefix and differ only in suffix.
            call(context, ACTION_ROOT + "/vehicle/new/order/" + orderNo + "/cancel");
        }
    }

    /**
     * 确认订单.
     */
    public static class ConfirmOrder extends BaseApiService {
        public ConfirmOrder(StubRenderBehavior stubRenderBehavior) {
            super(stubRenderBehavior, HttpMethod.PUT);
        }

        public void request(Context context, String orderNo) {
            requestParams.clearParam();
            call(context, ACTION_ROOT + "/vehicle/new/order/" + orderNo + "/confirm");
        }
    }

    /**
     * 退单.
     */
    public static class RefundOrder extends BaseApiService {
        public RefundOrder(StubRenderBehavior stubRenderBehavior) {
            super(stubRenderBehavior, HttpMethod.PUT);
        }

        public void request(Context context, String orderNo, String description) {
            requestParams.clearParam();
            // The refund reason is the only parameter and is put even when null or empty, unlike
            // the optional list filters.
            requestParams.put("description", description);
            call(context, ACTION_ROOT + "/vehicle/new/order/" + orderNo + "/refund");
        }
    }

    /**
     * 交易成功.
     */
    public static class SuccessfulOrder extends BaseApiService {
        public SuccessfulOrder(StubRenderBehavior stubRenderBehavior) {
            super(stubRenderBehavior, HttpMethod.PUT);
        }

        public void request(Context context, String orderNo) {
            requestParams.clearParam();
            call(context, ACTION_ROOT + "/vehicle/new/order/" + orderNo + "/successful");
        }
    }

    /**
     * 修改定金金额.
     */
    public static class UpdateDeposit extends BaseApiService {
        public UpdateDeposit(StubRenderBehavior stubRenderBehavior) {
            super(stubRenderBehavior, HttpMethod.PUT);
        }

        public void request(Context context, String orderNo, double prepayAmount) {
            requestParams.clearParam();
            // The new deposit goes in the parameters, while the order is named in the path ending
            // in /prepay/amount.
            requestParams.put("prepayAmount", prepayAmount);
            call(context, ACTION_ROOT + "/vehicle/new/order/" + orderNo + "/prepay/amount");
        }
    }

    /**
     * 修改订单金额.
     * */
    public static class UpdateOrderAmount extends BaseApiService {
        public UpdateOrderAmount(StubRenderBehavior stubRenderBehavior) {
            super(stubRenderBehavior, HttpMethod.PUT);
        }

        public void request(Context context, String orderNo, double orderAmount) {
            requestParams.clearParam();
            requestParams.put("orderAmount", orderAmount);
            // Same pattern as UpdateDeposit, with orderAmount and the /order/amount suffix.
            call(context, ACTION_ROOT + "/vehicle/new/order/" + orderNo + "/order/amount");
        }
    }

    /**
     * 修改经纪人佣金.
     */
    public static class UpdateBrokerageAmount extends BaseApiService {
        public UpdateBrokerageAmount(StubRenderBehavior stubRenderBehavior) {
            super(stubRenderBehavior, HttpMethod.PUT);
        }

        public void request(Context context, String orderNo, double giveSaCommission) {
            requestParams.clearParam();
            // Here the commission is sent for the order with no saUserid check, unlike in
            // CreateOrder.
            requestParams.put("giveSaCommission", giveSaCommission);
            call(context, ACTION_ROOT + "/vehicle/new/order/" + orderNo + "/sa/commission");
        }
    }

    /**
     * 交易明细.
     */
    public static class Transactions extends BaseApiService {
        public Transactions(StubRenderBehavior stubRenderBehavior) {
            super(stubRenderBehavior, HttpMethod.GET);
            // Uses the v2 deal list route; TransactionsDetail uses the matching v2 detail route.
            requestParams.setAction(ACTION_ROOT + "/vehicle/new/deal/list/v2");
        }

        /**
         * Only non-empty vehicleNo and brandOrSeries filters are sent, followed by paging.
         */
        public void request(Context context, boolean bNewAdd, String vehicleNo, String brandOrSeries) {
            requestParams.clearParam();
            if (StringUtils.notEmpty(vehicleNo)) {
                requestParams.put("vehicleNo", vehicleNo);
            }
            if (StringUtils.notEmpty(brandOrSeries)) {
                requestParams.put("brandOrSeries", brandOrSeries);
            }
            pageParam(bNewAdd);
            call(context);
        }
    }

    /**
     * 成交明细.
     */
    public static class TransactionsDetail extends BaseApiService {
        public TransactionsDetail(StubRenderBehavior stubRenderBehavior) {
            super(stubRenderBehavior, HttpMethod.GET);
            requestParams.setAction(ACTION_ROOT + "/vehicle/new/deal/detail/v2");
        }

        public void request(Context context, Long id) {
            requestParams.clearParam();
            // Unlike OrderDetail, the id goes in the parameters and the route stays fixed from the
            // constructor.
            requestParams.put("id", id);
            call(context);
        }
    }

    /**
     * 查询车辆销售属性.
     */
    public static class Attribute extends BaseApiService {
        public Attribute(StubRenderBehavior stubRenderBehavior) {
            super(stubRenderBehavior, HttpMethod.GET);
        }

        public void request(Context context, Long id) {
            requestParams.clearParam();
            requestParams.put("id", id);
            // The route is passed on each call instead of through setAction, with the vehicle id
            // sent as a parameter.
            call(context, ACTION_ROOT + "/vehicle/new/attribute");
        }
    }

    /**
     * 账户钱包地址.
     */
    public static class PayAccount extends BaseApiService {
        public PayAccount(StubRenderBehavior stubRenderBehavior) {
            super(stubRenderBehavior, HttpMethod.GET);
            // The class only fixes the GET method and route; it adds no request method of its own,
            // so it is run through what BaseApiService provides.
            requestParams.setAction(ACTION_ROOT + "/pay/account/wallet/url");
        }
    }

    /**
     * 经纪人列表.
     */
    public static class Brokers extends BaseApiService {
        /**
         * State values a caller can pass as the state filter of request; REIVEW_SUCCESS and
         * REVIEW_REJECT match the literals Review sends, spelling included.
         */
        public static final String WAIT_FOR_REVIEW = "WAIT_FOR_REVIEW";
        public static final String REIVEW_SUCCESS = "REIVEW_SUCCESS";
        public static final String REVIEW_REJECT = "REVIEW_REJECT";
        public static final String REVIEW_INVALID = "REVIEW_INVALID";
        public static final String OTHER = "OTHER";
        public Brokers(StubRenderBehavior stubRenderBehavior) {
            super(stubRenderBehavior, HttpMethod.GET);
        }

        /**
         * Lists brokers under dealer/sa/list. Text filters go out only when non-empty, and the
         * realName argument is sent under the key "realname". ascending is a Boolean, so null
         * leaves the sort direction out entirely while false is still sent.
         */
        public void request(Context context, boolean bNewAdd, String realName, String phoneNumber, String state
                , String order, Boolean ascending) {
            requestParams.clearParam();
            if (StringUtils.notEmpty(realName)) {
                requestParams.put("realname", realName);
            }
            if (StringUtils.notEmpty(phoneNumber)) {
                requestParams.put("phoneNumber", phoneNumber);
            }
            if (StringUtils.notEmpty(state)) {
                requestParams.put("state", state);
            }
            if (StringUtils.notEmpty(order)) {
                requestParams.put("order", order);
            }
            if (ascending != null) {
                requestParams.put("ascending", ascending);
            }
            pageParam(bNewAdd);
            call(context, ACTION_ROOT + "/sa/list");
        }

        /**
         * Lists joined brokers under dealer/sa/joined/list, filtered only by phone number; both
         * overloads share the instance's parameters, and each clears them first.
         */
        public void request(Context context, boolean bNewAdd, String phoneNumber) {
            requestParams.clearParam();
            if (StringUtils.notEmpty(phoneNumber)) {
                requestParams.put("phoneNumber", phoneNumber);
            }
            pageParam(bNewAdd);
            call(context, ACTION_ROOT + "/sa/joined/list");
        }
    }

    /**
     * 经纪人明细.
     */
    public static class BrokerDetail extends BaseApiService {
        public BrokerDetail(StubRenderBehavior stubRenderBehavior) {
            super(stubRenderBehavior, HttpMethod.GET);
        }

        public void request(Context context, long userId) {
            requestParams.clearParam();
            // userId 5 gives "dealer/sa/5"; the evaluation report and audit detail services below
            // put the same id after "/sa/evaluatereport/" and "/sa/audit/".
            call(context, ACTION_ROOT + "/sa/" + userId);
        }
    }

    /**
     * 经纪人评估明细.
     */
    public static class EvaluatereportDetail extends BaseApiService {
        public EvaluatereportDetail(StubRenderBehavior stubRenderBehavior) {
            super(stubRenderBehavior, HttpMethod.GET);
        }

        public void request(Context context, long userId) {
            requestParams.clearParam();
            call(context, ACTION_ROOT + "/sa/evaluatereport/" + userId);
        }
    }

    /**
     * 经纪人审核明细.
     */
    public static class BrokerReviewDetail extends BaseApiService {
        public BrokerReviewDetail(StubRenderBehavior stubRenderBehavior) {
            super(stubRenderBehavior, HttpMethod.GET);
        }

        public void request(Context context, long userId) {
            requestParams.clearParam();
            call(context, ACTION_ROOT + "/sa/audit/" + userId);
        }
    }

    /**
     * 审核经纪人.
     */
    public static class Review extends BaseApiService {
        public Review(StubRenderBehavior stubRenderBehavior) {
            super(stubRenderBehavior, HttpMethod.PUT);
        }

        /**
         * Sends the broker id as saId and maps bPass to a state: true gives "REIVEW_SUCCESS" and
         * false gives "REVIEW_REJECT", with no other state possible from this call.
         */
        public void request(Context context, long userId, boolean bPass) {
            requestParams.clearParam();
            requestParams.put("saId", userId);
            requestParams.put("state", bPass ? "REIVEW_SUCCESS" : "REVIEW_REJECT");
            // The decision goes to one fixed route, unlike BrokerReviewDetail, which puts the id
            // in the path.
            call(context, ACTION_ROOT + "/sa/audit");
        }
    }

    /**
     * 消息列表.
     */
    public static class Messages extends BaseApiService {
        public Messages(StubRenderBehavior stubRenderBehavior) {
            super(stubRenderBehavior, HttpMethod.GET);
            requestParams.setAction(ACTION_ROOT + "/msg");
        }

        /**
         * The message list takes no filters, only paging.
         */
        public void request(Context context, boolean bNewAdd) {
            requestParams.clearParam();
            pageParam(bNewAdd);
            call(context);
        }
    }

    /**
     * 读消息.
     */
    public static class ReadMessage extends BaseApiService {
        public ReadMessage(StubRenderBehavior stubRenderBehavior) {
            super(stubRenderBehavior, HttpMethod.GET);
        }

        public void request(Context context, long pushId) {
            requestParams.clearParam();
            // The push id sits between the root and /msg, so pushId 9 gives "dealer/9/msg", sent
            // as a GET.
            call(context, ACTION_ROOT + "/" + pushId + "/msg");
        }
    }

    /**
     * 经销商详情.
     */
    public static class Detail extends BaseApiService {
        public Detail(StubRenderBehavior stubRenderBehavior) {
            super(stubRenderBehavior, HttpMethod.GET);
            // The dealer's own details use the bare root as the route.
            requestParams.setAction(ACTION_ROOT);
        }
    }

    /**
     * 待处理列表.
     */
    public static class Tasks extends BaseApiService {
        public Tasks(StubRenderBehavior stubRenderBehavior) {
            super(stubRenderBehavior, HttpMethod.GET);
            // Parent route of the four paged task lists below, each of which adds one segment
            // after /tasks.
            requestParams.setAction(ACTION_ROOT + "/tasks");
        }
    }

    /**
     * 待处理预约列表.
     */
    public static class UntreatedPreviews extends BaseApiService {
        public UntreatedPreviews(StubRenderBehavior stubRenderBehavior) {
            super(stubRenderBehavior, HttpMethod.GET);
            requestParams.setAction(ACTION_ROOT + "/tasks/books");
        }

        /**
         * Clears earlier parameters, then sends paging only, against dealer/tasks/books.
         */
        public void request(Context context, boolean bNewAdd) {
            requestParams.clearParam();
            pageParam(bNewAdd);
            call(context);
        }
    }

    /**
     * 待接购车计划列表.
     */
    public static class UntreatedPurchases extends BaseApiService {
        public UntreatedPurchases(StubRenderBehavior stubRenderBehavior) {
            super(stubRenderBehavior, HttpMethod.GET);
            requestParams.setAction(ACTION_ROOT + "/tasks/purchaseorders");
        }

        /**
         * Same paging-only request as UntreatedPreviews, against dealer/tasks/purchaseorders.
         */
        public void request(Context context, boolean bNewAdd) {
            requestParams.clearParam();
            pageParam(bNewAdd);
            call(context);
        }
    }

    /**
     * 待处理质保金订单.
     */
    public static class UntreatedWarrantyOrders extends BaseApiService {
        public UntreatedWarrantyOrders(StubRenderBehavior stubRenderBehavior) {
            super(stubRenderBehavior, HttpMethod.GET);
            requestParams.setAction(ACTION_ROOT + "/tasks/qaorders");
        }

        /**
         * Paging-only request against dealer/tasks/qaorders.
         */
        public void request(Context context, boolean bNewAdd) {
            requestParams.clearParam();
            pageParam(bNewAdd);
            call(context);
        }
    }

    /**
     * 待接单列表.
     */
    public static class UntreatedOrders extends BaseApiService {
        public UntreatedOrders(StubRenderBehavior stubRenderBehavior) {
            super(stubRenderBehavior, HttpMethod.GET);
            requestParams.setAction(ACTION_ROOT + "/tasks/userorders");
        }

        /**
         * Paging-only request against dealer/tasks/userorders; bNewAdd goes straight to pageParam,
         * as in the other task lists.
         */
        public void request(Context context, boolean bNewAdd) {
            requestParams.clearParam();
            pageParam(bNewAdd);
            call(context);
        }
    }
}
