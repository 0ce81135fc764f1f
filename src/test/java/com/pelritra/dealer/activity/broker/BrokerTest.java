package com.pelritra.dealer.activity.broker;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.pelritra.dealer.AppTest;
import com.pelritra.dealer.R;
import com.pelritra.dealer.activity.orders.CreateOrderActivity;
import com.pelritra.dealer.activity.prolate.ImageViewerActivity;
import com.pelritra.dealer.bean.obj.DataImageObject;
import com.pelritra.dealer.bean.obj.DraweeViewObject;

import org.junit.Test;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BrokerTest extends AppTest {

    /** The broker screen after the admin agreed to the broker protocol that it offers first. */
    static BrokersActivity agreed() {
        BrokersActivity brokers = carser(R.id.broker_button);
        await(() -> dialog() != null);
        click(dialog().findViewById(R.id.dialog_ok));
        brokerRow(brokers, 0, 0);
        return brokers;
    }

    /** Row i on the given tab, once the pager has made the tab and its delayed reload filled the list. */
    static View brokerRow(BrokersActivity brokers, int tab, int i) {
        await(() -> {
            pass(100);
            return brokers.adapter != null && brokers.adapter.getItem(tab) != null && rows(brokers.adapter.getItem(tab)) > i;
        });
        return row(brokers.adapter.getItem(tab), i);
    }

    /** After the protocol the tabs list the brokers by state; a joined broker's report opens. */
    @Test
    public void tabsListBrokersAndReportOpens() {
        BrokersActivity brokers = agreed();
        assertEquals("孙浩", text(brokerRow(brokers, 0, 0), R.id.name));
        click(brokers, R.id.joined_button);
        View joined = brokerRow(brokers, 1, 0);
        assertEquals("赵敏", text(joined, R.id.name));
        click(joined.findViewById(R.id.evaluation_report_button));
        await(() -> shadowOf(brokers).peekNextStartedActivity() != null);
        assertTrue(shadowOf(brokers).getNextStartedActivity().getStringExtra("url").contains("saId=502&token="));
    }

    /** Agreeing to an application closes the review, and the applications tab shows it is empty. */
    @Test
    public void agreeToApplication() {
        BrokersActivity brokers = agreed();
        click(brokerRow(brokers, 0, 0).findViewById(R.id.review_button));
        BrokerReviewActivity review = next(brokers);
        await(() -> text(review, R.id.name).equals("孙浩"));
        click(review, R.id.agree_button);
        click(dialog().findViewById(R.id.dialog_ok));
        await(review::isFinishing);
        returnResult(brokers, review);
        View tab = brokers.adapter.getItem(0);
        await(() -> {
            pass(100);
            return texts(tab).contains("暂无经纪人申请");
        });
    }

    /** A broker without a face photo shows her ID card's front when it is tapped. */
    @Test
    public void viewerOpensOnTappedPhoto() {
        BrokersActivity brokers = agreed();
        click(brokers, R.id.other_button);
        click(brokerRow(brokers, 2, 0).findViewById(R.id.view_button));
        BrokerViewActivity view = next(brokers);
        await(() -> text(view, R.id.name).equals("周婷"));
        click(view, R.id.idcard_positive);
        ImageViewerActivity viewer = next(view);
        ArrayList<DraweeViewObject> images = viewer.getIntent().getParcelableArrayListExtra("images");
        ViewPager pager = (ViewPager) viewer.findViewById(R.id.pics_view_pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertTrue(((DataImageObject) images.get(pager.getCurrentItem())).getUri().endsWith("sa504f.png"));
    }

    /** A joined broker picked for a new vehicle order shows on the order. */
    @Test
    public void brokerPickedForOrder() {
        CreateOrderActivity create = carser(R.id.create_vehicle_order);
        verify(create, "13600000611");
        click(create, R.id.sa_name);
        BrokerSelectActivity select = next(create);
        String name = text(row(select, 0), R.id.name);
        click(row(select, 0).findViewById(R.id.select_button));
        returnResult(create, select);
        assertEquals(name, text(create, R.id.sa_name));
        assertEquals(View.VISIBLE, create.findViewById(R.id.sa_info).getVisibility());
    }
}
