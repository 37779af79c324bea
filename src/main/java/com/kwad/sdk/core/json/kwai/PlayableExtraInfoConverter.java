/*
 * Converts a PlayableExtraInfo, with its single string field, to and from a JSONObject. Reading
 * maps a missing key or an explicit JSON null to an empty string. Writing skips null or empty
 * strings, so the two directions agree on what counts as absent.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.components.core.webview.jshandler.PlayableExtraDataHandler.PlayableExtraInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import obfuscation.runtime.strings.decoding.StringDecoder;

/**
 * Reads and writes {@link PlayableExtraInfo} as JSON; empty values are left out when writing.
 */
public final class PlayableExtraInfoConverter implements JsonConverter {
    public static void parsePlayableExtraInfo(PlayableExtraInfo playableExtraInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optString alone would store the text "null" for a JSON null, which is why the check
        // below is needed.
        playableExtraInfo.playableExtraData = jSONObject.optString(StringDecoder.jpegQuality(""));
        // an explicit JSON null is stored as an empty string
        if (jSONObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            playableExtraInfo.playableExtraData = "";
        }
    }

    public static JSONObject toPlayableExtraInfoJson(PlayableExtraInfo playableExtraInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            // A null target gets a fresh object; otherwise the entry is added to the caller's
            // object, which is then returned.
            jSONObject = new JSONObject();
        }
        String str = playableExtraInfo.playableExtraData;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), playableExtraInfo.playableExtraData);
        }
        return jSONObject;
    }

    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject jSONObject) {
        parsePlayableExtraInfo((PlayableExtraInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toPlayableExtraInfoJson((PlayableExtraInfo) jsonModel, jSONObject);
    }
}
