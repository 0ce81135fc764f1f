/*
 * Runs a two-page form for a new-vehicle order. The ViewSwitcher's first page takes a phone number
 * and an SMS code; the second takes the buyer's name and contact phone, the vehicle, the amount,
 * the pickup way and city, and an optional broker with a commission. The next button is enabled
 * only while the first page's input passes a silent local check. Pressing it verifies the code
 * through VerifySmsBehavior, and success flips to the second page. Pickers for brand, pickup way,
 * city and broker report back through onActivityResult, which updates the shared fields vehicle,
 * takeType and fuCarSa that createOrder validates before sending through CreateOrderBehavior.
 */
package com.pelritra.dealer.activity.orders;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.echoleaf.frame.recyle.TrashMonitor;
import com.echoleaf.frame.utils.StringUtils;
import com.echoleaf.frame.utils.ViewUtils;
import com.pelritra.dealer.AppContext;
import com.pelritra.dealer.R;
import com.pelritra.dealer.activity.broker.BrokerSelectActivity;
import com.pelritra.dealer.activity.orders.behavior.CreateOrderBehavior;
import com.pelritra.dealer.activity.prolate.CityActivity;
import com.pelritra.dealer.activity.prolate.SelectActivity;
import com.pelritra.dealer.activity.prolate.behavior.SendSmsBehavior;
import com.pelritra.dealer.activity.prolate.behavior.VerifySmsBehavior;
import com.pelritra.dealer.activity.vehicle.VehicleBrandActivity;
import com.pelritra.dealer.bean.FuCarSa;
import com.pelritra.dealer.bean.VehicleBrand;
import com.pelritra.dealer.bean.VehicleNew;
import com.pelritra.dealer.bean.VehicleSeries;
import com.pelritra.dealer.bean.enums.TakeWay;
import com.pelritra.dealer.bean.obj.EnumsSelectorItem;
import com.pelritra.dealer.bean.obj.SelectorItem;
import com.pelritra.dealer.prolate.net.Result;
import com.pelritra.dealer.prolate.net.StubRenderBehavior;
import com.pelritra.dealer.prolate.suport.SlideBackActivity;
import com.pelritra.dealer.prolate.utils.Helper;
import com.pelritra.dealer.prolate.utils.HitCountHelper;
import com.pelritra.dealer.prolate.view.HeaderView;
import com.pelritra.dealer.prolate.view.SupportEditText;
import com.pelritra.dealer.service.PublicService;

import java.util.ArrayList;

public class CreateOrderActivity extends SlideBackActivity {
    /**
     * Intent extra keys read in onCreate; a positive BOOK_ID value also makes onCreate pre-fill
     * the phone and name fields from PHONE_NUMBER and REAL_NAME.
     */
    public static final String PHONE_NUMBER = "phoneNumber";
    public static final String REAL_NAME = "realname";
    public static final String BOOK_ID = "bookId";
    public static final String VEHICLE = "vehicle";
    @BindView(R.id.header)
    HeaderView header;
    @BindView(R.id.brand_button)
    TextView brandButton;
    @BindView(R.id.order_amount)
    SupportEditText orderAmount;
    @BindView(R.id.take_way_button)
    TextView takeWayButton;
    @BindView(R.id.take_city)
    TextView takeCity;
    @BindView(R.id.bold_1)
    TextView bold1;
    @BindView(R.id.bold_2)
    TextView bold2;
    @BindView(R.id.bold_3)
    TextView bold3;
    @BindView(R.id.next_button)
    Button nextButton;
    @BindView(R.id.phone_input)
    SupportEditText phoneInput;
    @BindView(R.id.checksms_input)
    SupportEditText checksmsInput;
    @BindView(R.id.send_checksum_button)
    TextView sendChecksumButton;

    @BindView(R.id.name_input)
    SupportEditText nameInput;
    @BindView(R.id.user_phone_input)
    TextView userPhoneInput;
    @BindView(R.id.viewSwitcher)
    ViewSwitcher viewSwitcher;
    @TrashMonitor
    private VerifySmsBehavior verifySmsBehavior;
    @TrashMonitor
    private StubRenderBehavior.ResponseHandle verifyResponseHandle;
    @TrashMonitor
    private SendSmsBehavior sendSmsBehavior;

    @BindView(R.id.sa_name)
    TextView saName;
    @BindView(R.id.sa_phone)
    TextView saPhone;
    @BindView(R.id.brokerage_amount)
    SupportEditText brokerageAmount;
    @BindView(R.id.sa_info)
    LinearLayout saInfo;
    @BindView(R.id.sa_line)
    View line1;
    @BindView(R.id.sa_line2)
    View line2;

    /**
     * CODE_BUTTON_ENABLE_TIMER is the Message what-code handled by timerHander, while the three
     * request codes here and SELECTE_BRAND_ETC pick the matching branch in onActivityResult.
     */
    private static final int CODE_BUTTON_ENABLE_TIMER = 1;
    private static final int PICKUP_TYPE_CODE = 1573;
    private static final int CHOOSE_CITY_CODE = 1574;
    private static final int CHOOSE_BROKER_CODE = 1575;
    /**
     * 0 while the verification page is shown and 1 on the order page; createOrderPage and the
     * header back button are the only places that change it.
     */
    int currentIndex = 0;
    /**
     * Options handed to SelectActivity; the result's selectedItemPostion indexes this list, so its
     * order (LOCAL at 0, DISTANCE at 1, from defalutPickup) must match what is shown there.
     */
    ArrayList<SelectorItem> pickupSelectItems;
    VehicleNew vehicle;
    TakeWay takeType;
    @TrashMonitor
    private CreateOrderBehavior createOrderBehavior;
    @TrashMonitor
    private StubRenderBehavior.ResponseHandle responseHandle;
    // Counts down the resend delay of the SMS code button once per second
    Handler timerHander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case CODE_BUTTON_ENABLE_TIMER: {
                    // Each message with arg1 above zero disables the button, shows the remaining
                    // seconds and reposts itself with arg1 minus one a second later; starting at
                    // 60 shows 60s, 59s … 1s, and the message with 0 re-enables the button and
                    // restores its label about 60 seconds after the start.
                    if (msg.arg1 > 0) {
                        sendChecksumButton.setEnabled(false);
                        sendChecksumButton.setText(msg.arg1 + "s");
                        Message m = new Message();
                        m.what = CODE_BUTTON_ENABLE_TIMER;
                        m.arg1 = msg.arg1 - 1;
                        sendMessageDelayed(m, 1000);
                    } else {
                        sendChecksumButton.setEnabled(true);
                        sendChecksumButton.setText("获取验证码");
                    }

                    break;
                }
            }
            super.handleMessage(msg);
        }


    };

    /**
     * Stays 0 when the BOOK_ID extra is absent; a positive value selects the request overload that
     * carries it in createOrder.
     */
    long bookId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.create_order_activity);
        ButterKnife.bind(this);
        header.simulateStatusBar(this);
        setCustomTitle("提交新车订单");
        // Starts disabled because both inputs are empty; the text watcher below turns it on once
        // the phone and code pass verfiySmsInput.
        nextButton.setEnabled(false);
        bolds(bold1, bold2, bold3);
        bookId = getIntent().getLongExtra(BOOK_ID, 0L);
        vehicle = (VehicleNew) getIntent().getSerializableExtra(VEHICLE);
        // The vehicle extra is optional; when given, the amount is pre-filled from its reference
        // price and the brand button shows brand, series and model.
        if (vehicle != null) {
            orderAmount.setText(Helper.formateMoney(vehicle.getReferencePrice()));
            brandButton.setText(vehicle.getVehicleBrand() + " " + vehicle.getVehicleSeries() + " " + vehicle.getVehicleModel());
        }
        header.setLeftBtn(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On the first page back closes the screen; on the order page it only returns to
                // the verification page and resets currentIndex, so the typed order data stays in
                // the views.
                if (currentIndex == 0) {
                    finish();
                } else {
                    header.setTitle("验证手机号");
                    currentIndex = 0;
                    viewSwitcher.showPrevious();
                }
            }
        });

        // With a booking, the phone goes into both the verification input and the order page's
        // contact field, so the user only has to request and enter a code.
        if (bookId > 0) {
            phoneInput.setText(getIntent().getStringExtra(PHONE_NUMBER));
            userPhoneInput.setText(getIntent().getStringExtra(PHONE_NUMBER));
            nameInput.setText(getIntent().getStringExtra(REAL_NAME));
            header.setTitle("生成新车订单");
            setCustomTitle("提交新车订单");
        }
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Checked silently so typing never raises toasts, and applied only while page 0 is
                // shown.
                Boolean canEnable = verfiySmsInput(false);
                if (currentIndex == 0) {
                    nextButton.setEnabled(canEnable);
                }
            }
        };

        // One watcher on both inputs, so an edit to either recomputes the button state.
        phoneInput.addTextChangedListener(textWatcher);
        checksmsInput.addTextChangedListener(textWatcher);
        // Must run after ButterKnife.bind, since it writes takeWayButton and takeCity.
        defalutPickup();
    }

    /**
     * Replaces each view's own text with a bold-styled version from Helper.textStyle; a null
     * varargs array is skipped.
     */
    private void bolds(TextView... textViews) {
        if (textViews != null) {
            for (TextView textView : textViews) {
                textView.setText(Helper.textStyle(textView.getText().toString(), Typeface.BOLD));
            }
        }
    }

    /**
     * Builds the pickup options with LOCAL preselected, sets takeType to LOCAL, shows the dealer's
     * province and region as the pickup city, and locks the city view (disabled, not focusable, no
     * arrow drawable) because local pickup uses the dealer's own location.
     */
    private void defalutPickup() {
        pickupSelectItems = new ArrayList<>();
        SelectorItem selectorItem = new EnumsSelectorItem(TakeWay.LOCAL);
        selectorItem.setSelected(true);
        pickupSelectItems.add(selectorItem);
        selectorItem = new EnumsSelectorItem(TakeWay.DISTANCE);
        pickupSelectItems.add(selectorItem);
        takeType = TakeWay.LOCAL;
        takeWayButton.setText(takeType.getLabel());
        String province = AppContext.userDetail().getDealerinfo().getProvince();
        province = province == null ? "" : province;
        String city = AppContext.userDetail().getDealerinfo().getRegion();
        // A null region becomes empty and a space is added only when a province exists; province
        // "A" with region "B" gives "A B", and a null province with region "B" gives "B".
        city = city == null ? "" : (StringUtils.isEmpty(province) ? city : " " + city);
        takeCity.setText(province + city);

        takeCity.setEnabled(false);
        takeCity.setFocusable(false);
        takeCity.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        takeCity.setCompoundDrawablePadding(0);

    }

    /**
     * Checks in order that the phone is non-empty, that it is exactly 11 characters long and that
     * the code is non-empty. It returns true only when all three pass; isShowMessage decides
     * whether the first failing check shows a toast. The length check counts characters, not
     * digits.
     */
    private boolean verfiySmsInput(boolean isShowMessage) {
        String phoneNumber = phoneInput.getText().toString();
        if (StringUtils.isEmpty(phoneNumber)) {
            if (isShowMessage) {
                toastMessage("手机号不能为空");
            }

        } else {

            if (phoneNumber.length() != 11) {
                if (isShowMessage) {
                    toastMessage("手机号格式不准确");
                }

            } else {

                String sms = checksmsInput.getText().toString();
                if (StringUtils.isEmpty(sms)) {
                    if (isShowMessage) {
                        toastMessage("验证码不能为空");
                    }

                } else {
                    return true;
                }

            }
        }
        return false;
    }

    @OnClick({R.id.next_button, R.id.send_checksum_button, R.id.brand_button, R.id.take_way_button, R.id.take_city, R.id.sa_name, R.id.submit_button, R.id.sa_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submit_button: {
                createOrder();
                break;
            }
            case R.id.next_button: {
                // The behavior and its response handle are built on the first press and reused on
                // later ones.
                if (verifySmsBehavior == null) {
                    verifySmsBehavior = new VerifySmsBehavior(mContext);
                }
                if (verifyResponseHandle == null) {
                    verifyResponseHandle = new StubRenderBehavior.ResponseHandle() {
                        @Override
                        public void onResponse(Result result) {
                            // On success the page switches and the verified phone is copied into
                            // the contact field, replacing any pre-filled value.
                            if (result.isSuccess()) {
                                createOrderPage();
                                userPhoneInput.setText(phoneInput.getText());
                            } else {
                                toastMessage(result.getMessage());
                            }
                        }
                    };
                }
                // Sends the raw text of both inputs; the local check is not repeated here because
                // the button is only enabled after it passes.
                verifySmsBehavior.request(mContext, phoneInput.getText().toString(), checksmsInput.getText().toString(), verifyResponseHandle);
                HitCountHelper.hitCount("AddOrderNext", "添加新车订单");
                break;
            }
            case R.id.send_checksum_button: {
                sendSmsCode();
                break;
            }
            case R.id.brand_button: {
                Intent intent = new Intent(this, VehicleBrandActivity.class);
                // The result for this code carries brand, series and vehicle extras, read in
                // onActivityResult.
                startActivityForResult(intent, SELECTE_BRAND_ETC);
                break;
            }
            case R.id.take_way_button: {
                Intent intent = new Intent(mContext, SelectActivity.class);
                intent.putExtra("title", "提车方式");
                // Passes the current list so SelectActivity can show which option is marked
                // selected.
                intent.putExtra("datas", pickupSelectItems);
                startActivityForResult(intent, PICKUP_TYPE_CODE);
                break;
            }
            case R.id.take_city: {
                // The city picker opens only for distance pickup; for LOCAL a click does nothing,
                // and the view is disabled anyway.
                if (takeType == TakeWay.DISTANCE) {
                    Intent cityIntent = new Intent(this, CityActivity.class);
                    cityIntent.putExtra("defalutAble", false);
                    cityIntent.putExtra("selectChildAble", true);
                    cityIntent.putExtra("selectEveryChildAble", false);
                    startActivityForResult(cityIntent, CHOOSE_CITY_CODE);
                }
                break;
            }
            case R.id.sa_name: {
                Intent intent = new Intent(this, BrokerSelectActivity.class);
                startActivityForResult(intent, CHOOSE_BROKER_CODE);
                break;
            }
            case R.id.sa_phone: {
                // Builds a call dialog for whatever broker phone text is currently shown.
                Helper.callDialog(mContext, saPhone.getText().toString()).show();
                break;
            }

        }
    }

    /**
     * Repeats the phone checks with toasts, then requests a code for the create flow. A successful
     * reply starts the 60-second countdown on timerHander, and the server's message is toasted
     * whether the request succeeds or fails.
     */
    private void sendSmsCode() {
        String phoneNumber = phoneInput.getText().toString();
        if (StringUtils.isEmpty(phoneNumber)) {
            toastMessage("手机号不能为空");
        } else {

            if (phoneNumber.length() != 11) {
                toastMessage("手机号格式不准确");
            } else {
                if (sendSmsBehavior == null) {
                    sendSmsBehavior = new SendSmsBehavior(mContext);
                }
                sendSmsBehavior.request(mContext, PublicService.SendSmscode.UserType.FU, PublicService.SendSmscode.SendType.create, phoneNumber, new StubRenderBehavior.ResponseHandle() {
                    @Override
                    public void onResponse(Result result) {
                        if (result.isSuccess()) {
                            Message m = new Message();
                            m.what = CODE_BUTTON_ENABLE_TIMER;
                            // The first tick therefore shows "60s".
                            m.arg1 = 60;
                            timerHander.sendMessage(m);
                        }
                        toastMessage(result.getMessage());
                    }
                });

                HitCountHelper.hitCount("AddOrderSendSemsCode", "添加新车订单");


            }
        }
    }

    /**
     * Broker chosen through BrokerSelectActivity; null means no broker, which makes createOrder
     * send brokerage id 0 and skip the commission field.
     */
    FuCarSa fuCarSa;

    /**
     * Validates in a fixed order and stops at the first failure with a toast: name, contact phone
     * (non-empty, 11 characters), chosen vehicle, amount (parses, greater than zero), pickup city
     * for distance pickup, and commission (parses, greater than zero) only when a broker is
     * chosen. It then sends everything through CreateOrderBehavior.
     */
    private void createOrder() {
        String userName = nameInput.getText().toString();
        if (StringUtils.isEmpty(userName)) {
            toastMessage("姓名不能为空");
        } else {
            String userPhone = userPhoneInput.getText().toString();

            if (StringUtils.isEmpty(userPhone)) {
                toastMessage("联系电话不能为空");
            } else if (userPhone.length() != 11) {
                toastMessage("联系电话格式不准确");
            } else {
                if (vehicle == null) {
                    toastMessage("请选择车型");
                } else {
                    String orderAmountStr = orderAmount.getText().toString();
                    if (StringUtils.isEmpty(orderAmountStr)) {
                        toastMessage("请输入订单金额");
                    } else {
                        // Text that Double.valueOf can't parse leaves null, so it is reported as an
                        // invalid amount.
                        Double orderAmountDouble = 0.0;
                        try {
                            orderAmountDouble = Double.valueOf(orderAmountStr);
                        } catch (Exception e) {
                            orderAmountDouble = null;
                        }

                        if (orderAmountDouble == null) {
                            toastMessage("请输入正确的订单金额");
                        } else if (orderAmountDouble == 0) {
                            toastMessage("订单金额不能为零");
                        } else if (orderAmountDouble < 0) {
                            toastMessage("订单金额不能小于零");
                        } else {
                            // Stays null for local pickup, so only distance pickup sends the city
                            // text as the address.
                            String address = null;
                            if (takeType == TakeWay.DISTANCE) {
                                address = takeCity.getText().toString();
                                if (StringUtils.isEmpty(address)) {
                                    ViewUtils.toastMessage(mContext, "请选择提车城市");
                                    return;
                                }
                            }
                            // A brokerage id of 0 means no broker; the commission then stays 0.0
                            // and its input is ignored.
                            long brokerageId = fuCarSa == null ? 0L : fuCarSa.getSaUserid();
                            Double brokerage = 0.0;
                            if (brokerageId > 0) {
                                String brokerageAmountStr = brokerageAmount.getText().toString();
                                if (StringUtils.isEmpty(brokerageAmountStr)) {
                                    toastMessage("请输入佣金金额");
                                    return;
                                } else {
                                    // Unparseable text leaves null here as well and is rejected as
                                    // an invalid commission.
                                    try {
                                        brokerage = Double.valueOf(brokerageAmountStr);
                                    } catch (Exception e) {
                                        brokerage = null;
                                    }

                                    if (brokerage == null) {
                                        toastMessage("请输入正确的佣金金额");
                                        return;
                                    } else if (brokerage == 0) {
                                        toastMessage("佣金金额不能为零");
                                        return;
                                    } else if (brokerage < 0) {
                                        toastMessage("佣金金额不能小于零");
                                        return;
                                    }

                                }
                            }
                            // Created lazily and reused, like the response handle below, so
                            // repeated submits share one instance.
                            if (createOrderBehavior == null) {
                                createOrderBehavior = new CreateOrderBehavior(mContext);
                            }
                            if (responseHandle == null) {
                                responseHandle = new StubRenderBehavior.ResponseHandle() {
                                    @Override
                                    public void onResponse(Result result) {
                                        // Success reports RESULT_OK to the caller and closes the
                                        // screen; the server message is toasted in both outcomes.
                                        if (result.isSuccess()) {
                                            setResult(RESULT_OK);
                                            finish();
                                        }

                                        toastMessage(result.getMessage());
                                    }
                                };
                            }
                            // Both calls send the same fields, including the SMS code from the
                            // first page, and differ only in whether bookId is passed.
                            if (bookId > 0) {
                                createOrderBehavior.request(mContext, checksmsInput.getText().toString(), orderAmountDouble,
                                        brokerage, brokerageId, bookId,
                                        vehicle.getVehicleId(), userName, userPhone, takeType, address,
                                        responseHandle);
                            } else {
                                createOrderBehavior.request(mContext, checksmsInput.getText().toString(), orderAmountDouble,
                                        brokerage, brokerageId,
                                        vehicle.getVehicleId(), userName, userPhone, takeType, address,
                                        responseHandle);
                            }

                            HitCountHelper.hitCount("SubmitVehicleOrder", "添加新车订单");
                        }
                    }
                }
            }
        }

    }

    /**
     * Shows the ViewSwitcher's next child, the order page, and sets currentIndex to 1 so the back
     * button returns instead of finishing and the text watcher stops touching nextButton.
     */
    private void createOrderPage() {
        viewSwitcher.showNext();
        header.setTitle("提交新车订单");
        currentIndex = 1;
    }

    @Override
    protected void onDestroy() {
        // Drops any pending countdown message so the handler does not update the button after the
        // activity is destroyed.
        timerHander.removeMessages(CODE_BUTTON_ENABLE_TIMER);
        super.onDestroy();
    }

    public static final int SELECTE_BRAND_ETC = 1754;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored entirely.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case SELECTE_BRAND_ETC: {
                    if (data != null) {
                        VehicleBrand brand = (VehicleBrand) data.getSerializableExtra("brand");
                        VehicleSeries series = (VehicleSeries) data.getSerializableExtra("series");
                        // Missing brand or series names become empty strings, so the label reads
                        // "brand series model" with blanks where names are absent.
                        String brandName = "";
                        if (brand != null) {
                            brandName = brand.getBrandName() == null ? "" : brand.getBrandName();
                        }
                        String seriesName = "";
                        if (series != null) {
                            seriesName = series.getSeriesName() == null ? "" : series.getSeriesName();
                        }
                        vehicle = (VehicleNew) data.getSerializableExtra("vehicle");
                        // Picking a vehicle resets the amount to its reference price, overwriting
                        // any amount typed before.
                        orderAmount.setText(Helper.formateMoney(vehicle.getReferencePrice()));
                        brandButton.setText(brandName + " " + seriesName + " " + vehicle.getVehicleModel());
                    }

                    break;
                }
                case PICKUP_TYPE_CODE: {
                    // Defaults to -1 when no position is returned, and then nothing changes.
                    int postion = data.getIntExtra("selectedItemPostion", -1);
                    if (postion >= 0) {
                        // Marks only the chosen option as selected, so the next SelectActivity
                        // launch shows the current choice.
                        for (int i = 0; i < pickupSelectItems.size(); i++) {
                            SelectorItem selectorItem = pickupSelectItems.get(i);
                            selectorItem.setSelected(i == postion);
                        }

                        EnumsSelectorItem selectorItem = (EnumsSelectorItem) pickupSelectItems.get(postion);
                        takeType = (TakeWay) selectorItem.getNameKeyEnum();
                        takeWayButton.setText(takeType.getLabel());
                        // LOCAL restores the dealer's location and locks the view; DISTANCE clears
                        // the text and unlocks it with an arrow and 8dp padding, so the user has
                        // to pick a city, which createOrder requires.
                        if (takeType == TakeWay.LOCAL) {
                            setCityText(AppContext.userDetail().getDealerinfo().getProvince(), AppContext.userDetail().getDealerinfo().getRegion());
                            takeCity.setEnabled(false);
                            takeCity.setFocusable(false);
                            takeCity.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                            takeCity.setCompoundDrawablePadding(0);
                        } else {
                            takeCity.setText("");
                            takeCity.setEnabled(true);
                            takeCity.setFocusable(true);
                            takeCity.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.dark_gray_right_arrow, 0);
                            takeCity.setCompoundDrawablePadding(ViewUtils.dip2px(mContext, 8f));
                        }

                    }
                    break;
                }
                case CHOOSE_CITY_CODE: {
                    // The chosen province and region are joined the same way as the dealer's
                    // location.
                    String province = data.getStringExtra("province_name");
                    String city = data.getStringExtra("region_name");
                    setCityText(province, city);
                    break;
                }
                case CHOOSE_BROKER_CODE: {
                    fuCarSa = (FuCarSa) data.getSerializableExtra("fuCarSa");
                    // No broker clears the name, hides the broker details and swaps which divider
                    // is visible; the else branch does the reverse.
                    if (fuCarSa == null) {
                        saName.setText("");
                        saInfo.setVisibility(View.GONE);
                        line1.setVisibility(View.VISIBLE);
                        line2.setVisibility(View.GONE);
                    } else {
                        saName.setText(fuCarSa.getRealname());
                        // The phone is updated only when the broker has a linked user; otherwise
                        // the previously shown text stays.
                        if (fuCarSa.getFuUser() != null) {
                            saPhone.setText(fuCarSa.getFuUser().getPhoneNumber());
                        }
                        saInfo.setVisibility(View.VISIBLE);
                        line1.setVisibility(View.GONE);
                        line2.setVisibility(View.VISIBLE);
                    }

                    break;
                }

            }

        }
    }

    /**
     * Joins province and city with a space only when both exist, treating empty strings like null;
     * ("", "B") gives "B" and ("A", "B") gives "A B".
     */
    private void setCityText(String province, String city) {
        province = StringUtils.isEmpty(province) ? "" : province;
        city = StringUtils.isEmpty(city) ? "" : StringUtils.notEmpty(province) ? " " + city : city;
        takeCity.setText(province + city);
    }
}
