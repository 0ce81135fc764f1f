package com.pelritra.dealer;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.echoleaf.frame.cache.DiskCacheIO;
import com.echoleaf.frame.cache.RAMCacheIO;
import com.pelritra.dealer.activity.account.LoginActivity;
import com.pelritra.dealer.activity.account.UcenterFragment;
import com.pelritra.dealer.activity.carser.CarserActivity;
import com.pelritra.dealer.activity.launch.MainActivity;
import com.pelritra.dealer.activity.launch.StartActivity;
import com.pelritra.dealer.activity.vehicle.VehicleBrandActivity;
import com.pelritra.dealer.activity.vehicle.VehicleModelActivity;
import com.pelritra.dealer.activity.vehicle.VehicleSeriesActivity;
import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.UCropView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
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
    /** A user with no certification, no dealer and no brands. */
    public static final String NEW_USER = "13700000003";

    protected StubServer server;

    /** The intent that started each activity built by next() (an activity may change its own intent). */
    private static final Map<Activity, Intent> STARTED = new HashMap<>();

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0);
        STARTED.clear();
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

    /** The tab host with the seeded dealer logged in from the user-center tab. */
    public static MainActivity loggedIn() {
        MainActivity main = startApp();
        View tab = logInFromTab(main, PHONE);
        await(() -> tab.findViewById(R.id.carser_button).getVisibility() == View.VISIBLE);
        return main;
    }

    /** The car-service hub, opened from the user-center tab of the logged-in dealer. */
    public static CarserActivity carser() {
        MainActivity main = loggedIn();
        click(main, R.id.carser_button);
        return next(main);
    }

    /** The screen that the given button of the car-service hub opens. */
    public static <T extends Activity> T carser(int button) {
        CarserActivity carser = carser();
        click(carser, button);
        return next(carser);
    }

    /** The view of the tab host's fragment of the given class. */
    public static View tab(MainActivity main, Class<? extends Fragment> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    /** The user-center tab, opened from the tab bar. */
    public static View userCenter(MainActivity main) {
        click(main, R.id.ucenter_bar);
        return tab(main, UcenterFragment.class);
    }

    /** Opens the user-center tab and logs in there with the given account; returns the tab. */
    public static View logInFromTab(MainActivity main, String phone) {
        View tab = userCenter(main);
        click(tab.findViewById(R.id.login_button));
        logIn(main, phone, PASSWORD);
        return tab;
    }

    /** Builds the activity that was started last, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            fail("no activity started from " + from.getClass().getSimpleName());
        }
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(type, new Intent(intent)).setup().get();
            STARTED.put(activity, intent);
            shadowOf(Looper.getMainLooper()).idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The screen of the given type that the given one starts once an answer has come. */
    public static <T extends Activity> T nextAfterAnswer(Activity from, Class<T> type) {
        ComponentName expected = new ComponentName(from, type);
        await(() -> shadowOf(from).peekNextStartedActivity() != null
                && expected.equals(shadowOf(from).peekNextStartedActivity().getComponent()));
        return next(from);
    }

    /**
     * Hands the result of a finished activity back to the one that started it for result, found by
     * the intent that started it (Robolectric's list of started requests is shared by all screens).
     */
    public static void returnResult(Activity from, Activity finished) {
        Intent request = STARTED.getOrDefault(finished, finished.getIntent());
        shadowOf(from).receiveResult(request, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in with the seeded dealer through the login screen opened from the given activity. */
    public static LoginActivity logIn(Activity from) {
        return logIn(from, PHONE, PASSWORD);
    }

    /** Logs in with the given account through the login screen opened from the given activity. */
    public static LoginActivity logIn(Activity from, String phone, String password) {
        LoginActivity login = next(from);
        type(login, R.id.username, phone);
        type(login, R.id.password, password);
        click(login, R.id.login_button);
        await(() -> login.isFinishing());
        return login;
    }

    /** Checks a buyer's phone by SMS on a create-order screen: a wrong code is refused, the right one turns the page. */
    public void verify(Activity create, String phone) {
        type(create, R.id.phone_input, phone);
        click(create, R.id.send_checksum_button);
        await(() -> server.smsCode(phone) != null);
        type(create, R.id.checksms_input, "0");
        click(create, R.id.next_button);
        await(() -> toasted("验证码错误"));
        type(create, R.id.checksms_input, server.smsCode(phone));
        click(create, R.id.next_button);
        await(() -> ((ViewSwitcher) create.findViewById(R.id.viewSwitcher)).getDisplayedChild() == 1);
    }

    /** Picks brand, series and model by position in the vehicle pickers the form just opened, and hands the pick back. */
    public static void pickVehicle(Activity form, int brand, int series, int model) {
        VehicleBrandActivity brands = next(form);
        tapItem(brands, R.id.brand_list, brand);
        VehicleSeriesActivity serieses = next(brands);
        tapItem(serieses, R.id.series_list, series);
        VehicleModelActivity models = next(serieses);
        tapItem(models, R.id.model_list, model);
        returnResult(serieses, models);
        returnResult(brands, serieses);
        returnResult(form, brands);
    }

    /** Answers the gallery that the given screen just opened with a fresh small photo, as a user picking one. */
    public static void pickImage(Activity from) {
        pickImage(from, 64, 48);
    }

    /**
     * Answers the gallery the screen just opened with a fresh red image of this size, cropped on
     * ucrop's screen where the pick asks for a crop; the app compresses it on another thread.
     */
    public static void pickImage(Activity from, int width, int height) {
        Activity gallery = next(from);
        Intent pick = shadowOf(gallery).getNextStartedActivity(); // the gallery's request to the system picker
        File image = new File(from.getCacheDir(), "photo" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.RED);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        shadowOf(gallery).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        Intent crop = shadowOf(gallery).peekNextStartedActivity();
        if (crop != null && crop.getComponent().getClassName().equals(UCropActivity.class.getName())) {
            // A pick to crop opens ucrop's screen; once the image shows, its crop button is tapped.
            UCropActivity screen = next(gallery);
            await(() -> ((UCropView) screen.findViewById(R.id.ucrop)).getCropImageView().getDrawable() != null);
            shadowOf(screen).clickMenuItem(R.id.menu_crop);
            await(screen::isFinishing);
            returnResult(gallery, screen);
        }
    }

    /** Row i of the list with the given id under root, laid out, once the list has that many rows. */
    public static View row(View root, int listId, int i) {
        RecyclerView list = (RecyclerView) root.findViewById(listId);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > i);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.getLayoutManager().findViewByPosition(i);
    }

    public static View row(View root, int i) {
        return row(root, R.id.recyler_view, i);
    }

    public static View row(Activity activity, int i) {
        return row(activity.getWindow().getDecorView(), i);
    }

    public static int rows(View root) {
        return ((RecyclerView) root.findViewById(R.id.recyler_view)).getAdapter().getItemCount();
    }

    public static int rows(Activity activity) {
        return rows(activity.getWindow().getDecorView());
    }

    /** Taps entry i of a list view once it has that many entries. */
    public static void tapItem(Activity activity, int listId, int i) {
        ListView list = (ListView) activity.findViewById(listId);
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() > i);
        list.performItemClick(list.getAdapter().getView(i, null, list), i, list.getItemIdAtPosition(i));
        pass(0);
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

    /** Taps the visible text under root, or the list row or clickable view that holds it. */
    public static void clickText(View root, String text) {
        for (View view = find(root, text); view != null; view = (View) view.getParent()) {
            if (view.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
            if (view.hasOnClickListeners()) {
                click(view);
                return;
            }
        }
        fail("no clickable text " + text + " in " + texts(root));
    }

    /** Taps the text on the activity's screen once it shows there. */
    public static void clickText(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        await(() -> texts(root).contains(text));
        clickText(root, text);
    }

    /** Taps the item with this text in the sheet or dialog showing. */
    public static void clickText(String text) {
        clickText(dialog().getWindow().getDecorView(), text);
    }

    /** The visible text view under the view that shows exactly this text, or null. */
    public static TextView find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Types the keyword into a search screen's box and presses Enter. */
    public static void search(Activity search, String keyword) {
        EditText input = (EditText) search.findViewById(R.id.search_input);
        input.setText(keyword);
        input.requestFocus();
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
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

    /** The text of the latest toast. */
    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Whether a toast with this text has shown (answers that toast may come in either order). */
    public static boolean toasted(String text) {
        return ShadowToast.showedToast(text);
    }

    /** The server's answer to a GET of action sent with the given session token. */
    public static String get(String action, String token) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("dealer.api") + action).openConnection();
        connection.setRequestProperty("token", token);
        try (Scanner in = new Scanner(connection.getInputStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        }
    }
}
