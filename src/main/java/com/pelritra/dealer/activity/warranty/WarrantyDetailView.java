/*
 * Inflates a fixed layout into this LinearLayout and shows a type label with a channel price and a
 * recommended price. The constructors find the three TextViews once, and the setters write to
 * them, passing prices through Helper.formateMoney.
 */
package com.pelritra.dealer.activity.warranty;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelritra.dealer.R;
import com.pelritra.dealer.prolate.utils.Helper;

import java.math.BigDecimal;

public class WarrantyDetailView extends LinearLayout {
    TextView type;
    TextView channelPrice;
    TextView recommendPrice;

    public WarrantyDetailView(Context context, @Nullable AttributeSet attrs) {
        // This constructor is the one used when the view is inflated from XML; it forwards a
        // default style attribute of 0.
        this(context, attrs, 0);
    }

    public WarrantyDetailView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // With attachToRoot true, the layout's views become children of this view, which is why
        // the findViewById calls below can find them on this.
        LayoutInflater.from(context).inflate(R.layout.warranty_list_item_detail_view, this, true);

        type = (TextView) findViewById(R.id.type_text);
        channelPrice = (TextView) findViewById(R.id.channel_price);
        recommendPrice = (TextView) findViewById(R.id.recommend_price);
    }

    public void setChannelPrice(BigDecimal channelPrice) {
        // The BigDecimal is formatted by Helper.formateMoney before display, so callers pass the
        // raw amount.
        this.channelPrice.setText(Helper.formateMoney(channelPrice));
    }

    public void setRecommendPrice(BigDecimal recommendPrice) {
        this.recommendPrice.setText(Helper.formateMoney(recommendPrice));
    }

    public void setType(String type) {
        this.type.setText(type);
    }
}
