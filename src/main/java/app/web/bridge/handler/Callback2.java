/*
 * Handles one named bridge method with JSON arguments and a bridge object, returning a String.
 */
package app.web.bridge.handler;

import org.json.JSONObject;


public interface Callback2 {
    String handle(String methodName, JSONObject jsonObject, app.bridge.Callback2.Callback2.toaster.Callback2 bridge);
}
