/*
 * Shows the price options of one vehicle warranty product and lets the user pick one. The chosen
 * VehicleWarrantyPrice is returned under WARRANTY_PRICE with RESULT_OK. The list comes either from
 * a VehicleWarranty passed in under FROM_LOADED or, when that has no prices, from a
 * WarrantyDetailBehavior request keyed by goods number or by the brand, series and model extras.
 * Static start and startForResult helpers write those extras. The helpers that take a
 * VehicleWarranty show a contact-service dialog instead of opening the screen when it has no
 * prices.
 */
package com.pelritra.dealer.activity.warranty;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.echoleaf.frame.recyle.TrashMonitor;
import com.echoleaf.frame.utils.StringUtils;
import com.echoleaf.frame.utils.ViewUtils;
import com.echoleaf.frame.views.adapter.RecyclerViewAdapter;
import com.echoleaf.frame.views.adapter.RecyclerViewHolder;
import com.pelritra.dealer.R;
import com.pelritra.dealer.activity.warranty.behavior.WarrantyDetailBehavior;
import com.pelritra.dealer.bean.VehicleWarranty;
import com.pelritra.dealer.bean.VehicleWarrantyPrice;
import com.pelritra.dealer.prolate.net.Result;
import com.pelritra.dealer.prolate.suport.SlideBackActivity;
import com.pelritra.dealer.prolate.utils.Helper;
import com.pelritra.dealer.prolate.view.EmptyDataBehaviorView;
import com.pelritra.dealer.prolate.view.HeaderView;
import com.pelritra.dealer.prolate.view.dialog.DefaultDialog;

import java.util.List;

public class SelectWarrantyPriceActivity extends SlideBackActivity {

    /**
     * Extra key for the goods number. When this extra is non-empty, it takes precedence over the
     * brand, series and model extras.
     */
    public static final String GOODS_NO = "goodsNo";
    /**
     * Extra key for a preloaded VehicleWarranty, which onCreate reads with getSerializableExtra.
     */
    public static final String FROM_LOADED = "isFromLoaded";
    /**
     * Result extra key under which the selected price is returned.
     */
    public static final String WARRANTY_PRICE = "warrantyPrice";

    @BindView(R.id.header)
    HeaderView header;
    @BindView(R.id.recyler_view)
    RecyclerView recylerView;
    @BindView(R.id.empty_behavior_view)
    EmptyDataBehaviorView emptyBehaviorView;

    @TrashMonitor
    WarrantyPriceAdapter warrantyPriceAdapter;
    /**
     * Created only when no preloaded prices arrive; otherwise it stays null and no request is
     * made.
     */
    @TrashMonitor
    WarrantyDetailBehavior warrantyDetailBehavior;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_warranty_price_activity);
        ButterKnife.bind(this);

        header.simulateStatusBar(this);

        warrantyPriceAdapter = new WarrantyPriceAdapter();
        // The trailing R.id.select_button registers that child view as the click source, so only a
        // tap on a row's select button reaches this listener.
        warrantyPriceAdapter.setOnItemViewClickListener(new RecyclerViewAdapter.OnItemViewClickListener<VehicleWarrantyPrice>() {
            @Override
            public void onItemViewClick(View view, VehicleWarrantyPrice data, int position) {
                switch (view.getId()) {
                    case R.id.select_button:
                        Intent intent = new Intent();
                        intent.putExtra(WARRANTY_PRICE, data);
                        // The result is set before finish so that a caller using startForResult
                        // receives RESULT_OK and the price in onActivityResult.
                        SelectWarrantyPriceActivity.this.setResult(Activity.RESULT_OK, intent);
                        finish();
                        break;
                }
            }
        }, R.id.select_button);

        recylerView.setNestedScrollingEnabled(false);
        recylerView.setHasFixedSize(true);
        recylerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recylerView.setAdapter(warrantyPriceAdapter);
        final DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        // Same API-level split as for other drawables: Context.getDrawable(int) only exists from
        // API 21 onward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dividerItemDecoration.setDrawable(mContext.getDrawable(R.drawable.divider_order_list_item));
        } else {
            dividerItemDecoration.setDrawable(mContext.getResources().getDrawable(R.drawable.divider_order_list_item));
        }
        recylerView.addItemDecoration(dividerItemDecoration);

        // This extra is null when the screen is opened through the goods-number or vehicle-field
        // starters.
        VehicleWarranty vehicleWarranty = (VehicleWarranty) getIntent().getSerializableExtra(FROM_LOADED);
        List<VehicleWarrantyPrice> datas = vehicleWarranty == null ? null : vehicleWarranty.getGoodsPricesDetails();
        // A VehicleWarranty with three prices fills the list directly with no request. A missing
        // warranty, or one with a null or empty price list, falls through to a fetch.
        if (datas == null || datas.size() == 0) {
            warrantyDetailBehavior = new WarrantyDetailBehavior(mContext, emptyBehaviorView) {

                @Override
                public boolean renderView(Context context, Result result) {
                    // The response is converted to a VehicleWarranty, and the list is filled only
                    // when both the object and its price list are non-null. This override always
                    // returns false to the behaviour.
                    VehicleWarranty vehicleWarranty = result.formatData(VehicleWarranty.class);
                    if (vehicleWarranty != null && vehicleWarranty.getGoodsPricesDetails() != null) {
                        warrantyPriceAdapter.setItems(vehicleWarranty.getGoodsPricesDetails());
                    }
                    return false;
                }
            };

            String goodsNo = getIntent().getStringExtra(GOODS_NO);
            // When the goods number is empty or absent, the request uses the three vehicle extras,
            // each of which is null if it was never put.
            if (StringUtils.notEmpty(goodsNo)) {
                warrantyDetailBehavior.request(mContext, goodsNo);
            } else {
                // These literal keys must match the ones written by start and startForResult;
                // "vehcileBrand" is spelled the same way in every place.
                String vehcileBrand = getIntent().getStringExtra("vehcileBrand");
                String vehicleSeries = getIntent().getStringExtra("vehicleSeries");
                String vehicleModel = getIntent().getStringExtra("vehicleModel");
                warrantyDetailBehavior.request(mContext, vehcileBrand, vehicleSeries, vehicleModel);
            }
        } else {
            warrantyPriceAdapter.setItems(datas);
        }
    }

    /**
     * Opens the screen without expecting a result, keyed by brand, series and model, so the prices
     * are always fetched.
     */
    public static void start(Context context, String brandName, String name, String vintage) {
        Intent intent = new Intent(context, SelectWarrantyPriceActivity.class);
        intent.putExtra("vehcileBrand", brandName);
        intent.putExtra("vehicleSeries", name);
        intent.putExtra("vehicleModel", vintage);
        context.startActivity(intent);
    }

    /**
     * Same as the vehicle-field start, but the pick returns to the activity under requestCode.
     */
    public static void startForResult(Activity activity, String brandName, String name, String vintage, int requestCode) {
        Intent intent = new Intent(activity, SelectWarrantyPriceActivity.class);
        intent.putExtra("vehcileBrand", brandName);
        intent.putExtra("vehicleSeries", name);
        intent.putExtra("vehicleModel", vintage);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Opens the screen keyed by goods number, which onCreate prefers over the vehicle fields.
     */
    public static void start(Context context, String goodsNo) {
        Intent intent = new Intent(context, SelectWarrantyPriceActivity.class);
        intent.putExtra(GOODS_NO, goodsNo);
        context.startActivity(intent);
    }

    public static void startForResult(Activity activity, String goodsNo, int requestCode) {
        Intent intent = new Intent(activity, SelectWarrantyPriceActivity.class);
        intent.putExtra(GOODS_NO, goodsNo);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Launches only when the warranty has at least one price, so a screen opened this way always
     * renders from FROM_LOADED without a request. A null warranty or an empty price list shows a
     * dialog instead.
     */
    public static void start(final Context context, VehicleWarranty vehicleWarranty) {
        if (vehicleWarranty == null || vehicleWarranty.getGoodsPricesDetails() == null || vehicleWarranty.getGoodsPricesDetails().size() == 0) {
            DefaultDialog defaultDialog = new DefaultDialog(context);
            defaultDialog.setTitle("提示");
            ((TextView) defaultDialog.getOkButton()).setText("联系客服");
            defaultDialog.setMessage("暂无该车型质保产品，可通过在线客服或客服热线" + context.getString(R.string.service_tel_view) + "咨询");
            defaultDialog.setOnButtonClickListener(new DefaultDialog.DefaultButtonClickListener() {
                @Override
                public void onOkButtonClick(DefaultDialog dialog, View view, int which) {
                    // ACTION_CALL dials the service number directly. If starting it throws, for
                    // example a SecurityException when call permission is missing, a no_competence
                    // toast is shown.
                    Intent phoneIntent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + context.getString(R.string.service_tel)));
                    try {
                        context.startActivity(phoneIntent);
                    } catch (Exception e) {
                        ViewUtils.toastMessage(context, R.string.no_competence);
                    }
                }
            });
            defaultDialog.show();
        } else {
            Intent intent = new Intent(context, SelectWarrantyPriceActivity.class);
            intent.putExtra(FROM_LOADED, vehicleWarranty);
            context.startActivity(intent);
        }
    }

    /**
     * Same check and dialog as start(Context, VehicleWarranty), except that a valid warranty is
     * launched for a result under requestCode.
     */
    public static void startForResult(final Activity activity, VehicleWarranty vehicleWarranty, int requestCode) {
        if (vehicleWarranty == null || vehicleWarranty.getGoodsPricesDetails() == null || vehicleWarranty.getGoodsPricesDetails().size() == 0) {
            DefaultDialog defaultDialog = new DefaultDialog(activity);
            defaultDialog.setTitle("提示");
            ((TextView) defaultDialog.getOkButton()).setText("联系客服");
            defaultDialog.setMessage("暂无该车型质保产品，可通过在线客服或客服热线" + activity.getString(R.string.service_tel_view) + "咨询");
            defaultDialog.setOnButtonClickListener(new DefaultDialog.DefaultButtonClickListener() {
                @Override
                public void onOkButtonClick(DefaultDialog dialog, View view, int which) {
                    Intent phoneIntent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + activity.getString(R.string.service_tel)));
                    try {
                        activity.startActivity(phoneIntent);
                    } catch (Exception e) {
                        ViewUtils.toastMessage(activity, R.string.no_competence);
                    }
                }
            });
            defaultDialog.show();
        } else {
            Intent intent = new Intent(activity, SelectWarrantyPriceActivity.class);
            intent.putExtra(FROM_LOADED, vehicleWarranty);
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * A non-static inner class whose rows inflate select_warranty_pirce_lits_item_layout and are
     * rendered by OrderViewHolder.
     */
    public class WarrantyPriceAdapter extends RecyclerViewAdapter<VehicleWarrantyPrice> {

        public WarrantyPriceAdapter() {
            super(R.layout.select_warranty_pirce_lits_item_layout);
        }

        @Override
        protected RecyclerViewHolder<VehicleWarrantyPrice> createViewHolder(View view) {
            return new OrderViewHolder(view);
        }

        public class OrderViewHolder extends RecyclerViewHolder<VehicleWarrantyPrice> {

            @BindView(R.id.type_text)
            public TextView typeText;
            @BindView(R.id.channel_price)
            public TextView channelPrice;
            @BindView(R.id.recommend_price)
            public TextView recommendPrice;

            public OrderViewHolder(View itemView) {
                super(itemView);
                // Fills the three @BindView fields from the row view through
                // OrderViewHolder_ViewBinding.
                ButterKnife.bind(this, itemView);
            }

            @Override
            protected void renderView(VehicleWarrantyPrice data, int position) {
                // The type label is shown in bold. The channel retail price and the selling price
                // are both formatted by Helper.formateMoney.
                typeText.setText(Helper.textStyle(data.getType().getLabel(), Typeface.BOLD));
                channelPrice.setText(Helper.formateMoney(data.getChannelRetailPrice()));
                recommendPrice.setText(Helper.formateMoney(data.getSellingPrice()));
            }
        }
    }
}
