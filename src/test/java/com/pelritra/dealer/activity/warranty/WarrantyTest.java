/*
 * Exercises the warranty product list and its search, and the warranty order list with its create
 * and detail screens, against the test server. Each test opens its screen through carser, waits
 * with await for rows that arrive from the server, and hands a finished screen's result back to
 * its opener with returnResult. The private search helper types a keyword, releases Enter and
 * waits for a given product in row 0; the private type helper fills and submits the retail-price
 * dialog.
 */
package com.pelritra.dealer.activity.warranty;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.pelritra.dealer.AppTest;
import com.pelritra.dealer.R;
import com.pelritra.dealer.activity.prolate.WebBrowserActivity;
import com.pelritra.dealer.bean.VehicleWarranty;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WarrantyTest extends AppTest {

    /** The product list shows each product, whose row opens onto its prices. */
    @Test
    public void productRowsOpenOntoPrices() {
        WarrantyActivity products = carser(R.id.warranty_query_button);
        View row = row(products, 0);
        assertEquals("QA0001", text(row, R.id.number_text));
        // Product rows start collapsed; open_button shows the prices.
        assertEquals(View.GONE, row.findViewById(R.id.detail).getVisibility());
        click(row.findViewById(R.id.open_button));
        assertTrue(texts(row).containsAll(Arrays.asList("整车保修", "19000", "22800")));
    }

    /** The search runs when Enter is released; a row that a new search shows starts closed, with only its own product's prices. */
    @Test
    public void searchOnEnterShowsNewRowsClosed() {
        WarrantyActivity products = carser(R.id.warranty_query_button);
        click(products, R.id.search_button);
        SearchWarrantyActivity search = next(products);
        type(search, R.id.search_input, "宝马");
        // A key-down Enter alone shows white_view; the search itself runs on the key-up that the
        // search helper sends.
        search.findViewById(R.id.search_input).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals(View.VISIBLE, search.findViewById(R.id.white_view).getVisibility());
        // The first result is opened so that the next search can show a row at the same position
        // starts closed again.
        click(search(search, "宝马", "QA0001").findViewById(R.id.open_button));
        View row = search(search, "奔驰", "QA0002");
        assertEquals(View.GONE, row.findViewById(R.id.detail).getVisibility());
        click(row.findViewById(R.id.open_button));
        // QA0002 has a single warranty type, so the second type view stays hidden and only its own
        // prices, 9000 and 20000, show.
        assertEquals(View.GONE, row.findViewById(R.id.warranty_type2).getVisibility());
        assertTrue(texts(row).containsAll(Arrays.asList("9000", "20000")));
    }

    private static View search(SearchWarrantyActivity search, String keyword, String goodsNo) {
        type(search, R.id.search_input, keyword);
        search.findViewById(R.id.search_input).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        // Waiting for the expected product number in row 0 tells the new results apart from rows
        // of the previous search.
        await(() -> goodsNo.equals(text(row(search, 0), R.id.number_text)));
        return row(search, 0);
    }

    /** A reviewed order is confirmed from the list, which then opens its payment page in the browser. */
    @Test
    public void confirmedOrderOpensPayPage() {
        WarrantyOrderActivity orders = carser(R.id.warranty_order_button);
        // Row 1 is the reviewed order; its success button asks for confirmation before the server
        // is told.
        click(row(orders, 1).findViewById(R.id.success_button));
        click(dialog().findViewById(R.id.dialog_ok));
        // The pay button appears only once the server has confirmed, and the state becomes 待支付.
        await(() -> row(orders, 1).findViewById(R.id.pay_button).getVisibility() == View.VISIBLE);
        assertEquals("待支付", text(row(orders, 1), R.id.state));
        click(row(orders, 1).findViewById(R.id.pay_button));
        WebBrowserActivity page = nextAfterAnswer(orders, WebBrowserActivity.class);
        WebView web = (WebView) page.findViewById(R.id.web_view);
        // startsWith leaves room for further query parameters after the order number.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(server.baseUrl() + "page/pay?orderNo=ZB24120100002"));
        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(page.isFinishing());
    }

    /** A verified buyer gets an order for a picked vehicle and warranty type; a wrong code is refused. */
    @Test
    public void createOrderForVerifiedBuyer() {
        WarrantyOrderActivity orders = carser(R.id.warranty_order_button);
        click(orders, R.id.add_order_button);
        CreateWarrantyOrderActivity create = next(orders);
        verify(create, "13600000609");
        type(create, R.id.name_input, "王芳");
        click(create, R.id.brand_button);
        pickVehicle(create, 0, 0, 0);
        click(create, R.id.warranty_type_button);
        SelectWarrantyPriceActivity prices = next(create);
        click(row(prices, 0).findViewById(R.id.select_button));
        returnResult(create, prices);
        click(create, R.id.submit_button);
        // The form finishes only after the server accepts the order, so the wait also covers the
        // submit.
        await(create::isFinishing);
        returnResult(orders, create);
        // The new order is expected at the top of the reloaded list.
        await(() -> "王芳".equals(text(row(orders, 0), R.id.buyer_name)));
        // The list shows the same brand text that the vehicle pick wrote into the form.
        assertEquals(text(create, R.id.brand_button), text(row(orders, 0), R.id.brand_etc_text));
    }

    /** The type and retail price picked on an order's detail show in the list on return. */
    @Test
    public void detailEditsShowInList() {
        WarrantyOrderActivity orders = carser(R.id.warranty_order_button);
        click(row(orders, 0));
        WarrantyOrderDetailActivity detail = next(orders);
        // The select button shows only after the order detail has loaded.
        await(() -> detail.findViewById(R.id.select_button).getVisibility() == View.VISIBLE);
        click(detail, R.id.select_button);
        SelectWarrantyPriceActivity prices = nextAfterAnswer(detail, SelectWarrantyPriceActivity.class);
        // Row 2 is the 整车保修 product, whose name the detail shows afterwards.
        click(row(prices, 2).findViewById(R.id.select_button));
        returnResult(detail, prices);
        await(() -> text(detail, R.id.type_name).equals("整车保修"));
        click(detail, R.id.retail_price);
        View dialog = dialog().getWindow().getDecorView();
        // The dialog opens prefilled with the current retail price, 22800.
        assertEquals("22800", text(dialog, R.id.price_input));
        // A price of 0 is refused with a toast and the dialog stays open for the next entry.
        type(dialog, "0");
        assertEquals("请输入正确的零售价", toast());
        type(dialog, "25000");
        await(() -> text(detail, R.id.retail_price).equals("25000"));
        // The detail is finished by hand and its result handed back, which makes the list show the
        // edits.
        detail.finish();
        returnResult(orders, detail);
        // The list adds 元 to the price that the detail shows bare.
        await(() -> "25000元".equals(text(row(orders, 0), R.id.retail_price)));
        assertEquals("整车保修", text(row(orders, 0), R.id.type_text));
        // A product that the server sends without prices (an empty list) offers the service line instead of a list.
        VehicleWarranty noPrices = new VehicleWarranty();
        // An empty JSON array gives the picker no prices, so it shows a dialog with the 联系客服 line
        // instead of a list.
        noPrices.setGoodsPrices("[]");
        SelectWarrantyPriceActivity.startForResult(detail, noPrices, 1);
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("联系客服"));
    }

    /**
     * Fills the retail-price dialog's input and presses its submit button.
     */
    private static void type(View dialog, String price) {
        ((TextView) dialog.findViewById(R.id.price_input)).setText(price);
        click(dialog.findViewById(R.id.submit_button));
    }

    /** Review needs a type first; cancelling closes the detail and the list shows the order cancelled. */
    @Test
    public void reviewNeedsTypeAndCancelCloses() {
        WarrantyOrderActivity orders = carser(R.id.warranty_order_button);
        click(row(orders, 0));
        WarrantyOrderDetailActivity detail = next(orders);
        // The submit button shows only once the detail has loaded.
        await(() -> detail.findViewById(R.id.submit_button).getVisibility() == View.VISIBLE);
        click(detail, R.id.submit_button);
        click(dialog().findViewById(R.id.dialog_ok));
        // The refusal comes after confirming and without a picked type and price, so the toast is
        // awaited.
        await(() -> "请先选择质保类型和零售价".equals(toast()));
        // Cancelling asks for confirmation too; the detail finishes only after the server answers.
        click(detail, R.id.cancel_button);
        click(dialog().findViewById(R.id.dialog_ok));
        await(detail::isFinishing);
        returnResult(orders, detail);
        // The returned list shows the cancelled order in row 0 as 已取消.
        await(() -> "已取消".equals(text(row(orders, 0), R.id.state)));
    }
}
