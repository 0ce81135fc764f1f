/*
 * Shows the customer-service tab. onCreateView inflates the layout, binds its views with Butter
 * Knife and fakes a status-bar area in the header. It then loads a fixed FAQ page into the
 * WebView. Two buttons either show a hotline dialog or open the service screen with the header's
 * title text. Binding happens in onCreateView and is undone in onDestroyView.
 */
package com.pelritra.dealer.activity.cservice;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.echoleaf.frame.views.webview.WebViewBuilder;
import com.pelritra.dealer.R;
import com.pelritra.dealer.prolate.utils.Helper;
import com.pelritra.dealer.prolate.view.HeaderView;

/**
 * 我的——客服页面
 */

public class ServiceFragment extends Fragment {

    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.header)
    HeaderView header;

    private Unbinder binder;
    private Context mContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Caches the context in onCreate, which runs before onCreateView, so the click handler has
        // it.
        mContext = getContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mRootView = inflater.inflate(R.layout.service_fragment, container, false);

        // Must run before the header and webView are touched; until it runs, those fields are
        // null.
        binder = ButterKnife.bind(this, mRootView);

        header.simulateStatusBar(getActivity());

        initView();

        return mRootView;
    }

    private void initView() {

        WebViewBuilder.newBuilder(getActivity(), webView)
                .initUrl("http://api.autotrade.example/page/service/questions")
                .build();
    }

    @Override
    public void onDestroyView() {

        // binder stays null if onCreateView never ran, so the check avoids unbinding nothing;
        // unbinding nulls the bound fields.
        if (binder != null) {
            binder.unbind();
        }

        super.onDestroyView();
    }

    @OnClick({R.id.phone_button, R.id.service_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.phone_button: //客服热线
                Helper.callServerDialog(getActivity()).show();
                break;
            case R.id.service_button:   //输入问题
                // Passes the header's current title text to Helper.startService.
                Helper.startService(mContext, header.getTitle().getText().toString());
                break;
        }
    }
}
