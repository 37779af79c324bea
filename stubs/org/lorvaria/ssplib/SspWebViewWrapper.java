package org.lorvaria.ssplib;

import android.content.Context;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;

// Stand-in for the SSP ad library's landing-page preloader (its core is not served here):
// a WebView that loads the page before the user taps.
public final class SspWebViewWrapper {
    private WebView webView;
    private SspAdOffer adOffer;

    public SspWebViewWrapper(Context context, WebView webView, WebViewClient client) {
        this.webView = webView != null ? webView : new WebView(context);
        this.webView.setWebViewClient(client != null ? client : new WebViewClient());
    }

    public static boolean isWebUrl(String url) {
        return URLUtil.isNetworkUrl(url);
    }

    public void prepare(String url) {
        if (webView != null && isWebUrl(url)) {
            webView.loadUrl(url);
        }
    }

    public void setMAdOffer(SspAdOffer offer) {
        adOffer = offer;
    }

    public void destroy() {
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        adOffer = null;
    }
}
