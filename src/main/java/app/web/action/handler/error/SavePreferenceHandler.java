/*
 * Saves a key and value, read from two fields of the JSON request, into app SharedPreferences. It
 * then reports success with an empty message and returns the base empty string.
 */
package app.web.action.handler.error;

import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import org.json.JSONObject;

import app.bridge.core.BridgeCallback;
import app.adapter.list.bind.StringDecoder;
import app.web.action.handler.ActionHandler;
import app.AppContextHolder;

public final class SavePreferenceHandler extends ActionHandler {
    @Override
    public String handle(String action, JSONObject jsonObject, BridgeCallback callback) {
        String httpCode = jsonObject.optString(StringDecoder.decode(""));
        String errorBody = jsonObject.optString(StringDecoder.decode(""));
        boolean z2 = httpCode.length() > 0;
        // Writes only when the key and value are both non-empty; an empty one skips storage
        // silently.
        if (z2 && errorBody.length() > 0) {
            SharedPreferences prefs = AppContextHolder.getContext().getSharedPreferences(StringDecoder.decode(""), 0);
            Editor edit = prefs.edit();
            edit.putString(httpCode, errorBody);
            edit.apply();
        }
        // Mask 4 with a null message makes setResultWithDefaults substitute an empty string.
        ActionHandler.setResultWithDefaults(this, callback, true, null, 4, null);
        return super.handle(action, jsonObject, callback);
    }
}
