/*
 * Adapts a list of orders to RecyclerView rows. Each row shows the vehicle description, status,
 * order number, creation time and amount, plus a confirm or finish button depending on the order
 * status. The base adapter is given the row layout and gets one OrderViewHolder per row view. Each
 * holder caches its child views once and refills them in renderView whenever the row is bound.
 */
package com.pelritra.dealer.activity.orders;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.echoleaf.frame.views.adapter.RecyclerViewAdapter;
import com.echoleaf.frame.views.adapter.RecyclerViewHolder;
import com.pelritra.dealer.R;
import com.pelritra.dealer.bean.Order;
import com.pelritra.dealer.bean.VehicleNew;
import com.pelritra.dealer.prolate.utils.Helper;

public class OrderAdapter extends RecyclerViewAdapter<Order> {

    public OrderAdapter() {
        super(R.layout.order_list_item_layout);
    }

    @Override
    protected RecyclerViewHolder<Order> createViewHolder(View view) {
        return new OrderViewHolder(view);
    }

    private class OrderViewHolder extends RecyclerViewHolder<Order> {

        TextView brandEtc;
        TextView state;
        TextView orderNumber;
        TextView orderTime;
        TextView price;
        View confirmButton;
        View finishButton;

        /**
         * The child views are looked up once per row view, so renderView only sets text and
         * visibility.
         */
        public OrderViewHolder(View itemView) {
            super(itemView);
            brandEtc = (TextView) itemView.findViewById(R.id.brand_etc_text);
            state = (TextView) itemView.findViewById(R.id.state_text);
            orderNumber = (TextView) itemView.findViewById(R.id.order_number_text);
            orderTime = (TextView) itemView.findViewById(R.id.order_time_text);
            price = (TextView) itemView.findViewById(R.id.price_text);
            confirmButton = itemView.findViewById(R.id.confirm_button);
            finishButton = itemView.findViewById(R.id.finish_button);
        }

        @Override
        protected void renderView(Order order, int i) {
            // A null order leaves the row as it was, including values from an earlier bind.
            if (order != null) {

                VehicleNew vehicle = order.getVehicle();
                // With no vehicle, the brand text is cleared so a recycled row shows nothing.
                if(vehicle != null) {
                    brandEtc.setText(Helper.textStyle(vehicle.getVehicleBrand() + " " + vehicle.getVehicleSeries() + " " + vehicle.getVehicleModel(),Typeface.BOLD));
                } else {
                    brandEtc.setText("");
                }
                state.setText(Helper.textStyle(order.getFormatedOrderStatus(), Typeface.BOLD));
                Context context = brandEtc.getContext();
                orderNumber.setText(context.getString(R.string.order_number_s, order.getOrderNo()));
                orderTime.setText(context.getString(R.string.order_time_s, order.getFormatedCreateTime()));
                // The amount comes from the formatted ten-thousands getter and is inserted into a
                // string resource.
                price.setText(context.getString(R.string.price_wan_s, order.getFormatedOrderAmountTenThousand()));

                // Both buttons are hidden first because row views are reused. Without this, a
                // button shown for one order would remain on a row rebound to an order in another
                // status.
                confirmButton.setVisibility(View.GONE);
                finishButton.setVisibility(View.GONE);

                // NOT_PAY shows only the confirm button and PREPAY_PAID only the finish button;
                // any other status keeps both hidden.
                switch (order.getOrderStatus()) {

                    case NOT_PAY:
                        confirmButton.setVisibility(View.VISIBLE);
                        break;

                    case PREPAY_PAID:
                        finishButton.setVisibility(View.VISIBLE);
                        break;
                }

            }
        }


    }
}
