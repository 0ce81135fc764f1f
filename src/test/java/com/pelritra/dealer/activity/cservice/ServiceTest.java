/*
 * Drives the service tab of a freshly started app through Robolectric. The hotline button has to
 * raise a confirmation dialog before any dial intent is sent. The service entry has to start a
 * page whose url extra is the service-questions page.
 */
package com.pelritra.dealer.activity.cservice;

import android.content.Intent;

import com.pelritra.dealer.AppTest;
import com.pelritra.dealer.R;
import com.pelritra.dealer.activity.launch.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ServiceTest extends AppTest {

    /** The service tab's hotline asks before dialling; its service entry opens the service page. */
    @Test
    public void hotlineAndServicePage() {
        MainActivity main = startApp();
        click(main, R.id.service_bar);
        click(main, R.id.phone_button);
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("客服热线：400-000-0000"));
        click(dialog().findViewById(R.id.dialog_ok));
        // The dial intent is read from the shadow's queue of started activities, so it only exists
        // once the dialog's OK has been clicked.
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The tel: URI carries the same number the dialog shows, with the hyphens removed.
        assertEquals("tel:4000000000", dial.getDataString());
        click(main, R.id.service_button);
        assertEquals("http://api.autotrade.example/page/service/questions", shadowOf(main).getNextStartedActivity().getStringExtra("url"));
    }
}
