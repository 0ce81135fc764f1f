package com.pelritra.dealer;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.echoleaf.frame.utils.StringUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.pelritra.dealer.activity.account.LoginActivity;
import com.pelritra.dealer.activity.account.behavior.LogoutPostBehavior;
import com.pelritra.dealer.activity.launch.MainActivity;
import com.pelritra.dealer.bean.AppVersion;
import com.pelritra.dealer.bean.Dealer;
import com.pelritra.dealer.bean.DuUser;
import com.pelritra.dealer.bean.UserSession;
import com.pelritra.dealer.prolate.net.Result;
import com.pelritra.dealer.prolate.net.StubRenderBehavior;
import com.pelritra.dealer.prolate.utils.Helper;
import com.pelritra.dealer.prolate.view.dialog.DefaultDialog;
import com.pelritra.dealer.service.PublicService;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

/**
 * The application: holds the login session, signs in and out, and checks for app updates.
 */
public class AppContext extends Application {

    private static final String TRACKING_ID = "UA-00000000-1";
    private static final String SETTINGS = "app_settings";
    private static final String PROMPT_PAY_PAGE = "prompt_pay_page";

    private static AppContext instance;

    private Tracker tracker;

    private LogoutPostBehavior logoutPostBehavior;

    /** Set while an update check is running or has been answered; a failed check may run again. */
    private boolean updateChecked;

    /** True while a login screen is open, so that requests failing together open only one. */
    private boolean loginShowing;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Fresco.initialize(this);
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/STHEITI-LIGHT.TTC")
                .setFontAttrId(uk.co.chrisjenx.calligraphy.R.attr.fontPath)
                .build());
        registerActivityLifecycleCallbacks(new LoginWatcher());
    }

    public static AppContext getInstance() {
        return instance;
    }

    /**
     * The logged-in dealer, never null (empty when logged out).
     */
    public static Dealer userDetail() {
        return getInstance().getUserSession().getDetail();
    }

    public UserSession getUserSession() {
        return UserSession.getInstance(this);
    }

    public boolean isLogged() {
        return getUserSession().isLogged();
    }

    /**
     * Stores the user of a login, signup or profile refresh. A user without an access token (the
     * profile detail) keeps the session's token. Logging in sends ACCOUNT_LOGIN_ACTION.
     */
    public void setUserDetail(DuUser user) {
        if (user == null) {
            return;
        }
        UserSession session = getUserSession();
        boolean wasLogged = session.isLogged();
        if (StringUtils.isEmpty(user.getAccessToken())) {
            user.setAccessToken(session.getAccessToken());
        }
        Dealer dealer = new Dealer();
        dealer.setDuUser(user);
        session.setDetail(this, dealer);
        if (!wasLogged && session.isLogged()) {
            sendBroadcast(new Intent(MainActivity.ACCOUNT_LOGIN_ACTION));
        }
    }

    public void setUserDetail(Dealer dealer) {
        getUserSession().setDetail(this, dealer);
    }

    /**
     * Signs out and, when context is an Activity, opens the login screen for result.
     */
    public void signOut(Context context, boolean postLogout) {
        signOut(context, postLogout, true);
    }

    /**
     * Signs out. postLogout also ends the session on the server (POST logout, sent while the token
     * is still known). The local session is cleared and, if a user was logged in,
     * ACCOUNT_LOGOUT_ACTION is sent. openLogin opens the login screen for result
     * (LoginActivity.REQUEST_CODE) when context is an Activity; after the first sign-out, further
     * ones open it only when none is open yet.
     */
    public void signOut(Context context, boolean postLogout, boolean openLogin) {
        UserSession session = getUserSession();
        boolean wasLogged = session.isLogged();
        if (wasLogged && postLogout) {
            if (logoutPostBehavior == null) {
                logoutPostBehavior = new LogoutPostBehavior();
            }
            logoutPostBehavior.request(this, null);
        }
        session.setDetail(this, null);
        if (wasLogged) {
            sendBroadcast(new Intent(MainActivity.ACCOUNT_LOGOUT_ACTION));
        }
        if (openLogin && context instanceof Activity && (wasLogged || !loginShowing)) {
            startLogin(context);
        }
    }

    public boolean judgeLoggedShowDialog(Context context) {
        return judgeLoggedShowDialog(context, null);
    }

    /**
     * When logged in, runs listener and returns true. Otherwise asks the user to log in (OK opens
     * the login screen) and returns false.
     */
    public boolean judgeLoggedShowDialog(final Context context, LoginActivity.OnLoginListener listener) {
        if (isLogged()) {
            if (listener != null) {
                listener.login();
            }
            return true;
        }
        DefaultDialog dialog = new DefaultDialog(context, "您还未登录，请先登录");
        ((TextView) dialog.getOkButton()).setText("去登录");
        dialog.setOnButtonClickListener(new DefaultDialog.DefaultButtonClickListener() {
            @Override
            public void onOkButtonClick(DefaultDialog dialog, View okButton, int buttonType) {
                startLogin(context);
            }
        });
        dialog.show();
        return false;
    }

    /**
     * From an Activity the login screen is started for result, so the screen can reload on
     * (LoginActivity.REQUEST_CODE, LoginActivity.RESULT_CODE).
     */
    private void startLogin(Context context) {
        loginShowing = true;
        Intent intent = new Intent(context, LoginActivity.class);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, LoginActivity.REQUEST_CODE);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Asks the server (GET android/version) for the newest release, once per process, and offers
     * the download when it is newer than this app. A check that gets no answer may run again.
     */
    public void checkUpdate(final Context context) {
        if (updateChecked) {
            return;
        }
        updateChecked = true;
        new PublicService.CheckUpdate(new StubRenderBehavior() {
            @Override
            public boolean renderView(Context ctx, Result result) {
                AppVersion version = result.isSuccess() ? result.formatData(AppVersion.class) : null;
                if (version != null && version.getVersionCode() > getVersionCode()
                        && !(context instanceof Activity && ((Activity) context).isFinishing())) {
                    showUpdate(context, version.getUrl());
                }
                return false;
            }

            @Override
            public void onTimeOut(Context ctx) {
                updateChecked = false;
            }

            @Override
            public void onFailure(Context ctx) {
                updateChecked = false;
            }
        }).request(context);
    }

    private void showUpdate(final Context context, final String url) {
        DefaultDialog dialog = Helper.warningDialog(context, "发现新版本，请下载更新");
        ((TextView) dialog.getOkButton()).setText("下载");
        dialog.setOnButtonClickListener(new DefaultDialog.DefaultButtonClickListener() {
            @Override
            public void onOkButtonClick(DefaultDialog dialog, View okButton, int buttonType) {
                Helper.openUrlNoWarnning(context, url);
            }
        });
        dialog.show();
    }

    private int getVersionCode() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public synchronized Tracker getDefaultTracker() {
        if (tracker == null) {
            tracker = GoogleAnalytics.getInstance(this).newTracker(TRACKING_ID);
        }
        return tracker;
    }

    /**
     * Whether the pay account button first asks before opening the wallet page; true until the
     * user ticks "don't ask again".
     */
    public boolean isPromptPayPage() {
        return getSharedPreferences(SETTINGS, MODE_PRIVATE).getBoolean(PROMPT_PAY_PAGE, true);
    }

    public void setPromptPayPage(boolean promptPayPage) {
        getSharedPreferences(SETTINGS, MODE_PRIVATE).edit().putBoolean(PROMPT_PAY_PAGE, promptPayPage).apply();
    }

    /**
     * Tracks whether a login screen is open.
     */
    private class LoginWatcher implements ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            if (activity instanceof LoginActivity) {
                loginShowing = true;
            }
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (activity instanceof LoginActivity) {
                loginShowing = false;
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    }
}
