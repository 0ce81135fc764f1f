/*
 * Shows a web page in the app's browser layout, with a share button in the header. start launches
 * it with the financial-service URL in the "url" extra. onCreate binds the views, configures the
 * header and loads that extra into the WebView. The header title then follows each finished page's
 * title. The back key steps back through web history before closing the screen.
 */
package com.pelritra.dealer.activity.index;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.echoleaf.frame.views.webview.WebViewBuilder;
import com.pelritra.dealer.R;
import com.pelritra.dealer.activity.prolate.KeyBoardListener;
import com.pelritra.dealer.bean.share.ShareContent;
import com.pelritra.dealer.prolate.suport.StubActivity;
import com.pelritra.dealer.prolate.view.HeaderView;
import com.pelritra.dealer.prolate.view.dialog.ShareDialog;

/**
 * 金融服务
 */

public class ShareFinancialActivity extends StubActivity {

    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.header)
    HeaderView header;

    private ShareContent shareContent;
    private ShareDialog shareDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.web_browser_activity);
        ButterKnife.bind(this);

        header.simulateStatusBar(this);

        setReportAble(false);

        header.setLeftIcon(0);
        header.setRightBtn(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog and its fixed title, URL and cover are built on the first tap and
                // reused on later taps.
                if (shareDialog == null) {
                    String title = "车交所金融服务";
                    String url = "http://api.autotrade.example/page/financial/service";
                    int cover = R.mipmap.default_share_logo;
                    shareContent = new ShareContent(title, url, cover);
                    shareDialog = new ShareDialog(mContext, shareContent);
                }

                if (shareContent != null) {
                    shareDialog.show();
                }
            }
        });

        initBrowser();

        KeyBoardListener.getInstance(mContext).init();
    }

    private void initBrowser() {
        // Reads the extra that start puts in; a launch without it passes null to initUrl.
        String url = getIntent().getStringExtra("url");
        WebViewBuilder.newBuilder(mContext, webView)
                .initUrl(url)
                .pageFinishedListener(new WebViewBuilder.OnPageFinishedListener() {
                    @Override
                    public boolean onPageFinished(WebView webView, String url) {

                        // Runs after every page load, so the title follows in-page navigation as
                        // well.
                        header.setTitle(webView.getTitle());
                        return false;
                    }
                })
                .build();
    }

    /**
     * The only shown way to open this screen; it always sets the financial-service URL as the
     * "url" extra.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ShareFinancialActivity.class);
        intent.putExtra("url", "http://api.autotrade.example/page/financial/service");
        context.startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles only the first back event, where the repeat count is 0. If the WebView has
        // history it goes back one page; otherwise the activity finishes. Repeated key events fall
        // through to super.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            if (webView.canGoBack()) {
                webView.goBack();
                return false;
            } else {
                finish();
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
