/*
 * Provides one swipe-to-load list page for a single broker state. It shows an empty message chosen
 * for that state and loads FuCarSa pages through a BrokerListBehavior that is created on first
 * load. Pull-to-refresh calls loadData(true) and load-more calls loadData(false). onSelected
 * performs the first load only once, while reload always refreshes. Clicks on four row buttons are
 * forwarded to the owner's listener, and new results replace the adapter's items.
 */
package com.pelritra.dealer.activity.broker;

import android.content.Context;
import android.os.Build;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.echoleaf.frame.views.adapter.RecyclerViewAdapter;
import com.pelritra.dealer.R;
import com.pelritra.dealer.activity.broker.behavior.BrokerListBehavior;
import com.pelritra.dealer.bean.FuCarSa;
import com.pelritra.dealer.prolate.view.EmptyDataBehaviorView;

import java.util.List;

public class BrokerItemView extends LinearLayout {

    SwipeToLoadLayout swipeToLoadLayout;

    RecyclerView recylerView;

    /**
     * swipeTarget holds the empty-data view, while the view with id swipe_target is the
     * NestedScrollView held in nestedScrollView.
     */
    NestedScrollView nestedScrollView;
    EmptyDataBehaviorView swipeTarget;

    private BrokerAdapter brokerAdapter;

    /**
     * Stays false until onSelected first runs, which keeps the initial load to one request.
     */
    private boolean firstLoad = false;

    /**
     * Created lazily in loadData and reused for every later refresh and load-more.
     */
    private BrokerListBehavior brokerListBehavior;

    private String state;

    private OnItemClickListener onItemClickListener;

    public BrokerItemView(Context context, String state) {
        super(context);

        this.state = state;

        LayoutInflater.from(context).inflate(R.layout.broker_item_view, this, true);

        recylerView = (RecyclerView) findViewById(R.id.recyler_view);
        swipeTarget = (EmptyDataBehaviorView) findViewById(R.id.empty_behavior);
        nestedScrollView = (NestedScrollView) findViewById(R.id.swipe_target);
        swipeToLoadLayout = (SwipeToLoadLayout) findViewById(R.id.swipe_to_load_layout);
        String emptyMessage;
        // Example: "WAIT_FOR_REVIEW" selects the no-applications text and "REIVEW_SUCCESS" selects
        // the no-joined-brokers text. Any other state gets the generic text. Because a switch on a
        // String throws NullPointerException for null, state must not be null.
        switch (state) {
            case "WAIT_FOR_REVIEW":
                emptyMessage = "暂无经纪人申请";
                break;
            case "REIVEW_SUCCESS":
                emptyMessage = "暂无经纪人加入";
                break;
            default:
                emptyMessage = "暂无其他";
                break;
        }
        swipeTarget.setText(emptyMessage);
        // Runs after state is stored, because initView builds the adapter from it.
        initView();
    }

    private void initView() {
        brokerAdapter = new BrokerAdapter(state);
        // With nested scrolling off, the enclosing NestedScrollView does the scrolling. That is
        // why a refresh scrolls that view, not the list, back to the top.
        recylerView.setNestedScrollingEnabled(false);
        recylerView.setHasFixedSize(true);
        recylerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recylerView.setAdapter(brokerAdapter);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        // Context.getDrawable exists from API 21 (LOLLIPOP). Older versions go through
        // Resources.getDrawable.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            dividerItemDecoration.setDrawable(getContext().getDrawable(R.drawable.divider_order_list_item));
        } else {
            dividerItemDecoration.setDrawable(getContext().getResources().getDrawable(R.drawable.divider_order_list_item));
        }
        recylerView.addItemDecoration(dividerItemDecoration);

        // Only taps on these four child ids are forwarded. If no listener is set, the taps are
        // dropped.
        brokerAdapter.setOnItemViewClickListener(new RecyclerViewAdapter.OnItemViewClickListener<FuCarSa>() {
            @Override
            public void onItemViewClick(View convertView, FuCarSa data, int position) {
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(convertView, data, position);
                }
            }
        }, R.id.call_button, R.id.evaluation_report_button, R.id.review_button, R.id.view_button);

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
     * refresh true asks the behavior for the first page again, and false asks for the next one.
     * The behavior also gets the empty-data view and the swipe layout along with the context.
     */
    private void loadData(boolean refresh) {
        if (brokerListBehavior == null) {
            brokerListBehavior = new BrokerListBehavior(getContext(), swipeTarget, swipeToLoadLayout) {
                @Override
                public void renderView(List<FuCarSa> datas, long totalCount) {
                    // dataRefresh is inherited from BrokerListBehavior. On a refresh the jump to
                    // the top is posted, so it runs after the new items have been handed over.
                    if (dataRefresh) {
                        nestedScrollView.post(new Runnable() {
                            @Override
                            public void run() {
                                nestedScrollView.fullScroll(View.FOCUS_UP);
                            }
                        });
                    }
                    // The adapter's items are replaced with datas on every render, whether it was
                    // a refresh or a load-more.
                    brokerAdapter.setItems(datas);
                }
            };
        }
        brokerListBehavior.request(getContext(), refresh, state);
    }

    /**
     * Only the first call loads. Later selections keep what is already shown until a pull or
     * reload.
     */
    public void onSelected() {
        if (!firstLoad) {
            firstLoad = true;
            loadData(true);
        }
    }

    /**
     * Always refreshes, but leaves firstLoad untouched. A later first onSelected still triggers
     * its own load.
     */
    public void reload() {
        loadData(true);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(View view, FuCarSa data, int position);
    }
}
