package com.pelritra.dealer.activity.account;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.pelritra.dealer.AppTest;
import com.pelritra.dealer.R;
import com.pelritra.dealer.activity.launch.MainActivity;

import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Steps the account and certification jobs share: seeded users for them, logging in from the
 * user-center tab, asking the server directly, tapping a row by its text and picking a photo
 * through the gallery.
 */
public abstract class AccountAppTest extends AppTest {

    /** A user with no certification, no dealer and no brands. */
    public static final String NEW_USER = "13700000003";
    /** A user certified in person who belongs to no enterprise yet. */
    public static final String PERSON = "13600000004";

    /** The user-center tab, opened from the tab bar. */
    public static View userCenter(MainActivity main) {
        click(main, R.id.ucenter_bar);
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof UcenterFragment) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no user-center tab");
    }

    /** Opens the user-center tab and logs in there with the given account. */
    public static View logInFromTab(MainActivity main, String phone) {
        View tab = userCenter(main);
        click(tab.findViewById(R.id.login_button));
        logIn(main, phone, PASSWORD);
        return tab;
    }

    /** The server's answer to a GET of action sent with the given session token. */
    public String get(String action, String token) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + action).openConnection();
        connection.setRequestProperty("token", token);
        try (Scanner in = new Scanner(connection.getInputStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        }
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

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Answers the gallery that the given screen just opened with a fresh image file, as a user
     * picking one photo; the app compresses it on another thread.
     */
    public static void pickImage(Activity from) {
        Activity gallery = next(from);
        ShadowActivity.IntentForResult request = shadowOf(gallery).getNextStartedActivityForResult();
        File image = new File(from.getCacheDir(), "photo" + System.nanoTime() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.BLUE);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        shadowOf(gallery).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
    }
}
