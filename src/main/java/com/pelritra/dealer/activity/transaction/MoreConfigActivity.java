/*
 * Shows a vehicle's configuration attributes. It reads a text line and a vehicle id from the
 * launching Intent and requests the attributes through DealerService.Attribute. On success it
 * fills a LinearLayout with one VehicleAttribute view per returned item. onCreate binds the views
 * before initView runs, because initView writes to the bound TextView and starts the first load.
 * onActivityResult runs the same load again after a login returns.
 */
package com.pelritra.dealer.activity.transaction;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.echoleaf.frame.utils.StringUtils;
import com.echoleaf.frame.utils.ViewUtils;
import com.pelritra.dealer.R;
import com.pelritra.dealer.activity.account.LoginActivity;
import com.pelritra.dealer.activity.vehicle.VehicleAttribute;
import com.pelritra.dealer.bean.VehicleNewAttributeBo;
import com.pelritra.dealer.prolate.net.Result;
import com.pelritra.dealer.prolate.net.StubRenderBehavior;
import com.pelritra.dealer.prolate.suport.SlideBackActivity;
import com.pelritra.dealer.prolate.view.HeaderView;
import com.pelritra.dealer.prolate.view.loader.DefaultLoadingProcesser;
import com.pelritra.dealer.service.DealerService;

import java.util.List;

public class MoreConfigActivity extends SlideBackActivity {
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.brand_etc_text)
    TextView textView;
    @BindView(R.id.header)
    HeaderView header;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vehicle_more_config_activity_new);

        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        header.simulateStatusBar(this);

        // A missing or empty extra is shown as an empty string, so the TextView is never given
        // null.
        String brandEtc = getIntent().getStringExtra("brandEtcText");
        if (StringUtils.isEmpty(brandEtc)) {
            brandEtc = "";
        }
        textView.setText(brandEtc);
        loadData();
    }

    private void loadData() {
        // The id falls back to 0 when the Intent has no vehicleId, and the request is still sent
        // with that 0.
        long id = getIntent().getLongExtra("vehicleId", 0);
        // The render behavior is built on a DefaultLoadingProcesser for this activity; the
        // response reaches renderView, which either rebuilds the rows or shows the error.
        DealerService.Attribute attribute = new DealerService.Attribute(new StubRenderBehavior(new DefaultLoadingProcesser(this)) {
            @Override
            public boolean renderView(Context context, Result result) {
                if (result.isSuccess()) {
                    List<VehicleNewAttributeBo> vehicleNewAttributeBos = result.formatDatas(VehicleNewAttributeBo.class);
                    // One VehicleAttribute row per item, in result order, replacing the rows of
                    // an earlier load.
                    container.removeAllViews();
                    for (VehicleNewAttributeBo item : vehicleNewAttributeBos) {
                        VehicleAttribute attribute = new VehicleAttribute(mContext);
                        attribute.build(item);
                        container.addView(attribute);
                    }
                } else {
                    // On failure the rows from the last successful load stay on screen and only
                    // the server message is toasted.
                    ViewUtils.toastMessage(mContext, result.getMessage());
                }
                return false;
            }
        });
        // Each load builds a new Attribute service and render behavior, so a reload after login
        // shares nothing with the load before it.
        attribute.request(mContext, id);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only for the login's request and result codes.
        if (requestCode == LoginActivity.REQUEST_CODE && resultCode == LoginActivity.RESULT_CODE) {
            loadData();
        }
    }
}
