/*
 * Collects a car listing for publication: pickers and text fields fill one shared SellCar, chosen
 * pictures pile up in imageFiles, and submit validates the form before passing both to
 * PublishSellcarBehavior. Model and city come back from other screens through onActivityResult,
 * while state, version and expiry come from sheets and a wheel built on first use. numberLimit
 * checks the price and deposit inputs on every change, and the two text areas are capped with live
 * counters. The picture grid is rebuilt from imageFiles after each add or removal, so every view's
 * tag is its list position. Leaving with any entered data asks for confirmation first.
 */
package com.pelritra.dealer.activity.carsrc;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.echoleaf.frame.recyle.TrashMonitor;
import com.echoleaf.frame.utils.StringUtils;
import com.echoleaf.frame.utils.ViewUtils;
import com.echoleaf.frame.views.dialog.ActionSheet;
import com.pelritra.dealer.R;
import com.pelritra.dealer.activity.carsrc.behavior.PublishSellcarBehavior;
import com.pelritra.dealer.activity.carsrc.view.ImageViewEditor;
import com.pelritra.dealer.activity.prolate.CityActivity;
import com.pelritra.dealer.activity.vehicle.VehicleBrandActivity;
import com.pelritra.dealer.activity.vehicle.VehicleModelActivity;
import com.pelritra.dealer.bean.SellCar;
import com.pelritra.dealer.bean.VehicleBrand;
import com.pelritra.dealer.bean.VehicleSeries;
import com.pelritra.dealer.bean.enums.CarState;
import com.pelritra.dealer.bean.enums.CarVersion;
import com.pelritra.dealer.bean.obj.FileImageObject;
import com.pelritra.dealer.prolate.net.Result;
import com.pelritra.dealer.prolate.net.StubRenderBehavior;
import com.pelritra.dealer.prolate.suport.StubActivity;
import com.pelritra.dealer.prolate.utils.Helper;
import com.pelritra.dealer.prolate.utils.ImageHelper;
import com.pelritra.dealer.prolate.utils.OnCompressListener;
import com.pelritra.dealer.prolate.view.SupportEditText;
import com.pelritra.dealer.prolate.view.dialog.DefaultDialog;
import com.pelritra.dealer.prolate.view.dialog.UnitWhellView;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 发布车源.
 */

public class PublishSourceActivity extends StubActivity {

    /**
     * 选择车型
     */
    private static final int SELECTE_BRAND_ETC = 1754;
    /**
     * 选择城市
     */
    private static final int SELECTE_CITY_CODE = 1574;


    /**
     * Built on the first tap of their row and then reused, so the listeners inside them keep
     * writing into the same sellCar.
     */
    ActionSheet<CarVersion> selectVersionSheet;
    ActionSheet<CarState> selectStateSheet;
    UnitWhellView selectDateWhell;

    /**
     * Created on the first submit and reused for later attempts.
     */
    @TrashMonitor
    PublishSellcarBehavior publishSellcarBehavior;
    @TrashMonitor
    StubRenderBehavior.ResponseHandle responseHandle;

    @BindView(R.id.select_model)
    TextView selectModel;
    @BindView(R.id.out_color)
    SupportEditText outColor;
    @BindView(R.id.inside_color)
    SupportEditText insideColor;
    @BindView(R.id.select_state)
    TextView selectState;

    @BindView(R.id.arrivals_view)
    LinearLayout arrivalsView;
    @BindView(R.id.arrivals_time)
    SupportEditText arrivalsTime;

    @BindView(R.id.address_view)
    LinearLayout addressView;
    @BindView(R.id.select_address)
    TextView selectAddress;

    @BindView(R.id.select_version)
    TextView selectVersion;
    @BindView(R.id.select_date)
    TextView selectDate;

    @BindView(R.id.price_input)
    SupportEditText priceInput;
    @BindView(R.id.deposit_input)
    SupportEditText depositInput;

    @BindView(R.id.config_input)
    SupportEditText configInput;
    @BindView(R.id.config_count)
    TextView configCount;
    @BindView(R.id.remark_input)
    SupportEditText remarkInput;
    @BindView(R.id.remark_count)
    TextView remarkCount;

    @BindView(R.id.image_count)
    TextView imageCount;
    @BindView(R.id.images)
    RelativeLayout images;
    @BindView(R.id.image_button)
    ImageView imageButton;

    /**
     * Grid metrics cached by initElement on first use; pd is the gap between the five cells of a
     * row.
     */
    boolean inited = false;
    int maxWidth;
    int unitWidth;
    int pd;

    /**
     * Holds everything chosen so far; pickers write into it at once, while the text fields are
     * copied in only by submit.
     */
    SellCar sellCar;
    DefaultDialog hasDataDialog;

    /**
     * Order here is display order in the grid, and removeImageView deletes by that position.
     */
    List<File> imageFiles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.publish_source_activity);
        ButterKnife.bind(this);

        sellCar = new SellCar();

        getHeader().setLeftBtn(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Any filled field or picked picture brings up the discard prompt; an empty form
                // just closes with RESULT_CANCELED.
                if (hasData()) {
                    // The dialog is built once and shown again on later back taps.
                    if (hasDataDialog == null) {
                        hasDataDialog = new DefaultDialog(mContext, "提示", "返回将丢失当前编辑的内容，确定返回？",
                                new DefaultDialog.DefaultButtonClickListener() {
                                    @Override
                                    public void onOkButtonClick(DefaultDialog defaultDialog, View view, int i) {

                                    }

                                    @Override
                                    public void onCancelButtonClick(DefaultDialog defaultDialog, View view, int i) {
                                        // The cancel button is relabelled to mean "go back", so
                                        // this path discards the form; the ok button, relabelled
                                        // "stay", has an empty handler.
                                        setResult(RESULT_CANCELED);
                                        finish();
                                    }
                                });
                        ((TextView) hasDataDialog.getCancelButton()).setText("返回");
                        ((TextView) hasDataDialog.getOkButton()).setText("留下");
                    }
                    hasDataDialog.show();
                } else {
                    setResult(RESULT_CANCELED);
                    finish();
                }


            }
        });

        priceInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // At most 4 digits before the point and 2 after, for a price entered in units of
                // ten thousand.
                numberLimit(s, priceInput, 4, 2);
            }
        });

        depositInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Up to 8 integer digits and 2 decimals for the deposit, which is entered in plain
                // yuan.
                numberLimit(s, depositInput, 8, 2);
            }
        });

        // As on the edit screen: either text area is cut to 256 characters and both counters
        // follow.
        TextWatcher countWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Deleting fires afterTextChanged again, but on that pass the length is 256, so
                // nothing more is cut.
                if (s.length() > 256)
                    s.delete(256, s.length());
                // The watcher is shared, so both counters are refreshed whichever field changed.
                configCount.setText(String.valueOf(configInput.getText().toString().length()));
                remarkCount.setText(String.valueOf(remarkInput.getText().toString().length()));
            }
        };
        configInput.addTextChangedListener(countWatcher);
        remarkInput.addTextChangedListener(countWatcher);

        imageFiles = new ArrayList<>();
    }

    @OnClick({R.id.select_model, R.id.select_state, R.id.select_version, R.id.select_date, R.id.select_address, R.id.submit_button, R.id.right_button, R.id.image_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_model:
                Intent selectBrand = new Intent(this, VehicleBrandActivity.class);
                // Both extras ask the brand screen for a full model choice; the result comes back
                // under SELECTE_BRAND_ETC.
                selectBrand.putExtra("isInput", true);
                selectBrand.putExtra("isModel", true);
                startActivityForResult(selectBrand, SELECTE_BRAND_ETC);
                break;
            case R.id.select_state:

                if (selectStateSheet == null) {
                    selectStateSheet = new ActionSheet<CarState>(mContext, new ActionSheet.OnInitializeItemViewListener<CarState>() {
                        @Override
                        public boolean onInitialize(final ActionSheet actionSheet, TextView view, final CarState carState, int i) {

                            if (carState != null) {
                                view.setText(carState.getLabel());
                                view.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        sellCar.setCarState(carState.getKey());
                                        selectState.setText(carState.getLabel());

                                        // A spot car gets a location row; any other state gets an
                                        // arrival-time row instead.
                                        final boolean isSpot = carState == CarState.SPOT;

                                        addressView.setVisibility(isSpot ? View.VISIBLE : View.GONE);
                                        arrivalsView.setVisibility(isSpot ? View.GONE : View.VISIBLE);


                                        if (!isSpot) {
                                            // A location picked earlier is dropped once the car is
                                            // no longer spot, so it is not submitted.
                                            sellCar.setCarLocation("");
                                        }

                                        actionSheet.dismiss();
                                    }
                                });
                            }

                            return false;
                        }
                    }, CarState.values());
                }
                selectStateSheet.show();

                break;
            case R.id.select_version:
                if (selectVersionSheet == null) {
                    selectVersionSheet = new ActionSheet<CarVersion>(mContext, new ActionSheet.OnInitializeItemViewListener<CarVersion>() {
                        @Override
                        public boolean onInitialize(final ActionSheet actionSheet, TextView view, final CarVersion carVersion, int i) {

                            if (carVersion != null) {
                                view.setText(carVersion.getLabel());
                                view.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        sellCar.setCarVersion(carVersion.getKey());
                                        selectVersion.setText(carVersion.getLabel());
                                        actionSheet.dismiss();
                                    }
                                });
                            }

                            return false;
                        }
                    }, new CarVersion[]{CarVersion.AMERICA, CarVersion.MEXICO, CarVersion.MIDE, CarVersion.CANADA, CarVersion.EUROPE});
                }

                selectVersionSheet.show();

                break;
            case R.id.select_date:

                if (selectDateWhell == null) {
                    ArrayList<String> arry = new ArrayList<String>();
                    // Offers 3 to 30 days, 28 entries, so wheel index 0 is 3 days.
                    for (int i = 3; i < 31; i++) {
                        arry.add(String.valueOf(i));
                    }
                    selectDateWhell = new UnitWhellView(mContext, arry, "选择车源有效期", "天数", "天", new UnitWhellView.OnSelectItemListener() {
                        @Override
                        public void onSelectItem(String text, int index) {

                            selectDate.setText(text + "天");
                            // Index is turned back into days, e.g. index 27 gives 30; submit
                            // rejects anything under 3.
                            sellCar.setExpires(index + 3);
                        }
                    });
                }
                selectDateWhell.show();

                break;
            case R.id.select_address:
                Intent it = new Intent(this, CityActivity.class);
                it.putExtra("defalutAble", false);
                it.putExtra("selectChildAble", true);
                it.putExtra("selectMunicipalityChildAble", false);
                it.putExtra("selectEveryChildAble", false);
                // The picker is set for city-level picks; its answer arrives under
                // SELECTE_CITY_CODE.
                startActivityForResult(it, SELECTE_CITY_CODE);
                break;
            case R.id.submit_button:
            case R.id.right_button:
                submit();
                break;
            case R.id.image_button:
                selectImage();
                break;
        }
    }

    /**
     * 提交
     */
    private void submit() {

        // Checks run in form order and stop at the first gap with a toast; fields already copied
        // into sellCar stay set.
        if (StringUtils.isEmpty(sellCar.getBrand())) {
            toastMessage("请选择车型");
            return;
        }

        String ss = outColor.getText().toString();
        if (StringUtils.isEmpty(ss)) {
            toastMessage("请输入外观颜色");
            return;
        }
        sellCar.setOutsideColor(ss);

        ss = insideColor.getText().toString();
        if (StringUtils.isEmpty(ss)) {
            toastMessage("请输入内饰颜色");
            return;
        }
        sellCar.setInnerColor(ss);

        if (sellCar.getCarState() == null) {
            toastMessage("请选择期货/现货");
            return;
        }

        if (sellCar.getCarState() == CarState.SPOT) {
            // For a spot car the arrival field is emptied, so the delay-day step below is skipped.
            arrivalsTime.setText("");
        }

        if (sellCar.getCarVersion() == null) {
            toastMessage("请选择车规");
            return;
        }

        if (sellCar.getExpires() == null || sellCar.getExpires() < 3) {
            toastMessage("请选择车源有效期");
            return;
        }

        //报价
        double pp = 0;
        try {
            // Empty or non-numeric text leaves pp at 0, which the next check reports as missing.
            pp = Double.valueOf(priceInput.getText().toString());
        } catch (Exception e) {
        }
        if (pp <= 0) {
            toastMessage("请输入报价金额");
            return;
        }

        //乘以单位 万元
        sellCar.setSellPrice(BigDecimal.valueOf(pp).movePointRight(4));

        //定金
        double dd = 0;
        try {
            dd = Double.valueOf(depositInput.getText().toString());
        } catch (Exception e) {
        }
        if (dd <= 0) {
            toastMessage("请输入定金金额");
            return;
        }
        // The deposit must be at least 1000 and, unlike the price, is stored without scaling.
        if (dd < 1000) {
            toastMessage("定金不能低于1000元");
            return;
        }


        sellCar.setRequiredPrepayment(BigDecimal.valueOf(dd));

        sellCar.setOverviews(configInput.getText().toString());
        sellCar.setRemark(remarkInput.getText().toString());

        ss = arrivalsTime.getText().toString();
        // Text that fails to parse is stored as a null delay; an empty field leaves the delay
        // untouched.
        if (StringUtils.notEmpty(ss)) {

            Integer intt = null;
            try {
                intt = Integer.valueOf(ss);
            } catch (Exception e) {
            }

            sellCar.setDelayDay(intt);
        }

        if (publishSellcarBehavior == null) {
            publishSellcarBehavior = new PublishSellcarBehavior(mContext);
        }

        if (responseHandle == null) {
            responseHandle = new StubRenderBehavior.ResponseHandle() {
                @Override
                public void onResponse(Result result) {

                    // Success shows the server message and hands RESULT_OK to the caller; failure
                    // shows a warning dialog and keeps the form open for another try.
                    if (result.isSuccess()) {
                        toastMessage(result.getMessage());
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        Helper.warningDialog(mContext, result.getMessage()).show();
                    }
                }
            };
        }
        // The sized array lets toArray fill it in place, so the behavior receives exactly the
        // pictures in the grid.
        File[] files = new File[imageFiles.size()];
        publishSellcarBehavior.request(mContext, sellCar, imageFiles.toArray(files), responseHandle);

    }

    /**
     * Mirrors the fields submit reads, but any non-empty value counts, including a price or
     * deposit too low to submit.
     */
    private boolean hasData() {

        if (StringUtils.notEmpty(sellCar.getBrand()))
            return true;

        String ss = outColor.getText().toString();
        if (StringUtils.notEmpty(ss))
            return true;

        ss = insideColor.getText().toString();
        if (StringUtils.notEmpty(ss))
            return true;

        if (sellCar.getCarState() != null)
            return true;

        if (sellCar.getCarVersion() != null)
            return true;

        // Any picked expiry counts, since the wheel only gives 3 or more.
        if (sellCar.getExpires() != null && sellCar.getExpires() > 0)
            return true;

        //报价
        double pp = 0;
        try {
            pp = Double.valueOf(priceInput.getText().toString());
        } catch (Exception e) {
        }
        if (pp > 0)
            return true;

        //定金
        double dd = 0;
        try {
            dd = Double.valueOf(depositInput.getText().toString());
        } catch (Exception e) {
        }
        if (dd > 0)
            return true;

        if (StringUtils.notEmpty(configInput.getText().toString()))
            return true;

        if (StringUtils.notEmpty(remarkInput.getText().toString()))
            return true;

        if (StringUtils.notEmpty(arrivalsTime.getText().toString()))
            return true;

        if (imageFiles.size() > 0)
            return true;

        return false;
    }

    private void selectImage() {
        // The grid holds nine pictures, so with 4 already chosen the picker allows 5 more.
        int selectCount = 9 - (imageFiles == null ? 0 : imageFiles.size());
        ImageHelper.chooseImage(this, true, selectCount
                , 256, 2160, 2160, new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onCompressed(List<FileImageObject> fileImageObjects) {

                        // New files are appended after the existing ones before the grid is
                        // redrawn.
                        if (fileImageObjects != null && fileImageObjects.size() > 0) {
                            List<File> tfs = new ArrayList<File>();

                            for (int i = 0; i < fileImageObjects.size(); i++) {
                                tfs.add(fileImageObjects.get(i).getFile());
                            }

                            imageFiles.addAll(tfs);
                            putImageViews();
                        }


                    }

                    @Override
                    public void onFinish() {
                    }
                });


    }

    /**
     * Runs once; images must already be laid out, which holds because it is first called after
     * pictures are picked.
     */
    private void initElement() {
        if (!inited) {
            maxWidth = images.getWidth();
            unitWidth = ViewUtils.dip2px(mContext, 58);
            // Spreads five 58dp cells across the row: with a 1000px width and 174px cells the gap
            // is (1000 - 870) / 4, cut to 32.
            pd = (int) ((maxWidth - unitWidth * 5f) / 4f);
            inited = true;
        }
    }

    private void putImageViews() {
        // The whole grid is redrawn from imageFiles each time, so tags and positions stay in step
        // after deletions.
        images.removeAllViews();

        int i = 0;
        int size = imageFiles.size();

        imageCount.setText("" + size);

        for (i = 0; i < size; i++) {

            final ImageViewEditor imageItem = new ImageViewEditor(mContext);
            // The tag is the file's index, which removeImageView uses to drop the matching file.
            imageItem.setTag(new Integer(i));
            imageItem.setLayoutParams(createLayoutParams(i));

            imageItem.setOnDeleteClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    removeImageView(imageItem);
                }
            });

            images.addView(imageItem);
            imageItem.setImageURI(Uri.fromFile(imageFiles.get(i)));
        }

        // After the loop i equals size, so the add button takes the next free cell; with nine
        // pictures it is left out.
        if (size < 9) {
            ImageView bv = new ImageView(mContext);
            bv.setImageResource(R.mipmap.publish_icon_image_button);
            bv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectImage();
                }
            });
            bv.setLayoutParams(createLayoutParams(i));
            images.addView(bv);
        }
    }

    private android.widget.RelativeLayout.LayoutParams createLayoutParams(int i) {
        initElement();
        android.widget.RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(unitWidth, unitWidth);
        // Five cells per row: i = 7 lands in column 2 of row 1, offset by two cell-plus-gap widths
        // left and one down.
        lp.setMargins(pd * (i % 5) + unitWidth * (i % 5), pd * (i / 5) + unitWidth * (i / 5), 0, 0);
        return lp;
    }

    private void removeImageView(View v) {

        images.removeView(v);

        int i = (int) v.getTag();
        // The bounds check guards against an index that no longer matches the list; on a match the
        // list shrinks and the grid is rebuilt with new tags.
        if (i < imageFiles.size() && i >= 0) {
            imageFiles.remove(i);
            putImageViews();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled pickers leave the form as it was.
        if (resultCode != RESULT_OK)
            return;

        switch (requestCode) {
            case SELECTE_BRAND_ETC:

                if (data != null) {
                    VehicleBrand brand = (VehicleBrand) data.getSerializableExtra("brand");
                    VehicleSeries series = (VehicleSeries) data.getSerializableExtra("series");

                    // Missing brand or series names become empty strings, so the label still joins
                    // with spaces, e.g. "A B C" for brand A, series B and model C.
                    String bn = "";
                    String sn = "";

                    if (brand != null) {
                        if (brand.getBrandName() != null) {
                            bn = brand.getBrandName();
                        }
                    }
                    if (series != null) {
                        if (series.getSeriesName() != null) {
                            sn = series.getSeriesName();
                        }
                    }

                    VehicleModelActivity.VehicleQueryInfo vehicle = (VehicleModelActivity.VehicleQueryInfo) data.getSerializableExtra("vehicle");

                    sellCar.setBrand(bn);
                    sellCar.setSeries(sn);
                    sellCar.setModel(vehicle.getVehicleModel());

                    selectModel.setText(bn + " " + sn + " " + vehicle.getVehicleModel());
                }

                break;
            case SELECTE_CITY_CODE:
                String province = data.getStringExtra("province_name");
                String region = data.getStringExtra("region_name");
                if (StringUtils.isEmpty(province)) {
                    province = "";
                }
                if (StringUtils.isEmpty(region)) {
                    region = "";
                } else {
                    // A space goes in only when both parts exist: "Guangdong" and "Shenzhen" give
                    // "Guangdong Shenzhen", a lone region gives just "Shenzhen".
                    if (StringUtils.notEmpty(province)) {
                        region = " " + region;
                    }
                }

                sellCar.setCarLocation(province + region);
                selectAddress.setText(province + region);
                break;
        }
    }

    /**
     * Called after each edit; an over-long part drops the character just before the cursor, the
     * one most likely just typed. Example with before 4 and behand 2: "12345" becomes "1234", and
     * "12.345" loses its last digit.
     */
    public void numberLimit(Editable edt, EditText editText, int before, int behand) {

        String temp = edt.toString();

        int posDot = temp.indexOf(".");

        int index = editText.getSelectionStart();

        if (posDot < 0) {
            if (temp.length() > before) {
                edt.delete(index - 1, index);
                return;
            }
        } else {
            // With a dot, before limits the digits ahead of it and behand the digits after it.
            if (posDot > before) {
                edt.delete(index - 1, index);
                return;
            }

            if (temp.length() - posDot - 1 > behand) {
                edt.delete(index - 1, index);
                return;
            }
        }
    }
}
