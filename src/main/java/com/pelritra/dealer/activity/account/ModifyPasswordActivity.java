/*
 * Lets the user change their password using an old-password field and a new-password field. Each
 * field has a clear icon that is visible only while the field holds text, and a checkbox that
 * switches between masked and plain display. Listeners are attached in onCreate only after
 * ButterKnife.bind has filled the view fields. A submit click runs local checks and then sends
 * both passwords through ModifyPasswordBehavior. Its response handler finishes the screen with
 * RESULT_OK on success, or toasts the server message on failure.
 */
package com.pelritra.dealer.activity.account;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.echoleaf.frame.recyle.TrashMonitor;
import com.echoleaf.frame.utils.StringUtils;
import com.pelritra.dealer.R;
import com.pelritra.dealer.activity.account.behavior.ModifyPasswordBehavior;
import com.pelritra.dealer.prolate.net.Result;
import com.pelritra.dealer.prolate.net.StubRenderBehavior;
import com.pelritra.dealer.prolate.suport.SlideBackActivity;
import com.pelritra.dealer.prolate.view.SupportEditText;

/**
 * 描述:修改密码
 */

public class ModifyPasswordActivity extends SlideBackActivity {
    /**
     * View fields are package-visible rather than private because the binding class in this
     * package assigns and clears them directly.
     */
    @BindView(R.id.old_password)
    SupportEditText oldPassword;
    @BindView(R.id.old_clear_button)
    ImageView oldClearButton;
    @BindView(R.id.old_password_button)
    CheckBox oldPasswordButton;
    @BindView(R.id.new_password)
    SupportEditText newPassword;
    @BindView(R.id.new_clear_button)
    ImageView newClearButton;
    @BindView(R.id.new_password_button)
    CheckBox newPasswordButton;
    /**
     * Stays null until the first submit that passes every local check, then is reused for later
     * submits.
     */
    @TrashMonitor
    ModifyPasswordBehavior modifyPasswordBehavior;
    /**
     * Built on the first valid submit and reused afterwards, so repeated submits share one
     * handler.
     */
    @TrashMonitor
    StubRenderBehavior.ResponseHandle responseHandle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.modify_password_activity);
        // Must follow setContentView, because binding looks the views up in the inflated layout
        // and every listener below dereferences the bound fields.
        ButterKnife.bind(this);
        oldPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text shows the icon: typing one character makes it VISIBLE, and
                // clearing the field back to length 0 hides it again.
                oldClearButton.setVisibility(s.length() > 0?View.VISIBLE:View.GONE);
            }
        });
        newPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                newClearButton.setVisibility(s.length() > 0?View.VISIBLE:View.GONE);
            }
        });
        oldPasswordButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked means plain text is shown; unchecked restores the masked dots.
                if(isChecked) {
                    oldPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    oldPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Puts the cursor after the last character so typing continues at the end after
                // the display mode changes.
                oldPassword.setSelection(oldPassword.getText().toString().length());
            }
        });
        newPasswordButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    newPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    newPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                newPassword.setSelection(newPassword.getText().toString().length());
            }
        });
    }

    /**
     * Checks run in a fixed order, and the first failure toasts and returns without any request:
     * old empty, new empty, new shorter than 6, new equal to old. For example, old "abc123" with
     * new "abc12" fails on length (5 < 6), and with new "abc123" it fails on equality. The old
     * password's length is not checked.
     */
    private void submit() {
        String oldPasswordValue = oldPassword.getText().toString();
        if(StringUtils.isEmpty(oldPasswordValue)) {
            toastMessage("请输入原密码");
            return;
        }
        String newPasswordValue = newPassword.getText().toString();
        if(StringUtils.isEmpty(newPasswordValue)) {
            toastMessage("请输入新密码");
            return;
        } else if(newPasswordValue.length() < 6) {
            toastMessage("密码长度不能少于6位");
            return;
        } else if(oldPasswordValue.equals(newPasswordValue)) {
            toastMessage("新密码不能与原密码一致");
            return;
        }
        if(modifyPasswordBehavior == null) {
            modifyPasswordBehavior = new ModifyPasswordBehavior(mContext);
        }
        if(responseHandle == null) {
            // On success the activity closes, so the user is not left on the form; on failure the
            // form stays open with its input for another try.
            responseHandle = new StubRenderBehavior.ResponseHandle() {
                @Override
                public void onResponse(Result result) {
                    if(result.isSuccess()) {
                        // RESULT_OK lets the launching screen tell a completed change apart from
                        // the user simply leaving.
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        toastMessage(result.getMessage());
                    }
                }
            };
        }
        modifyPasswordBehavior.request(mContext, oldPasswordValue, newPasswordValue, responseHandle);
    }

    /**
     * The binding routes clicks from all three views to this method, and the view id selects the
     * action.
     */
    @OnClick({R.id.old_clear_button, R.id.new_clear_button, R.id.submit_button})
    public void onViewClicked(View view) {
        switch(view.getId()) {
            case R.id.old_clear_button:
                // Setting empty text fires the watcher above, which hides this clear icon as well.
                oldPassword.setText("");
                break;
            case R.id.new_clear_button:
                newPassword.setText("");
                break;
            case R.id.submit_button:
                submit();
                break;
        }
    }
}
