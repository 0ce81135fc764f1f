/*
 * Sends analytics events to the app's default Tracker and holds string constants for event names.
 * The one- and two-argument overloads pass null for the missing action and label. The
 * three-argument form adds only the non-empty parts and swallows any failure, so tracking never
 * interrupts the caller.
 */
package com.pelritra.dealer.prolate.utils;

import android.support.annotation.Nullable;

import com.echoleaf.frame.utils.StringUtils;
import com.google.android.gms.analytics.HitBuilders;
import com.pelritra.dealer.AppContext;

public class HitCountHelper {
    public static final String RESERVATION_RETURN_VISIT = "ReservationReturnVisit";
    public static final String CONTRACT_MANAGE = "ContractManage";
    public static final String CUSTOMER_SERVICE = "CustomerService";
    public static final String PAY_INSURANCE = "PayInsurance";
    public static final String ADD_VEHICLE_ORDER = "AddVehicleOrder";
    public static final String CANCEL_VEHICLE_ORDER = "CancelVehicleOrder";
    public static final String VIEW_VEHICLE_DETAIL = "ViewVehicleDetail";
    public static final String VEHICLE_ORDER_CONFIRM_PAYMENT = "VehicleOrderConfirmPayment";
    public static final String ADD_WARRANTY_ORDER = "AddWarrantyOrder";
    public static final String SUBMIT_WARRANTY_ORDER = "SubmitWarrantyOrder";
    public static final String CANCEL_WARRANTY_ORDER = "CancelWarrantyOrder";
    public static final String VIEW_PURCHASE_DETAIL = "ViewPurchaseDetail";
    public static final String SUBMIT_VEHICLE_ORDER = "SubmitVehicleOrder";
    public static final String ADD_ORDER_NEXT = "AddOrderNext";
    public static final String ADD_ORDER_SEND_SEMS_CODE = "AddOrderSendSemsCode";
    public static final String VIEW_WARRANTY_ORDER = "ViewWarrantyOrder";
    public static final String VIEW_VEHICLE_ORDER = "ViewVehicleOrder";
    public static final String SELECT_WARRANTY = "SelectWarranty";
    public static final String CHECK_WARRANTY_SUCCESS = "CheckWarrantySuccess";
    public static final String SUBMIT_CHECK_WARRANTY = "SubmitCheckWarranty";

    public static void hitCount(@Nullable String category){
        hitCount(category,null);
    }

    public static void hitCount(@Nullable String category,String action){
        hitCount(category,action,null);
    }

    /**
     * The category is set as given, even when null or empty, while action and label are added only
     * when StringUtils.notEmpty holds. For example, hitCount(ADD_VEHICLE_ORDER) sends category
     * "AddVehicleOrder" with no action and no label.
     */
    public static void hitCount(@Nullable String category,String action,String lable){
        // Every exception thrown while building or sending the event is caught and discarded, so a
        // failed analytics call still returns normally.
        try {
            HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder().setCategory(category);

            if(StringUtils.notEmpty(action)) {
                eventBuilder.setAction(action);
            }

            if(StringUtils.notEmpty(lable)) {
                eventBuilder.setLabel(lable);
            }

            // The Tracker is fetched from AppContext on each call rather than cached.
            AppContext.getInstance().getDefaultTracker().send(eventBuilder.build());
        } catch (Exception e) {
            // analytics failures are ignored
        }
    }
}
