package com.pelritra.dealer.activity.setting;

import android.view.View;

import com.echoleaf.frame.cache.DiskCacheIO;
import com.pelritra.dealer.AppTest;
import com.pelritra.dealer.R;
import com.pelritra.dealer.activity.launch.MainActivity;
import com.pelritra.dealer.activity.launch.StartTest;
import com.pelritra.dealer.prolate.view.HeaderView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingTest extends AppTest {

    /** J9: settings (user-center header): about us, agreement, clearing the cache keeps the session, logout reloads the tabs. */
    @Test
    public void settings() {
        MainActivity main = startApp();
        View ucenter = StartTest.logInFromUserCenter(main);
        click(((HeaderView) ucenter.findViewById(R.id.header)).getRightBtn());
        SettingActivity setting = next(main);
        click(setting, R.id.about_us);
        AboutUsActivity about = next(setting);
        assertTrue(texts(about.getWindow().getDecorView()).containsAll(Arrays.asList("经销商", "版本 1.0")));
        click(setting, R.id.service_agreement);
        assertEquals("http://api.shop.example/page/service/protocols", shadowOf(setting).getNextStartedActivity().getStringExtra("url"));
        click(setting, R.id.clear_cache);
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        assertNotNull(DiskCacheIO.getCache(setting, "user_info"));
        click(setting, R.id.logout);
        click(dialog().findViewById(R.id.dialog_ok));
        assertTrue(setting.isFinishing());
        assertEquals(View.VISIBLE, ucenter.findViewById(R.id.unlogin).getVisibility());
    }
}
