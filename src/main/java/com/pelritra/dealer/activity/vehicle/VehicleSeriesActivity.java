/*
 * Lists the vehicle series of a brand passed in the launching intent, and hands the user's pick
 * back to the caller as an activity result. onCreate reads the "isWarranty" extra to choose
 * between two SeriesService implementations. Both share one response handler that fills the
 * adapter. initView then requests the series by brand name or by brand id. Tapping a series stores
 * it on the same intent as "series". In search mode that intent is returned at once; otherwise it
 * goes on to VehicleModelActivity, and that screen's OK result is passed back unchanged.
 */
package com.pelritra.dealer.activity.vehicle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.echoleaf.frame.views.adapter.SingleTypeAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pelritra.dealer.R;
import com.pelritra.dealer.bean.VehicleBrand;
import com.pelritra.dealer.bean.VehicleSeries;
import com.pelritra.dealer.prolate.net.Result;
import com.pelritra.dealer.prolate.net.StubRenderBehavior;
import com.pelritra.dealer.prolate.suport.SlideBackActivity;
import com.pelritra.dealer.prolate.view.HeaderView;
import com.pelritra.dealer.prolate.view.loader.DefaultLoadingProcesser;
import com.pelritra.dealer.service.CodeService;
import com.pelritra.dealer.service.WarrantyService;

public class VehicleSeriesActivity extends SlideBackActivity {

    boolean isWarranty, isSearch; // 是否只做查询用
    /**
     * Request code for launching VehicleModelActivity; onActivityResult checks it before relaying
     * that screen's result.
     */
    public static final int SELECTE_MODEL_CODE = 1983;
    @BindView(R.id.logo_image)
    SimpleDraweeView logoImage;
    @BindView(R.id.brand_name_text)
    TextView brandNameText;
    @BindView(R.id.series_list)
    ListView seriesList;
    @BindView(R.id.unlimited_button)
    TextView unlimitedButton;
    @BindView(R.id.header)
    HeaderView header;

    /**
     * Set once in onCreate; whichever implementation is chosen reports through the same handler.
     */
    SeriesService seriesService;

    VehicleSeriesAdapter seriesAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.vehicle_series_activity);
        ButterKnife.bind(this);
        header.simulateStatusBar(this);
        seriesAdapter = new VehicleSeriesAdapter(this);
        isWarranty = getIntent().getBooleanExtra("isWarranty", false);
        // On success, the parsed VehicleSeries list replaces the adapter items; on failure, the
        // server message is shown as a toast instead.
        StubRenderBehavior handler = new StubRenderBehavior(new DefaultLoadingProcesser(this)) {
            @Override
            public boolean renderView(Context context, Result response) {
                if (response.isSuccess()) {
                    VehicleSeriesActivity.this.seriesAdapter.setItems(response.formatDatas(VehicleSeries.class));
                } else {
                    VehicleSeriesActivity.this.toastMessage(response.getMessage());
                }
                return false;
            }
        };
        if (isWarranty) {
            seriesService = new WarrantyService.Series(handler);
        } else {
            seriesService = new CodeService.Series(handler);
        }

        // Must be read before initView, which uses it for the button's visibility and for what an
        // item tap does.
        isSearch = getIntent().getBooleanExtra("isSearch", false);
        initView();
    }

    private void initView() {
        if (getIntent() != null) {
            VehicleBrand brand = (VehicleBrand) getIntent().getSerializableExtra("brand");
            if (brand != null) {
                // The warranty service is queried with the brand name, the code service with the
                // brand id. With no "brand" extra, no request is sent, the list stays empty, and
                // the logo and name are left unset.
                if (isWarranty) {
                    seriesService.request(mContext, brand.getBrandName());
                } else {
                    seriesService.request(mContext, brand.getBrandId());
                }
                logoImage.setImageURI(brand.getBrandLogo());
                brandNameText.setText(brand.getBrandName());
            }
        }
        seriesList.setAdapter(seriesAdapter);
        unlimitedButton.setVisibility(isSearch ? View.VISIBLE : View.GONE);
        if (isSearch) {
            unlimitedButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Returns the launching intent without adding a "series" extra.
                    // overridePendingTransition(0, 0) after finish suppresses the closing
                    // animation.
                    setResult(Activity.RESULT_OK, getIntent());
                    finish();
                    overridePendingTransition(0, 0);
                }
            });
        }
        seriesList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Writing onto the activity's own intent keeps the brand and the flags alongside
                // the chosen series.
                getIntent().putExtra("series", seriesAdapter.getItem(position));
                if (isSearch) {
                    setResult(Activity.RESULT_OK, getIntent());
                    finish();
                    overridePendingTransition(0, 0);
                } else {
                    // The same intent is retargeted, so VehicleModelActivity receives brand,
                    // series, isWarranty and isSearch together.
                    getIntent().setClass(VehicleSeriesActivity.this, VehicleModelActivity.class);
                    startActivityForResult(getIntent(), SELECTE_MODEL_CODE);
                }
            }
        });
    }

    /**
     * Renders each series name into the row layout; textView(0) refers to the first id returned by
     * getChildViewIds.
     */
    class VehicleSeriesAdapter extends SingleTypeAdapter<VehicleSeries> {


        public VehicleSeriesAdapter(Activity activity) {
            super(activity, R.layout.vehicle_series_list_item);
        }

        @Override
        protected int[] getChildViewIds() {
            return new int[] {
                    R.id.series_text
            };
        }

        @Override
        protected void update(int position, VehicleSeries item) {
            textView(0).setText(item.getSeriesName());
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result closes this screen, and it forwards the model screen's data rather
        // than this screen's intent. A cancelled model pick leaves the series list open for
        // another choice.
        if (requestCode == SELECTE_MODEL_CODE && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, data);
            finish();
            overridePendingTransition(0, 0);
        }
    }

    /**
     * Both overloads start a series lookup. initView calls the String one for the warranty service
     * and the long one otherwise.
     */
    public interface SeriesService {
        void request(Context context, long brandId);

        void request(Context context, String brandName);
    }
}
