/*
 * Shows each VehicleTransaction as one row inflated from transaction_list_item_layout. The
 * constructor passes that layout id to RecyclerViewAdapter, and the base class calls
 * createViewHolder for each row view. The holder's renderView then fills the vehicle number, a
 * bold brand/series/model line and two prices.
 */
package com.pelritra.dealer.activity.transaction;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.echoleaf.frame.views.adapter.RecyclerViewAdapter;
import com.echoleaf.frame.views.adapter.RecyclerViewHolder;
import com.pelritra.dealer.R;
import com.pelritra.dealer.bean.VehicleTransaction;
import com.pelritra.dealer.prolate.utils.Helper;

public class TransactionAdapter extends RecyclerViewAdapter<VehicleTransaction> {

  public TransactionAdapter() {
    super(R.layout.transaction_list_item_layout);
  }

  @Override
  protected RecyclerViewHolder<VehicleTransaction> createViewHolder(View itemView) {
    return new TransactionViewHolder(itemView);
  }

  static class TransactionViewHolder extends RecyclerViewHolder<VehicleTransaction> {

    @BindView(R.id.vehicle_number)
    TextView vehicleNumber;
    @BindView(R.id.brand_etc_text)
    TextView brandEtcText;
    @BindView(R.id.battch_price)
    TextView battchPrice;
    @BindView(R.id.platform_price)
    TextView platformPrice;

    public TransactionViewHolder(View view) {
      super(view);
      // Binding in the constructor makes sure the four fields are set before renderView first
      // runs.
      ButterKnife.bind(this, view);
    }

    @Override
    protected void renderView(VehicleTransaction vehicleNew, int position) {
      vehicleNumber.setText(vehicleNew.getVehicleNo());
      // For brand "A", series "B" and model "C", the row shows "A/B C" in bold. Because this is
      // Java string concatenation, a null part appears as the text "null".
      brandEtcText.setText(Helper.textStyle(vehicleNew.getVehicleBrand() + "/" + vehicleNew.getVehicleSeries() + " " + vehicleNew.getVehicleModel(), Typeface.BOLD));
      // Both prices use the same string resource, price_wan_s, filled with the already formatted
      // value.
      battchPrice.setText(getContext().getString(R.string.price_wan_s, vehicleNew.getFormatDealerPrice()));
      platformPrice.setText(getContext().getString(R.string.price_wan_s, vehicleNew.getFormatReferencePrice()));
    }
  }
}
