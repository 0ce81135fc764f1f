/*
 * Hub screen with buttons for the main pages. On creation it binds its views and builds a
 * DealerService.Tasks call whose render step copies four pending counts into the pending-task
 * entries, and every onResume sends that call again. All clicks on bound buttons go through one
 * handler that maps the view id to the screen to open. The two create buttons log a hit first, and
 * the insurance button opens the in-app browser. tasks is assigned in onCreate and used in
 * onResume, so that lifecycle order keeps it non-null.
 */
package com.pelritra.dealer.activity.carser;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.echoleaf.frame.recyle.TrashMonitor;
import com.pelritra.dealer.R;
import com.pelritra.dealer.activity.broker.BrokersActivity;
import com.pelritra.dealer.activity.index.untreated.UntreatedOrdersActivity;
import com.pelritra.dealer.activity.index.untreated.UntreatedPreviewsActivity;
import com.pelritra.dealer.activity.index.untreated.UntreatedPurchaseActivity;
import com.pelritra.dealer.activity.index.untreated.UntreatedWarrantyOrdersActivity;
import com.pelritra.dealer.activity.orders.CreateOrderActivity;
import com.pelritra.dealer.activity.orders.OrdersActivity;
import com.pelritra.dealer.activity.previews.PreviewsActivity;
import com.pelritra.dealer.activity.prolate.WebBrowserActivity;
import com.pelritra.dealer.activity.purchase.PurchaseActivity;
import com.pelritra.dealer.activity.transaction.TransactionActivity;
import com.pelritra.dealer.activity.warranty.CreateWarrantyOrderActivity;
import com.pelritra.dealer.activity.warranty.WarrantyActivity;
import com.pelritra.dealer.activity.warranty.WarrantyOrderActivity;
import com.pelritra.dealer.prolate.net.Result;
import com.pelritra.dealer.prolate.net.StubRenderBehavior;
import com.pelritra.dealer.prolate.suport.SlideBackActivity;
import com.pelritra.dealer.prolate.utils.HitCountHelper;
import com.pelritra.dealer.prolate.view.PendingItemView;
import com.pelritra.dealer.service.DealerService;

import java.util.Map;

/**
 * Entry screen whose buttons open the pending tasks and the vehicle, warranty, broker and
 * insurance pages.
 */
public class CarserActivity extends SlideBackActivity {

    // The pending-task entries; each shows its GET dealer/tasks count.
    @BindView(R.id.pending_orders)
    PendingItemView pendingOrders;
    @BindView(R.id.pending_previews)
    PendingItemView pendingPreviews;
    @BindView(R.id.pending_purchases)
    PendingItemView pendingPurchases;
    @BindView(R.id.pending_warranty_orders)
    PendingItemView pendingWarrantyOrders;

    /**
     * Built once in onCreate and reused by every onResume, so each request shares the same render
     * callback.
     */
    @TrashMonitor private DealerService.Tasks tasks;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.carser_activity);
        // Must run after setContentView so the bound views exist before the callback below writes
        // counts into them.
        ButterKnife.bind(this);
        tasks = new DealerService.Tasks(new StubRenderBehavior() {
            @Override
            public boolean renderView(Context context, Result result) {
                // On a failed result nothing is changed, so the entries keep whatever counts they
                // showed before.
                if (result.isSuccess()) {
                    // The reply must hold all four keys with numeric values. A missing key gives
                    // null, and the unboxing below then throws NullPointerException. Casting to
                    // Number accepts any numeric type, so 3 and 3.0 both give intValue 3.
                    Map<?, ?> counts = result.formatData(Map.class);
                    // Keys map to entries as follows: userorders to orders, books to previews,
                    // purchaseorders to purchases, and qaorders to warranty orders.
                    pendingOrders.setItemCount(((Number) counts.get("userorders")).intValue());
                    pendingPreviews.setItemCount(((Number) counts.get("books")).intValue());
                    pendingPurchases.setItemCount(((Number) counts.get("purchaseorders")).intValue());
                    pendingWarrantyOrders.setItemCount(((Number) counts.get("qaorders")).intValue());
                }
                return false;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Counted again on every return, so tasks handled in a list drop out of its count.
        tasks.request(mContext);
    }

    @OnClick({R.id.create_vehicle_order, R.id.create_warranty_order,
            R.id.preview_button, R.id.insurance_statement_button, R.id.broker_button,
            R.id.vehicle_purchase_button, R.id.vehicle_info_button,
            R.id.vehicle_order_button, R.id.warranty_query_button,
            R.id.warranty_order_button, R.id.pending_orders, R.id.pending_previews,
            R.id.pending_purchases, R.id.pending_warranty_orders})
    public void onViewClicked(View view) {
        // Every id handled here must also appear in the @OnClick list above, or its case is never
        // reached.
        switch (view.getId()) {
            case R.id.create_vehicle_order:
                // Only the two create buttons log a hit with a page label before opening their
                // form.
                HitCountHelper.hitCount("AddVehicleOrder", "首页");
                startActivity(CreateOrderActivity.class);
                break;
            case R.id.create_warranty_order:
                HitCountHelper.hitCount("AddWarrantyOrder", "首页");
                startActivity(CreateWarrantyOrderActivity.class);
                break;
            case R.id.preview_button:
                startActivity(PreviewsActivity.class);
                break;
            case R.id.vehicle_order_button:
                startActivity(OrdersActivity.class);
                break;
            case R.id.vehicle_purchase_button:
                startActivity(PurchaseActivity.class);
                break;
            case R.id.vehicle_info_button:
                startActivity(TransactionActivity.class);
                break;
            case R.id.broker_button:
                startActivity(BrokersActivity.class);
                break;
            case R.id.warranty_query_button:
                startActivity(WarrantyActivity.class);
                break;
            case R.id.warranty_order_button:
                startActivity(WarrantyOrderActivity.class);
                break;
            // The pending entries open the untreated lists. When those lists close, onResume
            // requests fresh counts.
            case R.id.pending_orders:
                startActivity(UntreatedOrdersActivity.class);
                break;
            case R.id.pending_previews:
                startActivity(UntreatedPreviewsActivity.class);
                break;
            case R.id.pending_purchases:
                startActivity(UntreatedPurchaseActivity.class);
                break;
            case R.id.pending_warranty_orders:
                startActivity(UntreatedWarrantyOrdersActivity.class);
                break;
            // This is the only case that opens a fixed web page in WebBrowserActivity rather than
            // a screen class.
            case R.id.insurance_statement_button://保险声明
                WebBrowserActivity.start(mContext, "http://api.sample-company.example/page/vehicle/qa/goods", true);
                break;
        }
    }
}
