/*
 * Reads and writes the single text field of an AdStyleInfo.ExposeTagInfo through a JSONObject,
 * with the key from StringDecoder. ExtraDisplayInfoParser creates ExposeTagInfo items for each
 * entry of its array.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdStyleInfo;

import org.json.JSONObject;

import app.security.strings.decode.StringDecoder;

public final class ExposeTagInfoParser implements JsonConverter {
    public static void fillExposeTagInfo(AdStyleInfo.ExposeTagInfo exposeTagInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        exposeTagInfo.text = jsonObject.optString(StringDecoder.jpegQuality(""));
        // optString yields "null" for JSONObject.NULL, so the field is set back to "" here.
        if (jsonObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            exposeTagInfo.text = "";
        }
    }

    public static JSONObject buildExposeTagInfoJson(AdStyleInfo.ExposeTagInfo exposeTagInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Null and empty text are left out, the same results fill gives for an absent or null key.
        if (exposeTagInfo.text != null && !exposeTagInfo.text.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), exposeTagInfo.text);
        }
        return jsonObject;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parse(JsonModel jsonModel, JSONObject jsonObject) {
        fillExposeTagInfo((AdStyleInfo.ExposeTagInfo) jsonModel, jsonObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildExposeTagInfoJson((AdStyleInfo.ExposeTagInfo) jsonModel, jsonObject);
    }
}
