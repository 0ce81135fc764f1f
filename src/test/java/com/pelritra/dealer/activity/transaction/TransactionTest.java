package com.pelritra.dealer.activity.transaction;

import android.view.ViewGroup;

import com.pelritra.dealer.AppContext;
import com.pelritra.dealer.AppTest;
import com.pelritra.dealer.R;
import com.pelritra.dealer.activity.vehicle.VehicleDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class TransactionTest extends AppTest {

    /** The more-config screen lists each category's attributes; a reload after logging in again does not repeat them. */
    @Test
    public void moreConfig() {
        TransactionActivity list = carser(R.id.vehicle_info_button);
        click(row(list, 0));
        VehicleDetailActivity detail = next(list);
        await(() -> detail.findViewById(R.id.more_config_view).isShown());
        click(detail, R.id.more_config_view);
        MoreConfigActivity more = next(detail);
        ViewGroup container = (ViewGroup) more.findViewById(R.id.container);
        await(() -> container.getChildCount() == 2);
        assertEquals("宝马 X5 2024款 xDrive40i 尊享型", text(more, R.id.brand_etc_text));
        assertTrue(texts(container).containsAll(Arrays.asList("基本参数", "发动机", "3.0T L6", "配置", "全景天窗")));

        // The session ends here, as a 401 answer ends it, and the dealer logs in again.
        int dialogs = ShadowDialog.getShownDialogs().size();
        AppContext.getInstance().signOut(more, false);
        returnResult(more, logIn(more));
        await(() -> ShadowDialog.getShownDialogs().size() > dialogs && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(2, container.getChildCount());
    }

    /** The vehicle list shows number, names and prices; the search finds by brand or series, and an unknown one finds nothing. */
    @Test
    public void vehicleInfoListAndSearch() {
        TransactionActivity list = carser(R.id.vehicle_info_button);
        assertTrue(texts(row(list, 0)).containsAll(Arrays.asList("VN0001", "宝马/X5 2024款 xDrive40i 尊享型", "79.00万", "82.00万")));
        assertEquals(3, rows(list));
        click(list, R.id.search_button);
        SearchTransactionActivity search = next(list);
        search(search, "GLS");
        assertTrue(texts(row(search, 0)).contains("VN0002"));
        assertEquals(1, rows(search));
        search(search, "保时捷");
        await(() -> rows(search) == 0);
    }
}
