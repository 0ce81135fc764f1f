package com.pelritra.dealer.activity.purchase;

import android.view.View;

import androidx.test.platform.app.InstrumentationRegistry;

import com.pelritra.dealer.AppTest;
import com.pelritra.dealer.R;
import com.pelritra.dealer.activity.contract.ContractActivity;
import com.pelritra.dealer.activity.orders.OrderDetailActivity;
import com.pelritra.dealer.activity.prolate.WebBrowserActivity;
import com.pelritra.dealer.service.ContractService;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PurchaseTest extends AppTest {

    /** The detail of the dealer's first purchase (not paid yet), opened from the purchase list. */
    static PurchaseDetailAcitivity unpaid() {
        PurchaseActivity purchases = carser(R.id.vehicle_purchase_button);
        click(row(purchases, 0));
        PurchaseDetailAcitivity detail = next(purchases);
        row(detail, 2);
        return detail;
    }

    /** The purchase list shows the dealer's purchases and a row opens their contracts. */
    @Test
    public void purchaseList() {
        PurchaseActivity purchases = carser(R.id.vehicle_purchase_button);
        assertTrue(texts(row(purchases, 1)).contains("采购单号：XS24120100002"));
        click(row(purchases, 0).findViewById(R.id.contract_button));
        ContractActivity contracts = next(purchases);
        assertEquals("XS24120100001", contracts.getIntent().getStringExtra(ContractActivity.ORDER_NO));
        assertEquals(ContractService.List.OrderType.PURCHASE_ORDER, contracts.getIntent().getSerializableExtra(ContractActivity.ORDER_TYPE));
    }

    /** The detail lists the settlement items (only unpaid ones can be paid) and links the buyer's order. */
    @Test
    public void purchaseDetail() {
        PurchaseDetailAcitivity detail = unpaid();
        assertEquals(View.GONE, detail.findViewById(R.id.logistics_info).getVisibility());
        assertEquals(View.VISIBLE, row(detail, 0).findViewById(R.id.pay_button).getVisibility());
        assertTrue(texts(row(detail, 2)).contains("已付"));
        assertEquals(View.GONE, row(detail, 2).findViewById(R.id.pay_button).getVisibility());
        click(detail, R.id.info_button);
        OrderDetailActivity order = next(detail);
        assertEquals("N24120100002", order.getIntent().getStringExtra(OrderDetailActivity.SO_ORDER_NO));
    }

    /** Paying the dealer's own item opens the pay page; the billing stand-in takes no money. */
    @Test
    public void payItemOnline() {
        PurchaseDetailAcitivity detail = unpaid();
        click(row(detail, 0).findViewById(R.id.pay_button));
        WebBrowserActivity page = nextAfterAnswer(detail, WebBrowserActivity.class);
        assertTrue(page.getIntent().getStringExtra("url").startsWith(server.baseUrl() + "page/pay?orderNo=XS24120100001&settlementId=701"));
    }

    /** Another party's payment is recorded with a ticket number (30 characters at most) and photo; back on the detail the item can't be paid again. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void recordOtherPayment() {
        PurchaseDetailAcitivity detail = unpaid();
        click(row(detail, 1).findViewById(R.id.pay_button));
        PurchasePayActivity pay = next(detail);
        click(pay, R.id.pay_button);
        assertEquals("请输入票据编号", toast());
        type(pay, R.id.number, "T0702T0702T0702T0702T0702T07021");
        click(pay, R.id.pay_button);
        assertEquals("票据编号不能超过30个字符", toast());
        type(pay, R.id.number, "T0702");
        click(pay, R.id.pay_button);
        assertEquals("请选择票据图片", toast());
        click(pay, R.id.select_button);
        pickImage(pay);
        await(() -> pay.ticketPic != null);
        click(pay, R.id.pay_button);
        await(() -> pay.isFinishing());
        assertEquals("提交成功，等待平台确认", toast());

        InstrumentationRegistry.getInstrumentation().callActivityOnRestart(detail);
        await(() -> detail.orderSold.getOrderSettlementItemVos().get(1).getTicketNo() != null);
        click(row(detail, 1).findViewById(R.id.pay_button));
        assertNull(shadowOf(detail).getNextStartedActivity());
    }
}
