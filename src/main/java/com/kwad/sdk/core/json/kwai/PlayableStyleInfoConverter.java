/*
 * Converts an AdInfo.PlayableStyleInfo, which holds one int orientation field, to and from a
 * JSONObject. fromJson and toJson cast the generic model and delegate to the static parse and
 * write methods.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import obfuscation.runtime.strings.decoding.StringDecoder;

/**
 * Reads and writes {@link AdInfo.PlayableStyleInfo} as JSON; zero values are left out when writing.
 */
public final class PlayableStyleInfoConverter implements JsonConverter {
    public static void parsePlayableStyleInfo(AdInfo.PlayableStyleInfo playableStyleInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // A missing, null or non-numeric value reads as 0, and the writer in turn leaves 0 out.
        playableStyleInfo.playableOrientation = jSONObject.optInt(StringDecoder.jpegQuality(""));
    }

    public static JSONObject toPlayableStyleInfoJson(AdInfo.PlayableStyleInfo playableStyleInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Zero is omitted, so an orientation of 0 and a missing one serialize the same way.
        if (playableStyleInfo.playableOrientation != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), playableStyleInfo.playableOrientation);
        }
        return jSONObject;
    }

    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject jSONObject) {
        // The cast throws ClassCastException for a model of any other type.
        parsePlayableStyleInfo((AdInfo.PlayableStyleInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toPlayableStyleInfoJson((AdInfo.PlayableStyleInfo) jsonModel, jSONObject);
    }
}
