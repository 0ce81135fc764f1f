package com.pelritra.dealer.prolate.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.pelritra.dealer.AppContext;
import com.pelritra.dealer.R;
import com.pelritra.dealer.activity.prolate.WebBrowserActivity;
import com.pelritra.dealer.prolate.view.dialog.DefaultDialog;
import com.pelritra.dealer.prolate.view.dialog.WarningDialog;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * App-wide helpers: text and number formatting, input checks, and the common dialogs.
 */
public class Helper {

    /** 在线客服页面 */
    private static final String SERVICE_URL = "http://api.autotrade.example/page/service/questions";

    private Helper() {
    }

    /**
     * The whole text in the given Typeface style, e.g. Typeface.BOLD. Null gives "".
     */
    public static CharSequence textStyle(String text, int style) {
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        spannable.setSpan(new StyleSpan(style), 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * A plain number with at most 2 decimals and no grouping, e.g. 1234.5; null gives "0". The
     * text can be read back with Double.valueOf.
     */
    public static String formateMoney(Number money) {
        return formateMoney(money, 1);
    }

    /**
     * As formateMoney(Number), after dividing by divisor, e.g. 10000 for an amount in 万.
     */
    public static String formateMoney(Number money, int divisor) {
        if (money == null) {
            return "0";
        }
        BigDecimal value = new BigDecimal(money.toString())
                .divide(BigDecimal.valueOf(divisor), 2, RoundingMode.HALF_UP);
        return value.stripTrailingZeros().toPlainString();
    }

    /**
     * Counts above 99 show as "99+".
     */
    public static String formateCount(int count) {
        return count > 99 ? "99+" : String.valueOf(count);
    }

    /**
     * Opens online customer service (the service page) from the screen titled title.
     */
    public static void startService(Context context, String title) {
        HitCountHelper.hitCount(HitCountHelper.CUSTOMER_SERVICE, title);
        WebBrowserActivity.start(context, SERVICE_URL);
    }

    /**
     * As startService(Context, String), asked about subject (an order, car source, ...).
     */
    public static void startService(Context context, String title, Object subject) {
        startService(context, title);
    }

    /**
     * Asks before dialling phone; OK opens the dialer with the number.
     */
    public static DefaultDialog callDialog(final Context context, final String phone) {
        DefaultDialog dialog = new DefaultDialog(context, phone);
        ((TextView) dialog.getOkButton()).setText("呼叫");
        dialog.setOnButtonClickListener(new DefaultDialog.DefaultButtonClickListener() {
            @Override
            public void onOkButtonClick(DefaultDialog dialog, View okButton, int buttonType) {
                context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
            }
        });
        return dialog;
    }

    /**
     * The dial dialog for the customer service hotline.
     */
    public static DefaultDialog callServerDialog(Activity activity) {
        DefaultDialog dialog = callDialog(activity, activity.getString(R.string.service_tel));
        dialog.setMessage("客服热线：" + activity.getString(R.string.service_tel_view));
        return dialog;
    }

    public static DefaultDialog warningDialog(Context context, String message) {
        return new WarningDialog(context, message);
    }

    /**
     * Opens url in a browser right away.
     */
    public static void openUrlNoWarnning(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Asks before logging out. OK logs out (server and local session) and then tells listener.
     */
    public static DefaultDialog signOutDialog(final Context context, final OnSignOutListener listener) {
        DefaultDialog dialog = new DefaultDialog(context, "确定退出当前账号吗？");
        dialog.setOnButtonClickListener(new DefaultDialog.DefaultButtonClickListener() {
            @Override
            public void onOkButtonClick(DefaultDialog dialog, View okButton, int buttonType) {
                AppContext.getInstance().signOut(context, true, false);
                if (listener != null) {
                    listener.signOut();
                }
            }
        });
        return dialog;
    }

    public interface OnSignOutListener {
        void signOut();
    }

    /**
     * The device's ANDROID_ID; may be null or empty.
     */
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * An 11-digit mainland mobile number starting with 1.
     */
    public static boolean isMobile(String value) {
        return value != null && value.matches("1\\d{10}");
    }

    /**
     * A 15-digit, or 18-character ID card number (17 digits and a digit or X).
     */
    public static boolean isIDCard(String value) {
        return value != null && value.matches("\\d{15}|\\d{17}[\\dXx]");
    }

    /**
     * How long ago date was: 刚刚, n分钟前, n小时前, n天前 (under 30 days), else the date.
     */
    public static String fromateTimeInterval(Date date) {
        if (date == null) {
            return "";
        }
        long minutes = (System.currentTimeMillis() - date.getTime()) / 60000;
        if (minutes < 1) {
            return "刚刚";
        }
        if (minutes < 60) {
            return minutes + "分钟前";
        }
        if (minutes < 24 * 60) {
            return minutes / 60 + "小时前";
        }
        if (minutes < 30 * 24 * 60) {
            return minutes / (24 * 60) + "天前";
        }
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    /**
     * Sizes a ListView to show all its rows, for a list inside a scrolling page.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int height = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            item.measure(0, 0);
            height += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = height + listView.getDividerHeight() * Math.max(adapter.getCount() - 1, 0);
        listView.setLayoutParams(params);
    }
}
