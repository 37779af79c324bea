/*
 * Maps AdInfo.AdConversionInfo to and from JSON: URL strings, integer flags, one boolean and two
 * nested models. Parsing turns missing values into "", 0 or false and turns JSON null into "".
 * Writing leaves out exactly those empty values, so parsing the output restores them.
 * retryH5TimeStep is the exception: it takes a decoded fallback on read and is always written. The
 * JsonConverter overrides cast and call the two static methods.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import stringguard.runtime.support.decode.StringDecoder;

public final class ConversionInfoJson implements JsonConverter {
    /**
     * Returns without change for null input. Otherwise every field below is overwritten, including
     * those whose keys are absent.
     */
    public static void parseConversionInfo(AdInfo.AdConversionInfo adConversionInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // org.json's optString gives "" for an absent key but the text "null" for a JSON null.
        // Each string read is therefore followed by a check that stores "" when the queried key
        // holds JSONObject.NULL.
        adConversionInfo.h5Url = jsonObject.optString(StringDecoder.jpegQuality(""));
        if (jsonObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            adConversionInfo.h5Url = "";
        }
        // optInt gives 0 for a missing key or a value it cannot read as a number; a numeric string
        // such as "3" becomes 3.
        adConversionInfo.h5Type = jsonObject.optInt(StringDecoder.jpegQuality(""));
        adConversionInfo.deeplinkUrl = jsonObject.optString(StringDecoder.jpegQuality(""));
        if (jsonObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            adConversionInfo.deeplinkUrl = "";
        }
        adConversionInfo.appDownloadUrl = jsonObject.optString(StringDecoder.jpegQuality(""));
        if (jsonObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            adConversionInfo.appDownloadUrl = "";
        }
        adConversionInfo.marketUrl = jsonObject.optString(StringDecoder.jpegQuality(""));
        if (jsonObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            adConversionInfo.marketUrl = "";
        }
        adConversionInfo.supportThirdDownload = jsonObject.optInt(StringDecoder.jpegQuality(""));
        // The fallback is parsed from a decoded string with new Integer, so that string must hold
        // a valid int or a NumberFormatException escapes this method. The fallback is used only
        // when the key is missing or not numeric.
        adConversionInfo.retryH5TimeStep = jsonObject.optInt(StringDecoder.jpegQuality(""), new Integer(StringDecoder.jpegQuality("")).intValue());
        adConversionInfo.playableUrl = jsonObject.optString(StringDecoder.jpegQuality(""));
        if (jsonObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            adConversionInfo.playableUrl = "";
        }
        // Both nested models are always replaced with new instances, even when the JSON lacks
        // them.
        adConversionInfo.playableStyleInfo = new AdInfo.PlayableStyleInfo();
        adConversionInfo.playableStyleInfo.parseJson(jsonObject.optJSONObject(StringDecoder.jpegQuality("")));
        adConversionInfo.smallAppJumpInfo = new AdInfo.SmallAppJumpInfo();
        adConversionInfo.smallAppJumpInfo.parseJson(jsonObject.optJSONObject(StringDecoder.jpegQuality("")));
        adConversionInfo.callbackUrl = jsonObject.optString(StringDecoder.jpegQuality(""));
        if (jsonObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            adConversionInfo.callbackUrl = "";
        }
        adConversionInfo.callbackUrlInfo = jsonObject.optString(StringDecoder.jpegQuality(""));
        if (jsonObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            adConversionInfo.callbackUrlInfo = "";
        }
        // optBoolean gives false when the key is absent.
        adConversionInfo.blockCallbackIfSpam = jsonObject.optBoolean(StringDecoder.jpegQuality(""));
    }

    /**
     * Writes into the supplied object, or a new one when it is null, and returns it. Keys not
     * written here stay as they were in a supplied object.
     */
    public static JSONObject toConversionJson(AdInfo.AdConversionInfo adConversionInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String h5Url = adConversionInfo.h5Url;
        // Null and empty strings are skipped. Because parsing reads an absent key as "", a null
        // field comes back as "" after a round trip.
        if (h5Url != null && !h5Url.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), adConversionInfo.h5Url);
        }
        int h5Type = adConversionInfo.h5Type;
        // Zero is left out because optInt reads a missing key as 0, so the value still survives a
        // round trip.
        if (h5Type != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), h5Type);
        }
        String deeplinkUrl = adConversionInfo.deeplinkUrl;
        if (deeplinkUrl != null && !deeplinkUrl.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), adConversionInfo.deeplinkUrl);
        }
        String appDownloadUrl = adConversionInfo.appDownloadUrl;
        if (appDownloadUrl != null && !appDownloadUrl.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), adConversionInfo.appDownloadUrl);
        }
        String marketUrl = adConversionInfo.marketUrl;
        if (marketUrl != null && !marketUrl.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), adConversionInfo.marketUrl);
        }
        int supportThirdDownload = adConversionInfo.supportThirdDownload;
        if (supportThirdDownload != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), supportThirdDownload);
        }
        // Written without a check: if 0 were skipped like the other ints, parsing would substitute
        // the decoded fallback instead of restoring 0.
        JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), adConversionInfo.retryH5TimeStep);
        String playableUrl = adConversionInfo.playableUrl;
        if (playableUrl != null && !playableUrl.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), adConversionInfo.playableUrl);
        }
        // Unlike the scalar fields, the nested models go to putModel with no emptiness check.
        JsonUtils.putModel(jsonObject, StringDecoder.jpegQuality(""), adConversionInfo.playableStyleInfo);
        JsonUtils.putModel(jsonObject, StringDecoder.jpegQuality(""), adConversionInfo.smallAppJumpInfo);
        String callbackUrl = adConversionInfo.callbackUrl;
        if (callbackUrl != null && !callbackUrl.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), adConversionInfo.callbackUrl);
        }
        String callbackUrlInfo = adConversionInfo.callbackUrlInfo;
        if (callbackUrlInfo != null && !callbackUrlInfo.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), adConversionInfo.callbackUrlInfo);
        }
        boolean blockCallbackIfSpam = adConversionInfo.blockCallbackIfSpam;
        // Only true is written; false is the optBoolean default, so leaving it out changes nothing
        // on reparse.
        if (blockCallbackIfSpam) {
            JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), blockCallbackIfSpam);
        }
        return jsonObject;
    }

    /**
     * Casts to AdConversionInfo, so any other JsonModel causes a ClassCastException.
     */
    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseConversionInfo((AdInfo.AdConversionInfo) jsonModel, jsonObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toConversionJson((AdInfo.AdConversionInfo) jsonModel, jsonObject);
    }
}
