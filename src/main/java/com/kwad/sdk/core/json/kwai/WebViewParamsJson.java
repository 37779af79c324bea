/*
 * Reads and writes the single integer mode of WebViewParams. The JsonConverter overrides cast the
 * generic model and call this static pair.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.components.core.webview.handler.model.WebViewParams;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import stringguard.runtime.support.decode.StringDecoder;

public final class WebViewParamsJson implements JsonConverter {
    /**
     * Null input returns without change; a missing or non-numeric key sets mode to 0.
     */
    public static void parseWebViewParams(WebViewParams webViewParams, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        webViewParams.mode = jsonObject.optInt(StringDecoder.jpegQuality(""));
    }

    /**
     * Returns the supplied object, or a new one when it is null, after the optional put.
     */
    public static JSONObject toWebViewParamsJson(WebViewParams webViewParams, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        int mode = webViewParams.mode;
        // A mode of 0 is not written. Since optInt reads the absent key as 0, a round trip keeps
        // it; mode 1, for example, is written and read back as 1.
        if (mode != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), mode);
        }
        return jsonObject;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseWebViewParams((WebViewParams) jsonModel, jsonObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toWebViewParamsJson((WebViewParams) jsonModel, jsonObject);
    }
}
