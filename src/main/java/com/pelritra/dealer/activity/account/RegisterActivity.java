/*
 * Runs a two-step sign-up inside a ViewSwitcher: step one takes a phone number and SMS code, and
 * step two (id second_step) takes a password. A single TextWatcher re-runs verfiy(false) on every
 * edit and enables the next or register button, depending on which step is showing. Requesting a
 * code starts a 60-second countdown, driven by timerHander messages, that keeps the code button
 * disabled. The next button verifies the code on the server before showing step two. The register
 * button sends phone and password, stores the returned DuUser in AppContext and opens
 * RegisterSuccessActivity.
 */
package com.pelritra.dealer.activity.account;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.echoleaf.frame.recyle.TrashMonitor;
import com.echoleaf.frame.utils.StringUtils;
import com.pelritra.dealer.AppContext;
import com.pelritra.dealer.R;
import com.pelritra.dealer.activity.prolate.WebBrowserActivity;
import com.pelritra.dealer.activity.prolate.behavior.SendSmsBehavior;
import com.pelritra.dealer.activity.prolate.behavior.VerifySmsBehavior;
import com.pelritra.dealer.bean.DuUser;
import com.pelritra.dealer.prolate.net.Result;
import com.pelritra.dealer.prolate.net.StubRenderBehavior;
import com.pelritra.dealer.prolate.suport.SlideBackActivity;
import com.pelritra.dealer.prolate.view.SupportEditText;
import com.pelritra.dealer.prolate.view.loader.DefaultLoadingProcesser;
import com.pelritra.dealer.service.PublicService;

/**
 * 描述:注册
 */
public class RegisterActivity extends SlideBackActivity {
    /**
     * Package-visible so the binding class can assign and clear these fields directly.
     */
    @BindView(R.id.phone)
    SupportEditText phone;
    @BindView(R.id.code)
    SupportEditText code;
    @BindView(R.id.code_button)
    TextView codeButton;
    @BindView(R.id.agree_button)
    CheckBox agreeButton;
    @BindView(R.id.next_button)
    TextView nextButton;
    @BindView(R.id.password)
    SupportEditText password;
    @BindView(R.id.password_button)
    CheckBox passwordButton;
    @BindView(R.id.register_button)
    TextView registerButton;
    @BindView(R.id.switcher)
    ViewSwitcher viewSwitcher;
    /**
     * Created on the first code request that passes the phone checks, then reused.
     */
    @TrashMonitor
    SendSmsBehavior sendSmsBehavior;
    @TrashMonitor
    VerifySmsBehavior verifySmsBehavior;
    /**
     * Built on the first next click and reused, so every verification shares this handler.
     */
    @TrashMonitor
    private StubRenderBehavior.ResponseHandle verifyResponseHandle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_activity);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        // Drops pending countdown messages so the delayed re-posting stops and nothing touches
        // codeButton after the activity is destroyed.
        timerHander.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void initView() {
        // On step two the back button returns to step one, keeping the phone and code already
        // entered; on step one it closes the screen.
        getHeader().setLeftBtn(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(viewSwitcher.getCurrentView().getId() == R.id.second_step) {
                    viewSwitcher.showPrevious();
                } else {
                    finish();
                }
            }
        });
        // One watcher serves all three fields, so an edit in any of them revalidates only the step
        // that is currently showing.
        TextWatcher editWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Passing false validates silently, so no toast appears while the user is typing.
                boolean result = verfiy(false);
                if(viewSwitcher.getCurrentView().getId() != R.id.second_step) {
                    nextButton.setEnabled(result);
                } else {
                    // While step two is showing, only registerButton changes, and nextButton keeps
                    // whatever state it had when the step switched.
                    registerButton.setEnabled(result);
                }
            }
        };
        phone.addTextChangedListener(editWatcher);
        code.addTextChangedListener(editWatcher);
        password.addTextChangedListener(editWatcher);
        passwordButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                password.setSelection(password.getText().toString().length());
            }
        });
    }

    @OnClick({R.id.code_button, R.id.next_button, R.id.register_button, R.id.protocol_button})
    public void onViewClicked(View view) {
        switch(view.getId()) {
            case R.id.code_button:
                // The phone must be non-empty and exactly 11 characters; for example, a
                // 10-character entry is rejected before any SMS request.
                String phoneValue = phone.getText().toString();
                if(StringUtils.isEmpty(phoneValue)) {
                    toastMessage("手机号不能为空");
                    return;
                } else if(phoneValue.length() != 11) {
                    toastMessage("手机号格式不准确");
                    return;
                }
                if(sendSmsBehavior == null) {
                    sendSmsBehavior = new SendSmsBehavior();
                }
                // A new response handler is made on each click. The request carries the DU user
                // type and the checkExistence send type along with the number.
                sendSmsBehavior.request(mContext, PublicService.SendSmscode.UserType.DU, PublicService.SendSmscode.SendType.checkExistence, phoneValue, new StubRenderBehavior.ResponseHandle() {
                    @Override
                    public void onResponse(Result result) {
                        // Only a successful send starts the countdown at 60, but the server
                        // message is toasted in either case.
                        if(result.isSuccess()) {
                            Message message = new Message();
                            message.what = CODE_BUTTON_ENABLE_TIMER;
                            message.arg1 = 60;
                            timerHander.sendMessage(message);
                        }
                        toastMessage(result.getMessage());
                    }
                });
                break;
            case R.id.next_button:
                // Only the agreement box is checked here; phone and code formats are handled by
                // the watcher, which enables nextButton only when verfiy(false) passes.
                if(!agreeButton.isChecked()) {
                    toastMessage("请勾选同意车交所注册用户服务协议");
                    return;
                }
                if(verifySmsBehavior == null) {
                    verifySmsBehavior = new VerifySmsBehavior(mContext);
                }
                if(verifyResponseHandle == null) {
                    verifyResponseHandle = new StubRenderBehavior.ResponseHandle() {
                        @Override
                        public void onResponse(Result result) {
                            if(result.isSuccess()) {
                                // A correct code advances the switcher to the password step.
                                viewSwitcher.showNext();
                            } else {
                                toastMessage(result.getMessage());
                            }
                        }
                    };
                }
                verifySmsBehavior.request(mContext, phone.getText().toString(), code.getText().toString(), verifyResponseHandle);
                break;
            case R.id.register_button:
                // Passing true makes the first failed check show its toast before returning false,
                // so nothing is sent.
                if(verfiy(true)) {
                    // A fresh Register request is built on each click, wrapped in a
                    // StubRenderBehavior whose DefaultLoadingProcesser is tied to this screen.
                    PublicService.Register register = new PublicService.Register(new StubRenderBehavior(new DefaultLoadingProcesser(mContext)) {
                        @Override
                        public boolean renderView(Context content, Result result) {
                            if(result.isSuccess()) {
                                // The response data is converted to a DuUser and stored in
                                // AppContext before the success screen opens.
                                AppContext.getInstance().setUserDetail(result.formatData(DuUser.class));
                                RegisterActivity.this.startActivity(RegisterSuccessActivity.class);
                            } else {
                                RegisterActivity.this.toastMessage(result.getMessage());
                            }
                            return false;
                        }
                    });
                    register.request(mContext, phone.getText().toString(), password.getText().toString());
                }
                break;
            case R.id.protocol_button:
                WebBrowserActivity.start(mContext, "http://api.dealer.example/page/service/protocol/1");
                break;
        }
    }

    /**
     * Message code for one countdown tick; arg1 carries the seconds still remaining.
     */
    private final static int CODE_BUTTON_ENABLE_TIMER = 1;

    /**
     * Each tick with arg1 > 0 disables the button, shows the seconds left and posts arg1 - 1 one
     * second later. A tick with arg1 of 0 re-enables the button and restores its label. Starting
     * from 60, the labels run from 60s down to 1s, and the button is usable again about 60 seconds
     * after the send.
     */
    Handler timerHander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch(msg.what) {
                case CODE_BUTTON_ENABLE_TIMER:
                    if(msg.arg1 > 0) {
                        codeButton.setEnabled(false);
                        codeButton.setText(msg.arg1 + "s");
                        Message message = new Message();
                        message.what = CODE_BUTTON_ENABLE_TIMER;
                        message.arg1 = msg.arg1 - 1;
                        sendMessageDelayed(message, 1000);
                    } else {
                        codeButton.setEnabled(true);
                        codeButton.setText("获取验证码");
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Validates only the step currently showing. Step one needs a non-empty, exactly 11-character
     * phone and a non-empty code; step two needs a password of at least 6 characters. It returns
     * false at the first failure, showing that failure's toast only when showTip is true.
     */
    private boolean verfiy(boolean showTip) {
        boolean result = false;
        String phoneValue;
        if(viewSwitcher.getCurrentView().getId() != R.id.second_step) {
            phoneValue = phone.getText().toString();
            if(StringUtils.isEmpty(phoneValue)) {
                if(showTip)
                    toastMessage("手机号不能为空");
                return result;
            } else if(phoneValue.length() != 11) {
                if(showTip)
                    toastMessage("手机号格式不准确");
                return result;
            }
            String codeValue = code.getText().toString();
            if(StringUtils.isEmpty(codeValue)) {
                if(showTip)
                    toastMessage("验证码不能为空");
                return result;
            }
        } else {
            // On step two this local holds the password text, and the phone and code are not
            // rechecked.
            phoneValue = password.getText().toString();
            if(StringUtils.isEmpty(phoneValue)) {
                if(showTip)
                    toastMessage("密码不能为空");
                return result;
            }
            if(phoneValue.length() < 6) {
                if(showTip)
                    toastMessage("密码长度不能少于6位");
                return result;
            }
        }
        return true;
    }
}
