/*
 * Shows the contracts of one order in a pull-to-refresh list. onCreate binds the views, builds a
 * ContractAdapter and a ContractListViewBehavior whose renderView fills the adapter and whose
 * onError shows the message in the empty-data view, reads the order number and type from the
 * launching Intent, then wires the refresh and load-more gestures to loadData. The first load,
 * pull to refresh, the adapter's refresh callback and a RESULT_OK return from the contract viewer
 * all call loadData(true); only load more passes false.
 */
package com.pelritra.dealer.activity.contract;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.pelritra.dealer.R;
import com.pelritra.dealer.activity.contract.behavior.ContractListViewBehavior;
import com.pelritra.dealer.bean.Contract;
import com.pelritra.dealer.prolate.suport.SlideBackActivity;
import com.pelritra.dealer.prolate.view.EmptyDataBehaviorView;
import com.pelritra.dealer.prolate.view.HeaderView;
import com.pelritra.dealer.service.ContractService;

import java.util.List;

public class ContractActivity extends SlideBackActivity {

    /**
     * Intent extra keys shared by start and onCreate; if they differ, the extras read back as
     * null.
     */
    public static final String ORDER_NO = "orderNo";
    public static final String ORDER_TYPE = "orderType";
    String orderNo;
    ContractService.List.OrderType orderType;

    @BindView(R.id.header)
    HeaderView header;

    @BindView(R.id.list_view)
    ListView listView;
    ContractAdapter adapter;

    @BindView(R.id.swipe_target)
    EmptyDataBehaviorView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout refreshLayout;

    ContractListViewBehavior contractListViewBehavior;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contract_activity);
        // Must run before header, listView, swipeTarget or refreshLayout are used below.
        ButterKnife.bind(this);
        header.simulateStatusBar(this);
        adapter = new ContractAdapter(mContext);
        // The adapter calls this after a cancel or initiate request succeeds, reloading with
        // refresh set to true.
        adapter.setOnRefreshAbleListener(new ContractAdapter.OnRefreshAbleListener() {
            @Override
            public void onRefresh() {
                loadData(true);
            }
        });
        listView.setAdapter(adapter);

        contractListViewBehavior = new ContractListViewBehavior(mContext,swipeTarget, refreshLayout) {
            @Override
            public void renderView(List<Contract> datas, long totalCount) {
                // Null data leaves the items already shown in place.
                if (datas != null) {
                    adapter.setItems(datas);
                }
            }

            @Override
            public void onError(String msg) {
                // Errors are shown in the empty-data view with the target view hidden.
                swipeTarget.setText(msg);
                swipeTarget.showTargetView(false);
            }
        };

        // Read before the first loadData, which sends both values; getSerializableExtra returns
        // null when no such extra was put.
        orderNo = getIntent().getStringExtra(ORDER_NO);
        orderType = (ContractService.List.OrderType) getIntent().getSerializableExtra(ORDER_TYPE);

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadData(false);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(true);
            }
        });
        // First load when the screen opens.
        loadData(true);
    }

    private void loadData(boolean refresh){
        // refresh is true on every reload path and false only from load more.
        contractListViewBehavior.request(refresh, orderNo, orderType);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The adapter opens the viewer with this request code only for unsigned contracts, so a
        // RESULT_OK return reloads the list to show changed status.
        if(requestCode == ContractAdapter.REQUEST_CONTRACT_VIEW_REQUEST_CODE && resultCode == RESULT_OK){
            loadData(true);
        }
    }

    /**
     * The order type travels as a Serializable extra and is cast back in onCreate.
     */
    public static void start(@Nullable Context context, String orderNo, ContractService.List.OrderType orderType){
        Intent intent = new Intent(context,ContractActivity.class);
        intent.putExtra(ORDER_NO, orderNo);
        intent.putExtra(ORDER_TYPE, orderType);
        context.startActivity(intent);
    }
}
