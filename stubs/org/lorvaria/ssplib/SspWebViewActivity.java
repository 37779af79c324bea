package org.lorvaria.ssplib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

// Stand-in for the SSP ad library's landing-page screen (its core is not served here):
// the page of an ad in a WebView.
public class SspWebViewActivity extends Activity {
    public static final String EXTRA_URL = "url";

    public static void start(Context context, String url, SspAdOffer offer) {
        Intent intent = new Intent(context, SspWebViewActivity.class).putExtra(EXTRA_URL, url);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        String url = getIntent().getStringExtra(EXTRA_URL);
        if (SspWebViewWrapper.isWebUrl(url)) {
            webView.loadUrl(url);
        }
    }
}
