/*
 * Reads and writes the single boolean toggle of a WebViewToggleInfo as JSON. parseJson and toJson
 * cast the model and delegate to the two static methods.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.components.core.webview.bridge.model.WebViewToggleInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import strings.protection.runtime.decoder.StringDecoder;

public final class WebViewToggleParser implements JsonConverter {
    public static void readWebViewToggle(WebViewToggleInfo webViewToggleInfo, JSONObject object) {
        if (object == null) {
            return;
        }
        // A missing key, a JSON null or a non-boolean value all give false. A string "true" gives
        // true.
        webViewToggleInfo.toggleOn = object.optBoolean(StringDecoder.jpegQuality(""));
    }

    public static JSONObject writeWebViewToggle(WebViewToggleInfo webViewToggleInfo, JSONObject object) {
        if (object == null) {
            object = new JSONObject();
        }
        // A false value adds no key. Reading the result back still yields false, so the round trip
        // holds without writing it.
        if (webViewToggleInfo.toggleOn) {
            JsonUtils.putValue(object, StringDecoder.jpegQuality(""), webViewToggleInfo.toggleOn);
        }
        return object;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject object) {
        readWebViewToggle((WebViewToggleInfo) jsonModel, object);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject object) {
        return writeWebViewToggle((WebViewToggleInfo) jsonModel, object);
    }
}
