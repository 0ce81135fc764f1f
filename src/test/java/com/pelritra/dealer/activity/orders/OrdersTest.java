/*
 * Exercises the dealer's vehicle orders, reached from the car-service hub. It covers list row
 * actions, order creation with SMS verification and broker selection, and amount changes and
 * cancellation on the detail screen. It also checks uploading a purchase's logistics photo. Child
 * screens are finished and their results handed back with `returnResult`, then the parent is
 * polled until it reflects the change.
 */
package com.pelritra.dealer.activity.orders;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.pelritra.dealer.AppTest;
import com.pelritra.dealer.R;
import com.pelritra.dealer.activity.broker.BrokerSelectActivity;
import com.pelritra.dealer.activity.contract.ContractActivity;
import com.pelritra.dealer.activity.purchase.PurchaseActivity;
import com.pelritra.dealer.activity.purchase.PurchaseDetailAcitivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class OrdersTest extends AppTest {

    /** The order list shows the dealer's orders; a row confirms the deposit and opens the contracts. */
    @Test
    public void orderListRowActions() {
        OrdersActivity orders = carser(R.id.vehicle_order_button);
        // Row 1 holds an order whose deposit is already paid, so it has no confirm button.
        View paid = row(orders, 1);
        assertTrue(texts(paid).contains("订单编号：N24120100002"));
        assertEquals(View.GONE, paid.findViewById(R.id.confirm_button).getVisibility());
        click(row(orders, 0).findViewById(R.id.contract_button));
        ContractActivity contracts = next(orders);
        assertEquals("N24120100001", contracts.getIntent().getStringExtra("orderNo"));
        // Confirming row 0's deposit through its dialog is expected to finish the order list.
        click(row(orders, 0).findViewById(R.id.confirm_button));
        click(dialog().findViewById(R.id.dialog_ok));
        await(() -> orders.isFinishing());
    }

    /** The buyer's phone is checked by SMS (a wrong code stays on page one), then the order is filled in and sent. */
    @Test
    public void createOrder() {
        OrdersActivity orders = carser(R.id.vehicle_order_button);
        click(orders, R.id.add_order_button);
        CreateOrderActivity create = next(orders);
        // `verify` passes the SMS check for this phone number before the rest of the form can be
        // filled.
        verify(create, "13600000699");
        click(create, R.id.brand_button);
        // The positions chosen in the vehicle pickers decide the model shown in the next
        // assertion.
        pickVehicle(create, 1, 0, 0);
        assertEquals("宝马 X5 2024款 xDrive40i 尊享型", text(create, R.id.brand_button));

        click(create, R.id.sa_name);
        BrokerSelectActivity brokers = next(create);
        click(row(brokers, 0).findViewById(R.id.select_button));
        // The chosen broker only reaches the form once the selection screen's result is returned
        // to it.
        returnResult(create, brokers);
        type(create, R.id.name_input, "吴昊");
        click(create, R.id.submit_button);
        // Submitting without a brokerage amount is refused by toast, and the form stays open.
        assertEquals("请输入佣金金额", toast());
        type(create, R.id.brokerage_amount, "1500");
        click(create, R.id.submit_button);
        await(() -> create.isFinishing());
        returnResult(orders, create);
        // Returning the finished form's result refreshes the list, which grows from three rows to
        // four.
        await(() -> rows(orders) == 4);
    }

    /** The detail changes the order amount (not below the deposit), cancels, and the list shows the new status. */
    @Test
    public void orderDetailActions() {
        OrdersActivity orders = carser(R.id.vehicle_order_button);
        click(row(orders, 0));
        OrderDetailActivity detail = next(orders);
        // The cancel button only becomes visible once the detail has loaded, so the test waits for
        // it before reading fields.
        await(() -> detail.findViewById(R.id.cancel_button).getVisibility() == View.VISIBLE);
        assertEquals("王磊", text(detail, R.id.sa_name));
        click(detail, R.id.update_amount_button);
        Dialog amount = dialog();
        ((EditText) amount.findViewById(R.id.price_input)).setText("100");
        click(amount.findViewById(R.id.submit_button));
        assertEquals("订单金额不能小于订金", toast());
        ((EditText) amount.findViewById(R.id.price_input)).setText("810000");
        click(amount.findViewById(R.id.submit_button));
        await(() -> text(detail, R.id.order_amount).contains("810000"));

        click(detail, R.id.cancel_button);
        click(dialog().findViewById(R.id.dialog_ok));
        await(() -> detail.isFinishing());
        returnResult(orders, detail);
        // After the detail finishes and its result is returned, the list reloads and row 0 shows
        // the cancelled status.
        await(() -> texts(row(orders, 0)).contains("已取消"));
    }

    /** A finished purchase shows its logistics and inspection photo, and a new photo picked in the gallery replaces it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void logisticsPhotoUpload() {
        PurchaseActivity purchases = carser(R.id.vehicle_purchase_button);
        click(row(purchases, 1));
        PurchaseDetailAcitivity detail = next(purchases);
        await(() -> detail.findViewById(R.id.logistics_info).getVisibility() == View.VISIBLE);
        click(detail, R.id.logistics_info);
        LogisticInfoActivity logistics = next(detail);
        assertEquals("德邦物流", text(logistics, R.id.logistic_company));
        // The photo URL is filled asynchronously. Saving the first value lets the test detect when
        // it is replaced.
        await(() -> logistics.url != null);
        String old = logistics.url;
        assertTrue(old.endsWith("check801.png"));

        click(logistics, R.id.edit_button);
        pickImage(logistics);
        await(() -> !old.equals(logistics.url));
        // The replacement URL points at the test server, which means the picked image was uploaded
        // there.
        assertTrue(logistics.url.startsWith(server.baseUrl()));
    }
}
