/*
 * Converts an ad's preload settings between a JSONObject and an AdInfo.AdPreloadInfo. The static
 * parse and serialize methods do the work, and the JsonConverter overrides only cast the model and
 * delegate to them. Parsing fills fields in place from the given object. Serializing writes into
 * the caller's object, or a new one when it is null, and returns it, leaving out an empty preload
 * id and a zero preload type.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import obfuscation.strings.runtime.decoder.util.StringDecoder;

public final class AdPreloadInfoParser implements JsonConverter {
    public static void parsePreloadInfo(AdInfo.AdPreloadInfo adPreloadInfo, JSONObject jsonObject) {
        // A null source leaves every field as it was instead of resetting them to defaults.
        if (jsonObject == null) {
            return;
        }
        adPreloadInfo.preloadId = jsonObject.optString(StringDecoder.jpegQuality(""));
        // optString turns an explicit JSON null into the text "null", so this check puts back the
        // empty string.
        if (jsonObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            adPreloadInfo.preloadId = "";
        }
        adPreloadInfo.preloadType = jsonObject.optInt(StringDecoder.jpegQuality(""));
        adPreloadInfo.preloadTips = jsonObject.optString(StringDecoder.jpegQuality(""), new String(StringDecoder.jpegQuality("")));
        adPreloadInfo.validityPeriod = jsonObject.optInt(StringDecoder.jpegQuality(""), new Integer(StringDecoder.jpegQuality("")).intValue());
    }

    public static JSONObject toPreloadJson(AdInfo.AdPreloadInfo adPreloadInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String preloadId = adPreloadInfo.preloadId;
        // Skipping a null or empty id matches parsing, where a missing key yields "", so an absent
        // id stays absent on a round trip.
        if (preloadId != null && !preloadId.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), adPreloadInfo.preloadId);
        }
        int preloadType = adPreloadInfo.preloadType;
        if (preloadType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), preloadType);
        }
        JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), adPreloadInfo.preloadTips);
        JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), adPreloadInfo.validityPeriod);
        return jsonObject;
    }

    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject jsonObject) {
        // The cast throws ClassCastException for any model that is not an AdPreloadInfo.
        parsePreloadInfo((AdInfo.AdPreloadInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toPreloadJson((AdInfo.AdPreloadInfo) jsonModel, jsonObject);
    }
}
