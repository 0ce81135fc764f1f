/*
 * Shows a list of vehicle warranty products, one row per VehicleWarranty, each with an expandable
 * block of prices per warranty type. The adapter owns the set of expanded items. Each holder reads
 * that set when rendered and updates it from its open and close buttons, so the expanded state
 * survives when rows are recycled and re-rendered. Rendering fills the goods number and a bold
 * vehicle label. It then decides from the item's price list whether the block can be opened at all
 * and which of the three type views appear.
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
import com.pelritra.dealer.activity.warranty.WarrantyDetailView;
import com.pelritra.dealer.bean.VehicleWarranty;
import com.pelritra.dealer.bean.VehicleWarrantyPrice;
import com.pelritra.dealer.bean.enums.VehicleWarrantyType;
import com.pelritra.dealer.prolate.utils.Helper;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class WarrantyAdapter extends RecyclerViewAdapter<VehicleWarranty> {

    /**
     * Items whose price block is expanded. The state belongs to the item, not to the holder that
     * happens to show it, and renderView uses it to restore visibility.
     */
    private final Set<VehicleWarranty> opened = new HashSet<>();

    /**
     * Every row is inflated from warranty_list_item_layout, which must hold all the views the
     * holder binds.
     */
    public WarrantyAdapter() {
        super(R.layout.warranty_list_item_layout);
    }

    @Override
    protected RecyclerViewHolder<VehicleWarranty> createViewHolder(View itemView) {
        return new TransactionViewHolder(itemView);
    }

    class TransactionViewHolder extends RecyclerViewHolder<VehicleWarranty> {

        @BindView(R.id.number_text)
        TextView numberText;
        @BindView(R.id.brand_etc_text)
        TextView brandEtcText;
        @BindView(R.id.open_button)
        TextView openButton;
        @BindView(R.id.warranty_type1)
        WarrantyDetailView warrantyType1;
        @BindView(R.id.warranty_type2)
        WarrantyDetailView warrantyType2;
        @BindView(R.id.warranty_type3)
        WarrantyDetailView warrantyType3;
        @BindView(R.id.close_button)
        TextView closeButton;
        @BindView(R.id.detail)
        LinearLayout detail;

        public TransactionViewHolder(View view) {
            super(view);
            // Fills the @BindView fields through ButterKnife; the returned Unbinder is discarded.
            ButterKnife.bind(this, view);
        }

        @Override
        protected void renderView(final VehicleWarranty vehicleWarranty, int position) {
            numberText.setText(vehicleWarranty.getGoodsNo());
            // For brand A, series B and model C the label reads "A/B C"; a null part shows as the
            // text null because of string concatenation.
            brandEtcText.setText(Helper.textStyle(vehicleWarranty.getVehicleBrand() + "/" + vehicleWarranty.getVehicleSeries() +
                    " " + vehicleWarranty.getVehicleModel(), Typeface.BOLD));
            List<VehicleWarrantyPrice> list = vehicleWarranty.getGoodsPricesDetails();
            // A null or empty price list hides both the open button and the block, so the row
            // cannot be expanded.
            if (list != null && list.size() > 0) {
                // The lookup uses VehicleWarranty's equals and hashCode, as any HashSet does, so
                // an item counts as open only if it matches an instance added earlier.
                boolean isOpen = opened.contains(vehicleWarranty);
                openButton.setVisibility(isOpen ? View.GONE : View.VISIBLE);
                detail.setVisibility(isOpen ? View.VISIBLE : View.GONE);
                // Listeners are replaced on every render because the holder is reused. Each one
                // captures the item being rendered now, so a click updates that item's state, not
                // a previous one's.
                openButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        detail.setVisibility(View.VISIBLE);
                        openButton.setVisibility(View.GONE);
                        opened.add(vehicleWarranty);
                    }
                });
                closeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        detail.setVisibility(View.GONE);
                        openButton.setVisibility(View.VISIBLE);
                        opened.remove(vehicleWarranty);
                    }
                });
                // Each price entry fills and shows the detail view for its type; a type the item
                // lacks stays hidden. If two entries share a type, the later one overwrites the earlier.
                warrantyType1.setVisibility(View.GONE);
                warrantyType2.setVisibility(View.GONE);
                warrantyType3.setVisibility(View.GONE);
                for (VehicleWarrantyPrice p : list) {
                    VehicleWarrantyType type = p.getType();
                    // A null type makes this switch throw a NullPointerException; a type outside
                    // these three cases is skipped and adds no view.
                    switch (type) {
                        case THREE_PART_REPAIR:
                            warrantyType1.setVisibility(View.VISIBLE);
                            warrantyType1.setType(type.getLabel());
                            warrantyType1.setChannelPrice(p.getChannelRetailPrice());
                            warrantyType1.setRecommendPrice(p.getSellingPrice());
                            break;
                        case ALL_THREE_GUARANTEES:
                            warrantyType2.setVisibility(View.VISIBLE);
                            warrantyType2.setType(type.getLabel());
                            warrantyType2.setChannelPrice(p.getChannelRetailPrice());
                            warrantyType2.setRecommendPrice(p.getSellingPrice());
                            break;
                        case ALL_REPAIR:
                            warrantyType3.setVisibility(View.VISIBLE);
                            warrantyType3.setType(type.getLabel());
                            warrantyType3.setChannelPrice(p.getChannelRetailPrice());
                            warrantyType3.setRecommendPrice(p.getSellingPrice());
                            break;
                    }
                }
            } else {
                // Both are hidden explicitly because a recycled holder may still show the state of
                // an expanded row rendered before.
                openButton.setVisibility(View.GONE);
                detail.setVisibility(View.GONE);
            }
        }
    }
}
