/*
 * Shows warranty orders as rows with creation time, bold status, goods name and type, order and
 * buyer details, and a selling price. Each render first resets the row's optional parts. It then
 * shows the price and warranty block only when the order has a goods type, and at most one action
 * button, chosen by the order status.
 */
package com.pelritra.dealer.activity.warranty.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.echoleaf.frame.views.adapter.RecyclerViewAdapter;
import com.echoleaf.frame.views.adapter.RecyclerViewHolder;
import com.pelritra.dealer.R;
import com.pelritra.dealer.bean.WarrantyOrder;
import com.pelritra.dealer.bean.enums.OrderVehicleQaStatus;
import com.pelritra.dealer.prolate.utils.Helper;

public class WarrantyOrderAdapter extends RecyclerViewAdapter<WarrantyOrder> {

    public WarrantyOrderAdapter() {
        super(R.layout.warranty_order_list_item_layout);
    }

    @Override
    protected RecyclerViewHolder<WarrantyOrder> createViewHolder(View itemView) {
        return new TransactionViewHolder(itemView);
    }

    class TransactionViewHolder extends RecyclerViewHolder<WarrantyOrder> {
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.state)
        TextView state;
        @BindView(R.id.type_text)
        TextView typeText;
        @BindView(R.id.warranty_info)
        LinearLayout warrantyInfo;
        @BindView(R.id.brand_etc_text)
        TextView brandEtcText;
        @BindView(R.id.retail_price)
        TextView retailPrice;
        @BindView(R.id.order_number)
        TextView orderNumber;
        @BindView(R.id.buyer_name)
        TextView buyerName;
        @BindView(R.id.success_button)
        TextView successButton;
        @BindView(R.id.pay_button)
        TextView payButton;

        public TransactionViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        protected void renderView(WarrantyOrder order, int position) {
            time.setText(order.getFormatedCreateTime());
            state.setText(Helper.textStyle(order.getFormatedOrderStatus(), Typeface.BOLD));
            brandEtcText.setText(Helper.textStyle(order.getGoodsName(), Typeface.BOLD));
            orderNumber.setText(order.getOrderNo());
            buyerName.setText(order.getBuyerName());
            typeText.setText(Helper.textStyle(order.getFormatedGoodsType(), Typeface.BOLD));
            // The formatted amount gets the 元 suffix; the text is set even when the next branch
            // hides the view.
            retailPrice.setText(Helper.formateMoney(order.getSellingPrice()) + "元");
            // Both buttons start hidden on every render because the holder is recycled and may
            // still show the button of the order rendered before.
            successButton.setVisibility(View.GONE);
            payButton.setVisibility(View.GONE);
            // An order with no goods type hides both the price and the warranty block; the type
            // and goods texts above are still set.
            if (order.getGoodsType() == null) {
                retailPrice.setVisibility(View.GONE);
                warrantyInfo.setVisibility(View.GONE);
            } else {
                retailPrice.setVisibility(View.VISIBLE);
                warrantyInfo.setVisibility(View.VISIBLE);
            }
            OrderVehicleQaStatus status = order.getOrderStatus();
            // WAIT_FOR_REVIEW shows only the success button and WAIT_FOR_PAY only the pay button.
            // Other statuses leave both hidden, and a null status makes the switch throw a
            // NullPointerException.
            switch (status) {
                case WAIT_FOR_REVIEW:
                    successButton.setVisibility(View.VISIBLE);
                    break;
                case WAIT_FOR_PAY:
                    payButton.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }
}
