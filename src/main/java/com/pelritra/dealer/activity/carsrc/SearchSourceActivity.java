/*
 * Runs a keyword search over SellCar items: text typed into searchInput is sent through a
 * SellcarListBehavior, whose loaded results fill a RecyclerView through SellcarAdapter. A search
 * starts on the Enter key, on pull-to-refresh, or on an activity result carrying LoginActivity's
 * codes, each calling loadData(true), while load-more at the list's end calls loadData(false). The
 * behavior is built on the first search with a keyword and then reused. The cancel button closes
 * the screen and the clear button empties the box and reopens the keyboard.
 */
package com.pelritra.dealer.activity.carsrc;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.pelritra.dealer.activity.carsrc.adapter.SellcarAdapter;
import com.pelritra.dealer.activity.carsrc.behavior.EmptyCarsrcBehaviorView;
import com.pelritra.dealer.activity.carsrc.behavior.SellcarListBehavior;
import com.pelritra.dealer.bean.SellCar;
import com.pelritra.dealer.prolate.suport.SlideBackActivity;
import com.pelritra.dealer.prolate.view.StatusBarView;
import com.pelritra.dealer.prolate.view.SupportEditText;

import java.util.List;

public class SearchSourceActivity extends SlideBackActivity {

    @BindView(R.id.status_bar)
    StatusBarView statusBar;
    @BindView(R.id.search_input)
    SupportEditText searchInput;
    @BindView(R.id.white_view)
    View whiteView;
    @BindView(R.id.clear_button)
    View clearButton;
    @BindView(R.id.recyler_view)
    RecyclerView recylerView;
    @BindView(R.id.empty_behavior)
    EmptyCarsrcBehaviorView emptyBehavior;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    @TrashMonitor
    private SellcarListBehavior sellcarListBehavior;
    @TrashMonitor
    private SellcarAdapter sellcarAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_source_activity);
        // ButterKnife.bind must come after setContentView, since it looks the bound ids up in the
        // layout just set; every @BindView field is null before it.
        ButterKnife.bind(this);

        StatusBarUtil.setPermeateStyle(this);
        statusBar.init(this);

        searchInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_ENTER:
                        // Enter produces both a down and an up event; only the down one searches
                        // and the up one is still consumed, so one press runs one search. Other
                        // keys return false and keep their normal handling.
                        if (event.getAction() != KeyEvent.ACTION_DOWN) {
                            return true;
                        }
                        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (inputMethodManager.isActive()) {
                            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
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
                // An empty box shows whiteView and hides the clear button; non-empty text only
                // shows the clear button and leaves whiteView as it was, so typing "a" after
                // clearing keeps whiteView visible until loadData hides it once a search runs.
                if (StringUtils.isEmpty(s.toString())) {
                    whiteView.setVisibility(View.VISIBLE);
                    clearButton.setVisibility(View.GONE);
                } else {
                    clearButton.setVisibility(View.VISIBLE);
                }
            }
        });

        sellcarAdapter = new SellcarAdapter(mContext);

        // Nested scrolling is off and the size is fixed, so content changes from setItems do not
        // make the RecyclerView remeasure itself; items are laid out in one vertical column with
        // the adapter's decoration.
        recylerView.setNestedScrollingEnabled(false);
        recylerView.setHasFixedSize(true);
        recylerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recylerView.addItemDecoration(sellcarAdapter.getItemDecoration());
        recylerView.setAdapter(sellcarAdapter);

        // Both listeners go through loadData, which reads the keyword afresh from searchInput, so
        // editing the box between a refresh and a load-more sends the new text with the next
        // request.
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
        final String keyword = searchInput.getText().toString();
        // With an empty keyword nothing is requested, so refresh or load-more on an empty box only
        // ends the swipe layout's indicator and whiteView keeps its state.
        if (StringUtils.isEmpty(keyword)) {
            if (refresh) {
                swipeToLoadLayout.setRefreshing(false);
            } else {
                swipeToLoadLayout.setLoadingMore(false);
            }
            return;
        }
        this.whiteView.setVisibility(View.GONE);
        if (sellcarListBehavior == null) {
            // The anonymous subclass captures emptyBehavior and swipeToLoadLayout at first use;
            // each loaded callback passes datas to setItems, and totalCount and refresh are not
            // read here.
            sellcarListBehavior = new SellcarListBehavior(mContext, emptyBehavior, swipeToLoadLayout) {
                @Override
                public void loaded(List<SellCar> datas, long totalCount, boolean refresh) {
                    sellcarAdapter.setItems(datas);
                }
            };
        }
        // mContext, refresh and the current keyword are passed on every call, so the one behavior
        // instance serves each later keyword.
        sellcarListBehavior.request(mContext, refresh, keyword);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this pair of LoginActivity codes triggers a reload; with an empty box that reload
        // just stops the refresh indicator.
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
                // Setting empty text runs afterTextChanged, which shows whiteView and hides this
                // clear button; focus is requested before showSoftInput so the keyboard opens for
                // searchInput.
                searchInput.setText("");
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                searchInput.requestFocus();
                imm.showSoftInput(searchInput, 0);
                break;
        }
    }
}
