package app.bridge.core;

import android.content.Context;

import org.json.JSONObject;

import app.bridge.core.api.Callback2;

// A bridge plugin: it runs the page's actions by name and answers through the call's context.
public abstract class ChaosPlugin {
    protected final Context context;
    protected final Callback2 host;

    public ChaosPlugin(Context context, Callback2 host) {
        this.context = context;
        this.host = host;
    }

    // The action's immediate answer, or null when the answer comes later through the context.
    public abstract String exec(String action, JSONObject args, RendererBean callbackContext);

    public String getVersion() {
        return "1";
    }

    public void destroy() {
    }
}
