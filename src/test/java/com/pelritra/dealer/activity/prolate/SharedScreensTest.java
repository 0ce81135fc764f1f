/*
 * Exercises screens shared by several flows. It covers the pickup-way and region pickers, the
 * avatar crop and upload, the validity wheel and the header's status-bar sizing. `pick` taps a
 * region by name in any region list. Nested pickers hand results back one level at a time through
 * `returnResult`. The avatar test also reads the stored user over HTTP to check the uploaded file
 * itself.
 */
package com.pelritra.dealer.activity.prolate;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.MotionEvent;
import android.widget.ListView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.pelritra.dealer.AppContext;
import com.pelritra.dealer.AppTest;
import com.pelritra.dealer.R;
import com.pelritra.dealer.activity.account.LoginActivity;
import com.pelritra.dealer.activity.account.ResetPasswordActivity;
import com.pelritra.dealer.activity.account.UcenterFragment;
import com.pelritra.dealer.activity.account.UserInfoActivity;
import com.pelritra.dealer.activity.carsrc.PublishSourceActivity;
import com.pelritra.dealer.activity.launch.MainActivity;
import com.pelritra.dealer.activity.orders.CreateOrderActivity;
import com.pelritra.dealer.bean.Region;
import com.pelritra.dealer.prolate.view.HeaderView;
import com.pelritra.dealer.prolate.view.WheelView;
import com.pelritra.dealer.prolate.view.dialog.LoadingDialog;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URL;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SharedScreensTest extends AppTest {

    /** Taps the row of a region list that names the region. */
    private static void pick(Activity activity, int list, String name) {
        // Waits until the list's adapter exists and has rows, then clicks the first row whose
        // region name matches exactly. The click passes `i` as both position and id. If no row
        // matches, it fails with an `AssertionError` naming the region.
        ListView view = (ListView) activity.findViewById(list);
        await(() -> view.getAdapter() != null && view.getAdapter().getCount() > 0);
        for (int i = 0; i < view.getAdapter().getCount(); i++) {
            if (name.equals(((Region) view.getAdapter().getItem(i)).getRegionName())) {
                view.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no " + name);
    }

    /** Distance pickup is chosen from a list, then its city by province and city, with loading shown meanwhile. */
    @Test
    public void pickupCityFromProvinceThenCity() {
        CreateOrderActivity create = carser(R.id.create_vehicle_order);
        verify(create, "13600000612");
        click(create, R.id.take_way_button);
        SelectActivity ways = next(create);
        // Item 1 of the pickup-way list is distance pickup, as the next assertion shows.
        tapItem(ways, R.id.select_list, 1);
        returnResult(create, ways);
        assertEquals("异地提车", text(create, R.id.take_way_button));
        click(create, R.id.take_city);
        CityActivity city = next(create);
        pick(city, R.id.city_list_view, "浙江省");
        // Once the city screen has started the city list, the loading dialog it showed meanwhile
        // must be the latest dialog and already dismissed.
        await(() -> shadowOf(city).peekNextStartedActivity() != null);
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoadingDialog);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        SelectActivity cities = next(city);
        pick(cities, R.id.select_list, "杭州市");
        // The city list returns to the province screen, which then returns to the form. The form
        // shows both names joined by a space.
        returnResult(city, cities);
        returnResult(create, city);
        assertEquals("浙江省 杭州市", text(create, R.id.take_city));
    }

    /** A 4:3 photo picked for the face is cropped square on ucrop's screen, compressed and uploaded as a real JPEG. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pickedFaceUploadsCroppedSquare() throws Exception {
        MainActivity main = loggedIn();
        click(tab(main, UcenterFragment.class).findViewById(R.id.info_button));
        UserInfoActivity info = next(main);
        String old = AppContext.userDetail().getDuUser().getUserface();
        click(info, R.id.userface_button);
        clickText("上传头像");
        // The 800 by 600 source is 4:3, so a square result proves that cropping happened.
        pickImage(info, 800, 600);
        await(() -> !old.equals(AppContext.userDetail().getDuUser().getUserface()));

        // The user record is fetched with the session token. A missing `data.userface` path would
        // give an empty string, and opening that as a URL fails the test.
        String user = get("dealer/du/user", AppContext.getInstance().getUserSession().getAccessToken());
        String face = new ObjectMapper().readTree(user).path("data").path("userface").asText();
        byte[] jpeg;
        try (InputStream in = new URL(face).openStream()) {
            jpeg = in.readAllBytes();
        }
        // The first two bytes must form the JPEG start-of-image marker, whatever file name the
        // upload got.
        assertEquals(0xFFD8, ((jpeg[0] & 0xFF) << 8) | (jpeg[1] & 0xFF));
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(jpeg));
        assertEquals(image.getHeight(), image.getWidth());
        // Takes the red channel (bits 16 to 23 of the ARGB value) of the centre pixel. The delta
        // of 8 leaves room for lossy JPEG encoding.
        assertEquals(0xFF, (image.getRGB(image.getWidth() / 2, image.getHeight() / 2) >> 16) & 0xFF, 8);
    }

    /** The validity wheel of a new car source settles on the day dragged into its middle. */
    @Test
    public void wheelSettlesOnDraggedDay() {
        MainActivity main = loggedIn();
        click(main, R.id.publish_button);
        PublishSourceActivity publish = next(main);
        click(publish, R.id.select_date);
        Dialog sheet = dialog();
        WheelView wheel = (WheelView) sheet.findViewById(R.id.wheel_view);
        // Uses 40 dp, converted to pixels, as one wheel row. The drag moves from four rows down to
        // two rows down over one second, then lifts.
        float item = 40 * wheel.getResources().getDisplayMetrics().density;
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 4 * item, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_MOVE, 10, 2 * item, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 2000, MotionEvent.ACTION_UP, 10, 2 * item, 0));
        // Ten steps of 100 ms each, with `computeScroll` after each, let the wheel's scroll settle
        // before OK is clicked.
        for (int i = 0; i < 10; i++) {
            pass(100);
            wheel.computeScroll();
        }
        click(sheet.findViewById(R.id.ok_button));
        assertEquals("5天", text(publish, R.id.select_date));
    }

    /**
     * The header of a screen whose base class sizes the status bar too grows by the bar once, and
     * shrinks back when the bar goes; the SIMULATE_* values hide only the header's content.
     */
    @Test
    public void headerSizesStatusBarOnceAndHidesContentOnly() {
        MainActivity main = startApp();
        click(userCenter(main).findViewById(R.id.login_button));
        LoginActivity login = next(main);
        click(login, R.id.find_password);
        ResetPasswordActivity reset = next(login);
        HeaderView header = (HeaderView) reset.findViewById(R.id.header);
        // The header's fixed height is 48 dp, rounded to pixels.
        int fixed = Math.round(48 * reset.getResources().getDisplayMetrics().density);
        int bar = header.getStatusBar().getMeasuredHeight();
        assertNotEquals(0, bar);
        // The status bar's height is added exactly once, even though the screen's base class also
        // sizes the bar.
        assertEquals(fixed + bar, header.getLayoutParams().height);
        header.dismisSimulateStatusBar();
        assertEquals(fixed, header.getLayoutParams().height);

        // The SIMULATE values keep the header itself visible and only toggle the visibility of its
        // content view.
        header.setVisibility(HeaderView.SIMULATE_INVISIBLE);
        assertEquals(View.VISIBLE, header.getVisibility());
        assertEquals(View.INVISIBLE, reset.findViewById(R.id.header_content).getVisibility());
        header.setVisibility(HeaderView.SIMULATE_VISIBLE);
        assertEquals(View.VISIBLE, header.getVisibility());
        assertEquals(View.VISIBLE, reset.findViewById(R.id.header_content).getVisibility());
    }
}
