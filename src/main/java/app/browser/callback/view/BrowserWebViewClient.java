/*
 * Implements BrowserCallback with mostly passive behaviour: most callbacks are empty or return
 * false or null. Real work happens only for downloads, JavaScript dialogs, SSL errors and the
 * video loading view. The host must call setActivity before those events arrive, because the
 * dialogs, the download helper and the layout inflater all use the stored activity. Certificates
 * the user confirms are remembered by fingerprint in a static list shared by every instance. A
 * later error for the same certificate then proceeds without a dialog for as long as the process
 * keeps that list.
 */
package app.browser.callback.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.ClientCertRequest;
import android.webkit.ConsoleMessage;
import android.webkit.HttpAuthHandler;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

import app.adapter.list.bind.StringDecoder;

import app.browser.callback.R;
import app.browser.callback.helper.WebDialogs;
import app.browser.callback.helper.WebSettingsHelper;
import app.browser.callback.helper.CertFingerprint;

public class BrowserWebViewClient implements BrowserCallback {

    /**
     * Context for dialogs, downloads and inflation. It is null until setActivity is called, and
     * while it is null the JavaScript dialog callbacks return false.
     */
    public Activity activity;

    /**
     * Fingerprints of certificates the user accepted. The list is created lazily on the first SSL
     * error that has certificate data and is shared by all instances; entries are only added here,
     * never removed.
     */
    public static List<String> allowedSslHashes2;

    public void setActivity(Activity context) {
        this.activity = context;
    }

    @Override
    public void onPageStarted(WebView arg0, String arg1, Bitmap arg2) {

    }

    @Override
    public void onPageFinished(WebView arg0, String arg1) {

    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap bmp) {

    }

    @Override
    public boolean onDownloadStart(String url, String arg1, String arg2, String arg3, long arg4) {
        // Returns whatever WebSettingsHelper.startDownload reports for the URL, the activity and a
        // value from StringDecoder.jpegQuality.
        return WebSettingsHelper.startDownload(activity, url, StringDecoder.jpegQuality(""));
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String arg2, String arg3,
        JsPromptResult result) {
        // Reading the field once into a local means the null check and the dialog call see the
        // same activity. When no activity is set, returning false signals that the prompt was not
        // handled.
        Activity act = this.activity;
        if (act != null) {
            WebDialogs.showPrompt(act, url, arg2, result);
            return true;
        }
        return false;
    }

    @Override
    public boolean onJsAlert(WebView view, String arg1, String arg2, JsResult result) {
        Activity act = this.activity;
        if (act != null) {
            WebDialogs.showAlert(act, arg1, arg2, result);
            return true;
        }
        return false;
    }

    @Override
    public boolean onJsBeforeUnload(WebView view, String url, String arg2, JsResult result) {
        // A before-unload request is shown with the same confirm dialog as onJsConfirm, so the
        // user answers it as a yes/no question.
        Activity act = this.activity;
        if (act != null) {
            WebDialogs.showConfirm(act, url, arg2, result);
            return true;
        }
        return false;
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String arg2, JsResult result) {
        Activity act = this.activity;
        if (act != null) {
            WebDialogs.showConfirm(act, url, arg2, result);
            return true;
        }
        return false;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error,
        String certData) {
        final String final_data = certData;
        final SslErrorHandler final_handler = handler;
        // Without certificate data there is nothing to fingerprint, so the method returns before
        // touching the handler, and neither proceed nor cancel is called.
        if (TextUtils.isEmpty(final_data)) {
            return;
        }

        if (allowedSslHashes2 == null) {
            allowedSslHashes2 = new ArrayList<String>();
        }

        // Certificates the user already accepted are remembered by fingerprint
        final String fingerprint = CertFingerprint.dataSource(final_data);
        // A fingerprint already in the list proceeds at once. For example, after the user confirms
        // one certificate, a second error carrying the same data skips the dialog.
        if (allowedSslHashes2.contains(fingerprint)) {
            handler.proceed();
        } else {
            // Cancel and deny both cancel the load; only confirm proceeds. Confirm then records
            // the fingerprint, so the next error for this certificate is not asked about again.
            WebDialogs.showSslErrorDialog(activity, new WebDialogs.ConfirmListener() {
                @Override
                public void onCancel() {
                    final_handler.cancel();
                }

                @Override
                public void onConfirm() {
                    final_handler.proceed();
                    allowedSslHashes2.add(fingerprint);
                }

                @Override
                public void onDeny() {
                    final_handler.cancel();
                }
            });
        }
    }

    @Override
    public void onClientCertRequest(WebView view, ClientCertRequest request) {

    }

    @Override
    public View getVideoLoadingProgressView() {
        // The layout is inflated with a null parent, so no container layout parameters apply. The
        // activity must be set before this is called.
        LayoutInflater inflater = LayoutInflater.from(activity);
        return inflater.inflate(R.layout.tersearch_video_loading_progress, null);
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean arg1, boolean arg2, Message message) {

        // Declining new windows here is consistent with ConfiguredWebView turning off
        // multiple-window support.
        return false;
    }

    @Override
    public void onReceivedLoginRequest(WebView arg0, String arg1, String arg2, String arg3) {

    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage cmsg) {
        // Returns false to report the console message as not consumed.
        return false;
    }

    @Override
    public void onCloseWindow(WebView arg0) {

    }

    @Override
    public void onPermissionRequest(PermissionRequest request) {

    }

    @Override
    public void onResourceResponse(WebView view, WebResourceRequest request,
        WebResourceResponse errorResponse) {

    }

    @Override
    public void onReceivedLegacyError(String failingUrl, int errorCode, String description) {

    }

    @Override
    public void onProgressChanged(WebView arg0, int arg1) {

    }

    @Override
    public void onUrlChanged(WebView arg0, String arg1, boolean arg2) {

    }

    @Override
    public void onUnhandledKeyEvent(WebView view, KeyEvent event) {

    }

    @Override
    public void onShowFileChooser(ValueCallback<String[]> filePathCallback) {

    }

    @Override
    public boolean onShouldOverrideKeyEvent(WebView view, KeyEvent event) {
        // Key events are never claimed by this client.
        return false;
    }

    @Override
    public void onReceivedTitle(WebView theWebView, String title) {

    }

    @Override
    public void onPageInvalidated(WebView arg0) {

    }

    @Override
    public WebResourceResponse onInterceptRequestUrl(WebView view, String url) {
        return null;
    }

    @Override
    public void onLoadResource(WebView arg0, String arg1) {

    }

    @Override
    public void onUpdateVisitedHistory(WebView arg0, String arg1, boolean arg2) {

    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView arg0, String arg1) {
        // Returning false means this client never takes over navigation for any URL.
        return false;
    }

    @Override
    public void onReceivedError(WebView view, int arg1, String arg2, String cacheKey) {

    }

    @Override
    public void onReceivedHttpAuthRequest(WebView webViewClassic, HttpAuthHandler handler,
        String host, String realm) {

    }

    @Override
    public void onPageUpdated(WebView view, String url) {

    }

    @Override
    public void onFormResubmission(WebView view, Message dontResend, Message resend) {

    }

    @Override
    public void onTooManyRedirects(WebView view, Message cancelMsg, Message continueMsg) {

    }

    @Override
    public WebResourceResponse onRequestIntercepted(WebView view, WebResourceRequest request) {
        return null;
    }

    @Override
    public void onZoomChanged(WebView view, float oldScale, float newScale) {

    }

    @Override
    public void onGeolocationPermissionsHidePrompt() {

    }

    @Override
    public Bitmap getDefaultVideoPoster() {
        // No default video poster bitmap is provided.
        return null;
    }
}
