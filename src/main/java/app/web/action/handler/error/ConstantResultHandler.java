/*
 * Handler that ignores its input and always reports success with a fixed decoded message, then
 * returns the base handler's empty string.
 */
package app.web.action.handler.error;

import org.json.JSONObject;

import app.bridge.core.BridgeCallback;
import app.adapter.list.bind.StringDecoder;
import app.web.action.handler.ActionHandler;

public final class ConstantResultHandler extends ActionHandler {
    @Override
    public String handle(String actionName, JSONObject jsonObject, BridgeCallback callback) {
        setResult(callback, true, StringDecoder.decode(""));
        return super.handle(actionName, jsonObject, callback);
    }
}
