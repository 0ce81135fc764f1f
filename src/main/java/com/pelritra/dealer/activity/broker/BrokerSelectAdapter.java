/*
 * Shows a list of FuCarSa records, one row per item, using broker_select_list_item_layout. Each
 * row's holder finds its four views once and fills them in renderView for whatever item the row
 * shows at that moment.
 */
package com.pelritra.dealer.activity.broker;

import android.view.View;
import android.widget.TextView;

import com.echoleaf.frame.recyle.Trash;
import com.echoleaf.frame.utils.StringUtils;
import com.echoleaf.frame.views.adapter.RecyclerViewAdapter;
import com.echoleaf.frame.views.adapter.RecyclerViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pelritra.dealer.R;
import com.pelritra.dealer.bean.FuCarSa;

/**
 * Rows of brokers to pick from. The row's select button is wired by BrokerSelectActivity.
 */
public class BrokerSelectAdapter extends RecyclerViewAdapter<FuCarSa> implements Trash {

    public BrokerSelectAdapter() {
        super(R.layout.broker_select_list_item_layout);
    }

    @Override
    protected RecyclerViewHolder<FuCarSa> createViewHolder(View itemView) {
        return new BrokerViewHolder(itemView);
    }

    private class BrokerViewHolder extends RecyclerViewHolder<FuCarSa> {
        SimpleDraweeView face;

        TextView name;

        TextView phone;

        TextView city;

        public BrokerViewHolder(View itemView) {
            super(itemView);

            // Looked up once per holder, so renderView, which runs each time a row is reused, does
            // no view lookups.
            face = (SimpleDraweeView) itemView.findViewById(R.id.face);
            name = (TextView) itemView.findViewById(R.id.name);
            phone = (TextView) itemView.findViewById(R.id.phone);
            city = (TextView) itemView.findViewById(R.id.city);
        }

        @Override
        protected void renderView(FuCarSa data, int position) {
            // With no picture the image is cleared, so a reused row does not keep the previous
            // broker's face.
            if (StringUtils.notEmpty(data.getSaFrontPic()))
                face.setImageURI(data.getSaFrontPic());
            else
                face.setImageURI((String) null);
            name.setText(data.getRealname());
            // A broker without a FuUser gets an empty phone text rather than a null dereference,
            // which also overwrites the number a reused row showed before.
            phone.setText(data.getFuUser() != null ? data.getFuUser().getPhoneNumber() : "");
            city.setText(data.getProvince());
        }
    }
}
