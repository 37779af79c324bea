/*
 * Base class for bridge action handlers. Subclasses override handle, report to the callback
 * through setResult, then return the base result, which is an empty string. setResultWithDefaults
 * lets callers leave out the message.
 */
package app.web.action.handler;

import org.json.JSONObject;

import app.bridge.core.AdConfig;
import app.bridge.core.BridgeCallback;
import app.adapter.list.bind.StringDecoder;

public class ActionHandler {
    // Bit 4 of the mask means the message was left out and defaults to "".
    public static /* synthetic */ void setResultWithDefaults(ActionHandler actionHandler, BridgeCallback callback, boolean success, String errorMsg, int i, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException(StringDecoder.decode(""));
        }
        if ((i & 4) != 0) {
            errorMsg = "";
        }
        actionHandler.setResult(callback, success, errorMsg);
    }

    public String handle(String text, JSONObject jSONObject, BridgeCallback callback) {
        return "";
    }

    public final void setResult(BridgeCallback callback, boolean z, String str) {
        // The status passed is OK even when z is false, so only the flag set next marks a failure.
        AdConfig adConfig = new AdConfig(AdConfig.Callback2.OK, str);
        adConfig.setSuccess(z);
        callback.sendResult(adConfig);
    }
}
