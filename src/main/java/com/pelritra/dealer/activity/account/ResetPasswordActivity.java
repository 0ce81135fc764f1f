/*
 * Two-step password reset screen inside a ViewSwitcher, where currentIndex tracks the visible
 * page: 0 for the phone and SMS code, 1 for the new password. One shared TextWatcher reruns verfiy
 * silently on every edit and enables only the current page's button. Clicks do their own checks
 * and call network behaviors that are created lazily on first use. A successful send-code response
 * starts a 60-second countdown on timerHander, which reposts itself each second until it
 * re-enables the send button. The switch to page 1 happens only after the server accepts the code,
 * and a successful reset finishes the activity.
 */
package com.pelritra.dealer.activity.account;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.echoleaf.frame.recyle.TrashMonitor;
import com.echoleaf.frame.utils.StringUtils;
import com.pelritra.dealer.R;
import com.pelritra.dealer.activity.account.behavior.ResetPasswordBehavior;
import com.pelritra.dealer.activity.prolate.behavior.SendSmsBehavior;
import com.pelritra.dealer.activity.prolate.behavior.VerifySmsBehavior;
import com.pelritra.dealer.prolate.net.Result;
import com.pelritra.dealer.prolate.net.StubRenderBehavior;
import com.pelritra.dealer.prolate.suport.SlideBackActivity;
import com.pelritra.dealer.prolate.view.HeaderView;
import com.pelritra.dealer.prolate.view.SupportEditText;
import com.pelritra.dealer.service.PublicService;

public class ResetPasswordActivity extends SlideBackActivity {

    /**
     * Intent extra key; its string value pre-fills the phone field at the end of onCreate.
     */
    public final static String PHONE_NUMBER = "phoneNumber";

    @BindView(R.id.header)
    HeaderView header;
    @BindView(R.id.phone_input)
    SupportEditText phoneInput;
    @BindView(R.id.checksms_input)
    SupportEditText checksmsInput;
    @BindView(R.id.password_input)
    SupportEditText passwordInput;
    @BindView(R.id.check_input)
    SupportEditText checkInput;
    @BindView(R.id.viewSwitcher)
    ViewSwitcher viewSwitcher;
    @BindView(R.id.send_checksum_button)
    TextView sendChecksumButton;
    @BindView(R.id.next_button)
    Button nextButton;
    @BindView(R.id.submit_button)
    Button submitButton;
    /**
     * Read by the back button, the TextWatcher and verfiy; set only by the back handler and by a
     * successful code-verify response.
     */
    int currentIndex = 0;

    @TrashMonitor
    private SendSmsBehavior sendSmsBehavior;
    @TrashMonitor
    private VerifySmsBehavior verifySmsBehavior;
    @TrashMonitor
    private ResetPasswordBehavior resetPasswordBehavior;

    /**
     * Message.what for countdown ticks; arg1 carries the seconds still to show.
     */
    private static final int CODE_BUTTON_ENABLE_TIMER = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reset_password_activity);
        ButterKnife.bind(this);

        // 模拟状态栏
        header.simulateStatusBar(this);

        // On page 1 the back button returns to page 0, restoring the title and index, instead of
        // closing; on page 0 it finishes the activity.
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

        // Both buttons start disabled, and the watcher enables one once verfiy(false) passes for
        // the current page.
        nextButton.setEnabled(false);
        submitButton.setEnabled(false);

        TextWatcher textWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Silent check of the visible page's fields only, so typing on one page never
                // toggles the other page's button.
                boolean verfiyResult = verfiy(false);
                if (currentIndex == 0) {
                    nextButton.setEnabled(verfiyResult);
                } else {
                    submitButton.setEnabled(verfiyResult);
                }
            }
        };
        phoneInput.addTextChangedListener(textWatcher);
        checksmsInput.addTextChangedListener(textWatcher);
        passwordInput.addTextChangedListener(textWatcher);
        checkInput.addTextChangedListener(textWatcher);


        // Runs after the watchers are attached, so a pre-filled number already triggers them; a
        // missing extra gives null, which setText shows as empty text.
        phoneInput.setText(getIntent().getStringExtra(PHONE_NUMBER));
    }

    /**
     * Returns whether the current page's fields pass, toasting the first failed rule only when
     * showMsg is true. Page 0 needs an 11-character phone and a non-empty code, so a 10-digit
     * number fails. Page 1 needs a password of at least 6 characters and a non-empty confirmation.
     * Equality of the two passwords is checked on submit, not here.
     */
    private boolean verfiy(boolean showMsg) {

        if (currentIndex == 0) {

            String phoneNumber = phoneInput.getText().toString();
            if (StringUtils.isEmpty(phoneNumber)) {
                if (showMsg) toastMessage("手机号不能为空");
                return false;
            }
            // Checks length only: any 11 characters pass, and digits are not enforced.
            if (phoneNumber.length() != 11) {
                if (showMsg) toastMessage("手机号格式不准确");
                return false;
            }

            String smscode = checksmsInput.getText().toString();
            if (StringUtils.isEmpty(smscode)) {
                if (showMsg) toastMessage("验证码不能为空");
                return false;
            }
        } else {


            String password = passwordInput.getText().toString();
            if (StringUtils.isEmpty(password)) {
                if (showMsg) toastMessage("密码不能为空");
                return false;
            }
            if (password.length() < 6) {
                if (showMsg) toastMessage("密码长度不能少于6位");
                return false;
            }

            String check = checkInput.getText().toString();
            if (StringUtils.isEmpty(check)) {
                if (showMsg) toastMessage("请确认密码");
                return false;
            }
        }

        return true;
    }


    @OnClick({R.id.send_checksum_button, R.id.next_button, R.id.submit_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.send_checksum_button:
                // The send button is not gated by the watcher, so the phone rules are repeated
                // here with toasts.
                String phoneNumber = phoneInput.getText().toString();
                if (StringUtils.isEmpty(phoneNumber)) {
                    toastMessage("手机号不能为空");
                    break;
                }
                if (phoneNumber.length() != 11) {
                    toastMessage("手机号格式不准确");
                    break;
                }
                if (sendSmsBehavior == null) {
                    sendSmsBehavior = new SendSmsBehavior();
                }
                // The server message is toasted whether or not the request succeeds; only success
                // starts the countdown.
                sendSmsBehavior.request(mContext, PublicService.SendSmscode.UserType.DU, PublicService.SendSmscode.SendType.checkNotExistence, phoneNumber, new StubRenderBehavior.ResponseHandle() {
                    @Override
                    public void onResponse(Result result) {
                        if (result.isSuccess()) {
                            Message message = new Message();
                            message.what = CODE_BUTTON_ENABLE_TIMER;
                            // A start value of 60 makes the handler show 60s, then 59s, and so on,
                            // one second apart.
                            message.arg1 = 60;
                            timerHander.sendMessage(message);
                        }
                        toastMessage(result.getMessage());
                    }
                });
                break;
            case R.id.next_button:
                if (verifySmsBehavior == null) {
                    verifySmsBehavior = new VerifySmsBehavior(mContext);
                }
                // The handler is built on the first tap and reused on later taps.
                if (verifyResponseHandle == null) {

                    verifyResponseHandle = new StubRenderBehavior.ResponseHandle() {
                        @Override
                        public void onResponse(Result result) {
                            if (result.isSuccess()) {
                                // The page switch and the currentIndex change happen together, so
                                // the watcher and the back button both see page 1 from here on.
                                viewSwitcher.showNext();
                                header.setTitle("重置密码");
                                currentIndex = 1;
                            } else {
                                toastMessage(result.getMessage());
                            }
                        }
                    };

                }
                verifySmsBehavior.request(mContext, phoneInput.getText().toString(), checksmsInput.getText().toString(), verifyResponseHandle);
                break;

            case R.id.submit_button:
                String password = passwordInput.getText().toString();
                String check = checkInput.getText().toString();
                // The confirmation must equal the password exactly; on a mismatch nothing is sent.
                if (!check.equals(password)) {
                    toastMessage("两次输入的密码不一致");
                    break;
                }
                if (resetPasswordBehavior == null) {
                    resetPasswordBehavior = new ResetPasswordBehavior(mContext);
                }

                // Sends the phone, the new password and the same SMS code that was verified on
                // page 0, all read from the fields at click time.
                resetPasswordBehavior.request(mContext, phoneInput.getText().toString(), password, checksmsInput.getText().toString(), new StubRenderBehavior.ResponseHandle() {
                    @Override
                    public void onResponse(Result result) {
                        // The activity closes only on success, and the server message is toasted
                        // either way.
                        if (result.isSuccess()) {
                            finish();
                        }
                        toastMessage(result.getMessage());
                    }
                });

                break;
        }
    }


    @Override
    protected void onDestroy() {
        // Removes any pending countdown ticks so that no delayed message touches the views after
        // destroy.
        timerHander.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @TrashMonitor
    private StubRenderBehavior.ResponseHandle verifyResponseHandle;
    /**
     * 按钮等待
     */
    Handler timerHander = new Handler() {
        // Each tick with arg1 > 0 disables the send button, shows the seconds left and posts arg1
        // - 1 one second later; at 0 it re-enables the button and restores its label. Example: a
        // start of 60 gives 60 ticks and then the reset, about one minute in all.
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case CODE_BUTTON_ENABLE_TIMER:
                    if (msg.arg1 > 0) {
                        sendChecksumButton.setEnabled(false);
                        sendChecksumButton.setText((msg.arg1) + "s");

                        // A fresh Message is built because msg is still owned by the dispatcher
                        // while this method runs.
                        android.os.Message message = new android.os.Message();
                        message.what = CODE_BUTTON_ENABLE_TIMER;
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

}
