package com.pelritra.dealer.activity.carsrc;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.pelritra.dealer.AppTest;
import com.pelritra.dealer.R;
import com.pelritra.dealer.activity.account.UcenterFragment;
import com.pelritra.dealer.activity.launch.MainActivity;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Steps the car-source and vehicle jobs share: logging in from the user-center tab, list rows,
 * sheet items, photos from the gallery and a look at the server's copy of a car source.
 */
public abstract class CarsrcAppTest extends AppTest {

    /** The tab host with the seeded dealer logged in from the user-center tab. */
    public static MainActivity loggedIn() {
        MainActivity main = startApp();
        click(main, R.id.ucenter_bar);
        click(tab(main, UcenterFragment.class).findViewById(R.id.login_button));
        logIn(main);
        await(() -> tab(main, UcenterFragment.class).findViewById(R.id.carser_button).getVisibility() == View.VISIBLE);
        return main;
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

    /** Row i of the list with the given id under root, laid out, once the list has that many rows. */
    public static View row(View root, int listId, int i) {
        RecyclerView list = (RecyclerView) root.findViewById(listId);
        await(() -> list.getAdapter().getItemCount() > i);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.getLayoutManager().findViewByPosition(i);
    }

    public static View row(Activity activity, int i) {
        return row(activity.getWindow().getDecorView(), R.id.recyler_view, i);
    }

    public static int rows(Activity activity) {
        return ((RecyclerView) activity.findViewById(R.id.recyler_view)).getAdapter().getItemCount();
    }

    /** Taps entry i of a list view once it has that many entries. */
    public static void tapItem(Activity activity, int listId, int i) {
        ListView list = (ListView) activity.findViewById(listId);
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() > i);
        list.performItemClick(list.getAdapter().getView(i, null, list), i, list.getItemIdAtPosition(i));
        pass(0);
    }

    /** Taps the item with this text in the sheet or dialog showing. */
    public static void tapText(String text) {
        for (View view : views(dialog().getWindow().getDecorView())) {
            if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(text)) {
                click(view);
                return;
            }
        }
        fail("no " + text + " in " + texts(dialog().getWindow().getDecorView()));
    }

    private static List<View> views(View view) {
        List<View> out = new ArrayList<>();
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(views(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** Types the keyword into a search screen's box and presses Enter. */
    public static void search(Activity search, String keyword) {
        EditText input = (EditText) search.findViewById(R.id.search_input);
        input.setText(keyword);
        input.requestFocus();
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Answers the gallery the screen just opened with one fresh photo, as a user picking it. */
    public static void pickImage(Activity from) {
        Activity gallery = next(from);
        ShadowActivity.IntentForResult request = shadowOf(gallery).getNextStartedActivityForResult();
        shadowOf(from).getNextStartedActivityForResult(); // the gallery's own start, so returnResult sees the screen's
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

    /** The server's public copy of the car on sale that the keyword (e.g. its number) finds first. */
    public JsonNode car(String keyword) throws IOException {
        return new ObjectMapper().readTree(new URL(server.baseUrl() + "sellcars?keywords="
                + URLEncoder.encode(keyword, "UTF-8"))).at("/data/content/0");
    }
}
