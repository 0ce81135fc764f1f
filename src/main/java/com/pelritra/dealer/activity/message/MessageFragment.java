/*
 * Lists the user's messages in a RecyclerView with pull-to-refresh and load-more, and opens
 * MessageDetailActivity for a tapped item. Both swipe gestures and reload go through loadData,
 * which asks the app context to check login and show a dialog if needed. Inside the login
 * callback, loadData runs a paged request through MessageListBehavior, whose rendered list goes to
 * the adapter. The behavior holds the current view's widgets, so it is created lazily and
 * discarded in onDestroyView together with the view bindings.
 */
package com.pelritra.dealer.activity.message;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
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
import com.echoleaf.frame.views.adapter.RecyclerViewAdapter;
import com.pelritra.dealer.AppContext;
import com.pelritra.dealer.R;
import com.pelritra.dealer.activity.account.LoginActivity;
import com.pelritra.dealer.activity.launch.ReloadPageFragment;
import com.pelritra.dealer.bean.MessageUser;
import com.pelritra.dealer.prolate.net.DataViewRenderBehavior;
import com.pelritra.dealer.prolate.net.behavior.PageViewServiceBehavior;
import com.pelritra.dealer.prolate.view.EmptyDataBehaviorView;
import com.pelritra.dealer.prolate.view.HeaderView;
import com.pelritra.dealer.service.DealerService;

import java.util.List;

public class MessageFragment extends ReloadPageFragment {

    @BindView(R.id.header)
    HeaderView header;
    @BindView(R.id.recyler_view)
    RecyclerView recylerView;
    @BindView(R.id.empty_behavior)
    EmptyDataBehaviorView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    /**
     * Kept so onDestroyView can release the view fields bound in onCreateView.
     */
    private Unbinder binder;

    private MessageAdapter messageAdapter;
    private MessageListBehavior messageListBehavior;
    private Context mContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cached once per fragment instance and used for every view, adapter and Intent this class
        // creates.
        mContext = getContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mRootView = inflater.inflate(R.layout.message_fragment, container, false);
        binder = ButterKnife.bind(this, mRootView);
        header.simulateStatusBar(getActivity());
        initView();
        return mRootView;
    }

    private void initView() {
        messageAdapter = new MessageAdapter();
        messageAdapter.setOnItemClickListener(new RecyclerViewAdapter.OnItemClickListener<MessageUser>() {
            @Override
            public void onItemClick(View view, MessageUser item, int position) {
                // The read flag is flipped locally before opening the detail, so the list updates
                // at once; the detail screen performs the read request itself.
                if (!item.getIsRead()) {
                    item.setIsRead(true);
                    messageAdapter.notifyDataSetChanged();
                }
                Intent intent = new Intent(mContext, MessageDetailActivity.class);
                // The detail screen reads this id as a long under MESSAGE_ID.
                intent.putExtra(MessageDetailActivity.MESSAGE_ID, item.getMsgId());
                startActivity(intent);
            }
        });
        recylerView.setNestedScrollingEnabled(false);
        recylerView.setHasFixedSize(true);
        recylerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recylerView.setAdapter(messageAdapter);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                mContext,
                DividerItemDecoration.VERTICAL);

        // Context.getDrawable exists only from API 21; older versions go through
        // Resources.getDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dividerItemDecoration.setDrawable(mContext.getDrawable(R.drawable.divider_message_list_item));
        } else {
            dividerItemDecoration.setDrawable(mContext.getResources().getDrawable(R.drawable.divider_message_list_item));
        }

        recylerView.addItemDecoration(dividerItemDecoration);
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-down passes refresh=true and load-more passes false; the flag is forwarded
                // unchanged to the service request.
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

    @Override
    public void onDestroyView() {
        // Nulling the behavior makes the next loadData build a new one around the new view's
        // widgets instead of reusing widgets from the destroyed view.
        if (messageListBehavior != null) {
            messageListBehavior.recycle();
            messageListBehavior = null;
        }
        if (messageAdapter != null) {
            messageAdapter.recycle();
        }
        if (binder != null) {
            binder.unbind();
        }
        super.onDestroyView();
    }

    @Override
    public String getPageTitle() {
        // Reads the header's current title, so it needs the view to be bound.
        return header.getTitle().getText().toString();
    }

    @Override
    public void reload() {
        loadData(true);
    }

    private void loadData(final boolean refresh) {
        // The request runs inside the login callback. The behavior is created on first use for
        // each view and reused afterwards.
        boolean logged = AppContext.getInstance().judgeLoggedShowDialog(getActivity(), new LoginActivity.OnLoginListener() {
            @Override
            public void login() {
                if (messageListBehavior == null) {
                    messageListBehavior = new MessageListBehavior(
                            mContext,
                            swipeTarget,
                            swipeToLoadLayout);
                }
                messageListBehavior.request(mContext, refresh);
            }
        });
        swipeTarget.showTargetView(logged);


        // When not logged in, both swipe indicators are switched off here, so a gesture that
        // started them does not leave them showing.
        if (!logged) {
            swipeToLoadLayout.setRefreshing(false);
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    /**
     * Paged behavior over DealerService.Messages with MessageUser as the item class; initService
     * supplies the service instance, and renderView receives the parsed list and passes it to the
     * adapter.
     */
    class MessageListBehavior extends PageViewServiceBehavior<DealerService.Messages, MessageUser>{

        public MessageListBehavior(Context context, EmptyDataBehaviorView view, SwipeToLoadLayout swipeToLoadLayout) {
            super(context, view, swipeToLoadLayout, MessageUser.class);
        }

        @Override
        public void renderView(List<MessageUser> datas, long totalCount) {
            messageAdapter.setItems(datas);
        }

        @Override
        protected DealerService.Messages initService(DataViewRenderBehavior dataRenderBehavior) {
            return new DealerService.Messages(dataRenderBehavior);
        }

        public void request(Context context, boolean refresh) {
            service.request(context, refresh);
        }
    }
}
