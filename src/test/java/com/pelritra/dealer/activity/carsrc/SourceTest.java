/*
 * Robolectric tests of the car-source screens reached from the home tab: the list, keyword search,
 * the brand-and-series finder and a car's detail. Each test starts from the main activity, logged
 * out through startApp() or logged in through loggedIn(). It then walks from screen to screen with
 * next(), so each step relies on the click before it having opened that screen. The names, counts
 * and numbers expected come from the data the server field serves. shareBeforeDetailLoads stops
 * that server to test the detail screen without it.
 */
package com.pelritra.dealer.activity.carsrc;

import android.content.Intent;
import android.view.View;

import com.pelritra.dealer.AppTest;
import com.pelritra.dealer.R;
import com.pelritra.dealer.activity.index.IndexFragment;
import com.pelritra.dealer.activity.launch.MainActivity;
import com.pelritra.dealer.activity.prolate.ImageViewerActivity;
import com.pelritra.dealer.activity.vehicle.VehicleBrandActivity;
import com.pelritra.dealer.activity.vehicle.VehicleSeriesActivity;
import com.pelritra.dealer.prolate.view.dialog.ShareDialog;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SourceTest extends AppTest {

    /** The car-source list, from the home tab's shortcut. */
    public static SourceActivity sources(MainActivity main) {
        // PublishSourceTest also reaches the list through sources(), so both tests rely on this
        // home-tab shortcut.
        click(tab(main, IndexFragment.class).findViewById(R.id.source_button));
        return next(main);
    }

    /** The home shortcut lists the cars on sale, newest first; logged out, prices are masked and a row asks to log in. */
    @Test
    public void browseSources() {
        SourceActivity source = sources(startApp());
        assertTrue(texts(row(source, 0)).contains("丰田 酷路泽 2024款 4.0L 中东版 GXR"));
        // Logged out, the price is masked, so the row must hold the literal "**万" rather than a
        // figure.
        assertTrue(texts(row(source, 0)).contains("**万"));
        // The list starts with three cars. PublishSourceTest waits for four after publishing one,
        // so both count from the same starting rows.
        assertEquals(3, rows(source));
        click(row(source, 0));
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("您还未登录，请先登录"));
        // Null shows the tap only raised the login dialog and started no screen.
        assertNull(shadowOf(source).getNextStartedActivity());
    }

    /** A keyword search lists the matching cars; one that matches nothing offers the car finder. */
    @Test
    public void searchSources() {
        MainActivity main = startApp();
        click(tab(main, IndexFragment.class).findViewById(R.id.search_button));
        SearchSourceActivity search = next(main);
        search(search, "X5");
        assertTrue(texts(row(search, 0)).contains("宝马 X5 2024款 xDrive40i 尊享型"));
        // The white overlay is gone, which shows a result list rather than an empty state is on
        // screen.
        assertEquals(View.GONE, search.findViewById(R.id.white_view).getVisibility());
        search(search, "保时捷");
        // The empty result and the finder button come after the search answers, so the test waits
        // for both instead of checking at once.
        await(() -> rows(search) == 0 && search.findViewById(R.id.button).isShown());
        click(search, R.id.button);
        assertEquals(FindSourceActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
    }

    /** The finder filters by the brand and series picked in the pickers' search mode; "不限" lifts the filter. */
    @Test
    public void findSources() {
        MainActivity main = startApp();
        click(tab(main, IndexFragment.class).findViewById(R.id.rummage_button));
        FindSourceActivity find = next(main);
        // Unfiltered, the finder lists the same three cars as the list.
        await(() -> rows(find) == 3);
        click(find, R.id.brand_button);
        VehicleBrandActivity brands = next(find);
        tapItem(brands, R.id.brand_list, 1);
        VehicleSeriesActivity series = next(brands);
        // The series picker shows its unlimited button here, the search mode the finder opens the
        // pickers in.
        assertTrue(series.findViewById(R.id.unlimited_button).isShown());
        tapItem(series, R.id.series_list, 0);
        // Results go back innermost first, series to brands and then brands to finder, in the
        // reverse order the screens were opened.
        returnResult(brands, series);
        returnResult(find, brands);
        await(() -> rows(find) == 1);
        assertEquals("宝马 X5", text(find, R.id.brand_button));
        assertTrue(texts(row(find, 0)).contains("宝马 X5 2024款 xDrive40i 尊享型"));

        click(find, R.id.brand_button);
        VehicleBrandActivity any = next(find);
        // Tapping unlimited on the brand picker clears the filter without passing through a
        // series, so the count returns to three.
        click(any, R.id.unlimited_button);
        returnResult(find, any);
        await(() -> rows(find) == 3);
        assertEquals("不限品牌", text(find, R.id.brand_button));
    }

    /** Logged in, a row opens the car's detail: seller, price, images (past one without a path), call and share. */
    @Test
    public void sourceDetail() {
        MainActivity main = loggedIn();
        SourceActivity source = sources(main);
        click(row(source, 0));
        SellcarDetailActivity detail = next(source);
        await(() -> text(detail, R.id.number).equals("C000004"));
        assertTrue(texts(detail.findViewById(R.id.scroll_view)).containsAll(Arrays.asList(
                "丰田 酷路泽 2024款 4.0L 中东版 GXR", "74.5万", "李强", "上海港湾汽车进出口有限公司", "上海市")));

        // The third image child opens the viewer with two images at position 1. So the image
        // without a path is left out of the viewer's list, and the index after it shifts down by
        // one.
        click(row(detail.getWindow().getDecorView(), R.id.images, 2));
        Intent viewer = shadowOf(detail).getNextStartedActivity();
        assertEquals(ImageViewerActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(2, viewer.getParcelableArrayListExtra("images").size());
        assertEquals(1, viewer.getIntExtra("postion", -1));

        click(detail, R.id.call_button);
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("13900000002"));
        // Dismissing the call dialog lets the dialog() check below see the share dialog.
        dialog().dismiss();
        click(detail, R.id.right_button);
        clickText("普通分享");
        assertTrue(dialog() instanceof ShareDialog);
    }

    /** With the server out of reach the detail stays empty, and tapping share does nothing. */
    @Test
    public void shareBeforeDetailLoads() {
        MainActivity main = loggedIn();
        SourceActivity source = sources(main);
        View first = row(source, 0);
        // The first row is read before the server stops, so the list has already loaded and only
        // the detail request meets the stopped server.
        server.stop();
        click(first);
        SellcarDetailActivity detail = next(source);
        click(detail, R.id.right_button);
        // An empty number shows no detail reached the screen.
        assertEquals("", text(detail, R.id.number));
        // Passes when no dialog opens or when the one that opens is not the share chooser.
        assertTrue(dialog() == null || !texts(dialog().getWindow().getDecorView()).contains("普通分享"));
    }
}
