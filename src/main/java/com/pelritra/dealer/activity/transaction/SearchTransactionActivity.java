/*
 * Search screen for vehicle transactions. The user types a keyword and presses Enter or pulls to
 * refresh, and the matches are listed in a RecyclerView through a TransactionAdapter. loadData
 * sends the keyword through a TransactionListBehavior that is created on the first search and
 * kept; its renderView hands the rows to the adapter. refresh is true for Enter, pull-to-refresh
 * and a login result, and false for load-more. A white cover hides the list until a non-empty
 * search is sent and comes back whenever the input is emptied.
 */
package com.pelritra.dealer.activity.transaction;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.echoleaf.frame.recyle.TrashMonitor;
import com.echoleaf.frame.utils.StatusBarUtil;
import com.echoleaf.frame.utils.StringUtils;
import com.echoleaf.frame.views.adapter.RecyclerViewAdapter;
import com.pelritra.dealer.R;
import com.pelritra.dealer.activity.account.LoginActivity;
import com.pelritra.dealer.activity.vehicle.VehicleDetailActivity;
import com.pelritra.dealer.bean.VehicleTransaction;
import com.pelritra.dealer.prolate.suport.SlideBackActivity;
import com.pelritra.dealer.prolate.utils.Helper;
import com.pelritra.dealer.prolate.utils.HitCountHelper;
import com.pelritra.dealer.prolate.view.EmptyDataBehaviorView;
import com.pelritra.dealer.prolate.view.StatusBarView;
import com.pelritra.dealer.prolate.view.SupportEditText;

import java.util.List;

public class SearchTransactionActivity extends SlideBackActivity {

    @BindView(R.id.status_bar)
    StatusBarView statusBar;
    @BindView(R.id.search_input)
    SupportEditText searchInput;
    @BindView(R.id.recyler_view)
    RecyclerView recylerView;
    @BindView(R.id.empty_behavior)
    EmptyDataBehaviorView emptyBehavior;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.white_view)
    View whiteView;
    @BindView(R.id.clear_button)
    View clearButton;

    /**
     * Created on the first search with a non-empty keyword and reused for every later refresh and
     * page.
     */
    @TrashMonitor
    private TransactionListBehavior transactionListBehavior;
    /**
     * Built once in onCreate; renderView of the list behavior writes its rows into it.
     */
    @TrashMonitor
    private TransactionAdapter transactionAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_transaction_activity);

        ButterKnife.bind(this);
        StatusBarUtil.setPermeateStyle(this);
        statusBar.init(this);

        searchInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    // Enter acts only on key down; the key-up event also returns true, so it is
                    // consumed without searching a second time.
                    if (event.getAction() != KeyEvent.ACTION_DOWN) {
                        return true;
                    }
                    // Hides the soft keyboard, using the window token of the focused view, before
                    // the search starts.
                    InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (inputManager.isActive()) {
                        inputManager.hideSoftInputFromWindow(SearchTransactionActivity.this.getCurrentFocus().getWindowToken(), 0);
                    }

                    // Enter always asks for a refresh, the same as pulling down.
                    loadData(true);
                    return true;
                }
                return false;
            }
        });
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the input shows the white cover and hides the clear button. Any text
                // shows the clear button but leaves the cover alone until a search runs.
                if (StringUtils.isEmpty(s.toString())) {
                    whiteView.setVisibility(View.VISIBLE);
                    clearButton.setVisibility(View.GONE);
                } else {
                    clearButton.setVisibility(View.VISIBLE);
                }
            }
        });

        transactionAdapter = new TransactionAdapter();
        transactionAdapter.setOnItemClickListener(new RecyclerViewAdapter.OnItemClickListener<VehicleTransaction>() {
            @Override
            public void onItemClick(View v, VehicleTransaction item, int position) {
                HitCountHelper.hitCount("ViewVehicleDetail", "车源信息");

                Intent intent = new Intent(mContext, VehicleDetailActivity.class);
                // The detail screen receives the vehicle id under the key "id".
                intent.putExtra("id", item.getVehicleId());
                startActivity(intent);
            }
        });
        transactionAdapter.setOnItemViewClickListener(new RecyclerViewAdapter.OnItemViewClickListener<VehicleTransaction>() {
            @Override
            public void onItemViewClick(View v, VehicleTransaction item, int position) {
                // Only R.id.service_button is registered for item view clicks below, so this check
                // matches the single id given at registration.
                if (v.getId() == R.id.service_button) {
                    Helper.startService(mContext, "车源信息", item);
                }
            }
        }, R.id.service_button);

        recylerView.setNestedScrollingEnabled(false);
        recylerView.setHasFixedSize(true);
        recylerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        // Context.getDrawable exists from Lollipop (API 21) on; older devices take the drawable
        // through Resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dividerItemDecoration.setDrawable(mContext.getDrawable(R.drawable.divider_transaction_list_item));
        } else {
            dividerItemDecoration.setDrawable(mContext.getResources().getDrawable(R.drawable.divider_transaction_list_item));
        }
        recylerView.addItemDecoration(dividerItemDecoration);
        recylerView.setAdapter(transactionAdapter);

        // Pulling down reloads with refresh true, and pulling up asks for more with refresh false.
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

    private void loadData(boolean refresh) {
        String keyword = searchInput.getText().toString();
        // An empty keyword sends nothing, only ends the swipe layout's indicator and leaves the
        // white cover as it is.
        if (!StringUtils.isEmpty(keyword)) {
            whiteView.setVisibility(View.GONE);
            if (transactionListBehavior == null) {
                // Built once; renderView passes the rows it receives to setItems and does not use
                // totalCount.
                transactionListBehavior = new TransactionListBehavior(mContext, emptyBehavior, swipeToLoadLayout) {
                    @Override
                    public void renderView(List<VehicleTransaction> datas, long totalCount) {
                        transactionAdapter.setItems(datas);
                    }
                };
            }
            // The refresh flag goes on to the behavior unchanged, with null before the keyword.
            transactionListBehavior.request(mContext, refresh, null, keyword);
        } else if (refresh) {
            swipeToLoadLayout.setRefreshing(false);
        } else {
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reruns the search only for the login's request and result codes.
        if (requestCode == LoginActivity.REQUEST_CODE && resultCode == LoginActivity.RESULT_CODE) {
            loadData(true);
        }
    }

    @OnClick({R.id.clear_button, R.id.cancel_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.clear_button:
                // Setting empty text runs afterTextChanged above, which shows the white cover
                // again and hides this button.
                searchInput.setText("");
                break;
            case R.id.cancel_button:
                finish();
                break;
        }
    }
}
