/*
 * Maps the single integer code field of a bridge model to and from a JSONObject under one key. The
 * interface overrides cast the JsonModel and call the static pair.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import stringguard.core.runtime.decoder.StringDecoder;

public final class CodeJsonHelper implements JsonConverter {
    public static void readFrom(com.kwad.components.core.webview.bridge.model.CodeData codeData, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // A missing or non-numeric value reads as 0 and replaces whatever code held before.
        codeData.code = jsonObject.optInt(StringDecoder.jpegQuality(""));
    }

    public static JSONObject writeTo(com.kwad.components.core.webview.bridge.model.CodeData codeData, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Zero is left out, which matches what the read side gives for an absent key, so 0
        // survives a round trip.
        if (codeData.code != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), codeData.code);
        }
        return jsonObject;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void readFrom(JsonModel model, JSONObject jsonObject) {
        readFrom((com.kwad.components.core.webview.bridge.model.CodeData) model, jsonObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject writeTo(JsonModel model, JSONObject jsonObject) {
        return writeTo((com.kwad.components.core.webview.bridge.model.CodeData) model, jsonObject);
    }
}
