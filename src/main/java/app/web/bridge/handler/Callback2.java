package app.web.bridge.handler;

import org.json.JSONObject;

import app.web.bridge.Bridge;

public interface Callback2 {
    String handle(String methodName, JSONObject jsonObject, Bridge bridge);
}
