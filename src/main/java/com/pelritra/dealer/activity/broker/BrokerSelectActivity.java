/*
 * Lets the user pick a broker from a paged list and hands that choice back to the caller. onCreate
 * binds the views, sets up the list, its divider and the swipe listeners, then loads the first
 * page. Pulling down reloads with refresh set and pulling up asks for more, and both go through
 * one BrokerListBehavior created on first use, whose renderView passes each received list to the
 * adapter. Tapping an item's select button puts that FuCarSa into the result under SELECTED_DATA
 * and finishes with RESULT_OK.
 */
package com.pelritra.dealer.activity.broker;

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
import com.echoleaf.frame.views.adapter.RecyclerViewAdapter;
import com.pelritra.dealer.R;
import com.pelritra.dealer.activity.broker.behavior.BrokerListBehavior;
import com.pelritra.dealer.bean.FuCarSa;
import com.pelritra.dealer.prolate.suport.SlideBackActivity;
import com.pelritra.dealer.prolate.view.EmptyDataBehaviorView;
import com.pelritra.dealer.prolate.view.HeaderView;

import java.util.List;

public class BrokerSelectActivity extends SlideBackActivity {

    /**
     * Result extra key under which the chosen FuCarSa is returned; callers read it from the result
     * intent.
     */
    public static final String SELECTED_DATA = "fuCarSa";

    @BindView(R.id.header)
    HeaderView header;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.recyler_view)
    RecyclerView recylerView;
    @BindView(R.id.empty_behavior)
    EmptyDataBehaviorView emptyBehavior;

    @TrashMonitor
    BrokerSelectAdapter brokerSelectAdapter;
    @TrashMonitor
    BrokerListBehavior brokerListBehavior;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.broker_select_activity);
        ButterKnife.bind(this);
        header.simulateStatusBar(this);
        initView();
        loadData(true);
    }

    private void initView() {
        brokerSelectAdapter = new BrokerSelectAdapter();
        brokerSelectAdapter.setOnItemViewClickListener(new RecyclerViewAdapter.OnItemViewClickListener<FuCarSa>() {
            @Override
            public void onItemViewClick(View view, FuCarSa bind, int viewType) {
                // Only a click on the select button returns a result, and any other reported view
                // is ignored.
                if (view.getId() == R.id.select_button) {
                    Intent data = new Intent();
                    // This putExtra overload needs FuCarSa to be Parcelable or Serializable.
                    data.putExtra(SELECTED_DATA, bind);
                    setResult(RESULT_OK, data);
                    finish();
                }
            }
        }, R.id.select_button);

        recylerView.setNestedScrollingEnabled(false);
        // A fixed size tells the RecyclerView that its own size does not depend on the adapter's
        // contents.
        recylerView.setHasFixedSize(true);
        recylerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recylerView.setAdapter(brokerSelectAdapter);
        final DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        // Context.getDrawable exists only from Lollipop on, so older versions go through
        // Resources.getDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dividerItemDecoration.setDrawable(mContext.getDrawable(R.drawable.divider_order_list_item));
        } else {
            dividerItemDecoration.setDrawable(mContext.getResources().getDrawable(R.drawable.divider_order_list_item));
        }
        recylerView.addItemDecoration(dividerItemDecoration);

        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(true);
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadData(false);
            }
        });
    }

    /**
     * refresh is true on start and on pull-down and false on load-more, and the flag is passed
     * straight to the behavior, which decides what to fetch from it.
     */
    private void loadData(boolean refresh) {
        if (brokerListBehavior == null)
            brokerListBehavior = new BrokerListBehavior(mContext, emptyBehavior, swipeToLoadLayout) {
                @Override
                public void renderView(List<FuCarSa> body, long dataTotal) {
                    BrokerSelectActivity.this.brokerSelectAdapter.setItems(body);
                }
            };

        brokerListBehavior.request(mContext, refresh);
    }

}
