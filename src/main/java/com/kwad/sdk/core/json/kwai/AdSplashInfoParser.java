/*
 * Converts splash screen ad settings, AdInfo.AdSplashInfo, between JSON and the model: logo
 * position, mute state, skip controls, speaker icon URLs, display durations and several switches.
 * As in the other converters, fromJson and toJson cast the model and defer to static methods that
 * hold the logic. Parsing uses three styles: ints with a fallback, plain ints defaulting to 0, and
 * strings with JSON null mapped to "". Serializing always writes the ints that have fallbacks and
 * writes the rest only when non-zero or non-empty, so absent values stay absent.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import obfuscation.strings.runtime.decoder.util.StringDecoder;

public final class AdSplashInfoParser implements JsonConverter {
    public static void parseSplashInfo(AdInfo.AdSplashInfo adSplashInfo, JSONObject jsonObject) {
        // Returning early keeps the model's existing values, so passing null fills in no defaults.
        if (jsonObject == null) {
            return;
        }
        // The fallback applies when the key is missing or its value is not numeric. It is parsed
        // from a StringDecoder.jpegQuality result on every call.
        adSplashInfo.logoPosition = jsonObject.optInt(StringDecoder.jpegQuality(""), new Integer(StringDecoder.jpegQuality("")).intValue());
        adSplashInfo.mute = jsonObject.optInt(StringDecoder.jpegQuality(""), new Integer(StringDecoder.jpegQuality("")).intValue());
        adSplashInfo.skipType = jsonObject.optInt(StringDecoder.jpegQuality(""));
        adSplashInfo.skipTips = jsonObject.optString(StringDecoder.jpegQuality(""));
        // This catches an explicit JSON null, which optString would have returned as "null"; both
        // icon URLs get the same check.
        if (jsonObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            adSplashInfo.skipTips = "";
        }
        adSplashInfo.speakerMuteIconUrl = jsonObject.optString(StringDecoder.jpegQuality(""));
        if (jsonObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            adSplashInfo.speakerMuteIconUrl = "";
        }
        adSplashInfo.speakerIconUrl = jsonObject.optString(StringDecoder.jpegQuality(""));
        if (jsonObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            adSplashInfo.speakerIconUrl = "";
        }
        adSplashInfo.imageDisplaySecond = jsonObject.optInt(StringDecoder.jpegQuality(""), new Integer(StringDecoder.jpegQuality("")).intValue());
        adSplashInfo.videoDisplaySecond = jsonObject.optInt(StringDecoder.jpegQuality(""), new Integer(StringDecoder.jpegQuality("")).intValue());
        adSplashInfo.countdownShow = jsonObject.optInt(StringDecoder.jpegQuality(""));
        adSplashInfo.fullScreenClickSwitch = jsonObject.optInt(StringDecoder.jpegQuality(""));
        adSplashInfo.skipButtonPosition = jsonObject.optInt(StringDecoder.jpegQuality(""));
        adSplashInfo.splashShowClickButtonSwitch = jsonObject.optInt(StringDecoder.jpegQuality(""), new Integer(StringDecoder.jpegQuality("")).intValue());
        // skipSecond has no fallback, so a missing key gives 0, and toSplashJson then leaves it
        // out.
        adSplashInfo.skipSecond = jsonObject.optInt(StringDecoder.jpegQuality(""));
    }

    public static JSONObject toSplashJson(AdInfo.AdSplashInfo adSplashInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // logoPosition and mute are written unconditionally, because a missing key would parse
        // back to the fallback instead of the current value. The same holds for the two display
        // durations and splashShowClickButtonSwitch.
        JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), adSplashInfo.logoPosition);
        JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), adSplashInfo.mute);
        int skipType = adSplashInfo.skipType;
        if (skipType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), skipType);
        }
        String skipTips = adSplashInfo.skipTips;
        if (skipTips != null && !skipTips.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), adSplashInfo.skipTips);
        }
        String speakerMuteIconUrl = adSplashInfo.speakerMuteIconUrl;
        if (speakerMuteIconUrl != null && !speakerMuteIconUrl.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), adSplashInfo.speakerMuteIconUrl);
        }
        String speakerIconUrl = adSplashInfo.speakerIconUrl;
        if (speakerIconUrl != null && !speakerIconUrl.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), adSplashInfo.speakerIconUrl);
        }
        JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), adSplashInfo.imageDisplaySecond);
        JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), adSplashInfo.videoDisplaySecond);
        int countdownShow = adSplashInfo.countdownShow;
        // Dropping a zero loses nothing on a round trip, since a missing key parses back to 0
        // through optInt; the other plain ints below follow the same rule.
        if (countdownShow != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), countdownShow);
        }
        int fullScreenClickSwitch = adSplashInfo.fullScreenClickSwitch;
        if (fullScreenClickSwitch != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), fullScreenClickSwitch);
        }
        int skipButtonPosition = adSplashInfo.skipButtonPosition;
        if (skipButtonPosition != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), skipButtonPosition);
        }
        JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), adSplashInfo.splashShowClickButtonSwitch);
        int skipSecond = adSplashInfo.skipSecond;
        if (skipSecond != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), skipSecond);
        }
        return jsonObject;
    }

    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseSplashInfo((AdInfo.AdSplashInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toSplashJson((AdInfo.AdSplashInfo) jsonModel, jsonObject);
    }
}
