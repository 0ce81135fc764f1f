package com.pelritra.dealer.activity.carser;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelritra.dealer.R;
import com.pelritra.dealer.activity.broker.BrokersActivity;
import com.pelritra.dealer.activity.orders.CreateOrderActivity;
import com.pelritra.dealer.activity.orders.OrdersActivity;
import com.pelritra.dealer.activity.previews.PreviewsActivity;
import com.pelritra.dealer.activity.prolate.WebBrowserActivity;
import com.pelritra.dealer.activity.purchase.PurchaseActivity;
import com.pelritra.dealer.activity.transaction.TransactionActivity;
import com.pelritra.dealer.activity.warranty.CreateWarrantyOrderActivity;
import com.pelritra.dealer.activity.warranty.WarrantyActivity;
import com.pelritra.dealer.activity.warranty.WarrantyOrderActivity;
import com.pelritra.dealer.prolate.suport.SlideBackActivity;
import com.pelritra.dealer.prolate.utils.HitCountHelper;

/**
 * Entry screen whose buttons open the vehicle, warranty, broker and insurance pages.
 */
public class CarserActivity extends SlideBackActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.carser_activity);
        // Binding must come after setContentView, because the bound views only exist once the
        // layout is inflated.
        ButterKnife.bind(this);
    }

    /**
     * Every id listed here needs a matching case below. A listed id without a case is still wired
     * up, but clicking it does nothing.
     */
    @OnClick({R.id.create_vehicle_order, R.id.create_warranty_order,
            R.id.preview_button, R.id.insurance_statement_button, R.id.broker_button,
            R.id.vehicle_purchase_button, R.id.vehicle_info_button,
            R.id.vehicle_order_button, R.id.warranty_query_button,
            R.id.warranty_order_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.create_vehicle_order:
                // Only the two create buttons record a hit count, tagged with the home-page label,
                // before they navigate.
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
            case R.id.insurance_statement_button://保险声明
                // This entry opens a web page instead of an activity.
                WebBrowserActivity.start(mContext, "http://api.sample-company.example/page/vehicle/qa/goods", true);
                break;
        }
    }
}
