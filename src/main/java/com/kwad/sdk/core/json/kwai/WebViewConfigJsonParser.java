/*
 * Reads and writes the single enabled flag of a web view config, and exposes the static pair to
 * the JsonConverter interface through instance methods that cast the model.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import stringguard.runtime.internal.decoder.StringDecoder;

public final class WebViewConfigJsonParser implements JsonConverter {
    public static void parseJson(com.kwad.components.core.webview.bridge.model.WebViewConfig webViewConfig, JSONObject json) {
        if (json == null) {
            return;
        }
        // optBoolean yields false for a missing value or one it cannot read as a boolean, and it
        // also accepts the string "true".
        webViewConfig.enabled = json.optBoolean(StringDecoder.decode(""));
    }

    public static JSONObject toJson(com.kwad.components.core.webview.bridge.model.WebViewConfig webViewConfig, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        boolean enabled = webViewConfig.enabled;
        // Only true is written, so a false flag leaves the key absent, which parseJson reads back
        // as false.
        if (enabled) {
            JsonUtils.putValue(json, StringDecoder.decode(""), enabled);
        }
        return json;
    }

    /**
     * Casts the generic model, so any other JsonModel type throws ClassCastException.
     */
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseJson((com.kwad.components.core.webview.bridge.model.WebViewConfig) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((com.kwad.components.core.webview.bridge.model.WebViewConfig) model, json);
    }
}
