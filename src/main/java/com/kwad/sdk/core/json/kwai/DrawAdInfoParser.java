/*
 * Maps the single boolean of an AdStyleInfo.PlayDetailInfo.DrawAdInfo to and from a JSONObject
 * under a key from StringDecoder, through static methods that the converter overrides call after
 * casting the model.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdStyleInfo;

import org.json.JSONObject;

import app.security.strings.decode.StringDecoder;

public final class DrawAdInfoParser implements JsonConverter {
    public static void fillDrawAdInfo(AdStyleInfo.PlayDetailInfo.DrawAdInfo drawAdInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optBoolean gives false for a missing key or a value it cannot read as a boolean.
        drawAdInfo.forcedWatch = jsonObject.optBoolean(StringDecoder.jpegQuality(""));
    }

    public static JSONObject buildDrawAdInfoJson(AdStyleInfo.PlayDetailInfo.DrawAdInfo drawAdInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Only true is written; false is what fill reads when the key is absent, so leaving it out
        // loses nothing.
        if (drawAdInfo.forcedWatch) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), drawAdInfo.forcedWatch);
        }
        return jsonObject;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parse(JsonModel jsonModel, JSONObject jsonObject) {
        fillDrawAdInfo((AdStyleInfo.PlayDetailInfo.DrawAdInfo) jsonModel, jsonObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildDrawAdInfoJson((AdStyleInfo.PlayDetailInfo.DrawAdInfo) jsonModel, jsonObject);
    }
}
