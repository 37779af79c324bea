/*
 * Converts the two string fields of an AdStyleInfo.PlayEndInfo.EndTopToolBarInfo to and from JSON,
 * with keys coming from StringDecoder. fill reads each with optString and then replaces a JSON
 * null with an empty string; build writes only strings that are neither null nor empty. The
 * converter methods cast a generic JsonModel to this type and delegate, so passing another model
 * type throws ClassCastException.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdStyleInfo;

import org.json.JSONObject;

import app.security.strings.decode.StringDecoder;

public final class EndTopToolBarInfoParser implements JsonConverter {
    public static void fillEndTopToolBarInfo(AdStyleInfo.PlayEndInfo.EndTopToolBarInfo endTopToolBarInfo, JSONObject jsonObject) {
        // A null object is a no-op, so earlier values survive.
        if (jsonObject == null) {
            return;
        }
        endTopToolBarInfo.callButtonDescription = jsonObject.optString(StringDecoder.jpegQuality(""));
        // Without this reset a JSON null would arrive as the four-letter text "null" from
        // optString.
        if (jsonObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            endTopToolBarInfo.callButtonDescription = "";
        }
        endTopToolBarInfo.rewardIconUrl = jsonObject.optString(StringDecoder.jpegQuality(""));
        if (jsonObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            endTopToolBarInfo.rewardIconUrl = "";
        }
    }

    public static JSONObject buildEndTopToolBarInfoJson(AdStyleInfo.PlayEndInfo.EndTopToolBarInfo endTopToolBarInfo, JSONObject jsonObject) {
        // Reusing a passed object lets callers add these keys to one they already hold.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (endTopToolBarInfo.callButtonDescription != null && !endTopToolBarInfo.callButtonDescription.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), endTopToolBarInfo.callButtonDescription);
        }
        // Empty strings are skipped, so parsing and then building an object that holds "" for this
        // key drops the key.
        if (endTopToolBarInfo.rewardIconUrl != null && !endTopToolBarInfo.rewardIconUrl.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), endTopToolBarInfo.rewardIconUrl);
        }
        return jsonObject;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parse(JsonModel jsonModel, JSONObject jsonObject) {
        fillEndTopToolBarInfo((AdStyleInfo.PlayEndInfo.EndTopToolBarInfo) jsonModel, jsonObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildEndTopToolBarInfoJson((AdStyleInfo.PlayEndInfo.EndTopToolBarInfo) jsonModel, jsonObject);
    }
}
