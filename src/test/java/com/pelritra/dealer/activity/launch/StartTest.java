/*
 * Checks the tab host that the splash leads to. It covers tab switching, how a login reloads tabs,
 * the unread-message dot, and release checks that offer or force an upgrade. `shown` works out
 * which single fragment is visible. The release tests configure the server before the app starts,
 * then raise the release again while the app is running.
 */
package com.pelritra.dealer.activity.launch;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.pelritra.dealer.AppTest;
import com.pelritra.dealer.R;
import com.pelritra.dealer.activity.account.UcenterFragment;
import com.pelritra.dealer.activity.carsrc.UserSourceActivity;
import com.pelritra.dealer.activity.cservice.ServiceFragment;
import com.pelritra.dealer.activity.index.IndexFragment;
import com.pelritra.dealer.activity.message.MessageFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTest {

    /** The splash opens the tab host, whose four tabs switch. */
    @Test
    public void splashOpensTabsThatSwitch() {
        MainActivity main = startApp();
        assertEquals(IndexFragment.class, shown(main));
        click(main, R.id.ucenter_bar);
        assertEquals(UcenterFragment.class, shown(main));
        click(main, R.id.message_bar);
        assertEquals(MessageFragment.class, shown(main));
        click(main, R.id.service_bar);
        assertEquals(ServiceFragment.class, shown(main));
        click(main, R.id.index_bar_button);
        assertEquals(IndexFragment.class, shown(main));
        // After all four tabs have been visited, the fragment manager holds four fragments, one
        // per tab, so switching back does not add new ones.
        assertEquals(4, main.getSupportFragmentManager().getFragments().size());
    }

    /** A login reloads the shown tab at once and the other tabs when they are next shown. */
    @Test
    public void loginReloadsTabs() {
        MainActivity main = startApp();
        View cars = main.findViewById(R.id.sellcar_list_view);
        // Before login, the recommended prices are masked.
        await(() -> texts(cars).contains("**万"));
        // Logging in from the user-centre tab reloads that tab at once, which hides its logged-out
        // view. The home list only shows real prices after the home tab is shown again.
        View ucenter = logInFromTab(main, PHONE);
        assertEquals(View.GONE, ucenter.findViewById(R.id.unlogin).getVisibility());
        click(main, R.id.index_bar_button);
        await(() -> texts(cars).contains("78万"));
    }

    /** The unread-message dot stays off when a car source changes (their broadcasts were one). */
    @Test
    public void carSourceChangeLeavesUnreadDotOff() {
        MainActivity main = startApp();
        main.sendBroadcast(new Intent(UserSourceActivity.REFRESH_USER_SOURCE_ACTION));
        // Idling the main looper delivers the broadcast to its receivers before the dot is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, main.findViewById(R.id.has_unread).getVisibility());
    }

    /** A newer release is offered (login screen's check); a forced one answers calls with the upgrade warning. */
    @Test
    public void newReleaseIsOfferedAndForcedOneWarns() {
        // A non-forced newer release is offered only as a dialog. Here it appears on the login
        // screen reached through the message tab's prompt, and its OK opens the download page.
        server.release(2, false);
        MainActivity main = startApp();
        click(main, R.id.message_bar);
        click(dialog().findViewById(R.id.dialog_ok));
        Activity login = next(main);
        await(() -> dialog() != null && texts(dialog().getWindow().getDecorView()).contains("发现新版本，请下载更新"));
        click(dialog().findViewById(R.id.dialog_ok));
        assertEquals(server.baseUrl() + "page/download", shadowOf(login).getNextStartedActivity().getDataString());
        // Raising a forced release makes the next call, triggered by the pull-to-refresh, answer
        // with the too-old-version warning.
        server.release(3, true);
        ((SwipeToLoadLayout) main.findViewById(R.id.swipeToLoadLayout)).setRefreshing(true);
        await(() -> dialog() != null && texts(dialog().getWindow().getDecorView()).contains("您的App版本过低，请下载最新版本"));
    }

    static Class<?> shown(MainActivity main) {
        // Stays null if no fragment is visible. The assertion inside the loop fails if a second
        // visible fragment is found.
        Class<?> shown = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                assertEquals(null, shown);
                shown = fragment.getClass();
            }
        }
        return shown;
    }
}
