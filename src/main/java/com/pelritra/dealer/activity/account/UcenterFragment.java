/*
 * Shows the account center page and sends its taps to other screens. initView reads the login flag
 * and the cached user from AppContext, then decides which of the login prompt, name, company,
 * car-service and pay-account views are shown. onCreateView runs it once after binding, and
 * onResume runs it again through reload, so the page picks up changes made on screens it opened.
 * The certification screens started here are given a result listener that also calls reload. The
 * pay-account entry can show a confirmation dialog first, then hands off to a
 * PayAccountManageBehavior that is created on first use, shared by both paths and recycled in
 * onDestroyView.
 */
package com.pelritra.dealer.activity.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.echoleaf.frame.utils.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pelritra.dealer.AppContext;
import com.pelritra.dealer.R;
import com.pelritra.dealer.activity.account.behavior.PayAccountManageBehavior;
import com.pelritra.dealer.activity.account.dialog.ConfirmPayPageDialog;
import com.pelritra.dealer.activity.carser.CarserActivity;
import com.pelritra.dealer.activity.carsrc.UserSourceActivity;
import com.pelritra.dealer.activity.certification.CertificationEnterpriseActivity;
import com.pelritra.dealer.activity.certification.CertificationPersonalActivity;
import com.pelritra.dealer.activity.launch.ReloadPageFragment;
import com.pelritra.dealer.activity.setting.SettingActivity;
import com.pelritra.dealer.bean.DealerInfo;
import com.pelritra.dealer.bean.DuUser;
import com.pelritra.dealer.bean.enums.AuthState;
import com.pelritra.dealer.prolate.view.HeaderView;
import com.pelritra.dealer.prolate.view.atyresult.OnResultOkListener;
import com.pelritra.dealer.prolate.view.dialog.DefaultDialog;

public class UcenterFragment extends ReloadPageFragment {
    @BindView(R.id.unlogin)
    View unloginView;

    @BindView(R.id.header)
    HeaderView header;

    @BindView(R.id.face)
    SimpleDraweeView face;

    @BindView(R.id.name_button)
    TextView nameButton;

    @BindView(R.id.name)
    TextView name;

    @BindView(R.id.company_button)
    TextView companyButton;

    @BindView(R.id.company)
    TextView company;

    @BindView(R.id.pay_account_manager_button)
    View payAccountManagerButton;

    @BindView(R.id.carser_button)
    TextView carserButton;

    private Unbinder binder;

    /**
     * Taken from getContext() in onCreate and used for intents, dialogs and behaviors, so click
     * handlers depend on onCreate having run first.
     */
    private Context mContext;

    /**
     * Created on the first pay-account tap while the prompt flag is on, then reused for later taps
     * instead of being rebuilt.
     */
    ConfirmPayPageDialog confirmPayPageDialog;

    /**
     * Created on first use by either pay-account path and kept for reuse; onDestroyView calls
     * recycle on it when it exists.
     */
    PayAccountManageBehavior payAccountManageBehavior;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mRootView = inflater.inflate(R.layout.ucenter_fragment, container, false);
        // Binding must come before any use of header or the other bound views below, which stay
        // unset until then.
        binder = ButterKnife.bind(this, mRootView);
        header.simulateStatusBar(getActivity());
        header.setRightBtn(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(SettingActivity.class);
            }
        });
        // Runs once here, after binding, so the first frame already matches the login state;
        // onResume repeats it later.
        initView();
        return mRootView;
    }

    private void initView() {
        if (AppContext.getInstance().isLogged()) {
            // Hidden first on every logged-in pass and shown again only in the certified-company
            // branch below, so a user whose company state is lost does not keep the button.
            carserButton.setVisibility(View.GONE);
            DuUser user = AppContext.userDetail().getDuUser();
            // An empty face URL leaves whatever image the view already shows.
            if (StringUtils.notEmpty(user.getUserface())) {
                face.setImageURI(user.getUserface());
            }

            if (user.getAuthState() == AuthState.AUTH_SUCCESS) {
                nameButton.setVisibility(View.GONE);
                name.setVisibility(View.VISIBLE);
                name.setText(user.getRealname());

                DealerInfo dealer = user.getFuCarDealerVo();

                // The company counts as certified only when both a dealer object exists and the
                // dealer id is positive; for example a dealer object with id 0 still shows the
                // company button.
                boolean uncertified = true;
                if(dealer != null && user.getDealerId() > 0) {
                    uncertified = false;
                }

                if (uncertified) {
                    companyButton.setVisibility(View.VISIBLE);
                    company.setVisibility(View.GONE);

                } else {
                    companyButton.setVisibility(View.GONE);
                    company.setVisibility(View.VISIBLE);
                    company.setText(dealer.getEntName());

                    carserButton.setVisibility(View.VISIBLE);
                }
            } else {
                nameButton.setVisibility(View.VISIBLE);
                companyButton.setVisibility(View.GONE);
                name.setVisibility(View.GONE);
                company.setVisibility(View.GONE);
            }

            // Admins see the pay-account entry; for everyone else it is hidden on every pass.
            boolean isAdmin = user.isAdmin();
            payAccountManagerButton.setVisibility(isAdmin ? View.VISIBLE : View.GONE);

            unloginView.setVisibility(View.GONE);
            header.getRightBtn().setVisibility(View.VISIBLE);
        } else {
            // When logged out, only the login prompt and settings button are changed; the
            // user-specific views are not touched here.
            unloginView.setVisibility(View.VISIBLE);
            header.getRightBtn().setVisibility(View.GONE);
        }
    }

    @Override
    public String getPageTitle() {
        // Reads the title text from the bound header, so this works only while the view is bound.
        return header.getTitle().getText().toString();
    }

    @Override
    public void onDestroyView() {
        // Unbinding releases the view references; a view destroyed before binding leaves binder
        // null, which the check allows.
        if (binder != null) {
            binder.unbind();
        }
        if (payAccountManageBehavior != null) {
            payAccountManageBehavior.recycle();
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rerunning initView on each resume refreshes the page after returning from login, user
        // info or certification screens.
        reload();
    }

    @Override
    public void reload() {
        initView();
    }

    /**
     * One handler covers every clickable item; each id must appear both in this list and in a case
     * below to do anything.
     */
    @OnClick({R.id.face, R.id.info_button, R.id.source_button, R.id.login_button,
            R.id.name_button, R.id.company_button, R.id.ncard_button,
            R.id.pay_account_manager_button, R.id.carser_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.info_button:
            // The info row and the avatar both open the same user-info screen.
            case R.id.face: {
                startActivity(UserInfoActivity.class);
                break;
            }
            case R.id.source_button: {
                startActivity(UserSourceActivity.class);
                break;
            }
            case R.id.login_button: {
                Intent intent = new Intent(mContext, LoginActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.name_button: {
                // On a successful personal certification the listener calls reload so the name and
                // company rows update right away.
                CertificationPersonalActivity.start(getActivity(), new OnResultOkListener() {
                    @Override
                    public void onResultOk() {
                        reload();
                    }
                });
                break;
            }
            case R.id.company_button: {
                // The company flow runs inside the login() callback given to
                // judgeLoggedShowDialog, and reads the auth state from the cached user at that
                // moment.
                AppContext.getInstance().judgeLoggedShowDialog(getActivity(), new LoginActivity.OnLoginListener() {
                    @Override
                    public void login() {
                        DuUser user = AppContext.userDetail().getDuUser();
                        AuthState authState = user.getAuthState();

                        if (authState == AuthState.AUTH_SUCCESS) {
                            CertificationEnterpriseActivity.start(getActivity(), new OnResultOkListener() {
                                @Override
                                public void onResultOk() {
                                    reload();
                                }
                            });
                        } else {
                            // A user without real-name success gets a dialog whose OK button
                            // starts personal certification first, again with reload on success.
                            DefaultDialog dialog = new DefaultDialog(mContext, "请先实名认证");
                            ((TextView) dialog.getOkButton()).setText("去认证");
                            ((TextView) dialog.getCancelButton()).setText("取消");
                            dialog.setOnButtonClickListener(new DefaultDialog.DefaultButtonClickListener() {
                                @Override
                                public void onOkButtonClick(DefaultDialog dialog, View v, int dialogId) {
                                    CertificationPersonalActivity.start(getActivity(), new OnResultOkListener() {
                                        @Override
                                        public void onResultOk() {
                                            reload();
                                        }
                                    });
                                }
                            });
                            dialog.show();
                        }
                    }
                });
                break;
            }
            case R.id.ncard_button: {
                startActivity(BusinessCardActivity.class);
                break;
            }
            case R.id.pay_account_manager_button: {
                // When the prompt flag is set, the user must confirm in the dialog before the
                // request; otherwise the request goes out directly.
                if (AppContext.getInstance().isPromptPayPage()) {
                    if (confirmPayPageDialog == null) {
                        confirmPayPageDialog = new ConfirmPayPageDialog(mContext, new ConfirmPayPageDialog.OnOkClickListener() {
                            @Override
                            public void onClick(boolean isChecked) {
                                // Ticking the dialog's checkbox stores false, so later taps take
                                // the direct path; for example isChecked true turns the prompt
                                // off.
                                AppContext.getInstance().setPromptPayPage(!isChecked);

                                // The dialog path and the direct path share this one behavior
                                // instance, so whichever runs first creates it.
                                if (payAccountManageBehavior == null) {
                                    payAccountManageBehavior = new PayAccountManageBehavior(mContext);
                                }
                                payAccountManageBehavior.request(mContext);
                            }
                        });
                    }
                    confirmPayPageDialog.show();

                } else {
                    if (payAccountManageBehavior == null) {
                        payAccountManageBehavior = new PayAccountManageBehavior(mContext);
                    }
                    payAccountManageBehavior.request(mContext);
                }
                break;
            }
            case R.id.carser_button:
                startActivity(CarserActivity.class);
                break;
        }
    }
}
