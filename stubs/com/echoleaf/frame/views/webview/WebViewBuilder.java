// Stand-in for the echoleaf framework library (written from the app's call sites).
package com.echoleaf.frame.views.webview;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Sets up a WebView that keeps links inside itself, runs JavaScript, reports finished pages to a
 * listener and loads the initial url.
 */
public class WebViewBuilder {
    private final WebView webView;
    private String url;
    private OnPageFinishedListener pageFinishedListener;

    private WebViewBuilder(WebView webView) {
        this.webView = webView;
    }

    public static WebViewBuilder newBuilder(Context context, WebView webView) {
        return new WebViewBuilder(webView);
    }

    public WebViewBuilder initUrl(String url) {
        this.url = url;
        return this;
    }

    public WebViewBuilder pageFinishedListener(OnPageFinishedListener pageFinishedListener) {
        this.pageFinishedListener = pageFinishedListener;
        return this;
    }

    public WebView build() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // A listener that returns true has handled the page itself.
                if (pageFinishedListener == null || !pageFinishedListener.onPageFinished(view, url)) {
                    super.onPageFinished(view, url);
                }
            }
        });
        if (url != null && url.length() > 0) {
            webView.loadUrl(url);
        }
        return webView;
    }

    public interface OnPageFinishedListener {
        boolean onPageFinished(WebView view, String url);
    }
}
