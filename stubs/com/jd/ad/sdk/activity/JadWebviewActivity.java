package com.jd.ad.sdk.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

// Stand-in for the JD ad SDK's landing page (the SDK's core is not served here): the ad's link
// in a WebView.
public class JadWebviewActivity extends Activity {
    private static final String EXTRA_URL = "jad_url";

    public static void startActivity(Context context, String url) {
        Intent intent = new Intent(context, JadWebviewActivity.class).putExtra(EXTRA_URL, url);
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
        if (url == null) {
            finish();
            return;
        }
        webView.loadUrl(url);
    }
}
