package app.bridge.core.plugin;

import org.json.JSONObject;

// The host's listener for the custom actions that its page sends.
public interface Callback2 {
    void onCustomAction(String action, JSONObject args);
}
