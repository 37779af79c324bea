package org.lorvaria.ssplib;

import android.app.Activity;

// Stand-in for the SSP ad library's web page opener (its core is not served here): the
// permission list and privacy policy of a download open in the library's web screen.
public final class WebViewUtilActivity {
    private WebViewUtilActivity() {
    }

    public static void startWebViewActivity(Activity activity, String url, boolean permissionList) {
        SspWebViewActivity.start(activity, url, null);
    }
}
