/*
 * Shows a list of vehicle warranty products that reloads on pull-down and asks for more on
 * pull-up, with a search button and a header button that calls Helper.startService. onCreate binds
 * the views, wires the list, the decorations and the listeners in initView, and then requests the
 * first load. Every load, whatever its trigger, goes through a single WarrantyListBehavior created
 * on first use. That behavior receives the empty-data view and the swipe layout, and its
 * renderView override passes the returned items to the adapter.
 */
package com.pelritra.dealer.activity.warranty;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.echoleaf.frame.recyle.TrashMonitor;
import com.pelritra.dealer.R;
import com.pelritra.dealer.activity.warranty.adapter.WarrantyAdapter;
import com.pelritra.dealer.activity.warranty.behavior.WarrantyListBehavior;
import com.pelritra.dealer.bean.VehicleWarranty;
import com.pelritra.dealer.prolate.suport.SlideBackActivity;
import com.pelritra.dealer.prolate.utils.Helper;
import com.pelritra.dealer.prolate.view.EmptyDataBehaviorView;
import com.pelritra.dealer.prolate.view.HeaderView;

import java.util.List;

public class WarrantyActivity extends SlideBackActivity {
    @BindView(R.id.header)
    HeaderView header;
    @BindView(R.id.recyler_view)
    RecyclerView recylerView;
    @BindView(R.id.empty_behavior)
    EmptyDataBehaviorView swipeTarget;
    @BindView(R.id.search_button)
    View searchButton;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @TrashMonitor
    private WarrantyAdapter warrantyAdapter;
    @TrashMonitor
    private WarrantyListBehavior warrantyListBehavior;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.warranty_activity);
        // ButterKnife.bind looks views up by id in the inflated layout, so it must follow
        // setContentView; the bound fields stay null until it runs.
        ButterKnife.bind(this);
        header.simulateStatusBar(this);

        initView();
        // Passes true, the same flag the pull-down listener uses, so the first load is a refresh
        // rather than a load-more.
        loadData(true);
    }

    private void initView() {
        header.setRightBtn(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Helper.startService(mContext, "质保产品查询");
            }
        });
        // The adapter must exist before the first load, because renderView writes straight into
        // it.
        warrantyAdapter = new WarrantyAdapter();

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SearchWarrantyActivity.class);
                startActivity(intent);
            }
        });

        // With nested scrolling off, the RecyclerView does not dispatch nested-scroll events to
        // its parents, and setHasFixedSize tells it that adapter changes do not resize it.
        recylerView.setNestedScrollingEnabled(false);
        recylerView.setHasFixedSize(true);
        recylerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);

        // Context.getDrawable(int) exists only from API 21; older versions fall back to
        // Resources.getDrawable with the same divider resource.
        if (Build.VERSION.SDK_INT >= 21) {
            dividerItemDecoration.setDrawable(mContext.getDrawable(R.drawable.divider_warranty_list_item));
        } else {
            dividerItemDecoration.setDrawable(mContext.getResources().getDrawable(R.drawable.divider_warranty_list_item));
        }

        recylerView.addItemDecoration(dividerItemDecoration);
        recylerView.setAdapter(warrantyAdapter);

        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(true);
            }
        });

        // A pull-up calls loadData(false), while a pull-down and the initial load pass true.
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadData(false);
            }
        });
    }

    private void loadData(boolean refresh) {
        // The behavior is created lazily on the first load, and the same instance then serves
        // every later refresh and load-more.
        if (warrantyListBehavior == null) {
            warrantyListBehavior = new WarrantyListBehavior(mContext, swipeTarget, swipeToLoadLayout) {
                @Override
                public void renderView(List<VehicleWarranty> datas, long totalCount) {
                    warrantyAdapter.setItems(datas);
                }
            };
        }

        warrantyListBehavior.request(mContext, refresh, null, null, null);
    }
}
