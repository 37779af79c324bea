package app.browser.callback.helper;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.webkit.URLUtil;
import android.webkit.WebSettings;

// The browser's web settings (scripts and storage on; no access to the device's files), and the
// hand-over of a page's download to the system's download manager.
public final class WebSettingsHelper {
    private WebSettingsHelper() {
    }

    public static void applySettings(WebSettings settings) {
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
    }

    public static boolean startDownload(Activity activity, String url, String mimeType) {
        if (activity == null || !URLUtil.isNetworkUrl(url)) {
            return false;
        }
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        if (manager == null) {
            return false;
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        if (mimeType != null && !mimeType.isEmpty()) {
            request.setMimeType(mimeType);
        }
        manager.enqueue(request);
        return true;
    }
}
