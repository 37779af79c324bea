/*
 * Builds on CompatWebView so that every instance starts from the same baseline. After the parent
 * constructor has run its compatibility steps, configure sets the JavaScript, storage, zoom,
 * scrolling, caching, file-access, mixed-content and cookie settings. loadUrl drops empty URLs.
 * setWebViewFileAccess lets callers turn file access back on after configure disables it. Because
 * configure is final and called from the constructor, subclasses cannot reorder or skip it.
 */
package app.browser.callback.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.adapter.list.bind.StringDecoder;

/**
 * A extended WebView class that provides some consistency to start loading sites into it
 */
public class ConfiguredWebView extends CompatWebView {

    public ConfiguredWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This runs after CompatWebView's initialize, so values written here win over any
        // overlapping ones the helper applied.
        configure(context);
    }

    /**
     * Ignores null or empty URLs.
     */
    @Override
    public void loadUrl(String url) {
        // Null and empty strings both return without loading, so the current page stays.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        super.loadUrl(url);
    }

    /**
     * Allows or restricts access to the filesystem from this WebView
     * @param enabled the enabled status
     */
    public void setWebViewFileAccess(boolean enabled) {
        // configure sets this to false, so calling with true is the only way shown here to enable
        // file access again.
        WebSettings settings = getSettings();
        settings.setAllowFileAccess(enabled);
    }

    @SuppressLint({"SetJavaScriptEnabled", "NewApi"})
    public final void configure(Context context) {
        WebSettings settings = getSettings();

        // JavaScript enabling is wrapped on its own, so a failure there still leaves the later
        // settings applied.
        try {
            settings.setJavaScriptEnabled(true);
        } catch (Exception ignore) {

        }
        settings.setDomStorageEnabled(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setSaveFormData(true);
        settings.setDatabaseEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        settings.setBuiltInZoomControls(true);

        PackageManager packageManager = context.getPackageManager();

        // The on-screen zoom controls are hidden when either system feature is present
        boolean hasFirstFeature = packageManager.hasSystemFeature(StringDecoder.jpegQuality(""));
        boolean hasSecondFeature = packageManager.hasSystemFeature(StringDecoder.jpegQuality(""));
        // Controls are shown only when neither feature is reported. For example, if both checks
        // are false the argument becomes true, and if either is true it becomes false, leaving
        // pinch zoom without buttons.
        settings.setDisplayZoomControls(!hasFirstFeature && !hasSecondFeature);

        setVerticalScrollBarEnabled(true);
        setVerticalScrollbarOverlay(true);
        setHorizontalScrollBarEnabled(false);
        setHorizontalScrollbarOverlay(false);
        setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);

        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        try {
            // The app cache path, smooth transition and database path share one try, so a failure
            // in an earlier call skips the ones after it.
            settings.setAppCachePath(context.getCacheDir().toString());

            // Smooth transition is set only below API 17, and the database path only below API 19.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                settings.setEnableSmoothTransition(true);
            }
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                settings.setDatabasePath(context.getCacheDir() + StringDecoder.jpegQuality(""));
            }
        } catch (Exception ignore) {

        }

        try {
            // The strict comparison means API 17 and above. Catching Throwable also covers errors
            // such as a missing method.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                settings.setMediaPlaybackRequiresUserGesture(true);
            }
        } catch (Throwable ignored) {}

        // Enable cache & geo access
        settings.setAppCacheEnabled(true);
        settings.setGeolocationDatabasePath(context.getFilesDir().toString());
        // File access starts off while content access stays on, and scripts may not open windows
        // on their own.
        settings.setAllowFileAccess(false);
        settings.setSupportZoom(true);
        settings.setAllowContentAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(false);

        settings.setDefaultTextEncodingName(StringDecoder.jpegQuality(""));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            settings.setAllowFileAccessFromFileURLs(false);
            settings.setAllowUniversalAccessFromFileURLs(false);
        }

        settings.setSupportMultipleWindows(false);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // From API 21, compatibility mode lets some insecure subresources load on secure
                // pages.
                settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
        } catch (Exception e) {
        }

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Third-party cookies are accepted for this view from API 21, where the per-view
                // cookie setter exists.
                CookieManager.getInstance().setAcceptThirdPartyCookies(this, true);
            }
        } catch (Exception e) {
        }
    }
}
