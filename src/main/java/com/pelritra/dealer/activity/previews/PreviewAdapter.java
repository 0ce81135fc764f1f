/*
 * Binds each VehiclePreview into a list row inflated from preview_list_item_layout. The adapter
 * makes one PreviewViewHolder per row view; the holder looks up its text views once, and
 * renderView fills them for the item at a position. The follow-up flag picks both the bold state
 * label and which action buttons are visible. The conditional buttons are hidden at the start of
 * every bind, so a reused row never keeps the buttons of an earlier item.
 */
package com.pelritra.dealer.activity.previews;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.echoleaf.frame.recyle.Trash;
import com.echoleaf.frame.utils.DateUtils;
import com.echoleaf.frame.views.adapter.RecyclerViewAdapter;
import com.echoleaf.frame.views.adapter.RecyclerViewHolder;
import com.pelritra.dealer.R;
import com.pelritra.dealer.bean.VehicleNew;
import com.pelritra.dealer.bean.VehiclePreview;
import com.pelritra.dealer.prolate.utils.Helper;

public class PreviewAdapter extends RecyclerViewAdapter<VehiclePreview> implements Trash {

    public PreviewAdapter() {
        super(R.layout.preview_list_item_layout);
    }

    @Override
    protected RecyclerViewHolder<VehiclePreview> createViewHolder(View view) {
        return new PreviewViewHolder(view);
    }

    /**
     * Keeps the view references found once per row view, so renderView does not search the
     * hierarchy on every bind.
     */
    private class PreviewViewHolder extends RecyclerViewHolder<VehiclePreview> {

        TextView previewState;
        TextView brandAndSeries;
        TextView previewerName;
        TextView city;
        TextView previewTime;

        /**
         * Clicks on the contact, visit and order buttons are handled by the activity through the
         * adapter's item-view click listener, not in this holder.
         */
        TextView contactButton;
        TextView visitButton;
        TextView orderButton;
        TextView viewButton;

        public PreviewViewHolder(View itemView) {
            super(itemView);

            previewState = (TextView) itemView.findViewById(R.id.preview_state);
            brandAndSeries = (TextView) itemView.findViewById(R.id.brand_and_series);
            previewerName = (TextView) itemView.findViewById(R.id.previewer_name);
            city = (TextView) itemView.findViewById(R.id.city);
            previewTime = (TextView) itemView.findViewById(R.id.preview_time);

            contactButton = (TextView) itemView.findViewById(R.id.contact_button);
            visitButton = (TextView) itemView.findViewById(R.id.visit_button);
            orderButton = (TextView) itemView.findViewById(R.id.order_button);
            viewButton = (TextView) itemView.findViewById(R.id.view_button);
        }

        @Override
        protected void renderView(VehiclePreview data, int position) {
            // This reset runs before anything else. Only the unprocessed state below makes visit
            // and order visible again. With null data, the method ends after this reset.
            visitButton.setVisibility(View.GONE);
            orderButton.setVisibility(View.GONE);
            viewButton.setVisibility(View.GONE);
            if (data != null) {
                VehicleNew vehicle = data.getVehicle();
                // With no vehicle, brandAndSeries is cleared.
                if (vehicle != null) {
                    // Brand, series and model are joined with single spaces and made bold by
                    // Helper.textStyle; a null part shows as the text null because of Java string
                    // concatenation.
                    brandAndSeries.setText(Helper.textStyle(vehicle.getVehicleBrand() + " " +
                            vehicle.getVehicleSeries() + " " + vehicle.getVehicleModel(), Typeface
                            .BOLD));
                } else {
                    brandAndSeries.setText("");
                }
                previewerName.setText(data.getRealname());
                city.setText(data.getGpsAddress());
                // Book time is formatted as year/month/day followed by 24-hour hours, minutes and
                // seconds.
                previewTime.setText(DateUtils.transformDate("yyyy/MM/dd HH:mm:ss", data
                        .getBookTime()));
                String state;
                // Flag 0 shows the first label and makes visit and order visible; 1 shows the
                // second label with only the contact button; any other value, such as 2 or -1,
                // falls to the default label.
                switch (data.getIsFollowUp()) {
                    case 0:
                        state = "未处理";
                        visitButton.setVisibility(View.VISIBLE);
                        orderButton.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        state = "已回访";
                        break;

                    default:
                        state = "已下单";
                        break;
                }
                previewState.setText(Helper.textStyle(state, Typeface.BOLD));
            }
        }
    }
}
