/*
 * Lets the user pick a vehicle entry for a given brand and series and returns it to the caller. At
 * creation, intent flags choose one of three request services: warranty entries, models or new
 * vehicles. Each fills the same adapter through the VehicleQueryInfo interface and shows or hides
 * the list through emptyView. initView then sends the request with the brand and series names from
 * the intent and wires item taps and the save button. Both of these end in selected, which returns
 * the chosen item under the VEHICLE key with RESULT_OK. With the input flag set, a typed model
 * name can be returned instead.
 */
package com.pelritra.dealer.activity.vehicle;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.echoleaf.frame.utils.StringUtils;
import com.echoleaf.frame.views.adapter.SingleTypeAdapter;
import com.pelritra.dealer.R;
import com.pelritra.dealer.bean.VehicleBrand;
import com.pelritra.dealer.bean.VehicleModel;
import com.pelritra.dealer.bean.VehicleNew;
import com.pelritra.dealer.bean.VehicleSeries;
import com.pelritra.dealer.bean.VehicleWarranty;
import com.pelritra.dealer.bean.VehicleWarrantyPrice;
import com.pelritra.dealer.prolate.net.Page;
import com.pelritra.dealer.prolate.net.Result;
import com.pelritra.dealer.prolate.net.StubRenderBehavior;
import com.pelritra.dealer.prolate.suport.SlideBackActivity;
import com.pelritra.dealer.prolate.utils.Helper;
import com.pelritra.dealer.prolate.view.HeaderView;
import com.pelritra.dealer.prolate.view.loader.DefaultLoadingProcesser;
import com.pelritra.dealer.service.CodeService;
import com.pelritra.dealer.service.WarrantyService;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class VehicleModelActivity extends SlideBackActivity {

    /**
     * Result extra key under which the chosen VehicleQueryInfo is returned.
     */
    public static final String VEHICLE = "vehicle";

    @BindView(R.id.header)
    HeaderView header;
    @BindView(R.id.model_list)
    ListView modelList;
    @BindView(R.id.model_input)
    EditText modelInput;
    @BindView(R.id.input_view)
    LinearLayout inputView;
    @BindView(R.id.data_view)
    ScrollView dataView;
    @BindView(R.id.save_button)
    TextView saveButton;


    VehicleModelAdapter seriesAdapter;
    VehicleQueryService vehiclesService;

    /**
     * True when the launching intent sets isInput; the free-text input and the data view then stay
     * visible whatever the result.
     */
    boolean input;

    /**
     * Given the brand and series names in initView, and returned when the user saves a typed model
     * name.
     */
    VehicleModel vehicleModel = new VehicleModel();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vehicle_model_activity);
        ButterKnife.bind(this);
        header.simulateStatusBar(this);

        seriesAdapter = new VehicleModelAdapter(this);

        input = getIntent().getBooleanExtra("isInput",false);
        // The list starts hidden, except in input mode, until a non-empty result arrives.
        emptyView(true);
        // isWarranty is checked before isModel, so it wins when both are set; with neither flag
        // set, the new-vehicle service is used.
        if (getIntent().getBooleanExtra("isWarranty", false)) {
            vehiclesService = new WarrantyService.Warrantys(new StubRenderBehavior(new DefaultLoadingProcesser(this)) {
                @Override
                public boolean renderView(Context context, Result response) {

                    // Reset to empty first, so a failed or empty response leaves the list hidden.
                    emptyView(true);
                    if (response.isSuccess()) {
                        Page<VehicleWarranty> vehiclePage = response.formatPages(VehicleWarranty.class);
                        List<VehicleWarranty> vehicleQueryInfo = vehiclePage.getDatas();
                        if(vehicleQueryInfo != null && vehicleQueryInfo.size() >0){
                            // The index advances only when an entry is kept, because a removal
                            // shifts the next entry into the same slot. For [A without prices, B
                            // with prices], A is removed at index 0, then B is checked at index 0
                            // and kept.
                            for (int i=0;i<vehicleQueryInfo.size();){
                                List<VehicleWarrantyPrice> goodsPricesDetails = vehicleQueryInfo.get(i).getGoodsPricesDetails();
                                if(goodsPricesDetails ==null || goodsPricesDetails.size() == 0){
                                    vehicleQueryInfo.remove(i);
                                }else {
                                    i++;
                                }
                            }
                            // If filtering removed every entry, the list stays hidden.
                            if(vehicleQueryInfo.size() >0) {
                                seriesAdapter.setItems(vehicleQueryInfo);
                                Helper.setListViewHeightBasedOnChildren(modelList);
                                emptyView(false);
                            }

                        }

                    } else {
                        // On failure the server message is shown as a toast and the list stays
                        // hidden.
                        toastMessage(response.getMessage());
                    }

                    return false;
                }
            });
        } else if (getIntent().getBooleanExtra("isModel", false)) {
            // Same flow as the warranty branch but without filtering: the parsed VehicleModel list
            // fills the adapter when it is non-empty.
            vehiclesService = new CodeService.Models(new StubRenderBehavior(new DefaultLoadingProcesser(this)) {
                @Override
                public boolean renderView(Context context, Result response) {

                    emptyView(true);
                    if (response.isSuccess()) {
                        List<VehicleModel> vehicleNews = response.formatDatas(VehicleModel.class);

                        if (vehicleNews != null && vehicleNews.size() > 0) {
                            seriesAdapter.setItems(vehicleNews);
                            Helper.setListViewHeightBasedOnChildren(modelList);
                            emptyView(false);
                        }
                    } else {
                        toastMessage(response.getMessage());
                    }

                    return false;
                }
            });
        } else {
            // Default branch, which parses VehicleNew items in the same way.
            vehiclesService = new CodeService.Vehicle(new StubRenderBehavior(new DefaultLoadingProcesser(this)) {
                @Override
                public boolean renderView(Context context, Result response) {

                    emptyView(true);
                    if (response.isSuccess()) {
                        List<VehicleNew> vehicleNews = response.formatDatas(VehicleNew.class);

                        if (vehicleNews != null && vehicleNews.size() > 0) {
                            seriesAdapter.setItems(vehicleNews);
                            Helper.setListViewHeightBasedOnChildren(modelList);
                            emptyView(false);
                        }
                    } else {
                        toastMessage(response.getMessage());
                    }

                    return false;
                }
            });
        }

        // Must follow the service choice, since initView sends the request through
        // vehiclesService.
        initView();
    }

    /**
     * In input mode the input row and the data view are both always shown; otherwise the input row
     * is hidden and the data view shows only when empty is false.
     */
    private void emptyView(boolean empty) {
        if(input){
            dataView.setVisibility(View.VISIBLE);
            inputView.setVisibility(View.VISIBLE);
        }else {
            inputView.setVisibility(View.GONE);
            dataView.setVisibility(empty? View.GONE : View.VISIBLE);
        }

    }

    private void initView() {
        if (getIntent() != null) {
            VehicleBrand brand = (VehicleBrand) getIntent().getSerializableExtra("brand");
            // Despite the variable names, the brand and series names are sent, with an empty
            // string for a missing extra.
            String brandId = brand == null ? "" : brand.getBrandName();
            // Stored on vehicleModel so a typed model carries the same brand and series.
            vehicleModel.setVehicleBrand(brandId);
            VehicleSeries series = (VehicleSeries) getIntent().getSerializableExtra("series");
            String seriesId = series == null ? "" : series.getSeriesName();
            vehicleModel.setVehicleSeries(seriesId);
            // No model id is sent; the response is handled by the render behavior chosen in
            // onCreate.
            vehiclesService.request(mContext, brandId, seriesId, null);
        }

        modelList.setAdapter(seriesAdapter);
        modelList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped adapter item is returned as it is.
                selected(seriesAdapter.getItem(position));
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a non-empty typed name is accepted; it is returned with reference price 0
                // and model id 0.
                if(StringUtils.notEmpty(modelInput.getText().toString())){
                    vehicleModel.setModelName(modelInput.getText().toString());
                    vehicleModel.setReferencePrice(new BigDecimal(0));
                    vehicleModel.setModelId(0L);
                    selected(vehicleModel);

                }else {
                    toastMessage("请输入其他车型");
                }
            }
        });
    }

    /**
     * 选中
     */
    private void selected(VehicleQueryInfo vehicle) {
        // The chosen item travels back on the launching intent itself, which becomes the result
        // data.
        getIntent().putExtra(VEHICLE, vehicle);
        setResult(RESULT_OK, getIntent());
        finish();
        // Passing zero for both animation resources suppresses the closing transition.
        overridePendingTransition(0, 0);
    }

    /**
     * Single-layout list adapter that shows each item's model text in model_text.
     */
    class VehicleModelAdapter extends SingleTypeAdapter<VehicleQueryInfo> {

        public VehicleModelAdapter(Activity context) {
            super(context, R.layout.vehicle_model_list_item);
        }

        @Override
        protected int[] getChildViewIds() {
            return new int[]{
                    R.id.model_text
            };
        }

        @Override
        protected void update(int position, VehicleQueryInfo item) {
            textView(0).setText(item.getVehicleModel());
        }
    }

    /**
     * Common view of the different vehicle beans, so one adapter and one result key serve all
     * three services; it extends Serializable so an item can be put into the intent.
     */
    public interface VehicleQueryInfo extends Serializable {
        /**
         * 车系
         */
        String getVehicleSeries();

        /**
         * 品牌
         */
        String getVehicleBrand();

        /**
         * 车型
         */
        String getVehicleModel();
    }

    /**
     * Implemented by each of the three services assigned in onCreate; here it is called with a
     * brand, a series and a null model id.
     */
    public interface VehicleQueryService {
        void request(Context context, String brandId, String seriesId, String modelId);
    }
}
