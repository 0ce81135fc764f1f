/*
 * Drives the settings screen reached from the user-centre header of a logged-in main screen, then
 * checks the logout both in the app and on the server.
 */
package com.pelritra.dealer.activity.setting;

import android.view.View;

import com.echoleaf.frame.cache.DiskCacheIO;
import com.pelritra.dealer.AppContext;
import com.pelritra.dealer.AppTest;
import com.pelritra.dealer.R;
import com.pelritra.dealer.activity.launch.MainActivity;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingTest extends AppTest {

    /**
     * Settings (user-center header): about us, agreement, clearing the cache keeps the session; logout
     * asks first, then ends the session on the server and reloads the tabs.
     */
    @Test
    public void settingsAndLogout() throws Exception {
        MainActivity main = startApp();
        View ucenter = logInFromTab(main, PHONE);
        // The token is read before logout, which clears the session, so the last step can still
        // query the server with it.
        String token = AppContext.getInstance().getUserSession().getAccessToken();
        click(ucenter.findViewById(R.id.right_button));
        SettingActivity setting = next(main);
        click(setting, R.id.about_us);
        AboutUsActivity about = next(setting);
        assertTrue(texts(about.getWindow().getDecorView()).containsAll(Arrays.asList("经销商", "版本 1.0")));
        click(setting, R.id.service_agreement);
        // The agreement screen is only checked through the started intent's url extra, so the
        // settings activity stays current for the clicks that follow.
        assertEquals("http://api.shop.example/page/service/protocols", shadowOf(setting).getNextStartedActivity().getStringExtra("url"));
        click(setting, R.id.clear_cache);
        assertEquals("清除成功", toast());
        // The cached user_info entry must survive the cache clear, or the session would be lost.
        assertNotNull(DiskCacheIO.getCache(setting, "user_info"));
        click(setting, R.id.logout);
        // Cancelling the confirmation dialog must leave the user logged in.
        click(dialog().findViewById(R.id.dialog_cancel));
        assertTrue(AppContext.getInstance().isLogged());
        click(setting, R.id.logout);
        click(dialog().findViewById(R.id.dialog_ok));
        assertTrue(setting.isFinishing());
        assertFalse(AppContext.getInstance().isLogged());
        assertEquals(View.VISIBLE, ucenter.findViewById(R.id.unlogin).getVisibility());
        // The server-side logout is not awaited by the app, so the test waits until a request with
        // the saved token answers with code 401.
        await(() -> get("dealer/du/user", token).contains("\"code\":401"));
    }
}
