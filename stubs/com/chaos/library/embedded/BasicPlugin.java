package com.chaos.library.embedded;

import android.content.Context;

import org.json.JSONObject;

import app.bridge.core.AdConfig;
import app.bridge.core.ChaosPlugin;
import app.bridge.core.RendererBean;
import app.bridge.core.api.Callback2;

// Stand-in for the JS bridge library's base plugin (the library is not served): it hands the
// page's custom action ("customAction", {action, data}) to the host and answers OK; other actions
// are not its own.
public final class BasicPlugin extends ChaosPlugin {
    public BasicPlugin(Context context, Callback2 host) {
        super(context, host);
    }

    @Override
    public String exec(String action, JSONObject args, RendererBean callbackContext) {
        if (!"customAction".equals(action) || args == null) {
            return null;
        }
        if (host != null) {
            host.onCustomAction(args.optString("action"), args.optJSONObject("data"));
        }
        AdConfig result = new AdConfig(AdConfig.Callback2.OK, "");
        result.setSuccess(true);
        callbackContext.sendResult(result);
        return "";
    }
}
