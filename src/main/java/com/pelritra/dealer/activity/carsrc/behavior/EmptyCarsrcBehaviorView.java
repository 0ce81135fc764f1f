/*
 * An empty-state view for car-source lists whose placeholder area holds a button that opens
 * FindSourceActivity. initVoidView fills the placeholder layout passed by the base class and wires
 * the button. The network-error, empty and recycle hooks do nothing here.
 */
package com.pelritra.dealer.activity.carsrc.behavior;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelritra.dealer.R;
import com.pelritra.dealer.activity.carsrc.FindSourceActivity;
import com.pelritra.dealer.prolate.view.EmptyBehaviorView;

public class EmptyCarsrcBehaviorView extends EmptyBehaviorView {

    private TextView button;

    public EmptyCarsrcBehaviorView(Context context) {
        super(context);
    }

    public EmptyCarsrcBehaviorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initVoidView(RelativeLayout voidView, AttributeSet attrs) {
        // Inflates with attachToRoot true, so the layout becomes a child of voidView and
        // findViewById on voidView can then find the button.
        LayoutInflater.from(context).inflate(R.layout.empty_carsrc_behavior_view_layout, voidView, true);
        button = (TextView) voidView.findViewById(R.id.button);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, FindSourceActivity.class));
            }
        });
    }

    @Override
    protected void onNetworkError() {

    }

    @Override
    protected void onEmpty() {

    }

    @Override
    protected void onRecycle() {

    }
}
