/*
 * Lists vehicle brands alphabetically with a letter index for jumping, then opens
 * VehicleSeriesActivity for the tapped brand and relays what it returns. Four boolean extras are
 * read in onCreate. isWarranty picks WarrantyService.Brand over CodeService.Brand as the data
 * source, and all four are passed unchanged to the series screen. A RESULT_OK from that screen
 * becomes this screen's result and closes it. In search mode an extra button returns RESULT_OK
 * with no data.
 */
package com.pelritra.dealer.activity.vehicle;

import android.annotation.SuppressLint;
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

import com.echoleaf.frame.utils.StringUtils;
import com.echoleaf.frame.views.listview.LetterListView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pelritra.dealer.R;
import com.pelritra.dealer.bean.VehicleBrand;
import com.pelritra.dealer.prolate.adapter.InitialsAdapter;
import com.pelritra.dealer.prolate.net.Result;
import com.pelritra.dealer.prolate.net.StubRenderBehavior;
import com.pelritra.dealer.prolate.suport.SlideBackActivity;
import com.pelritra.dealer.prolate.view.HeaderView;
import com.pelritra.dealer.prolate.view.loader.DefaultLoadingProcesser;
import com.pelritra.dealer.service.CodeService;
import com.pelritra.dealer.service.WarrantyService;

import java.util.Locale;

public class VehicleBrandActivity extends SlideBackActivity {
    @BindView(R.id.brand_list)
    ListView brandList;
    @BindView(R.id.letter_list)
    LetterListView letterList;
    VehicleBrandAdapter brandAdapter;
    @BindView(R.id.unlimited_button)
    TextView unlimitedButton;
    /**
     * Request code for the series screen, checked in onActivityResult.
     */
    public static final int SELECTE_SERIES_CODE = 1982;
    @BindView(R.id.header)
    HeaderView header;

    /**
     * Shared type for the two brand services, so initView can call request without knowing which
     * one was chosen.
     */
    public interface BrandService {
        void request(Context context);
    }

    BrandService brandsService;
    boolean isSearch;
    boolean isWarranty;
    boolean isInput;
    public static final String IS_WARRANTY = "isWarranty";
    public static final String IS_INPUT = "isInput";
    public static final String IS_MODEL = "isModel";
    boolean isModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vehicle_brand_activity);
        ButterKnife.bind(this);
        // The "isSearch" key is a literal rather than a constant, and the same literal is used
        // when it is forwarded.
        isSearch = getIntent().getBooleanExtra("isSearch", false);
        isWarranty = getIntent().getBooleanExtra(IS_WARRANTY, false);
        isInput = getIntent().getBooleanExtra(IS_INPUT, false);
        isModel = getIntent().getBooleanExtra(IS_MODEL, false);
        brandAdapter = new VehicleBrandAdapter(this);
        header.simulateStatusBar(this);
        // On success the adapter receives the response parsed as VehicleBrand items; on failure
        // the server message is shown as a toast.
        StubRenderBehavior dataViewRenderBehavior = new StubRenderBehavior(new DefaultLoadingProcesser(this)) {
            @Override
            public boolean renderView(Context context, Result response) {
                if (response.isSuccess()) {
                    brandAdapter.setItems(response.formatDatas(VehicleBrand.class));
                } else {
                    toastMessage(response.getMessage());
                }
                return false;
            }
        };
        if (isWarranty) {
            brandsService = new WarrantyService.Brand(dataViewRenderBehavior);
        } else {
            brandsService = new CodeService.Brand(dataViewRenderBehavior);
        }
        initView();
    }

    private void initView() {
        // The request is sent before the adapter is attached to the list; the callback only uses
        // brandAdapter, which onCreate has already created.
        brandsService.request(mContext);
        brandList.setAdapter(brandAdapter);
        letterList.setOnTouchLetterChangeLister(new LetterListView.OnTouchLetterChangeLister() {
            @SuppressLint("DefaultLocale")
            @Override
            public void onTouchLetterLister(String aleph) {
                // The touched letter is lowercased with the English locale before lookup, and
                // update shows it uppercased. A null position means no brand starts with that
                // letter, so the list does not move.
                Integer pos = brandAdapter.getAlephFirstPosition(aleph.toLowerCase(Locale.ENGLISH));
                if (pos != null) {
                    brandList.setSelection(pos);
                }
            }
        });
        brandList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VehicleBrand brand = (VehicleBrand) brandAdapter.getItem(position);
                Intent intent = new Intent(VehicleBrandActivity.this, VehicleSeriesActivity.class);
                // The brand travels as an intent extra, so VehicleBrand must be Serializable or
                // Parcelable.
                intent.putExtra("brand", brand);
                intent.putExtra("isSearch", isSearch);
                intent.putExtra(IS_WARRANTY, isWarranty);
                intent.putExtra(IS_INPUT, isInput);
                intent.putExtra(IS_MODEL, isModel);
                startActivityForResult(intent, SELECTE_SERIES_CODE);
            }
        });
        // The unlimited button is shown and wired only in search mode.
        unlimitedButton.setVisibility(isSearch ? View.VISIBLE : View.GONE);
        if (isSearch) {
            unlimitedButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Returns RESULT_OK without a data intent, so the caller gets null data.
                    setResult(RESULT_OK);
                    finish();
                }
            });
        }
    }

    /**
     * List adapter that adds a letter header to the first row of each initial group and draws the
     * brand logo and name.
     */
    class VehicleBrandAdapter extends InitialsAdapter {
        public VehicleBrandAdapter(Context context) {
            super(context, R.layout.vehicle_brand_list_item);
        }

        @Override
        protected int[] getChildViewIds() {
            // Positions 0 to 3 in this array are the indexes that textView and view use in update.
            return new int[]{R.id.initials_text, R.id.brand_name_text, R.id.logo_image, R.id.line_view};
        }

        @Override
        protected void update(int position, InitialsItem item) {
            TextView mAleph = textView(0);
            String aleph = getNameAleph(item.getItemInitials());
            // The header shows only on the first row of its letter group; the other rows show the
            // view(3) line instead. For example, if the first brand under "b" is at position 5,
            // row 5 shows "B" and row 6 shows the line.
            if (getAlephFirstPosition(aleph).equals(position)) {
                mAleph.setText(aleph.toUpperCase(Locale.ENGLISH));
                mAleph.setVisibility(View.VISIBLE);
                view(3).setVisibility(View.GONE);
            } else {
                mAleph.setVisibility(View.GONE);
                view(3).setVisibility(View.VISIBLE);
            }
            textView(1).setText(item.getItemName());
            // The logo is set only for VehicleBrand items. An empty logo clears the image so a
            // reused row does not keep an old one.
            if (item != null && item instanceof VehicleBrand) {
                VehicleBrand brand = (VehicleBrand) item;
                if (StringUtils.notEmpty(brand.getBrandLogo())) {
                    ((SimpleDraweeView) view(2)).setImageURI(brand.getBrandLogo());
                } else {
                    ((SimpleDraweeView) view(2)).setImageURI((String) null);
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful series pick is relayed, with its data intent. Any other result leaves
        // this screen open.
        if (requestCode == SELECTE_SERIES_CODE && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
