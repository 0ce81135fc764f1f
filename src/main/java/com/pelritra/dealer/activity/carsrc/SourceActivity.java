/*
 * Shows a pull-to-refresh, load-more list of SellCar items and lets a verified user open the
 * publish screen. onCreate binds the views and then initView wires the swipe layout's refresh and
 * load-more callbacks to loadData. initView also builds the SellcarListBehavior whose loaded
 * callback pushes the list into the adapter. Every load passes a refresh flag to the behavior's
 * request: true for the first load, for pull-to-refresh and for a successful return from
 * publishing, and false for load-more. initView must run before loadData, because loadData uses
 * the behavior that initView creates.
 */
package com.pelritra.dealer.activity.carsrc;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.echoleaf.frame.recyle.TrashMonitor;
import com.pelritra.dealer.AppContext;
import com.pelritra.dealer.R;
import com.pelritra.dealer.activity.account.LoginActivity;
import com.pelritra.dealer.activity.carsrc.adapter.SellcarAdapter;
import com.pelritra.dealer.activity.carsrc.behavior.SellcarListBehavior;
import com.pelritra.dealer.activity.certification.CertificationPersonalActivity;
import com.pelritra.dealer.bean.SellCar;
import com.pelritra.dealer.bean.enums.AuthState;
import com.pelritra.dealer.prolate.suport.SlideBackActivity;
import com.pelritra.dealer.prolate.view.EmptyDataBehaviorView;
import com.pelritra.dealer.prolate.view.dialog.DefaultDialog;

import java.util.List;

public class SourceActivity extends SlideBackActivity {
    @BindView(R.id.recyler_view)
    RecyclerView recylerView;
    @BindView(R.id.empty_behavior)
    EmptyDataBehaviorView emptyBehavior;
    @BindView(R.id.swipe_target)
    NestedScrollView nestedScrollView;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    /**
     * Holds the rows; initView adds its own item decoration to the list, and each loaded callback
     * hands it the list to show.
     */
    private SellcarAdapter sellcarAdapter;

    @TrashMonitor
    SellcarListBehavior sellcarListBehavior;

    /**
     * Request code for the publish screen; its RESULT_OK reloads the list.
     */
    private static final int PUBLISH_CODE = 1755;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.source_activity);
        ButterKnife.bind(this);
        initView();

        loadData(true);
    }

    /**
     * Sets up the list with a vertical linear layout, a fixed size and the adapter. It then maps
     * the swipe gestures onto loadData: refresh passes true and load-more passes false.
     */
    private void initView() {
        sellcarAdapter = new SellcarAdapter(mContext);

        recylerView.setNestedScrollingEnabled(false);
        recylerView.setHasFixedSize(true);
        recylerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recylerView.setAdapter(sellcarAdapter);
        recylerView.addItemDecoration(sellcarAdapter.getItemDecoration());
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
        // The behavior also gets the empty-data view and the swipe layout. Its loaded callback
        // receives the list, a total count and the refresh flag; only the list and the flag are
        // used here.
        sellcarListBehavior = new SellcarListBehavior(mContext, emptyBehavior, swipeToLoadLayout) {
            @Override
            public void loaded(List<SellCar> datas, long totalCount, boolean refresh) {
                if (refresh) {
                    // On a refresh the scroll view returns to the top. The scroll is posted so
                    // that it runs after this callback, once setItems below has given the adapter
                    // the new list.
                    nestedScrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            nestedScrollView.fullScroll(View.FOCUS_UP);
                        }
                    });
                }
                sellcarAdapter.setItems(datas);
            }
        };
    }

    /**
     * Single entry point for loading: all four callers pass their refresh flag straight to the
     * behavior.
     */
    private void loadData(boolean refresh) {
        sellcarListBehavior.request(mContext, refresh);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from the publish screen reloads the list from the top; a cancelled
        // publish or any other request code leaves it as it is.
        if (requestCode == PUBLISH_CODE && resultCode == RESULT_OK) {
            loadData(true);
        }
    }

    @OnClick({R.id.search_button, R.id.right_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_button:
                startActivity(SearchSourceActivity.class);
                break;
            case R.id.right_button:
                // In the callback given to judgeLoggedShowDialog, only a user whose auth state is
                // AUTH_SUCCESS reaches the publish screen. That screen is started for a result
                // under PUBLISH_CODE, so a successful publish refreshes this list.
                AppContext.getInstance().judgeLoggedShowDialog(mContext, new LoginActivity.OnLoginListener() {
                    @Override
                    public void login() {
                        AuthState authState = AppContext.userDetail().getDuUser().getAuthState();
                        if (authState == AuthState.AUTH_SUCCESS) {
                            startActivityForResult(new Intent(mContext, PublishSourceActivity.class), PUBLISH_CODE);
                        } else {
                            // Any other auth state gets a dialog whose relabelled OK button opens
                            // the personal certification screen. Only the OK handler is overridden
                            // here, and this path never refreshes the list.
                            DefaultDialog dialog = new DefaultDialog(mContext,"您还未实名认证，请先实名认证");
                            ((TextView)dialog.getOkButton()).setText("去认证");
                            ((TextView)dialog.getCancelButton()).setText("我再逛逛");
                            dialog.setOnButtonClickListener(new DefaultDialog.DefaultButtonClickListener() {
                                @Override
                                public void onOkButtonClick(DefaultDialog dialog, View v, int buttonId) {
                                    startActivity(CertificationPersonalActivity.class);
                                }

                            });
                            dialog.show();
                        }
                    }
                });
                break;
        }
    }
}
