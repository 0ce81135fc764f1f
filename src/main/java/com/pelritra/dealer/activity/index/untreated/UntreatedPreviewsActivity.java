/*
 * Shows a paged, pull-to-refresh list of VehiclePreview entries awaiting handling, where each row
 * can call the buyer, confirm a visit, or start an order. onCreate binds the views, wires the
 * adapter and swipe listeners in initView, then asks for the first page. Every load goes through
 * loadData, which lazily creates one PreviewListBehavior and passes it the refresh flag. The
 * behavior's renderView writes each response into previewAdapter and the header title, so the
 * activity and the inner class share those views. A successful visit request and a RESULT_OK from
 * the order screen both reload from the first page.
 */
package com.pelritra.dealer.activity.index.untreated;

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
import com.pelritra.dealer.activity.previews.PreviewAdapter;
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
import com.pelritra.dealer.service.DealerService;

import java.util.List;

/**
 * Holds the bound views and the lazily built behaviors. All of them are used only on the UI
 * callbacks set up in initView.
 */
public class UntreatedPreviewsActivity extends SlideBackActivity {
    @BindView(R.id.header)
    HeaderView header;
    @BindView(R.id.recyler_view)
    RecyclerView recylerView;
    /**
     * Bound to R.id.empty_behavior despite its name. It is handed to PreviewListBehavior as the
     * view that shows the empty-data state.
     */
    @BindView(R.id.empty_behavior)
    EmptyDataBehaviorView swipeTarget;
    /**
     * Bound to R.id.swipe_target. renderView scrolls this view, not the RecyclerView, back to the
     * top after a refresh.
     */
    @BindView(R.id.swipe_target)
    NestedScrollView nestedScrollView;
    @BindView(R.id.swipe_to_load_layout)
    SwipeToLoadLayout swipeToLoadLayout;

    /**
     * Created once in initView. renderView replaces its items on every response.
     */
    @TrashMonitor
    private PreviewAdapter previewAdapter;

    /**
     * Stays null until the first loadData call and is reused for every later refresh or load-more.
     */
    @TrashMonitor
    private PreviewListBehavior previewListBehavior;

    /**
     * Created on the first confirmed visit, then reused for later confirmations.
     */
    @TrashMonitor
    private VisitBehavior visitBehavior;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.previews_activity);
        ButterKnife.bind(this);

        header.setTitle("待处理预约单");
        setCustomTitle("待处理预约单");
        header.simulateStatusBar(this);

        initView();

        loadData(true);
    }

    private void initView() {
        header.setRightBtn(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Helper.startService(mContext, "待处理预约单");
            }
        });

        previewAdapter = new PreviewAdapter();

        // Nested scrolling is turned off on the list because the page scrolls through
        // nestedScrollView.
        recylerView.setNestedScrollingEnabled(false);
        recylerView.setHasFixedSize(true);
        recylerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recylerView.setAdapter(previewAdapter);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        // Context.getDrawable(int) exists only from API 21, so older devices load the same divider
        // through Resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dividerItemDecoration.setDrawable(mContext.getDrawable(R.drawable.divider_order_list_item));
        } else {
            dividerItemDecoration.setDrawable(mContext.getResources().getDrawable(R.drawable.divider_order_list_item));
        }
        recylerView.addItemDecoration(dividerItemDecoration);

        previewAdapter.setOnItemClickListener(new RecyclerViewAdapter.OnItemClickListener<VehiclePreview>() {
            @Override
            public void onItemClick(View v, VehiclePreview item, int position) {
                // The detail screen is opened by vehicle id, so a row with no vehicle does nothing
                // when tapped.
                if (item == null || item.getVehicle() == null) {
                    return;
                }

                HitCountHelper.hitCount("ViewVehicleDetail", "待处理预约单");
                Intent intent = new Intent(mContext, VehicleDetailActivity.class);
                intent.putExtra("id", item.getVehicle().getVehicleId());
                startActivity(intent);
            }
        });

        // Only the three child ids passed after this listener are reported here, and the switch
        // handles exactly those.
        previewAdapter.setOnItemViewClickListener(new RecyclerViewAdapter.OnItemViewClickListener<VehiclePreview>() {
            @Override
            public void onItemViewClick(View v, VehiclePreview preview, int position) {
                switch (v.getId()) {
                    case R.id.contact_button:
                        Helper.callDialog(mContext, preview.getPhoneNumber()).show();
                        break;
                    case R.id.visit_button:
                        // Captured in a final local so the dialog's anonymous listener can read it
                        // later.
                        final Long id = preview.getId();
                        DefaultDialog dialog = createDialog("确认已联系买家，但无购买意向", new DefaultDialog.DefaultButtonClickListener() {
                            @Override
                            public void onOkButtonClick(DefaultDialog dialog, View v, int buttonId) {
                                if (visitBehavior == null) {
                                    visitBehavior = new VisitBehavior(mContext);
                                }
                                // On success the list reloads from the first page, so the rows and
                                // the header count are fetched again. On failure the server
                                // message is shown and the list stays as it is.
                                visitBehavior.request(mContext, id, new StubRenderBehavior.ResponseHandle() {
                                    @Override
                                    public void onResponse(Result result) {
                                        if (result.isSuccess()) {
                                            loadData(true);
                                        } else {
                                            ViewUtils.toastMessage(mContext, result.getMessage());
                                        }
                                    }
                                });
                                HitCountHelper.hitCount("ReservationReturnVisit", "新车预约管理");
                            }
                        });
                        dialog.show();
                        break;
                    case R.id.order_button:
                        HitCountHelper.hitCount("AddVehicleOrder", "待处理预约单");
                        // The booking id, vehicle, phone number and real name go to the order
                        // screen as extras. Request code 3 is matched in onActivityResult.
                        Intent intent = new Intent(mContext, CreateOrderActivity.class);
                        intent.putExtra("bookId", preview.getId());
                        intent.putExtra("vehicle", preview.getVehicle());
                        intent.putExtra("phoneNumber", preview.getPhoneNumber());
                        intent.putExtra("realname", preview.getRealname());
                        startActivityForResult(intent, 3);
                        break;
                }
            }
        }, R.id.contact_button, R.id.visit_button, R.id.order_button);

        // A pull-down refresh reloads from the first page, and a pull-up asks for the next page
        // through the same behavior.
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
     * The title and the button labels are fixed, and the caller supplies the message and the click
     * listener. Its only caller is the visit confirmation.
     */
    private DefaultDialog createDialog(String message, DefaultDialog.OnButtonClickListener listener) {
        DefaultDialog dialog = new DefaultDialog(mContext);
        dialog.setTitle("确认已回访");
        dialog.setMessage(message);
        TextView okView = (TextView) dialog.getOkButton();
        okView.setText("确定");
        TextView cancelView = (TextView) dialog.getCancelButton();
        cancelView.setText("取消");
        dialog.setOnButtonClickListener(listener);
        return dialog;
    }

    /**
     * Lazily builds the behavior with the bound empty view and swipe layout, then forwards the
     * refresh flag. true starts over; false continues paging.
     */
    private void loadData(boolean refresh) {
        if (this.previewListBehavior == null) {
            this.previewListBehavior = new PreviewListBehavior(this.mContext, swipeTarget, swipeToLoadLayout);
        }
        this.previewListBehavior.request(mContext, refresh);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 3:
                if (resultCode == RESULT_OK) {
                    //创建订单需要返回预约单，待预约单中刷新head中数量
                    loadData(true);
                }
                break;
        }
    }

    /**
     * Binds the paged UntreatedPreviews service to this screen. The base class builds the service
     * through initService and calls renderView with each result.
     */
    class PreviewListBehavior extends PageViewServiceBehavior<DealerService.UntreatedPreviews, VehiclePreview> {

        /**
         * Set in request before the service call, so renderView can tell whether the response is
         * for a refresh.
         */
        boolean refresh;

        public PreviewListBehavior(Context context, EmptyDataBehaviorView swipeTarget, SwipeToLoadLayout swipeToLoadLayout) {
            super(context, swipeTarget, swipeToLoadLayout, VehiclePreview.class);
        }

        @Override
        public void renderView(List<VehiclePreview> datas, long totalCount) {
            if (refresh) {
                nestedScrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        nestedScrollView.fullScroll(View.FOCUS_UP);
                    }
                });
            }
            previewAdapter.setItems(datas);

            header.setTitle("待处理预约单（" + totalCount + "）");
        }

        @Override
        protected DealerService.UntreatedPreviews initService(DataViewRenderBehavior dataRenderBehavior) {
            return new DealerService.UntreatedPreviews(dataRenderBehavior);
        }

        /**
         * Hides the base request so the refresh flag is stored first. It relies on the service
         * field filled in by the base class.
         */
        public void request(Context context, boolean refresh) {
            this.refresh = refresh;
            this.service.request(context, refresh);
        }

    }

}
