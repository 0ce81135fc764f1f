/*
 * Shows a pull-to-refresh, load-more list of vehicle transactions and sends taps to the detail,
 * search and service screens. onCreate inflates the layout, binds the views with ButterKnife,
 * wires the listeners in initView, and then requests the first page. Both swipe gestures go
 * through loadData. loadData lazily creates one TransactionListBehavior and asks it for data with
 * no vehicle-number or brand filter. The behavior's renderView callback passes the resulting list
 * to the adapter. initView must run before loadData, because that callback uses
 * transactionAdapter.
 */
package com.pelritra.dealer.activity.transaction;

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
import com.pelritra.dealer.activity.vehicle.VehicleDetailActivity;
import com.pelritra.dealer.bean.VehicleTransaction;
import com.pelritra.dealer.prolate.suport.SlideBackActivity;
import com.pelritra.dealer.prolate.utils.Helper;
import com.pelritra.dealer.prolate.utils.HitCountHelper;
import com.pelritra.dealer.prolate.view.EmptyDataBehaviorView;
import com.pelritra.dealer.prolate.view.HeaderView;

import java.util.List;

public class TransactionActivity extends SlideBackActivity {
  @BindView(R.id.header)
  HeaderView header;
  @BindView(R.id.recyler_view)
  RecyclerView recylerView;
  /**
   * Bound to the empty-state view rather than the list, and handed to TransactionListBehavior
   * together with swipeToLoadLayout.
   */
  @BindView(R.id.empty_behavior)
  EmptyDataBehaviorView swipeTarget;
  @BindView(R.id.search_button)
  View searchButton;

  @TrashMonitor
  private TransactionAdapter transactionAdapter;
  @BindView(R.id.swipeToLoadLayout)
  SwipeToLoadLayout swipeToLoadLayout;
  /**
   * Created on the first loadData call and reused for every later refresh and load-more request.
   */
  @TrashMonitor
  private TransactionListBehavior transactionListBehavior;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.transaction_activity);
    // Must follow setContentView, since binding looks views up in the inflated layout and throws
    // if any required id is missing.
    ButterKnife.bind(this);
    header.simulateStatusBar(this);
    initView();
    // Uses refresh=true, the same value a pull-to-refresh gesture sends.
    loadData(true);
  }

  private void initView() {
    header.setRightBtn(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The header button opens the service screen with only the label string, while the per-row
        // button also passes the tapped item.
        Helper.startService(mContext, "车源信息");
      }
    });
    transactionAdapter = new TransactionAdapter();
    transactionAdapter.setOnItemClickListener(new RecyclerViewAdapter.OnItemClickListener<VehicleTransaction>() {
      @Override
      public void onItemClick(View v, VehicleTransaction item, int position) {
        HitCountHelper.hitCount("ViewVehicleDetail", "车源信息");
        Intent intent = new Intent(mContext, VehicleDetailActivity.class);
        // The detail screen receives the vehicle id under the extra key "id".
        intent.putExtra("id", item.getVehicleId());
        startActivity(intent);
      }
    });
    transactionAdapter.setOnItemViewClickListener(new RecyclerViewAdapter.OnItemViewClickListener<VehicleTransaction>() {
      @Override
      public void onItemViewClick(View v, VehicleTransaction item, int position) {
        int viewId = v.getId();
        // The listener is registered only for R.id.service_button, so this check matches every
        // click it receives.
        if (viewId == R.id.service_button) {
          Helper.startService(mContext, "车源信息", item);
        }
      }
    }, R.id.service_button);
    searchButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent i = new Intent(mContext, SearchTransactionActivity.class);
        startActivity(i);
      }
    });

    recylerView.setNestedScrollingEnabled(false);
    // Tells RecyclerView that adapter changes do not alter its own size, so it can skip relayout
    // of itself.
    recylerView.setHasFixedSize(true);
    recylerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
    DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
    // Context.getDrawable exists only from API 21 (LOLLIPOP), so older devices use
    // Resources.getDrawable instead.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      dividerItemDecoration.setDrawable(mContext.getDrawable(R.drawable.divider_transaction_list_item));
    } else {
      dividerItemDecoration.setDrawable(mContext.getResources().getDrawable(R.drawable.divider_transaction_list_item));
    }
    recylerView.addItemDecoration(dividerItemDecoration);
    recylerView.setAdapter(transactionAdapter);
    swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh() {
        loadData(true);
      }
    });
    // Load-more passes refresh=false, while pull-to-refresh above passes true.
    swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore() {
        loadData(false);
      }
    });
  }

  private void loadData(boolean refresh) {
    if (transactionListBehavior == null) {
      transactionListBehavior = new TransactionListBehavior(mContext, swipeTarget, swipeToLoadLayout) {
        @Override
        public void renderView(List<VehicleTransaction> datas, long totalCount) {
          // Replaces the adapter's items with the list supplied by the behavior.
          transactionAdapter.setItems(datas);
        }
      };
    }
    // The two nulls are the vehicleNo and brand filters; the separate SearchTransactionActivity is
    // reached through the search button.
    transactionListBehavior.request(mContext, refresh, null, null);
  }

}
