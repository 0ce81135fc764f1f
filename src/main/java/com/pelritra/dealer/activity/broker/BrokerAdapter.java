/*
 * Binds FuCarSa records to broker list rows. It shows the face picture, name, province, apply time
 * and join state of each row. The state string given at construction is fixed for the adapter's
 * life, and for every row it decides whether the review button or the view button shows. The call
 * and evaluation-report buttons are only looked up here. Their clicks, like those of the other two
 * buttons, are delivered through the item-view listener that BrokerItemView registers.
 */
package com.pelritra.dealer.activity.broker;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.echoleaf.frame.recyle.Trash;
import com.echoleaf.frame.utils.StringUtils;
import com.echoleaf.frame.views.adapter.RecyclerViewAdapter;
import com.echoleaf.frame.views.adapter.RecyclerViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pelritra.dealer.R;
import com.pelritra.dealer.bean.FuCarSa;
import com.pelritra.dealer.bean.FuSaJoinapplyDealer;

public class BrokerAdapter extends RecyclerViewAdapter<FuCarSa> implements Trash {

    /**
     * The whole list shares this state. Only "WAIT_FOR_REVIEW" shows the review button; any other
     * value, null included, shows the view button.
     */
    private String mState;

    public BrokerAdapter(String state) {
        super(R.layout.broker_list_item_layout);
        mState = state;
    }

    @Override
    protected RecyclerViewHolder<FuCarSa> createViewHolder(View itemView) {
        return new PreviewViewHolder(itemView);
    }

    /**
     * Looks each child view up once per holder, so renderView only sets values when a row is
     * reused.
     */
    private class PreviewViewHolder extends RecyclerViewHolder<FuCarSa> {
        SimpleDraweeView face;

        TextView name;

        TextView city;

        TextView time;

        ImageView callButton;

        TextView state;

        TextView evaluationReportButton;

        TextView reviewButton;

        TextView viewButton;

        public PreviewViewHolder(View itemView) {
            super(itemView);

            face = (SimpleDraweeView) itemView.findViewById(R.id.face);
            name = (TextView) itemView.findViewById(R.id.name);
            city = (TextView) itemView.findViewById(R.id.city);
            time = (TextView) itemView.findViewById(R.id.time);
            callButton = (ImageView) itemView.findViewById(R.id.call_button);
            state = (TextView) itemView.findViewById(R.id.state);
            evaluationReportButton = (TextView) itemView.findViewById(R.id.evaluation_report_button);
            reviewButton = (TextView) itemView.findViewById(R.id.review_button);
            viewButton = (TextView) itemView.findViewById(R.id.view_button);
        }

        @Override
        protected void renderView(FuCarSa data, int position) {
            // Sets the face when a picture path is present, and clears it otherwise.
            if (StringUtils.notEmpty(data.getSaFrontPic()))
                face.setImageURI(data.getSaFrontPic());
            else
                face.setImageURI((String) null);
            name.setText(data.getRealname());
            city.setText(data.getProvince());
            // The label text is prefixed to an apply time that is already formatted.
            time.setText("申请时间：" + data.getFormatedApplyTime());
            FuSaJoinapplyDealer joinSa = data.getFuSaJoinapplyDealer();
            // The state label is set from the join record, and cleared when it does not exist.
            if (joinSa != null) {
                state.setText(joinSa.getFormatedState());
            } else {
                state.setText("");
            }

            // Both branches set both buttons because holders are reused. Setting only one button
            // would leave a recycled row showing the button from its previous state.
            if ("WAIT_FOR_REVIEW".equals(mState)) {
                reviewButton.setVisibility(View.VISIBLE);
                viewButton.setVisibility(View.GONE);
            } else {
                reviewButton.setVisibility(View.GONE);
                viewButton.setVisibility(View.VISIBLE);
            }
        }
    }
}
