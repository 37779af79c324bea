/*
 * Copies AdInfo fields to and from an org.json object whose keys are produced at run time by
 * StringDecoder.jpegQuality. fromJson reads each key with org.json's opt getters. toJson writes
 * fields back through JsonUtils.putValue, skipping zero or false values except for interval and
 * maxCount. The two JsonConverter overrides cast the generic model and pass it to these static
 * methods, so a model of another type fails with ClassCastException.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonParsable;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import protect.strings.runtime.decode.support.StringDecoder;

public final class AdInfoJsonParser implements JsonConverter {

    /**
     * A null source leaves adInfo untouched; otherwise every field is overwritten, with 0 or false
     * for a key that is missing or cannot be converted.
     */
    public static void fromJson(AdInfo adInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        adInfo.posId = jSONObject.optLong(StringDecoder.jpegQuality(""));
        adInfo.adCount = jSONObject.optInt(StringDecoder.jpegQuality(""));
        adInfo.enabled = jSONObject.optBoolean(StringDecoder.jpegQuality(""));
        // The fallback Long is parsed from a decoded string on every call, even when the key is
        // present, and is used only when the key is absent or not numeric.
        adInfo.interval =
                jSONObject.optLong(
                        StringDecoder.jpegQuality(""), new Long(StringDecoder.jpegQuality("")));
        adInfo.type = jSONObject.optInt(StringDecoder.jpegQuality(""));
        adInfo.maxCount =
                jSONObject.optInt(
                        StringDecoder.jpegQuality(""), new Integer(StringDecoder.jpegQuality("")));
    }

    public static JSONObject toJson(AdInfo adInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (adInfo.posId != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), adInfo.posId);
        }
        if (adInfo.adCount != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), adInfo.adCount);
        }
        if (adInfo.enabled) {
            JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), adInfo.enabled);
        }
        // Written on every call, unlike the zero-skipping fields, so a stored zero is read back as
        // zero and not as the fallback used in fromJson.
        JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), adInfo.interval);
        if (adInfo.type != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), adInfo.type);
        }
        JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), adInfo.maxCount);
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonParsable model, JSONObject jSONObject) {
        fromJson((AdInfo) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonParsable model, JSONObject jSONObject) {
        return toJson((AdInfo) model, jSONObject);
    }
}
