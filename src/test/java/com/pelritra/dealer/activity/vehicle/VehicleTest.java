/*
 * Tests the vehicle pickers and the new-vehicle detail screen through the UI against the test
 * server. The brand, series and model screens are opened from a publish form, and each screen's
 * result is handed back with returnResult, innermost first. The main-brand picker is reached from
 * the user-info screen, and the detail screen from the vehicle-info list. Checks wait with await
 * wherever a screen fills only after loading.
 */
package com.pelritra.dealer.activity.vehicle;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.pelritra.dealer.AppTest;
import com.pelritra.dealer.R;
import com.pelritra.dealer.activity.account.UcenterFragment;
import com.pelritra.dealer.activity.account.UserInfoActivity;
import com.pelritra.dealer.activity.carsrc.PublishSourceActivity;
import com.pelritra.dealer.activity.carsrc.PublishSourceTest;
import com.pelritra.dealer.activity.carsrc.SourceTest;
import com.pelritra.dealer.activity.launch.MainActivity;
import com.pelritra.dealer.activity.transaction.TransactionActivity;
import com.pelritra.dealer.prolate.view.markinfo.MarkInfoLayout;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class VehicleTest extends AppTest {

    /**
     * From the publish form: brands under letter headers in initial order, whatever order
     * the server sends; a brand's series; a model typed in when the list lacks it (empty is refused).
     */
    @Test
    public void pickBrandSeriesModel() {
        PublishSourceActivity publish = PublishSourceTest.publish(SourceTest.sources(loggedIn()));
        click(publish, R.id.select_model);
        VehicleBrandActivity brands = next(publish);
        ListView list = (ListView) brands.findViewById(R.id.brand_list);
        // Six rows for six brands; the list is filled only after loading, hence the wait.
        await(() -> list.getAdapter().getCount() == 6);
        List<String> letters = new ArrayList<>();
        List<String> names = new ArrayList<>();
        // Rows are built through the adapter directly, so rows that would be off-screen are still
        // checked.
        for (int i = 0; i < 6; i++) {
            View item = list.getAdapter().getView(i, null, list);
            letters.addAll(texts(item.findViewById(R.id.initials_text)));
            names.addAll(texts(item.findViewById(R.id.brand_name_text)));
        }
        // Five letters for six rows: 宝马 and 奔驰 share B, so only the first row of a letter group
        // gives header text, and the server's order does not matter.
        assertEquals(Arrays.asList("A", "B", "D", "F", "L"), letters);
        assertEquals(Arrays.asList("奥迪", "宝马", "奔驰", "大众", "丰田", "路虎"), names);

        // Index 4 is 丰田 in the sorted order checked above.
        tapItem(brands, R.id.brand_list, 4);
        VehicleSeriesActivity series = next(brands);
        assertEquals("丰田", text(series, R.id.brand_name_text));
        tapItem(series, R.id.series_list, 0);
        VehicleModelActivity model = next(series);
        // The series lists one model, yet the test types its own to cover the typed-in path.
        await(() -> ((ListView) model.findViewById(R.id.model_list)).getAdapter().getCount() == 1);
        // Saving with the input still empty is refused with a toast.
        click(model, R.id.save_button);
        assertEquals("请输入其他车型", toast());
        type(model, R.id.model_input, "2025款 混动版");
        click(model, R.id.save_button);
        // Results go back in reverse order of opening, so the form receives brand, series and
        // typed model joined as 丰田 埃尔法 2025款 混动版.
        returnResult(series, model);
        returnResult(brands, series);
        returnResult(publish, brands);
        assertEquals("丰田 埃尔法 2025款 混动版", text(publish, R.id.select_model));
    }

    /** The main-brand picker starts from the profile's brands, refuses a fourth and an empty pick, and returns the picks. */
    @Test
    public void pickMainBrands() {
        MainActivity main = loggedIn();
        click(tab(main, UcenterFragment.class).findViewById(R.id.info_button));
        UserInfoActivity info = next(main);
        // The profile's brands load asynchronously, so the button text is awaited before opening
        // the picker.
        await(() -> text(info, R.id.brand_button).equals("宝马,奔驰"));
        click(info, R.id.brand_button);
        MainBrandActivity brands = next(info);
        assertEquals("已选择：宝马,奔驰", text(brands, R.id.selected_text));
        // Rows 1 and 2 hold the profile's two brands, so tapping row 0 makes a third pick and row
        // 3 would be a fourth.
        click(row(brands, 0));
        click(row(brands, 3));
        assertEquals("最多只能选择三个主营品牌", toast());
        // Tapping rows 0 to 2 again clears all three picks, leaving an empty selection for the
        // submit check.
        for (int i = 0; i < 3; i++) {
            click(row(brands, i));
        }
        click(brands, R.id.submit_button);
        assertEquals("请选择主营品牌", toast());
        // Row 4 is 丰田, the only pick returned in the result intent.
        click(row(brands, 4));
        click(brands, R.id.submit_button);
        assertTrue(brands.isFinishing());
        assertEquals(Arrays.asList("丰田"), shadowOf(brands).getResultIntent().getStringArrayListExtra("brands"));
    }

    /** A vehicle-info row opens the new vehicle's detail: names, four prices, pictures whose marks toggle on a tap, the config link. */
    @Test
    public void vehicleDetail() {
        TransactionActivity list = carser(R.id.vehicle_info_button);
        click(row(list, 0));
        VehicleDetailActivity detail = next(list);
        // The detail loads after opening, so the model name is awaited before the other fields are
        // read.
        await(() -> text(detail, R.id.model_name).equals("2024款 xDrive40i 尊享型"));
        assertEquals("宝马 X5", text(detail, R.id.brand_etc_text));
        // The four texts are read in the order price, reference, dealer and deposit; the list row
        // showed only 79.00万 and 82.00万.
        assertEquals(Arrays.asList("82.00万", "86.00万", "79.00万", "2.00万"), Arrays.asList(text(detail, R.id.price),
                text(detail, R.id.reference_price), text(detail, R.id.dealer_price), text(detail, R.id.deposit_price)));
        assertTrue(detail.findViewById(R.id.more_config_view).isShown());
        ViewGroup pictures = (ViewGroup) detail.findViewById(R.id.image_container);
        await(() -> pictures.getChildCount() == 2);
        MarkInfoLayout first = (MarkInfoLayout) pictures.getChildAt(0);
        // The starting mark state is read rather than assumed, so only the toggle is checked.
        boolean shown = first.getMarksVisible();
        click(first);
        assertEquals(!shown, first.getMarksVisible());
    }
}
