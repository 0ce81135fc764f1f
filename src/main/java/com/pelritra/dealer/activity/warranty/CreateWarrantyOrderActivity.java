/*
 * Runs a two-page flow for placing a warranty order. The first page of the ViewSwitcher checks a
 * phone number with an SMS code. The second page collects the buyer name, the vehicle and the
 * warranty type, then submits the order. currentIndex records which page is showing and is read by
 * both the header back button and the shared text watcher. A successful verification reply moves
 * to page two and copies the verified phone into the contact field. Vehicle and warranty-type
 * choices come back through onActivityResult into warranty and warrantyPrice, and
 * createWarrantyOrder requires both before it posts through CreateOrderBehavior.
 */
package com.pelritra.dealer.activity.warranty;

import android.content.Context;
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
import com.pelritra.dealer.R;
import com.pelritra.dealer.activity.prolate.behavior.SendSmsBehavior;
import com.pelritra.dealer.activity.prolate.behavior.VerifySmsBehavior;
import com.pelritra.dealer.activity.vehicle.VehicleBrandActivity;
import com.pelritra.dealer.bean.VehicleWarranty;
import com.pelritra.dealer.bean.VehicleWarrantyPrice;
import com.pelritra.dealer.bean.enums.VehicleWarrantyType;
import com.pelritra.dealer.prolate.net.Result;
import com.pelritra.dealer.prolate.net.StubRenderBehavior;
import com.pelritra.dealer.prolate.net.behavior.PostServiceBehavior;
import com.pelritra.dealer.prolate.suport.SlideBackActivity;
import com.pelritra.dealer.prolate.utils.Helper;
import com.pelritra.dealer.prolate.utils.HitCountHelper;
import com.pelritra.dealer.prolate.view.HeaderView;
import com.pelritra.dealer.prolate.view.SupportEditText;
import com.pelritra.dealer.service.PublicService;
import com.pelritra.dealer.service.WarrantyService;

public class CreateWarrantyOrderActivity extends SlideBackActivity {

    /**
     * Index of the page shown in viewSwitcher: 0 is phone verification and 1 is the order form.
     * Only createOrderPage sets 1, and the back button resets it to 0.
     */
    int currentIndex = 0;

    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult, so the two
     * values must stay distinct.
     */
    public static final int SELECTE_BRAND_ETC = 1754;
    public static final int SELECTE_WARRANTY_TYPE = 1759;

    @BindView(R.id.header)
    HeaderView header;
    @BindView(R.id.user_phone_input)
    TextView userPhoneInput;
    @BindView(R.id.name_input)
    SupportEditText nameInput;
    @BindView(R.id.brand_button)
    TextView brandButton;
    @BindView(R.id.phone_input)
    SupportEditText phoneInput;
    @BindView(R.id.checksms_input)
    SupportEditText checksmsInput;
    @BindView(R.id.viewSwitcher)
    ViewSwitcher viewSwitcher;
    @BindView(R.id.send_checksum_button)
    TextView sendChecksumButton;
    @BindView(R.id.next_button)
    Button nextButton;
    @BindView(R.id.bold_1)
    TextView bold1;
    @BindView(R.id.bold_2)
    TextView bold2;
    @BindView(R.id.warranty_type_button)
    TextView warrantyTypeButton;
    @BindView(R.id.channel_price)
    TextView channelPrice;
    @BindView(R.id.retail_price)
    SupportEditText retailPrice;
    @BindView(R.id.price_view)
    LinearLayout priceView;

    /**
     * The network helpers are created on first use and then reused by later taps.
     */
    @TrashMonitor
    private VerifySmsBehavior verifySmsBehavior;
    @TrashMonitor
    private SendSmsBehavior sendSmsBehavior;
    @TrashMonitor
    private CreateOrderBehavior createOrderBehavior;
    /**
     * The reply handlers are also built once and kept, so repeated requests reuse the same
     * callback instance.
     */
    @TrashMonitor
    private StubRenderBehavior.ResponseHandle responseHandle;
    @TrashMonitor
    private StubRenderBehavior.ResponseHandle verifyResponseHandle;

    /**
     * Vehicle picked in the brand screen. Picking a new one clears warrantyPrice, because warranty
     * types are listed per vehicle goods number.
     */
    VehicleWarranty warranty;
    VehicleWarrantyPrice warrantyPrice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.create_warranty_order_activity);
        ButterKnife.bind(this);
        header.simulateStatusBar(this);

        // Starts disabled. The text watcher enables it only while page 0 has an 11-character phone
        // and a non-empty code.
        nextButton.setEnabled(false);
        bolds(bold1, bold2);

        // On page 0, back closes the screen. On page 1 it returns to verification and restores the
        // verification title, keeping whatever was entered on either page.
        header.setLeftBtn(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentIndex == 0) {
                    finish();
                } else {
                    header.setTitle("验证手机号");
                    currentIndex = 0;
                    viewSwitcher.showPrevious();
                }
            }
        });


        // One watcher is shared by both inputs, so an edit to either re-checks the pair silently
        // (showMsg false). It toggles the button only while page 0 is showing, so edits never
        // change it on page 1.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                boolean verfiyResult = verfiySmsInput(false);
                if (currentIndex == 0) {
                    nextButton.setEnabled(verfiyResult);
                }
            }
        };

        phoneInput.addTextChangedListener(textWatcher);
        checksmsInput.addTextChangedListener(textWatcher);
    }

    /**
     * Replaces each view's current text with a bold-styled copy from Helper.textStyle. A null
     * array is skipped, but a null element inside it would throw.
     */
    private void bolds(TextView... textViews) {
        if (textViews != null) {
            for (TextView textView : textViews) {
                textView.setText(Helper.textStyle(textView.getText().toString(), Typeface.BOLD));
            }
        }
    }

    /**
     * Checks the phone first and then the code, stopping at the first failure; with showMsg true
     * it also toasts the reason. Only the phone's length is checked: a 10-character "1380013800"
     * fails, while any 11-character text passes because digits are not checked here.
     */
    private boolean verfiySmsInput(boolean showMsg) {
        String phoneNumber = phoneInput.getText().toString();
        if (StringUtils.isEmpty(phoneNumber)) {
            if (showMsg)
                toastMessage("手机号不能为空");
            return false;
        } else if (phoneNumber.length() != 11) {
            if (showMsg)
                toastMessage("手机号格式不准确");
            return false;
        }

        String smscode = checksmsInput.getText().toString();
        if (StringUtils.isEmpty(smscode)) {
            if (showMsg)
                toastMessage("验证码不能为空");
            return false;
        } else {
            return true;
        }
    }

    /**
     * Single click entry point for the five views bound below; each case handles one button.
     */
    @OnClick({R.id.submit_button, R.id.next_button, R.id.send_checksum_button, R.id.brand_button, R.id.warranty_type_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submit_button:
                createWarrantyOrder();
                break;
            case R.id.next_button:
                // The next button checks the phone and code on the server. createOrderPage is
                // called only from the success branch of this reply, so the order page opens only
                // after a successful verification.
                if (verifySmsBehavior == null) {
                    verifySmsBehavior = new VerifySmsBehavior(mContext);
                }
                if (verifyResponseHandle == null) {
                    verifyResponseHandle = new StubRenderBehavior.ResponseHandle() {
                        @Override
                        public void onResponse(Result result) {
                            if (result.isSuccess()) {
                                createOrderPage();
                                // Copies the verified number into the order page's contact field,
                                // which createWarrantyOrder reads instead of phoneInput.
                                userPhoneInput.setText(phoneInput.getText());
                            } else {
                                toastMessage(result.getMessage());
                            }
                        }
                    };
                }

                verifySmsBehavior.request(mContext, phoneInput.getText().toString(), checksmsInput.getText().toString(), verifyResponseHandle);
                HitCountHelper.hitCount("AddOrderNext", "添加质保订单");
                break;
            case R.id.send_checksum_button:
                sendSmsCode();
                break;
            case R.id.brand_button:
                // The extra tells the brand screen the pick is for a warranty. Its reply comes
                // back as SELECTE_BRAND_ETC carrying a "vehicle" extra.
                Intent intent = new Intent(this, VehicleBrandActivity.class);
                intent.putExtra("isWarranty", true);
                startActivityForResult(intent, SELECTE_BRAND_ETC);
                break;
            case R.id.warranty_type_button:
                // Warranty types are fetched by the vehicle's goods number, so a vehicle must be
                // chosen first.
                if (warranty == null) {
                    toastMessage("请选择车型");
                } else {
                    SelectWarrantyPriceActivity.startForResult(this, warranty.getGoodsNo(), SELECTE_WARRANTY_TYPE);
                }
                break;
        }
    }

    // Counts the resend delay down once per second, then re-enables the button
    Handler timerHander = new Handler() {

        // Each what-1 message shows arg1 seconds and posts a copy with arg1 minus 1 one second
        // later. Starting from 60, the button reads 60s, 59s and so on down to 1s. At 0 the button
        // is enabled again with its original label, about 60 seconds after the start.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (msg.arg1 > 0) {
                        sendChecksumButton.setEnabled(false);
                        sendChecksumButton.setText(msg.arg1 + "s");

                        Message message = new Message();
                        message.what = 1;
                        message.arg1 = msg.arg1 - 1;
                        sendMessageDelayed(message, 1000);
                    } else {
                        sendChecksumButton.setEnabled(true);
                        sendChecksumButton.setText("获取验证码");
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Repeats the empty and 11-character phone checks without calling verfiySmsInput, so it always
     * toasts the failure reason and does not need a code. On success it starts the countdown at
     * 60. The server message is toasted whether the send succeeded or not.
     */
    private void sendSmsCode() {

        String phoneNumber = phoneInput.getText().toString();
        if (StringUtils.isEmpty(phoneNumber)) {
            toastMessage("手机号不能为空");
            return;
        } else if (phoneNumber.length() != 11) {
            toastMessage("手机号格式不准确");
            return;
        }

        if (sendSmsBehavior == null) {
            sendSmsBehavior = new SendSmsBehavior(mContext);
        }

        sendSmsBehavior.request(mContext, PublicService.SendSmscode.UserType.FU, PublicService.SendSmscode.SendType.create, phoneNumber, new StubRenderBehavior.ResponseHandle() {
            @Override
            public void onResponse(Result result) {
                if (result.isSuccess()) {
                    Message message = new Message();
                    message.what = 1;
                    message.arg1 = 60;
                    timerHander.sendMessage(message);
                }
                toastMessage(result.getMessage());
            }
        });
        HitCountHelper.hitCount("AddOrderSendSemsCode", "添加质保订单");
    }

    /**
     * Validates fields in a fixed order and stops at the first failure with a toast: name, then
     * contact phone (from userPhoneInput, set after verification), then vehicle, then warranty
     * type, then retail price.
     */
    private void createWarrantyOrder() {

        String buyerName = nameInput.getText().toString();
        if (StringUtils.isEmpty(buyerName)) {
            toastMessage("姓名不能为空");
            return;
        }

        String userPhoneNumber = userPhoneInput.getText().toString();

        if (StringUtils.isEmpty(userPhoneNumber)) {
            toastMessage("联系电话不能为空");
            return;
        }

        if (userPhoneNumber.length() != 11) {
            toastMessage("联系电话格式不准确");
            return;
        }

        if (warranty == null) {
            toastMessage("请选择车型");
            return;
        }

        if (warrantyPrice == null) {
            toastMessage("请选择质保类型");
            return;
        }

        String s = retailPrice.getText().toString();
        if (StringUtils.isEmpty(s)) {
            toastMessage("请输入零售价格");
            return;
        }

        // A parse failure such as "12a" is swallowed and leaves the amount null, and the null
        // check below turns that into a message.
        Double orderAamount = null;
        try {
            orderAamount = Double.valueOf(s);
        } catch (Exception ex) {

        }

        // Zero and negative amounts get their own messages: "0" parses to 0.0 and fails the zero
        // test, "-5" fails the negative test, and "199.5" passes.
        if (orderAamount == null) {
            toastMessage("请输入正确的零售价格");
            return;
        } else if (orderAamount == 0) {
            toastMessage("零售价格不能为零");
            return;
        } else if (orderAamount < 0) {
            toastMessage("零售价格不能小于零");
            return;
        }

        if (createOrderBehavior == null) {
            createOrderBehavior = new CreateOrderBehavior(mContext);
        }

        if (responseHandle == null) {
            responseHandle = new StubRenderBehavior.ResponseHandle() {
                @Override
                public void onResponse(Result result) {
                    if (result.isSuccess()) {
                        // RESULT_OK tells the calling screen an order was created, and then this
                        // screen closes. The server message is shown in every case.
                        setResult(RESULT_OK);
                        CreateWarrantyOrderActivity.this.finish();
                    }
                    toastMessage(result.getMessage());
                }
            };
        }

        // orderAamount is unboxed to double here, and the checks above guarantee it is non-null.
        createOrderBehavior.request(mContext, warranty.getGoodsNo(), warrantyPrice.getType(), buyerName, userPhoneNumber, orderAamount, responseHandle);
        HitCountHelper.hitCount("SubmitWarrantyOrder", "添加质保订单");
    }

    /**
     * Moves to the order page. The currentIndex update must go with it, because the back button
     * and the watcher rely on it to know which page is visible.
     */
    private void createOrderPage() {
        viewSwitcher.showNext();
        header.setTitle("提交质保订单");
        currentIndex = 1;
    }

    @Override
    protected void onDestroy() {
        // Drops pending countdown messages so the handler stops updating the button once the
        // activity is being destroyed.
        timerHander.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results leave the current selections untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case SELECTE_BRAND_ETC:
                    if (data != null) {
                        warranty = (VehicleWarranty) data.getSerializableExtra("vehicle");
                        if (warranty != null) {
                            // Missing parts become empty strings. For example, brand "X", no
                            // series and model "Y" shows as "X  Y", with two spaces.
                            String brandName = warranty.getVehicleBrand() != null ? warranty.getVehicleBrand() : "";
                            String seriesName = warranty.getVehicleSeries() != null ? warranty.getVehicleSeries() : "";
                            String s = warranty.getVehicleModel() != null ? warranty.getVehicleModel() : "";
                            brandButton.setText(brandName + " " + seriesName + " " + s);
                        } else {
                            brandButton.setText("");
                        }

                        // Any earlier warranty choice is dropped here. The type label is cleared
                        // and the price panel hidden until a type is picked again.
                        warrantyPrice = null;
                        priceView.setVisibility(View.GONE);
                        warrantyTypeButton.setText("");
                    }
                    break;
                case SELECTE_WARRANTY_TYPE:
                    if (data != null) {
                        warrantyPrice = (VehicleWarrantyPrice) data.getSerializableExtra("warrantyPrice");
                        if (warrantyPrice != null) {
                            // Shows the channel price as text and pre-fills the editable retail
                            // price with the selling price, which the user may change before
                            // submitting.
                            warrantyTypeButton.setText(warrantyPrice.getType().getLabel());
                            channelPrice.setText(Helper.formateMoney(warrantyPrice.getChannelRetailPrice()));
                            retailPrice.setText(Helper.formateMoney(warrantyPrice.getSellingPrice()));
                            priceView.setVisibility(View.VISIBLE);
                            HitCountHelper.hitCount("SelectWarranty", "添加质保订单");
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Request wrapper for WarrantyService.CreateOrder; initService builds the service object for
     * the base class from the given render behavior.
     */
    class CreateOrderBehavior extends PostServiceBehavior<WarrantyService.CreateOrder> {


        public CreateOrderBehavior() {
            super();
        }

        public CreateOrderBehavior(Context context) {
            super(context);
        }

        @Override
        protected WarrantyService.CreateOrder initService(StubRenderBehavior renderBehavior) {
            return new WarrantyService.CreateOrder(renderBehavior);
        }

        /**
         * Registers responseHandle through setResponseHandle before sending the order fields; the
         * callback argument given to the service call itself is null.
         */
        public void request(Context context, String goodsNo, VehicleWarrantyType goodsType, String buyerName, String buyerMobile, double price, StubRenderBehavior.ResponseHandle responseHandle) {

            setResponseHandle(responseHandle);

            service.request(context, goodsNo, goodsType, buyerName, buyerMobile, price, null);
        }
    }


}
