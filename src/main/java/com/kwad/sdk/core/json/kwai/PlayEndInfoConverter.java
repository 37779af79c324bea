/*
 * Converts an AdStyleInfo.PlayEndInfo, with two int fields and two nested models, to and from a
 * JSONObject. The static methods do the work, and fromJson and toJson cast the model and delegate
 * to them. Nested models go through their own parseJson and JsonUtils.putJsonModel.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import obfuscation.runtime.strings.decoding.StringDecoder;

/**
 * Reads and writes {@link AdStyleInfo.PlayEndInfo} as JSON; zero values are left out when writing.
 */
public final class PlayEndInfoConverter implements JsonConverter {
    public static void parsePlayEndInfo(AdStyleInfo.PlayEndInfo playEndInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        playEndInfo.type = jSONObject.optInt(StringDecoder.jpegQuality(""));
        playEndInfo.showLandingPage3 = jSONObject.optInt(StringDecoder.jpegQuality(""));
        // Both nested models are replaced with fresh instances before parsing, even when their key
        // is absent, and in that case optJSONObject hands parseJson a null. Any earlier nested
        // values are discarded.
        playEndInfo.adWebCardInfo = new AdStyleInfo.PlayEndInfo.AdWebCardInfo();
        playEndInfo.adWebCardInfo.parseJson(jSONObject.optJSONObject(StringDecoder.jpegQuality("")));
        playEndInfo.endTopToolBarInfo = new AdStyleInfo.PlayEndInfo.EndTopToolBarInfo();
        playEndInfo.endTopToolBarInfo.parseJson(jSONObject.optJSONObject(StringDecoder.jpegQuality("")));
    }

    public static JSONObject toPlayEndInfoJson(AdStyleInfo.PlayEndInfo playEndInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (playEndInfo.type != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), playEndInfo.type);
        }
        if (playEndInfo.showLandingPage3 != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), playEndInfo.showLandingPage3);
        }
        // Unlike the int fields, the nested models are passed on here without a zero or null
        // check.
        JsonUtils.putJsonModel(jSONObject, StringDecoder.jpegQuality(""), playEndInfo.adWebCardInfo);
        JsonUtils.putJsonModel(jSONObject, StringDecoder.jpegQuality(""), playEndInfo.endTopToolBarInfo);
        return jSONObject;
    }

    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject jSONObject) {
        // The cast throws ClassCastException for any other model type.
        parsePlayEndInfo((AdStyleInfo.PlayEndInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toPlayEndInfoJson((AdStyleInfo.PlayEndInfo) jsonModel, jSONObject);
    }
}
