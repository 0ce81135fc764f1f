/*
 * Exercises the home tab of the started app against the test server. It covers the advert banner
 * (paging, clicks, automatic turning, cache fallback), the recommended-car list and the shortcut
 * buttons. Login-gated actions follow one pattern: the first tap raises a login prompt, `logIn`
 * runs, and a second tap reaches the target screen. Each started screen is checked by comparing
 * the class name of the next intent queued on the main activity's shadow.
 */
package com.pelritra.dealer.activity.index;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.pelritra.dealer.AppTest;
import com.pelritra.dealer.R;
import com.pelritra.dealer.activity.carsrc.FindSourceActivity;
import com.pelritra.dealer.activity.carsrc.PublishSourceActivity;
import com.pelritra.dealer.activity.carsrc.SearchSourceActivity;
import com.pelritra.dealer.activity.carsrc.SellcarDetailActivity;
import com.pelritra.dealer.activity.carsrc.SourceActivity;
import com.pelritra.dealer.activity.certification.CertificationPersonalActivity;
import com.pelritra.dealer.activity.launch.MainActivity;
import com.pelritra.dealer.prolate.adapter.CycleImagePagerAdapter;
import com.pelritra.dealer.prolate.view.HeaderView;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class IndexTest extends AppTest {

    /** The banner shows the adverts, turns every 3 s, opens an advert's page, and comes from the cache when calls fail. */
    @Test
    public void bannerShowsAdverts() {
        MainActivity main = startApp();
        ViewPager pager = main.findViewById(R.id.advert_view_pager);
        // The pager's adapter is set asynchronously, so the test waits for it and for two real
        // adverts. `getRealCount` is read instead of the page count, which a cycling adapter can
        // inflate.
        await(() -> pager.getAdapter() != null && ((CycleImagePagerAdapter<?>) pager.getAdapter()).getRealCount() == 2);
        // Of the pager's laid-out children, only the one whose left edge equals the current scroll
        // offset is on screen, so exactly the visible advert is clicked.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                click(pager.getChildAt(i));
            }
        }
        // The first advert's page address is built on the test server's base URL.
        assertEquals(server.baseUrl() + "page/activity/1", shadowOf(main).getNextStartedActivity().getStringExtra("url"));
        int item = pager.getCurrentItem();
        // Advancing the clock by 3000 ms, one turn interval, must move the pager on by exactly one
        // item.
        pass(3000);
        assertEquals(item + 1, pager.getCurrentItem());
        // Forcing a release makes the server answer calls with the upgrade warning. A second start
        // therefore cannot load adverts, and its banner must be filled from what the first start
        // stored. The dialog that appears is the warning.
        server.release(2, true);
        ViewPager cached = startApp().findViewById(R.id.advert_view_pager);
        await(() -> dialog() != null);
        assertEquals(2, ((CycleImagePagerAdapter<?>) cached.getAdapter()).getRealCount());
    }

    /** Recommended cars hide prices and ask for login on a tap; once logged in a tap opens the car. */
    @Test
    public void recommendedCarsNeedLogin() {
        MainActivity main = startApp();
        RecyclerView cars = main.findViewById(R.id.sellcar_list_view);
        await(() -> cars.getChildCount() == 3);
        // While logged out, prices appear masked.
        assertTrue(texts(cars).contains("**万"));
        click(cars.getChildAt(0));
        click(dialog().findViewById(R.id.dialog_ok));
        logIn(main);
        click(cars.getChildAt(0));
        assertEquals(SellcarDetailActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** The shortcuts open their screens; publishing asks for login first. */
    @Test
    public void shortcutsOpenTheirScreens() {
        MainActivity main = startApp();
        // `buttons` and `screens` are parallel arrays, so index i pairs a shortcut with the screen
        // it must open. Two of the buttons lead to the same screen.
        int[] buttons = {R.id.search_button, R.id.source_button, R.id.see_more_button, R.id.rummage_button, R.id.financial_button};
        Class<?>[] screens = {SearchSourceActivity.class, SourceActivity.class, SourceActivity.class, FindSourceActivity.class,
                ShareFinancialActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            click(main, buttons[i]);
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        click(main, R.id.publish_button);
        click(dialog().findViewById(R.id.dialog_ok));
        // After the login prompt is confirmed, `logIn` signs in, and the second publish tap goes
        // straight to the publish screen.
        logIn(main);
        click(main, R.id.publish_button);
        assertEquals(PublishSourceActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** Publishing without real-name certification offers the certification instead. */
    @Test
    public void uncertifiedUserIsSentToCertification() {
        MainActivity main = startApp();
        click(main, R.id.publish_button);
        click(dialog().findViewById(R.id.dialog_ok));
        // The new user has no real-name certification, so publishing brings up the certification
        // prompt rather than the publish screen.
        logIn(main, NEW_USER, PASSWORD);
        click(main, R.id.publish_button);
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("您还未实名认证，请先实名认证"));
        click(dialog().findViewById(R.id.dialog_ok));
        assertEquals(CertificationPersonalActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** The financial page's header opens the share sheet; QQ (not installed here) reports a failed share. */
    @Test
    public void financialPageShares() {
        MainActivity main = startApp();
        click(main, R.id.financial_button);
        ShareFinancialActivity page = next(main);
        click(((HeaderView) page.findViewById(R.id.header)).getRightBtn());
        assertTrue(texts(dialog().getWindow().getDecorView()).containsAll(Arrays.asList("发送给好友", "分享到朋友圈", "分享到QQ")));
        // Share failure is reported by toast, because the QQ app is absent in the test
        // environment.
        clickText("分享到QQ");
        assertEquals("分享失败", toast());
    }
}
