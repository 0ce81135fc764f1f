/*
 * Shows a paged list of vehicle previews and lets the user act on each one. onCreate binds the
 * views, and initView wires the adapter and swipe listeners before the first page is requested.
 * Every load goes through loadData, which builds one PreviewListBehavior on first use and passes
 * it a refresh flag. renderView, the behavior's override that receives the fetched items, hands
 * them to the shared PreviewAdapter and scrolls to the top on refresh. A confirmed visit through
 * VisitBehavior, or a RESULT_OK return from the order screen, both reload from the first page.
 */
package com.pelritra.dealer.activity.previews;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.echoleaf.frame.recyle.TrashMonitor;
import com.echoleaf.frame.utils.ViewUtils;
import com.echoleaf.frame.views.adapter.RecyclerViewAdapter;
import com.pelritra.dealer.R;
import com.pelritra.dealer.activity.orders.CreateOrderActivity;
import com.pelritra.dealer.activity.previews.behavior.VisitBehavior;
import com.pelritra.dealer.activity.vehicle.VehicleDetailActivity;
import com.pelritra.dealer.bean.VehiclePreview;
import com.pelritra.dealer.prolate.net.DataViewRenderBehavior;
import com.pelritra.dealer.prolate.net.Result;
import com.pelritra.dealer.prolate.net.StubRenderBehavior;
import com.pelritra.dealer.prolate.net.behavior.PageViewServiceBehavior;
import com.pelritra.dealer.prolate.suport.SlideBackActivity;
import com.pelritra.dealer.prolate.utils.Helper;
import com.pelritra.dealer.prolate.utils.HitCountHelper;
import com.pelritra.dealer.prolate.view.EmptyDataBehaviorView;
import com.pelritra.dealer.prolate.view.HeaderView;
import com.pelritra.dealer.prolate.view.dialog.DefaultDialog;
import com.pelritra.dealer.service.PreviewService;

import java.util.List;

public class PreviewsActivity extends SlideBackActivity {

    @BindView(R.id.header)
    HeaderView header;
    @BindView(R.id.recyler_view)
    RecyclerView recylerView;
    /**
     * Bound to R.id.empty_behavior; it is passed to PreviewListBehavior as its empty-data view.
     */
    @BindView(R.id.empty_behavior)
    EmptyDataBehaviorView swipeTarget;
    /**
     * Bound to R.id.swipe_target; renderView scrolls this view back to the top after a refresh.
     */
    @BindView(R.id.swipe_target)
    NestedScrollView nestedScrollView;
    @BindView(R.id.swipe_to_load_layout)
    SwipeToLoadLayout swipeToLoadLayout;

    @TrashMonitor
    private PreviewAdapter previewAdapter;
    @TrashMonitor
    private PreviewListBehavior previewListBehavior;
    /**
     * Stays null until the first confirmed visit creates it; later visits reuse that instance.
     */
    @TrashMonitor
    private VisitBehavior visitBehavior;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.previews_activity);
        // Binding must come after setContentView so the fields resolve against the inflated
        // layout, and before initView, which uses them.
        ButterKnife.bind(this);
        header.simulateStatusBar(this);

        initView();

        // true asks for the first page as a refresh rather than the next page.
        loadData(true);
    }

    private void initView() {
        header.setRightBtn(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Helper.startService(mContext, "新车预约管理");
            }
        });
        previewAdapter = new PreviewAdapter();
        recylerView.setNestedScrollingEnabled(false);
        recylerView.setHasFixedSize(true);
        recylerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager
                .VERTICAL, false));
        recylerView.setAdapter(previewAdapter);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext,
                DividerItemDecoration.VERTICAL);
        // Context.getDrawable is available from API 21; older versions use Resources.getDrawable
        // for the same divider.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dividerItemDecoration.setDrawable(mContext.getDrawable(R.drawable
                    .divider_order_list_item));
        } else {
            dividerItemDecoration.setDrawable(mContext.getResources().getDrawable(R.drawable
                    .divider_order_list_item));
        }
        recylerView.addItemDecoration(dividerItemDecoration);

        previewAdapter.setOnItemClickListener(new RecyclerViewAdapter.OnItemClickListener<VehiclePreview>() {
            @Override
            public void onItemClick(View view, VehiclePreview data, int position) {
                // Rows without a vehicle ignore taps, because the detail screen is opened with the
                // vehicle id.
                if (data != null && data.getVehicle() != null) {
                    HitCountHelper.hitCount("ViewVehicleDetail", "新车预约管理");
                    Intent intent = new Intent(mContext, VehicleDetailActivity.class);
                    intent.putExtra("id", data.getVehicle().getVehicleId());
                    startActivity(intent);
                }
            }
        });

        // Only the three view ids passed after the listener report clicks here, and the switch
        // handles each of them.
        previewAdapter.setOnItemViewClickListener(new RecyclerViewAdapter.OnItemViewClickListener<VehiclePreview>() {
            @Override
            public void onItemViewClick(View view, VehiclePreview data, int position) {
                switch (view.getId()) {
                    case R.id.contact_button:
                        Helper.callDialog(mContext, data.getPhoneNumber()).show();
                        break;
                    case R.id.visit_button:
                        // The id is copied into a final local so the nested dialog and response
                        // callbacks can capture it.
                        final Long id = data.getId();
                        createDialog("确认已联系买家，但无购买意向", new DefaultDialog
                                .DefaultButtonClickListener() {
                            @Override
                            public void onOkButtonClick(DefaultDialog dialog, View view, int
                                    clickButton) {
                                if (visitBehavior == null) {
                                    visitBehavior = new VisitBehavior(mContext);
                                }
                                visitBehavior.request(mContext, id, new StubRenderBehavior
                                        .ResponseHandle() {
                                    @Override
                                    public void onResponse(Result result) {
                                        // On success the list reloads from the first page so the
                                        // row shows its new state. On failure the server message
                                        // is shown as a toast and the list is left as it is.
                                        if (result.isSuccess()) {
                                            loadData(true);
                                        } else {
                                            ViewUtils.toastMessage(mContext, result.getMessage());
                                        }
                                    }
                                });
                                // The hit is counted as soon as the request is sent, before its
                                // response arrives.
                                HitCountHelper.hitCount("ReservationReturnVisit", "新车预约管理");
                            }
                        }).show();
                        break;
                    case R.id.order_button:
                        HitCountHelper.hitCount("AddVehicleOrder", "新车预约管理");
                        Intent intent = new Intent(mContext, CreateOrderActivity.class);
                        intent.putExtra("bookId", data.getId());
                        intent.putExtra("vehicle", data.getVehicle());
                        intent.putExtra("phoneNumber", data.getPhoneNumber());
                        intent.putExtra("realname", data.getRealname());
                        // Request code 3 is matched in onActivityResult to reload the list when
                        // the order screen returns.
                        startActivityForResult(intent, 3);
                        break;
                }
            }
        }, R.id.contact_button, R.id.visit_button, R.id.order_button);

        // Pull-to-refresh reloads from the first page, while load-more passes false to fetch the
        // next page.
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
     * Builds a confirm dialog with a fixed title and fixed button labels; only the message and the
     * OK handling vary, and the caller must call show.
     */
    private DefaultDialog createDialog(String message, DefaultDialog.DefaultButtonClickListener
            listener) {
        DefaultDialog dialog = new DefaultDialog(mContext);
        dialog.setTitle("确认已回访");
        dialog.setMessage(message);
        ((TextView) dialog.getOkButton()).setText("确定");
        ((TextView) dialog.getCancelButton()).setText("取消");
        dialog.setOnButtonClickListener(listener);
        return dialog;
    }

    /**
     * The behavior is created on first use with the empty-data view and the swipe layout, then
     * reused, so every load goes through one instance.
     */
    private void loadData(boolean refresh) {
        if (previewListBehavior == null) {
            previewListBehavior = new PreviewListBehavior(mContext, swipeTarget, swipeToLoadLayout);
        }
        previewListBehavior.request(mContext, refresh);
    }

    class PreviewListBehavior extends PageViewServiceBehavior<PreviewService.Previews,
            VehiclePreview> {

        /**
         * Set by request before each service call and read in renderView to decide whether to
         * scroll to the top.
         */
        boolean refresh;

        public PreviewListBehavior(Context context, EmptyDataBehaviorView emptyBehavior,
                                   SwipeToLoadLayout target) {
            super(context, emptyBehavior, target, VehiclePreview.class);
        }

        @Override
        public void renderView(List<VehiclePreview> dataList, long totalCount) {
            // post queues the scroll on the view's message loop, so it runs after the current work
            // rather than during this callback.
            if (refresh) {
                nestedScrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        nestedScrollView.fullScroll(View.FOCUS_UP);
                    }
                });
            }
            // The delivered list is passed to setItems for both refresh and load-more.
            previewAdapter.setItems(dataList);
        }

        /**
         * Supplies the Previews service tied to this render behavior; request later casts the
         * inherited service field back to that type.
         */
        @Override
        protected PreviewService.Previews initService(DataViewRenderBehavior dataRenderBehavior) {
            return new PreviewService.Previews(dataRenderBehavior);
        }

        /**
         * refresh must be stored before the call so renderView sees this request's flag. The four
         * trailing arguments are passed as null.
         */
        public void request(Context context, boolean refresh) {
            this.refresh = refresh;
            ((PreviewService.Previews) service).request(context, refresh, null, null, null, null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the screen started with code 3 reloads; a cancelled return
        // leaves the list unchanged.
        if (requestCode == 3 && resultCode == RESULT_OK) {
            loadData(true);
        }
    }
}
