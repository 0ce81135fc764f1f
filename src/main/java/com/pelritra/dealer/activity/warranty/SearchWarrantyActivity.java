/*
 * Runs a warranty search keyed on the text in searchInput, called indentNo in the code, and shows
 * the results in a pull-to-refresh, load-more list. Four triggers feed loadData: the Enter key, a
 * pull to refresh, a load-more swipe, and a successful return from LoginActivity. loadData creates
 * one WarrantyListBehavior the first time it needs it and reuses it for every later request. That
 * behaviour's renderView hands each list it receives to warrantyAdapter. whiteView covers the list
 * while the field is empty, and the clear button appears whenever the field holds text.
 */
package com.pelritra.dealer.activity.warranty;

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
import com.pelritra.dealer.R;
import com.pelritra.dealer.activity.account.LoginActivity;
import com.pelritra.dealer.activity.warranty.adapter.WarrantyAdapter;
import com.pelritra.dealer.activity.warranty.behavior.WarrantyListBehavior;
import com.pelritra.dealer.bean.VehicleWarranty;
import com.pelritra.dealer.prolate.suport.SlideBackActivity;
import com.pelritra.dealer.prolate.view.EmptyDataBehaviorView;
import com.pelritra.dealer.prolate.view.StatusBarView;
import com.pelritra.dealer.prolate.view.SupportEditText;

import java.util.List;

public class SearchWarrantyActivity extends SlideBackActivity {
    @BindView(R.id.search_input)
    SupportEditText searchInput;
    @BindView(R.id.clear_button)
    View clearButton;
    @BindView(R.id.status_bar)
    StatusBarView statusBar;
    @BindView(R.id.white_view)
    View whiteView;
    @BindView(R.id.recyler_view)
    RecyclerView recylerView;
    @BindView(R.id.empty_behavior)
    EmptyDataBehaviorView emptyBehavior;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    /**
     * Created in onCreate before any search can run, so renderView can always reach it.
     */
    @TrashMonitor
    private WarrantyAdapter warrantyAdapter;
    /**
     * Stays null until the first search with a non-empty query, because loadData creates it
     * lazily.
     */
    @TrashMonitor
    private WarrantyListBehavior warrantyListBehavior;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.search_warranty_activity);

        // Must follow setContentView: SearchWarrantyActivity_ViewBinding looks up required views
        // by id in the content view, and a lookup that finds nothing fails.
        ButterKnife.bind(this);

        StatusBarUtil.setPermeateStyle(this);
        statusBar.init(this);

        // Handles every key event carrying the Enter code. Returning true keeps it from reaching
        // the field, and the key's release restarts the search from the first page.
        searchInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {

                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (event.getAction() != KeyEvent.ACTION_UP) {
                        return true;
                    }
                    // The keyboard is hidden only when an input method is active; the search runs
                    // either way.
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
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
                // Emptying the field shows whiteView again and hides the clear button. Typing text
                // only shows the clear button, and whiteView stays up until loadData hides it. For
                // example, typing "A" shows the clear button, and pressing Enter then hides
                // whiteView.
                if (StringUtils.isEmpty(s.toString())) {
                    whiteView.setVisibility(View.VISIBLE);
                    clearButton.setVisibility(View.GONE);
                } else {
                    clearButton.setVisibility(View.VISIBLE);
                }
            }
        });

        warrantyAdapter = new WarrantyAdapter();
        recylerView.setNestedScrollingEnabled(false);
        recylerView.setHasFixedSize(true);
        recylerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));

        final DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        // Context.getDrawable(int) exists only from API 21; older devices use the deprecated
        // Resources.getDrawable(int) to load the same divider.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dividerItemDecoration.setDrawable(mContext.getDrawable(R.drawable.divider_warranty_list_item));
        } else {
            dividerItemDecoration.setDrawable(mContext.getResources().getDrawable(R.drawable.divider_warranty_list_item));
        }
        recylerView.addItemDecoration(dividerItemDecoration);
        recylerView.setAdapter(warrantyAdapter);

        // A refresh passes isRefresh true and a load-more passes false. In both cases loadData
        // stops the layout's indicator itself when the query is empty.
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
     * Sends nothing while the field is empty, so refresh or load-more on an empty query only ends
     * the swipe layout's indicator and leaves the list as is. The text is sent as typed, without
     * trimming. The behaviour is built on the first non-empty search and reused for every later
     * one.
     */
    private void loadData(boolean isRefresh) {
        // The text is read at call time, so refresh and load-more use whatever the field holds
        // now. For example, after searching "A" and editing the field to "B" without pressing
        // Enter, a load-more requests "B" with isRefresh false.
        String indentNo = searchInput.getText().toString();
        if (!StringUtils.isEmpty(indentNo)) {
            whiteView.setVisibility(View.GONE);
            if (warrantyListBehavior == null) {
                // The behaviour receives emptyBehavior and swipeToLoadLayout. This override
                // ignores totalPages and only passes the delivered list to the adapter.
                warrantyListBehavior = new WarrantyListBehavior(mContext, emptyBehavior, swipeToLoadLayout) {

                    @Override
                    public void renderView(List<VehicleWarranty> datas, long totalPages) {
                        warrantyAdapter.setItems(datas);
                    }
                };
            }
            warrantyListBehavior.request(mContext, isRefresh, indentNo);
        } else if (isRefresh) {
            swipeToLoadLayout.setRefreshing(false);
        } else {
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After LoginActivity answers REQUEST_CODE with RESULT_CODE, the current query is rerun as
        // a refresh. With an empty field this only stops the refresh indicator.
        if (requestCode == LoginActivity.REQUEST_CODE && resultCode == LoginActivity.RESULT_CODE) {
            loadData(true);
        }
    }

    @OnClick({R.id.cancel_button, R.id.clear_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_button:
                finish();
                break;
            case R.id.clear_button:
                // Setting empty text fires afterTextChanged, which shows whiteView and hides the
                // clear button.
                searchInput.setText("");
                break;
        }
    }
}
