package app.bridge.Callback2.Callback2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import app.bridge.core.AdConfig;
import app.bridge.core.MediaItem2;
import app.bridge.core.NativeMessage;
import app.bridge.core.api.Callback2;

// The bridge's link to its web view: the page calls exec (plugin, action, JSON args, call id)
// through the "ChaosBridge" script interface, and each answer goes back to the page as
// JS_BRIDGE.onMessageFromNative({action: call id, args: answer}).
public final class ResourceIds implements Callback2 {
    public static final String INTERFACE_NAME = "ChaosBridge";

    private app.bridge.Callback2.Callback2.toaster.Callback2 holder;
    private MediaItem2 manager;
    private app.bridge.core.plugin.Callback2 hostCallback;

    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
    public void bind(app.bridge.Callback2.Callback2.toaster.Callback2 holder, MediaItem2 manager) {
        this.holder = holder;
        this.manager = manager;
        manager.setResources(this);
        if (holder.getWebView() != null) {
            holder.getWebView().addJavascriptInterface(this, INTERFACE_NAME);
        }
    }

    public void attachCallback(app.bridge.core.plugin.Callback2 callback) {
        hostCallback = callback;
    }

    public Callback2 getCallback() {
        return this;
    }

    @JavascriptInterface
    public String exec(String plugin, String action, String args, String callbackId) {
        try {
            return manager.execute(plugin, action, args, callbackId);
        } catch (JSONException e) {
            return null;
        }
    }

    public void applyConfig(AdConfig result, String callbackId) {
        WebView webView = getWebView();
        if (webView == null) {
            return;
        }
        String answer;
        try {
            answer = new JSONObject().put("status", result.getStatus().name()).put("success", result.isSuccess())
                    .put("message", result.getMessage()).toString().replace("\"", "\\\"");
        } catch (JSONException e) {
            return;
        }
        StringBuilder script = new StringBuilder();
        new NativeMessage(callbackId, answer).appendTo(script);
        webView.post(() -> webView.evaluateJavascript(script.toString(), null));
    }

    @Override
    public Activity getActivity() {
        return holder == null ? null : holder.getActivity();
    }

    @Override
    public WebView getWebView() {
        return holder == null ? null : holder.getWebView();
    }

    @Override
    public void onCustomAction(String action, JSONObject args) {
        if (hostCallback != null) {
            hostCallback.onCustomAction(action, args);
        }
    }

    public void destroy() {
        if (getWebView() != null) {
            getWebView().removeJavascriptInterface(INTERFACE_NAME);
        }
        hostCallback = null;
    }
}
