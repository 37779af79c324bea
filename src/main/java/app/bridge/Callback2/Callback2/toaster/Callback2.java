/*
 * Collects an activity, web view, web clients, a plugin callback and menu listener entries through
 * chained setters, then init wires a new ResourceIds and MediaItem2 together and hands the
 * collected entries to the media item. The setters must run before init, because init empties the
 * listener list and sets it to null, so a later addMenuListener throws a NullPointerException.
 * destroy releases both objects that init created.
 */
package app.bridge.Callback2.Callback2.toaster;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import app.bridge.Callback2.Callback2.ResourceIds;
import app.bridge.core.MediaItem2;
import app.bridge.core.MenuActionListener;

public class Callback2 extends app.bridge.core.bridge.Callback2 {

    public app.bridge.core.plugin.Callback2 callback;
    public ResourceIds resourceIds;
    /**
     * Held weakly, so getActivity returns null once the activity is collected; setActivity must
     * run first, because activityRef starts out null.
     */
    public WeakReference<Activity> activityRef;
    public WebViewClient webViewClient = null;
    public WebChromeClient webChromeClient = null;
    /**
     * Lives only until init, which passes it on and then drops it.
     */
    public List<MenuActionListener> menuListeners = new ArrayList<>(20);
    public MediaItem2 mediaItem;
    public WebView webView;

    public Activity getActivity() {
        return activityRef.get();
    }

    public WebView getWebView() {
        return this.webView;
    }


    public Callback2 setWebChromeClient(WebChromeClient webChromeClient) {
        this.webChromeClient = webChromeClient;
        return this;
    }

    /**
     * Stores the class name rather than the class, and skips the entry when the class is null or
     * the name is empty.
     */
    public Callback2 addMenuListener(String name, Class listenerCls) {
        if (listenerCls != null && !TextUtils.isEmpty(name) && !TextUtils.isEmpty(name)) {
            MenuActionListener listener = new MenuActionListener(name, listenerCls.getName());
            this.menuListeners.add(listener);
        }
        return this;
    }

    public Callback2 setWebView(WebView webView) {
        this.webView = webView;
        return this;
    }

    /**
     * Builds a call such as listenCustomAction('share', {"a":1}) for the action "share" and the
     * object {"a":1}, with the JSON text inlined as a literal; nothing runs when there is no web
     * view or below KitKat, where evaluateJavascript is missing, and valueCallback receives the
     * script's result.
     */
    public void notifyCustomAction(String action, JSONObject jsonObject, ValueCallback<String> valueCallback) {

        if (this.webView != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                this.webView.evaluateJavascript(
                        "javascript:JS_BRIDGE_PLUGINS.Base.listenCustomAction('" + action + "', " + jsonObject.toString() +
                                ")", valueCallback);

            }
        }
    }

    public WebChromeClient getWebChromeClient() {
        return this.webChromeClient;
    }

    public WebViewClient getWebViewClient() {
        return this.webViewClient;
    }


    public Callback2 setWebViewClient(WebViewClient webViewClient) {
        this.webViewClient = webViewClient;
        return this;
    }


    public Callback2 setCallback(app.bridge.core.plugin.Callback2 callback) {
        this.callback = callback;
        return this;
    }

    public Callback2 setActivity(Activity act) {
        activityRef = new WeakReference<>(act);
        return this;
    }

    public void destroy() {
        // Each object is checked because destroy can run before init has created it.
        if (this.resourceIds != null) {
            this.resourceIds.destroy();
        }
        if (this.mediaItem != null) {
            this.mediaItem.destroy();
        }
    }

    public void init() {
        this.resourceIds = new ResourceIds();
        this.mediaItem = new MediaItem2();
        // The binding happens before mediaItem.init, so the link exists when plugins are created.
        this.resourceIds.bind(this, mediaItem);
        // If the activity is already gone, no plugins or listener entries are registered.
        if (getActivity() != null)
            this.mediaItem.init(getActivity().getApplicationContext(), menuListeners);
        if (callback != null) {
            this.resourceIds.attachCallback(callback);
        }
        // MediaItem2 has copied the entries into its own map, so the list is no longer needed
        // here.
        this.menuListeners.clear();
        this.menuListeners = null;
    }

}
