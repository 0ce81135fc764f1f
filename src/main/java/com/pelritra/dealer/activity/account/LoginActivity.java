/*
 * Dealer login screen. The login button is enabled only while verfiy(false) passes for the current
 * username and password. A tap runs verfiy(true), which toasts the first failing rule, and posts
 * the credentials if all rules pass. On success the returned user is stored in AppContext as the
 * current user detail and the activity finishes with RESULT_CODE; on failure the server message is
 * toasted. Other links open password reset, prefilled with the typed username, and registration.
 */
package com.pelritra.dealer.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.echoleaf.frame.recyle.TrashMonitor;
import com.echoleaf.frame.utils.StatusBarUtil;
import com.echoleaf.frame.utils.StringUtils;
import com.pelritra.dealer.AppContext;
import com.pelritra.dealer.R;
import com.pelritra.dealer.activity.account.behavior.LoginPostBehavior;
import com.pelritra.dealer.bean.DuUser;
import com.pelritra.dealer.prolate.net.Result;
import com.pelritra.dealer.prolate.net.StubRenderBehavior;
import com.pelritra.dealer.prolate.suport.SlideBackActivity;
import com.pelritra.dealer.prolate.view.SupportEditText;

public class LoginActivity
        extends SlideBackActivity {
    public static final String TO_MAIN = "toMain";
    /**
     * REQUEST_CODE and RESULT_CODE are public so a caller can start this screen for a result and
     * spot a successful login by result code 3982; this class itself only sets RESULT_CODE.
     */
    public static final int REQUEST_CODE = 3981;
    public static final int RESULT_CODE = 3982;


    @BindView(R.id.username)
    SupportEditText username;
    @BindView(R.id.password)
    SupportEditText password;
    @BindView(R.id.login_button)
    TextView loginButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity);
        ButterKnife.bind(this);
        StatusBarUtil.setPermeateStyle(this);
        setCustomTitle("经销商登录");

        // Starts disabled because both fields begin empty. The watcher below re-checks after each
        // edit to either field.
        loginButton.setEnabled(false);
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Passing false keeps checks silent while typing, so messages appear only on a
                // tap.
                loginButton.setEnabled(verfiy(false));
            }
        };
        username.addTextChangedListener(textWatcher);
        password.addTextChangedListener(textWatcher);

        // Started on every creation of the login screen, independent of any login.
        AppContext.getInstance().checkUpdate(mContext);
    }

    @OnClick({R.id.find_password, R.id.register_button, R.id.login_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.find_password:
                Intent resetIntent = new Intent(mContext, ResetPasswordActivity.class);
                // The typed text is passed under "phoneNumber" as is, even if it is empty or
                // shorter than 11 characters.
                resetIntent.putExtra("phoneNumber", username.getText().toString());
                startActivity(resetIntent);
                break;
            case R.id.register_button:
                startActivity(RegisterActivity.class);
                break;
            case R.id.login_button:
                // Checked again on tap, this time with messages, before anything is sent.
                if (verfiy(true)) {
                    if (loginPostBehavior == null) {
                        loginPostBehavior = new LoginPostBehavior(mContext);
                    }
                    loginPostBehavior.request(mContext, username.getText().toString(), password.getText().toString(), new StubRenderBehavior.ResponseHandle() {
                        @Override
                        public void onResponse(Result result) {
                            if (result.isSuccess()) {
                                // The stored user detail is what other screens, such as
                                // BusinessCardActivity, read through AppContext.userDetail().
                                AppContext.getInstance().setUserDetail(result.formatData(DuUser.class));
                                // Returns RESULT_CODE rather than RESULT_OK, so callers must
                                // compare against this constant.
                                setResult(RESULT_CODE);
                                finish();
                            } else {
                                toastMessage(result.getMessage());
                            }
                        }
                    });
                }
                break;
        }
    }

    /**
     * Rules are checked in order and the first failure returns false: username not empty, username
     * exactly 11 characters, password not empty. For example, a 10-character username fails the
     * second rule, while 11 letters pass because only the length is checked, not the characters.
     */
    private boolean verfiy(boolean showMessage) {
        String value = this.username.getText().toString();
        if (StringUtils.isEmpty(value)) {
            if (showMessage)
                toastMessage("手机号不能为空");
            return false;
        }
        if (value.length() != 11) {
            if (showMessage)
                toastMessage("手机号格式不准确");
            return false;
        }
        value = this.password.getText().toString();
        if (StringUtils.isEmpty(value)) {
            if (showMessage)
                toastMessage("密码不能为空");
            return false;
        }
        return true;
    }

    @TrashMonitor
    LoginPostBehavior loginPostBehavior;


    public interface OnLoginListener {
        void login();
    }

}
