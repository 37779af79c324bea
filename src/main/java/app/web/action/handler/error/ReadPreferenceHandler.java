/*
 * Looks up a stored string in app SharedPreferences, keyed by a field of the JSON request, and
 * sends it to the callback as a success message.
 */
package app.web.action.handler.error;

import org.json.JSONObject;

import app.bridge.core.BridgeCallback;
import app.adapter.list.bind.StringDecoder;
import app.web.action.handler.ActionHandler;
import app.AppContextHolder;

public final class ReadPreferenceHandler extends ActionHandler {
    @Override
    public String handle(String actionName, JSONObject jsonObject, BridgeCallback callback) {
        String httpCode = jsonObject.optString(StringDecoder.decode(""));
        if (httpCode == null) {
            httpCode = "";
        }
        // A missing key or an absent entry gives an empty message, but the result is still
        // reported as success.
        String errorBody = AppContextHolder.getContext().getSharedPreferences(StringDecoder.decode(""), 0).getString(httpCode, "");
        if (errorBody == null) {
            errorBody = "";
        }
        setResult(callback, true, errorBody);
        return super.handle(actionName, jsonObject, callback);
    }
}
