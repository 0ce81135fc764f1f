/*
 * Checks the bookings list reached from the car-service hub. Marking one booking as visited must
 * update its row in place, and another booking must start an order prefilled with its buyer's
 * details.
 */
package com.pelritra.dealer.activity.previews;

import android.view.View;

import com.pelritra.dealer.AppTest;
import com.pelritra.dealer.R;
import com.pelritra.dealer.activity.orders.CreateOrderActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class PreviewsTest extends AppTest {

    /** A booking marked as visited shows so; another one starts an order for its buyer. */
    @Test
    public void visitOneBookingOrderAnother() {
        PreviewsActivity previews = carser(R.id.preview_button);
        click(row(previews, 0).findViewById(R.id.visit_button));
        click(dialog().findViewById(R.id.dialog_ok));
        // The row's state changes after the confirmed visit without the screen being reopened.
        await(() -> "已回访".equals(text(row(previews, 0), R.id.preview_state)));
        // A visited booking no longer offers to start an order.
        assertEquals(View.GONE, row(previews, 0).findViewById(R.id.order_button).getVisibility());
        click(row(previews, 1).findViewById(R.id.order_button));
        CreateOrderActivity create = next(previews);
        // The order form takes the second booking's phone and name as its starting values.
        assertEquals("13600000602", text(create, R.id.phone_input));
        assertEquals("刘洋", text(create, R.id.name_input));
    }
}
