package app.bridge.core.api;

import android.app.Activity;
import android.webkit.WebView;

import org.json.JSONObject;

// What a bridge plugin may reach of its host: the screen, its web view, and the host's handling
// of a page's custom action.
public interface Callback2 {
    Activity getActivity();

    WebView getWebView();

    void onCustomAction(String action, JSONObject args);
}
