/*
 * Renders each OrderSold as one row of purchase_list_item_layout, showing vehicle name, status,
 * order number, creation time and price. Each row's holder looks up its five text views once, when
 * it is created, and fills them on every bind in renderView.
 */
package com.pelritra.dealer.activity.purchase;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.echoleaf.frame.views.adapter.RecyclerViewAdapter;
import com.echoleaf.frame.views.adapter.RecyclerViewHolder;
import com.pelritra.dealer.R;
import com.pelritra.dealer.bean.OrderSold;
import com.pelritra.dealer.bean.enums.SoStatus;
import com.pelritra.dealer.prolate.utils.Helper;

public class PurchaseAdapter extends RecyclerViewAdapter<OrderSold> {
    public PurchaseAdapter() {
        super(R.layout.purchase_list_item_layout);
    }

    @Override
    protected RecyclerViewHolder<OrderSold> createViewHolder(View itemView) {
        return new PurchaseViewHolder(itemView);
    }

    private class PurchaseViewHolder extends RecyclerViewHolder<OrderSold> {

        TextView brandEtc;
        TextView state;
        TextView orderNumber;
        TextView orderTime;
        TextView price;

        public PurchaseViewHolder(View view) {
            super(view);
            brandEtc = (TextView) view.findViewById(R.id.brand_etc_text);
            state = (TextView) view.findViewById(R.id.state_text);
            orderNumber = (TextView) view.findViewById(R.id.order_number_text);
            orderTime = (TextView) view.findViewById(R.id.order_time_text);
            price = (TextView) view.findViewById(R.id.price_text);
        }

        @Override
        protected void renderView(OrderSold data, int position) {
            // A null item leaves the row's views as they were after any earlier bind of the same
            // holder.
            if (data != null) {
                // Brand, series and model are joined with single spaces: brand A, series B and
                // model C give "A B C". A null part appears as the text null.
                brandEtc.setText(Helper.textStyle(data.getVehicleBrand()+" "+data.getVehicleSeries()+" "+data.getVehicleModel(), Typeface.BOLD));

                SoStatus soStatus=SoStatus.valueOf(data.getSoStatus());
                // A NOT_SETTLE order shows a fixed bold label, and every other status shows its
                // formatted text.
                if (soStatus==SoStatus.NOT_SETTLE){
                    state.setText(Helper.textStyle("已付款", Typeface.BOLD));
                }else {
                    state.setText(Helper.textStyle(data.getFormatedSoStatus(), Typeface.BOLD));
                }
                Context context = brandEtc.getContext();
                // Each value is inserted into a string resource format, and the price text is
                // bolded like the name and the status.
                orderNumber.setText(context.getString(R.string.so_number_s, data.getSoNo()));
                orderTime.setText(context.getString(R.string.order_time_s, data.getFormatedCreateTime()));
                price.setText(Helper.textStyle(context.getString(R.string.price_wan_s,data.getFormatedDealerPrice()), Typeface.BOLD));

            }
        }
    }
}
