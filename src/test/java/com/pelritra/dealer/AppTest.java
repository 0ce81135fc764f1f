package com.pelritra.dealer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.echoleaf.frame.cache.DiskCacheIO;
import com.echoleaf.frame.cache.RAMCacheIO;
import com.pelritra.dealer.activity.account.LoginActivity;
import com.pelritra.dealer.activity.launch.MainActivity;
import com.pelritra.dealer.activity.launch.StartActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import stubserver.StubServer;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the job tests: a fresh stand-in server per test, which the app reaches through the
 * dealer.api setting, and helpers that drive the app as a user does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    public static final String PHONE = "13800000001";
    public static final String PASSWORD = "123456";

    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty("dealer.api", server.baseUrl());
        // The session and caches are static singletons that outlive one test's application.
        AppContext.getInstance().getUserSession().setDetail(AppContext.getInstance(), null);
        RAMCacheIO.getInstence().clear(AppContext.getInstance());
        DiskCacheIO.getInstence().clear(AppContext.getInstance());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds (answers arrive on other threads). */
    public static void await(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("timed out waiting");
    }

    /** Lets the given time pass on the main looper. */
    public static void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The launcher, then MainActivity after the splash. */
    public static MainActivity startApp() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        pass(3000);
        assertTrue(start.isFinishing());
        return (MainActivity) next(start);
    }

    /** Builds the activity that the given one started last, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            fail("no activity started from " + from.getClass().getSimpleName());
        }
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(type, new Intent(intent)).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Hands the result of a finished activity back to the one that started it for result. */
    public static void returnResult(Activity from, Activity finished) {
        Intent started = shadowOf(from).peekNextStartedActivityForResult() != null
                ? shadowOf(from).getNextStartedActivityForResult().intent : finished.getIntent();
        shadowOf(from).receiveResult(started, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in with the seeded dealer through the login screen opened from the given activity. */
    public static void logIn(Activity from) {
        logIn(from, PHONE, PASSWORD);
    }

    /** Logs in with the given account through the login screen opened from the given activity. */
    public static void logIn(Activity from, String phone, String password) {
        LoginActivity login = next(from);
        type(login, R.id.username, phone);
        type(login, R.id.password, password);
        click(login, R.id.login_button);
        await(() -> login.isFinishing());
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        if (view == null) {
            fail("no view " + activity.getResources().getResourceEntryName(id));
        }
        click(view);
    }

    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Every visible text under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The dialog showing last, or null. */
    public static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }
}
