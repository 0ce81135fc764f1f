/*
 * Checks the pending-task entries of the car-service hub. `ITEMS` fixes the order of the four
 * entries, and each test's title and count arrays must follow that same order. `counted` opens the
 * hub and waits for the counters to fill. `title` reads the header title of any list screen, which
 * the tests compare against the entry name followed by its count.
 */
package com.pelritra.dealer.activity.index.untreated;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.pelritra.dealer.AppTest;
import com.pelritra.dealer.R;
import com.pelritra.dealer.activity.carser.CarserActivity;
import com.pelritra.dealer.prolate.view.HeaderView;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class UntreatedTest extends AppTest {

    /**
     * The order here must match the `titles` and `counts` arrays used by the tests.
     */
    private static final int[] ITEMS = {R.id.pending_orders, R.id.pending_previews, R.id.pending_purchases,
            R.id.pending_warranty_orders};

    /** The car-service hub counts the pending tasks; each entry opens its list of that many. */
    @Test
    public void pendingTasksOpenTheirLists() {
        CarserActivity carser = counted();
        String[] titles = {"未完结车辆订单", "待处理预约单", "待跟进采购单", "未完结质保订单"};
        String[] counts = {"2", "2", "1", "2"};
        for (int i = 0; i < ITEMS.length; i++) {
            // Each counter is read without waiting on its own, which relies on `counted` having
            // waited for the last one.
            assertEquals(counts[i], text(carser.findViewById(ITEMS[i]), R.id.item_count));
            click(carser, ITEMS[i]);
            Activity list = next(carser);
            // The list title is the entry name with the count in full-width parentheses. For the
            // first entry that gives the name followed by "（2）".
            String title = titles[i] + "（" + counts[i] + "）";
            await(() -> title(list).equals(title));
        }
    }

    /** Marking a booking as visited takes it off the pending bookings. */
    @Test
    public void visitedBookingLeavesTheList() {
        CarserActivity carser = counted();
        click(carser, R.id.pending_previews);
        Activity previews = next(carser);
        RecyclerView rows = previews.findViewById(R.id.recyler_view);
        await(() -> rows.getChildCount() == 2);
        click(rows.getChildAt(0).findViewById(R.id.visit_button));
        click(dialog().findViewById(R.id.dialog_ok));
        // After the visit is confirmed, the header count drops from 2 to 1, which shows that the
        // row left the list.
        await(() -> title(previews).equals("待处理预约单（1）"));
    }

    /** The car-service hub with its counts filled. */
    static CarserActivity counted() {
        // Only the fourth counter is polled, so the other three must be filled no later than it.
        CarserActivity carser = carser();
        TextView last = carser.findViewById(ITEMS[3]).findViewById(R.id.item_count);
        await(() -> last.length() > 0);
        return carser;
    }

    static String title(Activity activity) {
        return ((HeaderView) activity.findViewById(R.id.header)).getTitle().getText().toString();
    }
}
