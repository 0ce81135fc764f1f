package com.pelritra.dealer.activity.launch;

import android.support.v4.app.Fragment;

import com.pelritra.dealer.AppTest;
import com.pelritra.dealer.R;
import com.pelritra.dealer.activity.account.UcenterFragment;
import com.pelritra.dealer.activity.cservice.ServiceFragment;
import com.pelritra.dealer.activity.index.IndexFragment;
import com.pelritra.dealer.activity.message.MessageFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class StartTest extends AppTest {

    /** J1: the splash opens the tab host, whose four tabs switch. */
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
        assertEquals(4, main.getSupportFragmentManager().getFragments().size());
    }

    static Class<?> shown(MainActivity main) {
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
