/*
 * Shows a list of SellCar listings filtered by the sell state passed to newInstance, with
 * pull-to-refresh and load-more. onCreateView binds the views, and initView then sets up the
 * adapter, list layout and swipe listeners and starts the first load. loadData builds a
 * UserSourceBehavior on first use; it fetches data for the stored sell state and hands each result
 * to the adapter. Row buttons open the edit screen, ask before switching a listing between on and
 * off sale, or renew its expiry. The state and renew requests share one response handle, which
 * toasts the server message and sends a refresh broadcast on success.
 */
package com.pelritra.dealer.activity.carsrc;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.echoleaf.frame.recyle.TrashMonitor;
import com.echoleaf.frame.utils.ViewUtils;
import com.echoleaf.frame.views.adapter.RecyclerViewAdapter;
import com.pelritra.dealer.R;
import com.pelritra.dealer.activity.carsrc.adapter.SellcarAdapter;
import com.pelritra.dealer.activity.carsrc.behavior.ResetExpiresBehavior;
import com.pelritra.dealer.activity.carsrc.behavior.UpdateStateBehavior;
import com.pelritra.dealer.activity.carsrc.behavior.UserSourceBehavior;
import com.pelritra.dealer.bean.SellCar;
import com.pelritra.dealer.bean.enums.SellState;
import com.pelritra.dealer.prolate.net.Result;
import com.pelritra.dealer.prolate.net.StubRenderBehavior;
import com.pelritra.dealer.prolate.view.EmptyDataBehaviorView;
import com.pelritra.dealer.prolate.view.atyresult.OnStartResultActivityListener;
import com.pelritra.dealer.prolate.view.atyresult.ResultActivity;
import com.pelritra.dealer.prolate.view.dialog.DefaultDialog;

import java.util.List;

public class UserSourceFragment extends Fragment {

    /**
     * Holds the Unbinder from ButterKnife.bind. onDestroyView calls unbind, which sets the three
     * bound view fields below back to null.
     */
    private Unbinder binder;
    Context mContext;
    @BindView(R.id.recyler_view)
    RecyclerView recylerView;
    @BindView(R.id.empty_behavior)
    EmptyDataBehaviorView emptyBehavior;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @TrashMonitor
    private SellcarAdapter sellcarAdapter;
    @TrashMonitor
    private UserSourceBehavior sellcarListBehavior;
    @TrashMonitor
    private ResetExpiresBehavior resetExpiresBehavior;
    @TrashMonitor
    private UpdateStateBehavior updateStateBehavior;
    /**
     * One handle shared by the update-state and reset-expires requests. getResponseHandle creates
     * it on first use.
     */
    @TrashMonitor
    StubRenderBehavior.ResponseHandle responseHandle;

    DefaultDialog continueButton;
    /**
     * Created on the first unsell tap and reused after that. Its message and listener are replaced
     * on every tap, so they always refer to the row just tapped.
     */
    DefaultDialog unsellDialog;

    /**
     * Becomes true once loadData has run for the current view, and onDestroyView resets it.
     * refresh() checks it, so a call made before any load or after the view is gone does nothing.
     */
    boolean refreshable = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mRootView = inflater.inflate(R.layout.user_source_fragment, container, false);
        // Binding has to happen before initView, because initView uses recylerView and
        // swipeToLoadLayout right away.
        binder = ButterKnife.bind(this, mRootView);
        mContext = getContext();
        initView();
        return mRootView;
    }

    private void initView() {
        // Both flags are false, so rows hide the update time and the seller block and show the
        // action buttons instead.
        sellcarAdapter = new SellcarAdapter(mContext, false, false);
        // Handles clicks on the three row buttons whose ids are passed as the trailing arguments.
        // SellcarAdapter sets its own listener for taps on the whole row.
        sellcarAdapter.setOnItemViewClickListener(new RecyclerViewAdapter.OnItemViewClickListener<SellCar>() {
            @Override
            public void onItemViewClick(View view, final SellCar sellCar, int position) {
                switch (view.getId()) {
                    case R.id.edit_button:
                        // Opens the edit screen for this car number. Only a successful result
                        // triggers a reload, and the reload starts again from the first page.
                        EditSourceActivity.start(getActivity(), sellCar.getCarNo(), new OnStartResultActivityListener() {
                            @Override
                            public void onResult(ResultActivity.MapResult result) {
                                if (result.isSuccess()) {
                                    loadData(true);
                                }
                            }
                        });
                        break;
                    case R.id.unsell_button:
                        if (unsellDialog == null) {
                            unsellDialog = new DefaultDialog(mContext);
                        }
                        // The dialog wording depends on the row's state. A SELLING row gets the
                        // take-off-sale wording; any other state, including null, gets the
                        // put-on-sale wording.
                        unsellDialog.setMessage("是否确认" + (sellCar.getSellState() == SellState.SELLING ? "下架" : "上架"));
                        unsellDialog.setOnButtonClickListener(new DefaultDialog.DefaultButtonClickListener() {
                            @Override
                            public void onOkButtonClick(DefaultDialog dialog, View v, int buttonId) {
                                // Picks the target state from the row's current state: SELLING
                                // becomes OFF_SHELVES, and any other state becomes SELLING. This
                                // matches the label SellcarAdapter puts on the button.
                                getUpdateStateBehavior().request(mContext, sellCar.getCarNo(), sellCar.getSellState() == SellState.SELLING ? SellState.OFF_SHELVES : SellState.SELLING, getResponseHandle());
                            }
                        });
                        unsellDialog.show();
                        break;
                    case R.id.continue_button:
                        // Renewing the expiry sends the request at once, with no confirmation
                        // dialog.
                        getResetExpiresBehavior().request(mContext, sellCar.getCarNo(), getResponseHandle());
                        break;
                }
            }
        }, R.id.edit_button, R.id.unsell_button, R.id.continue_button);

        recylerView.setNestedScrollingEnabled(false);
        recylerView.setHasFixedSize(true);

        recylerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        // Context.getDrawable(int) exists only from API 21, so older devices go through the
        // Resources overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dividerItemDecoration.setDrawable(mContext.getDrawable(R.drawable.divider_warranty_list_item));
        } else {
            dividerItemDecoration.setDrawable(mContext.getResources().getDrawable(R.drawable.divider_warranty_list_item));
        }

        recylerView.addItemDecoration(dividerItemDecoration);
        recylerView.setAdapter(sellcarAdapter);

        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-down reloads from the start, with refresh set to true.
                loadData(true);
            }
        });

        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more calls the behavior with refresh set to false, which is its path for
                // pages after the first.
                loadData(false);
            }
        });
        // This first load also sets refreshable, which lets later refresh() calls go through.
        loadData(true);
    }

    /**
     * The toast shows for every response, whatever its outcome. The broadcast goes out only when
     * the result succeeded and the fragment is still attached, since getActivity() returns null
     * after detach.
     */
    public StubRenderBehavior.ResponseHandle getResponseHandle() {
        if (null == responseHandle) {
            responseHandle = new StubRenderBehavior.ResponseHandle() {
                @Override
                public void onResponse(Result result) {
                    ViewUtils.toastMessage(mContext, result.getMessage());
                    if (result.isSuccess() && getActivity() != null) {
                        getActivity().sendBroadcast(new Intent("com.monster.carban.REFRESH_USER_SOURCE_ACTION"));
                    }
                }
            };
        }
        return responseHandle;
    }

    /**
     * Created on first use and then reused for every renew tap.
     */
    public ResetExpiresBehavior getResetExpiresBehavior() {
        if (null == resetExpiresBehavior) {
            resetExpiresBehavior = new ResetExpiresBehavior(mContext);
        }
        return resetExpiresBehavior;
    }

    /**
     * Created on first use and then reused for every state change.
     */
    public UpdateStateBehavior getUpdateStateBehavior() {
        if (null == updateStateBehavior) {
            updateStateBehavior = new UpdateStateBehavior(mContext);
        }
        return updateStateBehavior;
    }

    /**
     * Lets outside callers reload from the first page. It does nothing until loadData has run for
     * the current view.
     */
    public void refresh() {
        if (refreshable) {
            loadData(true);
        }
    }

    private void loadData(boolean refresh) {
        // The flag is set before the request, so refresh() works from the first load on.
        refreshable = true;
        // Created once per view, so it holds the emptyBehavior and swipeToLoadLayout of the current
        // view.
        if (null == sellcarListBehavior) {
            sellcarListBehavior = new UserSourceBehavior(mContext, emptyBehavior, swipeToLoadLayout) {
                @Override
                public void renderView(List<SellCar> datas, long totalCount) {
                    sellcarAdapter.setItems(datas);
                }
            };
        }
        // Reads the state stored by newInstance under the same key. A fragment created without
        // newInstance has null arguments, so this call needs newInstance.
        SellState sellstate = (SellState) getArguments().get("sellstate");
        sellcarListBehavior.request(mContext, refresh, sellstate);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields. The behavior is dropped next because it holds the old
        // views, and the cleared flag keeps refresh() idle until the new view loads.
        binder.unbind();
        sellcarListBehavior = null;
        refreshable = false;
    }

    /**
     * Stores the state as a Serializable under "sellstate", the key that loadData reads back.
     */
    public static UserSourceFragment newInstance(SellState status) {
        UserSourceFragment fragment = new UserSourceFragment();
        Bundle args = new Bundle();
        args.putSerializable("sellstate", status);
        fragment.setArguments(args);
        return fragment;
    }
}
