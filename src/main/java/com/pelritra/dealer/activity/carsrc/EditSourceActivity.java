/*
 * Lets a dealer edit an existing car listing. onCreate asks sellcarDetailBehavior for the listing
 * named by the "carNo" extra, and its renderView fills the form and the image grid from the
 * returned SellCar. Pickers write straight into the shared sellCar field: brand/model and city
 * screens, state and version sheets, and the expiry wheel. Colors, price, deposit and text fields
 * are read back only in submit. imageFiles mixes server attachments with newly compressed local
 * files; removing an attachment records its id in deleteIds. submit validates, then sends the
 * SellCar, the local files and the joined deleted ids through editSellcarBehavior.
 */
package com.pelritra.dealer.activity.carsrc;

import android.app.Activity;
import android.content.Context;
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
import com.echoleaf.frame.utils.CollectionUtils;
import com.echoleaf.frame.utils.StringUtils;
import com.echoleaf.frame.utils.ViewUtils;
import com.echoleaf.frame.views.dialog.ActionSheet;
import com.pelritra.dealer.R;
import com.pelritra.dealer.activity.carsrc.behavior.EditSellcarBehavior;
import com.pelritra.dealer.activity.carsrc.behavior.SellcarDetailBehavior;
import com.pelritra.dealer.activity.carsrc.view.ImageViewEditor;
import com.pelritra.dealer.activity.prolate.CityActivity;
import com.pelritra.dealer.activity.vehicle.VehicleBrandActivity;
import com.pelritra.dealer.activity.vehicle.VehicleModelActivity;
import com.pelritra.dealer.bean.SellCar;
import com.pelritra.dealer.bean.SysAttachment;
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
import com.pelritra.dealer.prolate.view.atyresult.OnStartResultActivityListener;
import com.pelritra.dealer.prolate.view.atyresult.ResultActivity;
import com.pelritra.dealer.prolate.view.dialog.UnitWhellView;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class EditSourceActivity extends StubActivity {

    /**
     * Request code for the city picker, matched in onActivityResult.
     */
    private static final int SELECTE_CITY_CODE = 1574;

    /**
     * Request code for the brand/series/model picker, matched in onActivityResult.
     */
    private static final int SELECTE_BRAND_ETC = 1754;

    /**
     * 需要删除的图片id
     */
    ArrayList<Long> deleteIds;

    /**
     * 全部图片对象
     */
    List<ImageSource> imageFiles;

    /**
     * 车款详情行为
     */
    @TrashMonitor
    SellcarDetailBehavior sellcarDetailBehavior;

    /**
     * 更新车源行为
     */
    @TrashMonitor
    EditSellcarBehavior editSellcarBehavior;

    /**
     * 响应处理
     */
    @TrashMonitor
    StubRenderBehavior.ResponseHandle responseHandle;

    /**
     * 车源状态列表
     */
    ActionSheet<CarState> selectStateSheet;

    /**
     * 车源版本列表
     */
    ActionSheet<CarVersion> selectVersionSheet;

    /**
     * 有效期选择
     */
    UnitWhellView selectDateWhell;

    /**
     * 图片位置的最大宽度
     */
    int maxWidth;

    /**
     * 图片之间的间隔
     */
    int padding;

    /**
     * 每个图片位置的单位
     */
    int unitWidth;

    /**
     * 是否初始化
     */
    boolean inited = false;

    @BindView(R.id.address_view)
    LinearLayout addressView;

    @BindView(R.id.select_date)
    TextView selectDate;

    @BindView(R.id.price_input)
    SupportEditText priceInput;

    @BindView(R.id.deposit_input)
    SupportEditText depositInput;

    @BindView(R.id.select_address)
    TextView selectAddress;

    @BindView(R.id.config_input)
    SupportEditText configInput;

    @BindView(R.id.remark_input)
    SupportEditText remarkInput;
    @BindView(R.id.inside_color)
    SupportEditText insideColor;
    @BindView(R.id.out_color)
    SupportEditText outColor;
    @BindView(R.id.select_model)
    TextView selectModel;
    @BindView(R.id.config_count)
    TextView configCount;
    @BindView(R.id.remark_count)
    TextView remarkCount;
    @BindView(R.id.select_state)
    TextView selectState;
    @BindView(R.id.select_version)
    TextView selectVersion;
    @BindView(R.id.arrivals_time)
    SupportEditText arrivalsTime;
    @BindView(R.id.arrivals_view)
    LinearLayout arrivalsView;
    @BindView(R.id.image_count)
    TextView imageCount;
    @BindView(R.id.images)
    RelativeLayout images;

    /**
     * Shared edit target: pickers write into it at once, submit fills the remaining fields and
     * sends it.
     */
    SellCar sellCar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.publish_source_activity);
        ButterKnife.bind(this);

        // Start with empty objects so pickers and submit have something to write to before the
        // detail request returns; renderView later replaces sellCar.
        sellCar = new SellCar();
        deleteIds = new ArrayList<>();
        imageFiles = new ArrayList<>();

        // Price is typed in units of ten thousand: at most 4 integer digits and 2 decimals, later
        // shifted four places in submit.
        priceInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                numberLimit(s, priceInput, 4, 2);
            }
        });

        // Deposit is typed in plain units, up to 8 integer digits and 2 decimals.
        depositInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                numberLimit(s, depositInput, 8, 2);
            }
        });

        // One watcher serves both long text fields. It cuts whichever field changed to 256
        // characters, then refreshes both counters.
        TextWatcher countWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The delete changes the Editable and fires this watcher again; that pass sees
                // exactly 256 characters and only updates the counts.
                if (s.length() > 256)
                    s.delete(256, s.length());
                configCount.setText(String.valueOf(configInput.getText().toString().length()));
                remarkCount.setText(String.valueOf(remarkInput.getText().toString().length()));
            }
        };

        configInput.addTextChangedListener(countWatcher);
        remarkInput.addTextChangedListener(countWatcher);

        sellcarDetailBehavior = new SellcarDetailBehavior(mContext) {
            @Override
            public void renderView(Context context, SellCar result) {
                // Replacing sellCar means later picker changes and submit work on the server's
                // object, keeping its id and any fields this form does not show.
                sellCar = result;
                selectModel.setText(sellCar.getBrand() + " " + sellCar.getSeries() + " " + sellCar.getModel());
                outColor.setText(sellCar.getOutsideColor());
                insideColor.setText(sellCar.getInnerColor());
                CarState carState = sellCar.getCarState();
                selectState.setText(sellCar.getFormatedCarState());
                // A spot car shows the location row; any other state shows the arrival-days row
                // instead.
                boolean isSpot = carState == CarState.SPOT;
                addressView.setVisibility(isSpot ? View.VISIBLE : View.GONE);
                arrivalsView.setVisibility(!isSpot ? View.VISIBLE : View.GONE);
                selectVersion.setText(sellCar.getFormatedCarVersion());
                selectDate.setText(sellCar.getExpires() + "天");
                // The price gets the 10000 factor that matches the four-place shift in submit,
                // while the deposit is formatted without one.
                priceInput.setText(Helper.formateMoney(sellCar.getSellPrice(), 10000));
                depositInput.setText(Helper.formateMoney(sellCar.getRequiredPrepayment()));
                selectAddress.setText(sellCar.getCarLocation());
                configInput.setText(sellCar.getOverviews());
                remarkInput.setText(sellCar.getRemark());
                // A missing delay shows an empty field rather than "null".
                arrivalsTime.setText(sellCar.getDelayDay() == null ? "" : "" + sellCar.getDelayDay());
                List<SysAttachment> attachmentVos = sellCar.getSysAttachmentVos();
                // When the server sends no attachment list, imageFiles is left as it is, which is
                // empty on first load.
                if (attachmentVos != null) {
                    imageFiles.clear();
                    imageFiles.addAll(attachmentVos);
                }
                putImageViews();
            }
        };

        // The car number comes from the extra put by start().
        sellcarDetailBehavior.request(mContext, getIntent().getStringExtra("carNo"));
    }

    /**
     * The title-bar right button and the bottom submit button both run submit.
     */
    @OnClick({R.id.right_button, R.id.select_model, R.id.select_address, R.id.select_version, R.id.select_date, R.id.image_button, R.id.select_state, R.id.submit_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_model:
                // The answer arrives in onActivityResult under SELECTE_BRAND_ETC as brand, series
                // and vehicle extras.
                Intent vehicleIntent = new Intent(EditSourceActivity.this, VehicleBrandActivity.class);
                vehicleIntent.putExtra("isInput", true);
                vehicleIntent.putExtra("isModel", true);
                startActivityForResult(vehicleIntent, SELECTE_BRAND_ETC);
                break;
            case R.id.select_state:
                // The sheet is built once and reused on later taps, so the click listeners capture
                // the same sellCar field each time.
                if (selectStateSheet == null) {
                    selectStateSheet = new ActionSheet<>(mContext, new ActionSheet.OnInitializeItemViewListener<CarState>() {
                        @Override
                        public boolean onInitialize(final ActionSheet actionSheet, TextView textView, final CarState carState, int index) {
                            // Items without a value get no label and no click handling.
                            if (carState != null) {
                                textView.setText(carState.getLabel());
                                textView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        sellCar.setCarState(carState.getKey());
                                        selectState.setText(carState.getLabel());

                                        boolean isSpot = carState == CarState.SPOT;
                                        addressView.setVisibility(isSpot ? View.VISIBLE : View.GONE);
                                        arrivalsView.setVisibility(!isSpot ? View.VISIBLE : View.GONE);
                                        // Leaving spot clears the stored location. Going back to
                                        // spot leaves delayDay alone here; submit clears the
                                        // arrival field instead.
                                        if (!isSpot)
                                            sellCar.setCarLocation("");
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
                    // Only the five versions in the array passed below are offered, not every
                    // CarVersion value.
                    selectVersionSheet = new ActionSheet<>(mContext, new ActionSheet.OnInitializeItemViewListener<CarVersion>() {
                        @Override
                        public boolean onInitialize(final ActionSheet actionSheet, TextView textView, final CarVersion carVersion, int index) {
                            if (carVersion != null) {
                                textView.setText(carVersion.getLabel());
                                textView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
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
                // Offers 3 to 30 days, inclusive.
                if (selectDateWhell == null) {
                    ArrayList<String> arry = new ArrayList<>();
                    for (int i = 3; i < 31; i++) {
                        arry.add(String.valueOf(i));
                    }
                    selectDateWhell = new UnitWhellView(mContext, arry, "选择车源有效期", "天数", "天", new UnitWhellView.OnSelectItemListener() {
                        @Override
                        public void onSelectItem(String value, int position) {
                            selectDate.setText(value + "天");
                            // The list starts at 3, so the stored days are position + 3, e.g.
                            // position 0 gives 3 and position 27 gives 30.
                            sellCar.setExpires(position + 3);
                        }
                    });
                }
                selectDateWhell.show();
                break;
            case R.id.select_address:
                // Chosen province and region come back under SELECTE_CITY_CODE.
                Intent cityIntent = new Intent(this, CityActivity.class);
                cityIntent.putExtra("defalutAble", false);
                cityIntent.putExtra("selectChildAble", true);
                cityIntent.putExtra("selectMunicipalityChildAble", false);
                cityIntent.putExtra("selectEveryChildAble", false);
                startActivityForResult(cityIntent, SELECTE_CITY_CODE);
                break;
            case R.id.image_button:
                selectImage();
                break;
            case R.id.right_button:
            case R.id.submit_button:
                submit();
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure with a toast. Fields accepted before that
     * point, such as the colors, are already written to sellCar.
     */
    private void submit() {
        if (StringUtils.isEmpty(sellCar.getBrand())) {
            toastMessage("请选择车型");
            return;
        }
        String outsideColor = outColor.getText().toString();
        if (StringUtils.isEmpty(outsideColor)) {
            toastMessage("请输入外观颜色");
            return;
        }
        sellCar.setOutsideColor(outsideColor);

        String innerColor = insideColor.getText().toString();
        if (StringUtils.isEmpty(innerColor)) {
            toastMessage("请输入内饰颜色");
            return;
        }
        sellCar.setInnerColor(innerColor);

        if (sellCar.getCarState() == null) {
            toastMessage("请选择期货/现货");
            return;
        }

        // Clearing the arrival text makes the delay block below skip spot cars; sellCar keeps
        // whatever delayDay it already held.
        if (sellCar.getCarState() == CarState.SPOT) {
            arrivalsTime.setText("");
        }

        if (sellCar.getCarVersion() == null) {
            toastMessage("请选择车规");
            return;
        }

        // Three days is the wheel's minimum, so a lower or missing value means no choice was made.
        if (sellCar.getExpires() == null || sellCar.getExpires() < 3) {
            toastMessage("请选择车源有效期");
            return;
        }

        // Unparsable or empty input stays 0 and is rejected by the next check.
        double price = 0;
        try {
            price = Double.valueOf(priceInput.getText().toString());
        } catch (Exception e) {
        }

        if (price <= 0) {
            toastMessage("请输入报价金额");
            return;
        }

        // Converts ten-thousands to plain units, e.g. 12.5 becomes 125000.
        sellCar.setSellPrice(BigDecimal.valueOf(price).movePointRight(4));

        double deposit = 0;
        try {
            deposit = Double.valueOf(depositInput.getText().toString());
        } catch (Exception e) {
        }

        if (deposit <= 0) {
            toastMessage("请输入定金金额");
            return;
        }

        // A deposit between 0 and 1000 gets its own message.
        if (deposit < 1000) {
            toastMessage("定金不能低于1000元");
            return;
        }

        sellCar.setRequiredPrepayment(BigDecimal.valueOf(deposit));

        sellCar.setOverviews(configInput.getText().toString());

        sellCar.setRemark(remarkInput.getText().toString());

        String arrivals = arrivalsTime.getText().toString();
        // An empty field leaves delayDay unchanged; non-numeric text stores null.
        if (StringUtils.notEmpty(arrivals)) {
            Integer delayDay = null;
            try {
                delayDay = Integer.valueOf(arrivals);
            } catch (Exception e) {
            }
            sellCar.setDelayDay(delayDay);
        }

        // Behavior and handler are created on the first submit and reused on retries.
        if (editSellcarBehavior == null) {
            editSellcarBehavior = new EditSellcarBehavior(mContext);
        }

        if (responseHandle == null) {
            responseHandle = new StubRenderBehavior.ResponseHandle() {
                @Override
                public void onResponse(Result result) {
                    // On success it shows the server message, reports RESULT_OK to the caller and
                    // closes; on failure it shows a warning dialog and stays open.
                    if (result.isSuccess()) {
                        toastMessage(result.getMessage());
                        setResult(Activity.RESULT_OK);
                        finish();
                    } else {
                        Helper.warningDialog(mContext, result.getMessage()).show();
                    }
                }
            };
        }

        // Only newly picked local files are uploaded. Server attachments stay unless their ids are
        // in the delete list.
        ArrayList<File> fileArray = new ArrayList<>();
        for (ImageSource imageFile : imageFiles) {
            if (imageFile != null && imageFile instanceof FileImageSource) {
                fileArray.add(((FileImageSource) imageFile).getFile());
            }
        }

        File[] files = new File[fileArray.size()];

        // Joins ids with commas, e.g. [5, 9] gives "5,9"; no deletions give an empty string.
        String ids = "";
        for (Long deleteId : deleteIds) {
            ids += (ids.isEmpty() ? "" : ",") + deleteId;
        }
        editSellcarBehavior.request(mContext, sellCar, fileArray.toArray(files), ids, responseHandle);
    }

    private void selectImage() {
        // The grid holds at most 9 images, so the picker is asked for the remaining slots only.
        int count = 9 - (imageFiles == null ? 0 : imageFiles.size());
        ImageHelper.chooseImage(this, true, count, 256, 2160, 2160, new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onCompressed(List<FileImageObject> images) {
                // New files are appended after the existing images, and the grid is rebuilt to
                // show them.
                if (images != null && images.size() > 0) {
                    List<FileImageSource> files = new ArrayList<>();
                    for (int i = 0; i < images.size(); i++) {
                        files.add(new FileImageSource(images.get(i).getFile()));
                    }
                    imageFiles.addAll(files);
                    putImageViews();
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    private void initElement() {
        // Sizes are measured once and cached: 5 columns of 58dp, with the leftover width split
        // over the 4 gaps. For example, 1080px wide at 3x density gives unit 174 and padding (1080
        // - 870) / 4 = 52.
        if (!inited) {
            maxWidth = images.getWidth();
            unitWidth = ViewUtils.dip2px(mContext, 58F);
            padding = (int) ((maxWidth - unitWidth * 5F) / 4);
            inited = true;
        }
    }

    private void putImageViews() {
        // The grid is rebuilt from scratch after every change, so each tile's tag always equals
        // its current index in imageFiles.
        images.removeAllViews();
        int i = 0;
        int count = imageFiles.size();
        imageCount.setText("" + count);
        for (; i < count; i++) {
            final ImageViewEditor imageItem = new ImageViewEditor(mContext);
            // removeImageView reads this index back to find the entry to drop.
            imageItem.setTag(new Integer(i));
            imageItem.setLayoutParams(createLayoutParams(i));
            imageItem.setOnDeleteClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    removeImageView(imageItem);
                }
            });
            images.addView(imageItem);
            imageItem.setImageURI(imageFiles.get(i).getUri());
        }

        // The add button takes the slot right after the last image and disappears once 9 images
        // are present.
        if (count < 9) {
            ImageView imageButton = new ImageView(mContext);
            imageButton.setImageResource(R.mipmap.publish_icon_image_button);
            imageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();
                }
            });
            imageButton.setLayoutParams(createLayoutParams(i));
            images.addView(imageButton);
        }
    }

    private RelativeLayout.LayoutParams createLayoutParams(int i) {
        initElement();
        RelativeLayout.LayoutParams layoutParams =
                new RelativeLayout.LayoutParams(unitWidth, unitWidth);
        // Slot i sits at column i % 5 and row i / 5; e.g. i = 7 gets left margin 2 * (padding +
        // unitWidth) and top margin padding + unitWidth.
        layoutParams.setMargins(i % 5 * (padding + unitWidth),
                i / 5 * (padding + unitWidth), 0, 0);
        return layoutParams;
    }

    private void removeImageView(View view) {
        images.removeView(view);
        // The tag gives the list position; the bounds check guards against a stale tag.
        int index = (Integer) view.getTag();
        if (index < imageFiles.size() && index >= 0) {
            ImageSource imageSource = imageFiles.get(index);
            // Only server attachments need deleting on the server, and each id is recorded once.
            // Local files are simply dropped.
            if (imageSource instanceof SysAttachment && !CollectionUtils.inCollection(Long.valueOf(imageSource.getId()), deleteIds)) {
                deleteIds.add(Long.valueOf(imageSource.getId()));
            }
            imageFiles.remove(index);
            // Rebuilding renumbers the remaining tiles, so later removals still hit the right
            // entries.
            putImageViews();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers change nothing.
        if (resultCode != Activity.RESULT_OK)
            return;
        switch (requestCode) {
            case SELECTE_BRAND_ETC:
                if (data != null) {
                    VehicleBrand brand = (VehicleBrand) data.getSerializableExtra("brand");
                    VehicleSeries series = (VehicleSeries) data.getSerializableExtra("series");
                    // A missing brand or series, or a null name, becomes an empty string so the
                    // label shows no "null".
                    String brandName = "";
                    String seriesName = "";
                    if (brand != null) {
                        brandName = brand.getBrandName() != null ? brand.getBrandName() : "";
                    }

                    if (series != null) {
                        seriesName = series.getSeriesName() != null ? series.getSeriesName() : "";
                    }

                    VehicleModelActivity.VehicleQueryInfo vehicle = (VehicleModelActivity.VehicleQueryInfo) data.getSerializableExtra("vehicle");

                    sellCar.setBrand(brandName);
                    sellCar.setSeries(seriesName);
                    sellCar.setModel(vehicle.getVehicleModel());
                    selectModel.setText(brandName + " " + seriesName + " " + vehicle.getVehicleModel());
                }
                break;
            case SELECTE_CITY_CODE:
                // The space is added only when both parts exist: "A" and "B" give "A B", region
                // alone gives "B".
                String province = data.getStringExtra("province_name");
                String region = data.getStringExtra("region_name");
                province = StringUtils.isEmpty(province)? "": province;
                region = StringUtils.isEmpty(region)? "": (StringUtils.notEmpty(province)? " " + region: region);
                sellCar.setCarLocation(province + region);
                selectAddress.setText(province + region);
                break;
        }
    }

    /**
     * 限制输入：整数部分最多before位，小数部分最多behand位
     */
    public void numberLimit(Editable edt, EditText editText, int before, int behand) {
        // Deletes the character just before the cursor when the whole number is too long or either
        // side of the dot is too long. With before = 4, typing "12345" drops the 5. With behand =
        // 2, "12.345" has 6 - 2 - 1 = 3 decimals, so the last typed digit goes.
        String temp = edt.toString();
        int posDot = temp.indexOf(".");
        // The cursor is taken to sit just after the newly typed character, which is the one
        // removed.
        int index = editText.getSelectionStart();
        if (posDot < 0) {
            if (temp.length() > before) {
                edt.delete(index - 1, index);
            }
        } else {
            if (posDot > before) { //输入"."前面保留before位数，
                edt.delete(index - 1, index);
            } else if (temp.length() - posDot - 1 > behand) { //输入"."后面保留behand位数，
                edt.delete(index - 1, index);
            }
        }
    }

    /**
     * Opens the editor for one car number through ResultActivity, so the listener gets this
     * screen's RESULT_OK after a successful save.
     */
    public static void start(Activity activity, String carNo, OnStartResultActivityListener onStartResultActivityListener) {
        Intent i = new Intent(activity, EditSourceActivity.class);
        i.putExtra("carNo", carNo);
        ResultActivity.start(activity, i, onStartResultActivityListener);
    }

    /**
     * Common view of server attachments and local files: getUri feeds the image tile, and getId is
     * read for attachments being deleted.
     */
    public interface ImageSource {

        Uri getUri();

        long getId();
    }

    /**
     * Wraps a newly picked, compressed local file. Its id is the file's hashCode, not a server id;
     * removeImageView never records it because only SysAttachment ids are kept.
     */
    private class FileImageSource implements ImageSource {

        private File file;

        FileImageSource(File file) {
            this.file = file;
        }

        @Override
        public Uri getUri() {
            return Uri.fromFile(file);
        }

        @Override
        public long getId() {
            return file.hashCode();
        }

        public File getFile() {
            return file;
        }
    }
}
