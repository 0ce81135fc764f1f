/*
 * Tests the logged-in dealer's own car sources, shown as one fragment page per sell state inside a
 * single screen. page() finds a page by the SellState kept in each fragment's arguments, so the
 * tests count the rows of the selling and off-shelf pages directly. myCarSources renews a car and
 * takes one off the shelf, then checks how the rows move between pages. editSource edits a car and
 * reads the result back from the server through PublishSourceTest.car().
 */
package com.pelritra.dealer.activity.carsrc;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.fasterxml.jackson.databind.JsonNode;
import com.pelritra.dealer.AppTest;
import com.pelritra.dealer.R;
import com.pelritra.dealer.activity.account.UcenterFragment;
import com.pelritra.dealer.activity.launch.MainActivity;
import com.pelritra.dealer.bean.enums.SellState;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class UserSourceTest extends AppTest {

    /** My car sources, from the user-center tab of the logged-in dealer. */
    static UserSourceActivity mine() {
        MainActivity main = loggedIn();
        click(tab(main, UcenterFragment.class).findViewById(R.id.source_button));
        return next(main);
    }

    static View page(UserSourceActivity mine, SellState state) {
        for (Fragment fragment : mine.getSupportFragmentManager().getFragments()) {
            // Enum constants are single instances, so == matches the state. A fragment without
            // arguments would throw here, so every fragment the manager holds must have been given
            // them.
            if (fragment.getArguments().get("sellstate") == state) {
                return fragment.getView();
            }
        }
        // Ends the test with the missing state named, instead of returning null for a later step
        // to fail on.
        throw new AssertionError("no page " + state);
    }

    /** My cars on sale and off shelf with their days left; renewing restarts the days, taking a car off (once confirmed) moves it across. */
    @Test
    public void myCarSources() {
        UserSourceActivity mine = mine();
        View selling = page(mine, SellState.SELLING);
        View off = page(mine, SellState.OFF_SHELVES);
        View first = row(selling, 0);
        assertTrue(texts(first).contains("奔驰 GLS 2024款 GLS 450 4MATIC"));
        // Both pages load on their own, so the test waits for both counts: two selling and one off
        // shelf.
        await(() -> rows(selling) == 2 && rows(off) == 1);
        assertEquals("5", text(first, R.id.continue_days));

        click(first.findViewById(R.id.continue_button));
        await(() -> "续期成功".equals(toast()));
        // Renewing takes the first car from 5 days left to 7. The row is read again after the list
        // shows the change.
        await(() -> "7".equals(text(row(selling, 0), R.id.continue_days)));
        click(row(selling, 0).findViewById(R.id.unsell_button));
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("是否确认下架"));
        click(dialog().findViewById(R.id.dialog_cancel));
        // Cancelling the confirm dialog leaves the selling page at two rows.
        assertEquals(2, rows(selling));
        click(row(selling, 0).findViewById(R.id.unsell_button));
        click(dialog().findViewById(R.id.dialog_ok));
        // A confirmed take-off moves one car across: selling goes from 2 to 1 and off shelf from 1
        // to 2.
        await(() -> rows(selling) == 1 && rows(off) == 2);
        assertEquals("下架成功", toast());
    }

    /**
     * Editing a car of mine: it loads filled in, a cleared price is refused, and the new
     * price, validity and the removal of both photos reach the server; the list then reloads.
     */
    @Test
    public void editSource() throws Exception {
        UserSourceActivity mine = mine();
        View selling = page(mine, SellState.SELLING);
        click(row(selling, 1).findViewById(R.id.edit_button));
        // The edit button opens a holding activity, which opens the edit form. The result
        // therefore goes back to holder, not to mine.
        Activity holder = next(mine);
        EditSourceActivity edit = next(holder);
        await(() -> text(edit, R.id.select_date).equals("15天"));
        assertEquals("宝马 X5 2024款 xDrive40i 尊享型", text(edit, R.id.select_model));
        ViewGroup images = (ViewGroup) edit.findViewById(R.id.images);
        // Index 0 is tapped twice because each delete removes the first child and the next photo
        // moves into its place. After two deletes one child is left, the child that is not a
        // photo.
        click(images.getChildAt(0).findViewById(R.id.delete_button));
        click(images.getChildAt(0).findViewById(R.id.delete_button));
        assertEquals(1, images.getChildCount());

        type(edit, R.id.price_input, "");
        click(edit, R.id.submit_button);
        assertEquals("请输入报价金额", toast());
        type(edit, R.id.price_input, "76");
        click(edit, R.id.select_date);
        // Confirming the wheel without turning it gives 3 days, in place of the 15 loaded, as the
        // expires check below shows.
        click(dialog().findViewById(R.id.ok_button));
        click(edit, R.id.submit_button);
        await(() -> edit.isFinishing());
        returnResult(holder, edit);
        await(() -> texts(row(selling, 0)).contains("76万"));
        // Looks up the edited car on the server by its number. No attachments shows both deletions
        // were sent.
        JsonNode car = PublishSourceTest.car("C000001");
        assertEquals(0, car.get("sysAttachmentVos").size());
        assertEquals(3, car.get("expires").asInt());
    }
}
