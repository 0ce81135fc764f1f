/*
 * Shows one URL from the launching Intent in a WebView under a header bar, and the header title
 * follows each loaded page. The static start methods write the "url" and "serviceMenu" extras that
 * onCreate and initBrowser read back, so both sides must use the same keys. The back key steps
 * back through the WebView history before it closes the screen.
 */
package com.pelritra.dealer.activity.prolate;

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
import com.pelritra.dealer.prolate.suport.StubActivity;
import com.pelritra.dealer.prolate.utils.Helper;
import com.pelritra.dealer.prolate.view.HeaderView;

public class WebBrowserActivity extends StubActivity {
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.header)
    HeaderView header;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_browser_activity);
        // Views must be bound before the header is used on the lines that follow.
        ButterKnife.bind(this);
        header.simulateStatusBar(this);
        setReportAble(false);
        header.setLeftIcon(0);

        // The extra chooses the right button. True gives an icon that opens the service screen.
        // False, which is also the default when the extra is absent, gives a text button that
        // reloads the current page.
        boolean serviceMenu = getIntent().getBooleanExtra("serviceMenu", false);
        if (serviceMenu) {
            header.setRightBtn(0, R.mipmap.service_icon, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Helper.startService(mContext, "保险说明");
                }
            });
        } else {
            header.setRightBtn("刷新", 0, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    webView.reload();
                }
            });
        }
        initBrowser();
        KeyBoardListener.getInstance(mContext).init();
    }

    private void initBrowser() {
        String url = getIntent().getStringExtra("url");
        WebViewBuilder.newBuilder(mContext, webView).initUrl(url)
                .pageFinishedListener(new WebViewBuilder.OnPageFinishedListener() {
                    @Override
                    public boolean onPageFinished(WebView view, String url) {
                        // Runs on each finished page load, so the header shows the title of
                        // whichever page is loaded last.
                        header.setTitle(view.getTitle());
                        return false;
                    }
                }).build();
    }

    public static void start(Context context, String url) {
        // The one-argument form opens the page without the service icon.
        start(context, url, false);
    }

    public static void start(Context context, String url,boolean serviceMenu){
        Intent i = new Intent(context, WebBrowserActivity.class);
        i.putExtra("url", url);
        i.putExtra("serviceMenu", serviceMenu);
        context.startActivity(i);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a held back key is handled here. With history, the WebView goes
        // back one page; otherwise the screen finishes. Both paths return false without calling
        // super.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            if (webView.canGoBack()) {
                webView.goBack();
                return false;
            }
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
