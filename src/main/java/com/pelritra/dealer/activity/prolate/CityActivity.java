/*
 * Lets the user pick a province, and optionally a city inside it, and hands the choice back to the
 * caller as the activity result. On create it loads the province list through CodeService.Region,
 * sorts the list by first initial and gives it to CityAdapter. LetterListView jumps the list to
 * the first row of whatever letter is touched. Tapping a province either finishes at once with
 * SELECTED_PROVINCE, or, when SELECT_CHILD_ABLE is set, loads that province's cities and opens
 * SelectActivity with them. The picker's result then finishes this activity with both
 * SELECTED_PROVINCE and SELECTED_REGION in its own launch intent.
 */
package com.pelritra.dealer.activity.prolate;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.echoleaf.frame.utils.StringUtils;
import com.echoleaf.frame.views.listview.LetterListView;
import com.pelritra.dealer.R;
import com.pelritra.dealer.bean.Region;
import com.pelritra.dealer.bean.obj.SelectorItem;
import com.pelritra.dealer.prolate.adapter.InitialsAdapter;
import com.pelritra.dealer.prolate.net.Result;
import com.pelritra.dealer.prolate.net.StubRenderBehavior;
import com.pelritra.dealer.prolate.suport.SlideBackActivity;
import com.pelritra.dealer.prolate.view.HeaderView;
import com.pelritra.dealer.prolate.view.loader.DefaultLoadingProcesser;
import com.pelritra.dealer.service.CodeService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class CityActivity extends SlideBackActivity {
    /**
     * Keys of boolean extras read from the launching intent. Each has its own default where it is
     * read: DEFALUT_ABLE true, SELECT_CHILD_ABLE false, SELECT_MUNICIPALITY_CHILD_ABLE true,
     * SELECT_EVERY_CHILD_ABLE false.
     */
    public static final String SELECT_EVERY_CHILD_ABLE = "selectEveryChildAble";
    public static final String SELECT_CHILD_ABLE = "selectChildAble";
    public static final String SELECT_MUNICIPALITY_CHILD_ABLE = "selectMunicipalityChildAble";
    public static final String DEFALUT_ABLE = "defalutAble";
    public static final String LAST_SELECTED_PROVINCE = "last_selected_province";
    /**
     * Request code for the SelectActivity city picker; onActivityResult acts only on this code
     * together with RESULT_OK.
     */
    public static final int SELECT_CHILD_CODE = 1934;
    /**
     * Result extra keys. SELECTED_PROVINCE is set on every successful result, but SELECTED_REGION
     * only when a city was picked in SelectActivity.
     */
    public static final String SELECTED_REGION = "region_name";
    public static final String SELECTED_PROVINCE = "province_name";
    Context mContext;

    private static final String CITY_DATA = "PROVINCES_DATA_KEY";

    @BindView(R.id.gps_button)
    TextView gpsButton;
    @BindView(R.id.current_location)
    TextView currentLocation;
    @BindView(R.id.default_location)
    TextView defaultLocation;
    @BindView(R.id.city_list_view)
    ListView cityListView;
    @BindView(R.id.letter_list_view)
    LetterListView letterListView;
    @BindView(R.id.location_star)
    TextView locationStar;

    @BindView(R.id.header)
    HeaderView header;

    CityAdapter cityAdapter;
    /**
     * regionService loads the province list, and regionLoadingService loads one province's cities
     * behind a loading indicator. Each is created the first time it is needed and then reused.
     */
    CodeService.Region regionService, regionLoadingService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.city_activity);
        ButterKnife.bind(this);
        mContext = this;
        header.simulateStatusBar(this);

        cityAdapter = new CityAdapter(mContext);
        initView();
    }

    private void initView() {
        // Shows the fixed default entry and its star when the extra is absent; only an explicit
        // false hides them.
        if (getIntent().getBooleanExtra(DEFALUT_ABLE, true)) {
            defaultLocation.setVisibility(View.VISIBLE);
            locationStar.setVisibility(View.VISIBLE);
        } else {
            defaultLocation.setVisibility(View.GONE);
            locationStar.setVisibility(View.GONE);
        }
        // The previously selected province is offered as a quick pick, and hidden when the extra
        // is missing or empty.
        String last_region = getIntent().getStringExtra(LAST_SELECTED_PROVINCE);
        if (StringUtils.isEmpty(last_region)) {
            currentLocation.setVisibility(View.GONE);
        } else {
            currentLocation.setText(last_region);
            currentLocation.setVisibility(View.VISIBLE);
        }

        if (regionService == null) {
            regionService = new CodeService.Region(new StubRenderBehavior() {
                @Override
                public boolean renderView(Context context, Result result) {
                    // Only a successful response fills the list; on failure the list stays empty.
                    if (result.isSuccess()) {
                        showList(result);
                    }
                    return false;
                }
            });
        }
        // Sent without a parent id, unlike the city request below, which passes the tapped
        // province's id; the response arrives in renderView above.
        regionService.request(mContext);

        cityListView.setAdapter(cityAdapter);
        cityListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Region region = (Region) cityAdapter.getItem(position);
                if (region != null) {
                    // Without SELECT_CHILD_ABLE the tapped province is the final answer.
                    if (getIntent().getBooleanExtra(SELECT_CHILD_ABLE, false)) {
                        String regionName = region.getRegionName();
                        // When SELECT_MUNICIPALITY_CHILD_ABLE is false, a name containing any of
                        // the four listed names is returned directly instead of loading children.
                        // For example, a name containing 上海 finishes at once with only
                        // SELECTED_PROVINCE.
                        if (!getIntent().getBooleanExtra(SELECT_MUNICIPALITY_CHILD_ABLE, true)
                                && (regionName.indexOf("重庆") >= 0 || regionName.indexOf("上海") >= 0 || regionName.indexOf("北京") >= 0 || regionName.indexOf("天津") >= 0)) {
                            selecte(regionName);
                        } else {
                            // The province is stored in this activity's own launch intent, so it
                            // is still present when onActivityResult returns that same intent as
                            // the result.
                            getIntent().putExtra(SELECTED_PROVINCE, regionName);

                            if (regionLoadingService == null) {
                                regionLoadingService = new CodeService.Region(new StubRenderBehavior(new DefaultLoadingProcesser(mContext)) {
                                    @Override
                                    public boolean renderView(Context context, Result result) {
                                        if (result.isSuccess()) {
                                            ArrayList<Region> regionList = new ArrayList<Region>();
                                            // With SELECT_EVERY_CHILD_ABLE, a preselected
                                            // placeholder with id 0 goes first; onActivityResult
                                            // turns its name back into an empty region string.
                                            if (getIntent().getBooleanExtra(SELECT_EVERY_CHILD_ABLE, false)) {
                                                Region city = new Region();
                                                city.setRegionName("不限");
                                                city.setSelected(true);
                                                city.setRegionId(0);
                                                regionList.add(city);
                                            }
                                            regionList.addAll(result.formatDatas(Region.class));
                                            Intent intent = new Intent(mContext, SelectActivity.class);
                                            intent.putExtra(SelectActivity.TITILE_EXTRA_NAME, "选择城市");
                                            intent.putExtra(SelectActivity.DATAS_EXTRA_NAME, regionList);
                                            // The pick comes back in onActivityResult under
                                            // SELECT_CHILD_CODE.
                                            startActivityForResult(intent, SELECT_CHILD_CODE);
                                        } else {
                                            // On failure the server message is shown and this
                                            // activity stays open.
                                            toastMessage(result.getMessage());
                                        }
                                        return false;
                                    }
                                });
                            }
                            // Every tap sends a new request with the tapped province's id; the
                            // listener is shared across taps but reads the intent extras afresh
                            // each time.
                            regionLoadingService.request(mContext, region.getRegionId());
                        }
                    } else {
                        selecte(region.getRegionName());
                    }
                }
            }
        });
        letterListView.setOnTouchLetterChangeLister(new LetterListView.OnTouchLetterChangeLister() {
            @Override
            @SuppressLint("DefaultLocale")
            public void onTouchLetterLister(String letter) {
                // The letter is lowercased to match the keys from getNameAleph. A letter with no
                // rows yields null and the list does not move.
                Integer aleph_postion = cityAdapter.getAlephFirstPosition(letter.toLowerCase(Locale.ENGLISH));
                if (aleph_postion != null) {
                    cityListView.setSelection(aleph_postion);
                }
            }
        });
    }

    /**
     * Sorts by first initial only; Collections.sort is stable, so rows with the same letter keep
     * the server order. Rows without initials get "#", which sorts before every letter and digit.
     */
    public void showList(Result responseModel) {
        List<Region> regions = responseModel.formatDatas(Region.class);
        Collections.sort(regions, new Comparator<Region>() {
            @Override
            public int compare(Region lhs, Region rhs) {
                String lhsAleph = getNameAleph(lhs.getItemInitials());
                String rhsAleph = getNameAleph(rhs.getItemInitials());
                return lhsAleph.compareTo(rhsAleph);
            }
        });
        cityAdapter.setItems(regions);
    }

    /**
     * Maps initials to a section key: the first character after trimming, lowercased, so "BJ"
     * gives "b". Null or empty initials give "#".
     */
    protected String getNameAleph(String initials) {
        if (StringUtils.isEmpty(initials)) {
            return "#";
        }
        return ("" + initials.trim().charAt(0)).toLowerCase(Locale.getDefault());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored.
        if (requestCode == SELECT_CHILD_CODE && resultCode == RESULT_OK) {
            SelectorItem selectedItem = (SelectorItem) data.getSerializableExtra(SelectActivity.SELECTED_ITEM_EXTRA_NAME);
            String regionName = selectedItem.getItemName();
            // The placeholder entry maps to an empty region string, meaning no particular city.
            regionName = regionName != null && regionName.equals("不限") ? "" : regionName;
            // The launch intent already holds SELECTED_PROVINCE from the item click, so the caller
            // receives both keys together.
            getIntent().putExtra(SELECTED_REGION, regionName);
            setResult(RESULT_OK, getIntent());
            finish();
            // Disables the transition animation for this finish.
            overridePendingTransition(0, 0);
        }
    }

    @OnClick({R.id.gps_button, R.id.current_location, R.id.default_location})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.gps_button:
                break;
            case R.id.current_location:
                selecte(currentLocation.getText().toString());
                break;
            case R.id.default_location:
                selecte("全国");
                break;
        }
    }

    /**
     * Finishes with a fresh intent that carries only SELECTED_PROVINCE, so no SELECTED_REGION is
     * returned on this path.
     */
    private void selecte(String regionName) {
        Intent intent = new Intent();
        intent.putExtra(SELECTED_PROVINCE, regionName);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Each row shows a name plus a letter header; the header is visible only on the first row of
     * its letter section, as reported by getAlephFirstPosition.
     */
    class CityAdapter extends InitialsAdapter {
        public CityAdapter(Context activity) {
            super(activity, R.layout.city_litsview_item);
        }

        @Override
        protected int[] getChildViewIds() {
            return new int[]{R.id.initials_text, R.id.city_text};
        }

        @Override
        protected void update(int position, InitialsItem item) {
            TextView txtAleph = textView(0);
            String nameAleph = getNameAleph(item.getItemInitials());
            // For example, with sorted rows keyed a, a, b, header "A" shows on row 0 only and
            // header "B" on row 2.
            if (getAlephFirstPosition(nameAleph).equals(position)) {
                txtAleph.setText(nameAleph.toUpperCase(Locale.ENGLISH));
                txtAleph.setVisibility(View.VISIBLE);
            } else {
                txtAleph.setVisibility(View.GONE);
            }
            textView(1).setText(item.getItemName());
        }

    }
}
