/*
 * Reads and writes the single boolean switch of a WebViewSwitchInfo as JSON. parseJson and toJson
 * cast the generic model and forward to the static pair.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.components.core.webview.bridge.model.WebViewSwitchInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import strings.protection.runtime.decoder.StringDecoder;

public final class WebViewSwitchParser implements JsonConverter {
    public static void readWebViewSwitch(WebViewSwitchInfo webViewSwitchInfo, JSONObject object) {
        if (object == null) {
            return;
        }
        // optBoolean yields false when the key is missing or not a boolean. It also accepts the
        // strings "true" and "false".
        webViewSwitchInfo.switchOn = object.optBoolean(StringDecoder.jpegQuality(""));
    }

    public static JSONObject writeWebViewSwitch(WebViewSwitchInfo webViewSwitchInfo, JSONObject object) {
        if (object == null) {
            object = new JSONObject();
        }
        // Only true is written. A false value is left out and comes back as false through
        // optBoolean's default, so a read followed by a write keeps the same value.
        if (webViewSwitchInfo.switchOn) {
            JsonUtils.putValue(object, StringDecoder.jpegQuality(""), webViewSwitchInfo.switchOn);
        }
        return object;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject object) {
        readWebViewSwitch((WebViewSwitchInfo) jsonModel, object);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject object) {
        return writeWebViewSwitch((WebViewSwitchInfo) jsonModel, object);
    }
}
