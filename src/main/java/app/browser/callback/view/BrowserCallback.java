/*
 * Declares the callbacks a browser view reports to its host: page start, finish and update, titles
 * and icons, errors, JavaScript dialogs, SSL and client-certificate problems, downloads, window
 * creation and closing, permissions, key events, zoom and console output. BrowserWebViewClient in
 * this package implements every method, most of them with empty bodies or fixed false or null
 * results. The boolean methods report whether the implementation took over the event. In
 * BrowserWebViewClient the JavaScript dialog methods return true only when an activity is set and
 * a dialog was shown.
 */
package app.browser.callback.view;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.view.KeyEvent;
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

public interface BrowserCallback {

    void onPageStarted(WebView view, String url, Bitmap favicon);

    void onPageFinished(WebView view, String url);

    void onReceivedTitle(WebView view, String title);

    void onReceivedError(WebView view, int errorCode, String description, String failingUrl);

    @Deprecated
    void onReceivedLegacyError(String failingUrl, int errorCode, String description);

    /**
     * An implementation that returns true keeps the result object; BrowserWebViewClient hands it
     * to WebDialogs.showPrompt together with its activity.
     */
    boolean onJsPrompt(WebView view, String url, String message, String defaultValue,
        JsPromptResult result);

    boolean onJsAlert(WebView view, String url, String message, JsResult result);

    boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result);

    boolean onJsConfirm(WebView view, String url, String message, JsResult result);

    /**
     * The last parameter carries the certificate data that BrowserWebViewClient fingerprints to
     * remember accepted certificates. When it is empty, that implementation returns without
     * calling either proceed or cancel on the handler.
     */
    void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error,
        String cacheKey);

    void onClientCertRequest(WebView webViewClassic, ClientCertRequest request);

    void onReceivedIcon(WebView view, Bitmap bmp);

    /**
     * BrowserWebViewClient uses only the URL; the three unnamed strings and the long are not
     * passed on.
     */
    boolean onDownloadStart(String url, String arg1, String arg2, String arg3, long arg4);

    boolean shouldOverrideUrlLoading(WebView view, String url);

    View getVideoLoadingProgressView();

    boolean onCreateWindow(WebView view, boolean arg1, boolean arg2, Message message);

    void onLoadResource(WebView view, String url);

    void onReceivedLoginRequest(WebView view, String arg1, String arg2, String arg3);

    void onCloseWindow(WebView view);

    void onPermissionRequest(PermissionRequest request);

    void onResourceResponse(WebView view, WebResourceRequest request,
        WebResourceResponse errorResponse);

    void onProgressChanged(WebView view, int arg1);

    void onUrlChanged(WebView view, String arg1, boolean arg2);

    void onUnhandledKeyEvent(WebView view, KeyEvent event);

    void onShowFileChooser(ValueCallback<String[]> filePathCallback);

    boolean onShouldOverrideKeyEvent(WebView view, KeyEvent event);

    void onUpdateVisitedHistory(WebView view, String url, boolean isReload);

    void onPageUpdated(WebView view, String url);

    void onPageInvalidated(WebView view);

    /**
     * Returning null, as BrowserWebViewClient does here and in onRequestIntercepted, supplies no
     * replacement response for the request.
     */
    WebResourceResponse onInterceptRequestUrl(WebView view, String url);

    void onFormResubmission(WebView view, Message dontResend, Message resend);

    void onTooManyRedirects(WebView view, Message cancelMsg, Message continueMsg);

    WebResourceResponse onRequestIntercepted(WebView view, WebResourceRequest request);

    void onZoomChanged(WebView view, float oldScale, float newScale);

    boolean onConsoleMessage(ConsoleMessage cmsg);

    void onGeolocationPermissionsHidePrompt();

    Bitmap getDefaultVideoPoster();

    void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host,
        String realm);
}
