/*
 * Robolectric test of the car-service hub. It clicks each of ten buttons in turn and checks that
 * the intent each click starts names the screen class at the same index.
 */
package com.pelritra.dealer.activity.carser;

import android.content.Intent;

import com.pelritra.dealer.AppTest;
import com.pelritra.dealer.R;
import com.pelritra.dealer.activity.broker.BrokersActivity;
import com.pelritra.dealer.activity.orders.CreateOrderActivity;
import com.pelritra.dealer.activity.orders.OrdersActivity;
import com.pelritra.dealer.activity.previews.PreviewsActivity;
import com.pelritra.dealer.activity.prolate.WebBrowserActivity;
import com.pelritra.dealer.activity.purchase.PurchaseActivity;
import com.pelritra.dealer.activity.transaction.TransactionActivity;
import com.pelritra.dealer.activity.warranty.CreateWarrantyOrderActivity;
import com.pelritra.dealer.activity.warranty.WarrantyActivity;
import com.pelritra.dealer.activity.warranty.WarrantyOrderActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class CarserTest extends AppTest {

    /** Each button of the car-service hub opens its screen. */
    @Test
    public void hubButtonsOpenTheirScreens() {
        CarserActivity carser = carser();
        // The buttons and screens arrays are paired by index, so a new button needs its screen at
        // the same position in the other array. A shorter screens array would throw an index error
        // inside the loop.
        int[] buttons = {R.id.create_vehicle_order, R.id.create_warranty_order, R.id.preview_button,
                R.id.vehicle_order_button, R.id.vehicle_purchase_button, R.id.vehicle_info_button, R.id.broker_button,
                R.id.warranty_query_button, R.id.warranty_order_button, R.id.insurance_statement_button};
        Class<?>[] screens = {CreateOrderActivity.class, CreateWarrantyOrderActivity.class, PreviewsActivity.class,
                OrdersActivity.class, PurchaseActivity.class, TransactionActivity.class, BrokersActivity.class,
                WarrantyActivity.class, WarrantyOrderActivity.class, WebBrowserActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            click(carser, buttons[i]);
            // In Robolectric, reading the next started intent also removes it from the shadow's
            // queue, so each pass sees what its own click started. A click that starts nothing
            // gives null here.
            Intent started = shadowOf(carser).getNextStartedActivity();
            // The intent holds its target as a component name, so the screen is matched by its
            // full class name.
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }
    }
}
