package com.pelritra.dealer.activity.orders;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.pelritra.dealer.AppTest;
import com.pelritra.dealer.R;
import com.pelritra.dealer.activity.broker.BrokerSelectActivity;
import com.pelritra.dealer.activity.carser.CarserActivity;
import com.pelritra.dealer.activity.contract.ContractActivity;
import com.pelritra.dealer.activity.launch.MainActivity;
import com.pelritra.dealer.activity.purchase.PurchaseActivity;
import com.pelritra.dealer.activity.purchase.PurchaseDetailAcitivity;
import com.pelritra.dealer.activity.vehicle.VehicleBrandActivity;
import com.pelritra.dealer.activity.vehicle.VehicleModelActivity;
import com.pelritra.dealer.activity.vehicle.VehicleSeriesActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import cn.finalteam.rxgalleryfinal.GalleryPickActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrdersTest extends AppTest {

    /** The screen that a button of the car-service hub opens; the hub is reached from the user-center tab after logging in. */
    public static <T extends Activity> T carser(int button) {
        MainActivity main = startApp();
        click(main, R.id.ucenter_bar);
        click(main, R.id.login_button);
        logIn(main);
        await(() -> main.findViewById(R.id.carser_button).getVisibility() == View.VISIBLE);
        click(main, R.id.carser_button);
        CarserActivity carser = next(main);
        click(carser, button);
        return next(carser);
    }

    /** The screen of the given type that the given one starts once an answer has come. */
    public static <T extends Activity> T nextAfterAnswer(Activity from, Class<T> type) {
        await(() -> shadowOf(from).peekNextStartedActivity() != null
                && type.getName().equals(shadowOf(from).peekNextStartedActivity().getComponent().getClassName()));
        return next(from);
    }

    /** Row i of a list, once it has rows. */
    public static View row(Activity activity, int i) {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyler_view);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > i);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.getLayoutManager().findViewByPosition(i);
    }

    /** Answers the gallery that the given screen opened with a photo (needs native graphics to compress it). */
    public static void pickPhoto(Activity from) throws Exception {
        File img = new File(from.getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(img)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        GalleryPickActivity gallery = next(from);
        Intent pick = shadowOf(gallery).getNextStartedActivityForResult().intent;
        shadowOf(gallery).getNextStartedActivity();
        shadowOf(gallery).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(img)));
    }

    /** J36: the order list shows the dealer's orders; a row confirms the deposit and opens the contracts. */
    @Test
    public void orderListRowActions() {
        OrdersActivity orders = carser(R.id.vehicle_order_button);
        View paid = row(orders, 1);
        assertTrue(texts(paid).contains("订单编号：N24120100002"));
        assertEquals(View.GONE, paid.findViewById(R.id.confirm_button).getVisibility());
        click(row(orders, 0).findViewById(R.id.contract_button));
        ContractActivity contracts = next(orders);
        assertEquals("N24120100001", contracts.getIntent().getStringExtra("orderNo"));
        click(row(orders, 0).findViewById(R.id.confirm_button));
        click(dialog().findViewById(R.id.dialog_ok));
        await(() -> orders.isFinishing());
    }

    /** J37: the buyer's phone is checked by SMS (a wrong code stays on page one), then the order is filled in and sent. */
    @Test
    public void createOrder() {
        OrdersActivity orders = carser(R.id.vehicle_order_button);
        click(orders, R.id.add_order_button);
        CreateOrderActivity create = next(orders);
        type(create, R.id.phone_input, "13600000699");
        click(create, R.id.send_checksum_button);
        await(() -> server.smsCode("13600000699") != null);
        type(create, R.id.checksms_input, "0");
        click(create, R.id.next_button);
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(create, R.id.checksms_input, server.smsCode("13600000699"));
        click(create, R.id.next_button);
        await(() -> create.viewSwitcher.getDisplayedChild() == 1);

        click(create, R.id.brand_button);
        VehicleBrandActivity brands = next(create);
        ListView brandList = (ListView) brands.findViewById(R.id.brand_list);
        await(() -> brandList.getCount() > 1);
        brandList.performItemClick(null, 1, 0);
        VehicleSeriesActivity series = next(brands);
        ListView seriesList = (ListView) series.findViewById(R.id.series_list);
        await(() -> seriesList.getCount() > 0);
        seriesList.performItemClick(null, 0, 0);
        VehicleModelActivity models = next(series);
        ListView modelList = (ListView) models.findViewById(R.id.model_list);
        await(() -> modelList.getCount() > 0);
        modelList.performItemClick(null, 0, 0);
        returnResult(series, models);
        returnResult(brands, series);
        returnResult(create, brands);
        assertEquals("宝马 X5 2024款 xDrive40i 尊享型", text(create, R.id.brand_button));

        click(create, R.id.sa_name);
        BrokerSelectActivity brokers = next(create);
        click(row(brokers, 0).findViewById(R.id.select_button));
        returnResult(create, brokers);
        type(create, R.id.name_input, "吴昊");
        click(create, R.id.submit_button);
        assertEquals("请输入佣金金额", ShadowToast.getTextOfLatestToast());
        type(create, R.id.brokerage_amount, "1500");
        click(create, R.id.submit_button);
        await(() -> create.isFinishing());
        returnResult(orders, create);
        await(() -> ((RecyclerView) orders.findViewById(R.id.recyler_view)).getAdapter().getItemCount() == 4);
    }

    /** J38: the detail changes the order amount (not below the deposit), cancels, and the list shows the new status. */
    @Test
    public void orderDetailActions() {
        OrdersActivity orders = carser(R.id.vehicle_order_button);
        click(row(orders, 0));
        OrderDetailActivity detail = next(orders);
        await(() -> detail.findViewById(R.id.cancel_button).getVisibility() == View.VISIBLE);
        assertEquals("王磊", text(detail, R.id.sa_name));
        click(detail, R.id.update_amount_button);
        Dialog amount = dialog();
        ((EditText) amount.findViewById(R.id.price_input)).setText("100");
        click(amount.findViewById(R.id.submit_button));
        assertEquals("订单金额不能小于订金", ShadowToast.getTextOfLatestToast());
        ((EditText) amount.findViewById(R.id.price_input)).setText("810000");
        click(amount.findViewById(R.id.submit_button));
        await(() -> text(detail, R.id.order_amount).contains("810000"));

        click(detail, R.id.cancel_button);
        click(dialog().findViewById(R.id.dialog_ok));
        await(() -> detail.isFinishing());
        returnResult(orders, detail);
        await(() -> texts(row(orders, 0)).contains("已取消"));
    }

    /** J39: a finished purchase shows its logistics and inspection photo, and a new photo picked in the gallery replaces it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void logisticsPhotoUpload() throws Exception {
        PurchaseActivity purchases = carser(R.id.vehicle_purchase_button);
        click(row(purchases, 1));
        PurchaseDetailAcitivity detail = next(purchases);
        await(() -> detail.findViewById(R.id.logistics_info).getVisibility() == View.VISIBLE);
        click(detail, R.id.logistics_info);
        LogisticInfoActivity logistics = next(detail);
        assertEquals("德邦物流", text(logistics, R.id.logistic_company));
        await(() -> logistics.url != null);
        String old = logistics.url;
        assertTrue(old.endsWith("check801.png"));

        click(logistics, R.id.edit_button);
        pickPhoto(logistics);
        await(() -> !old.equals(logistics.url));
        assertTrue(logistics.url.startsWith(server.baseUrl()));
    }
}
