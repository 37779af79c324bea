/*
 * Maps an ad's reward video settings, AdInfo.AdRewardInfo, to and from JSON through two static
 * methods that the JsonConverter overrides cast to and call. The two timing values are read with
 * fallbacks and always written back. The landing page value and the two switches are written only
 * when they differ from what a missing key parses to, 0 or false.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import obfuscation.strings.runtime.decoder.util.StringDecoder;

public final class AdRewardInfoParser implements JsonConverter {
    public static void parseRewardInfo(AdInfo.AdRewardInfo adRewardInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // When the key is missing or its value is not numeric, optInt uses the fallback, which is
        // parsed with new Integer from a StringDecoder.jpegQuality result on each call.
        adRewardInfo.skipShowTime = jsonObject.optInt(StringDecoder.jpegQuality(""), new Integer(StringDecoder.jpegQuality("")).intValue());
        adRewardInfo.rewardTime = jsonObject.optInt(StringDecoder.jpegQuality(""), new Integer(StringDecoder.jpegQuality("")).intValue());
        adRewardInfo.showLandingPage = jsonObject.optInt(StringDecoder.jpegQuality(""));
        // optBoolean gives false for a missing key and also accepts the strings "true" and "false"
        // in any case.
        adRewardInfo.rewardVideoEndCardSwitch = jsonObject.optBoolean(StringDecoder.jpegQuality(""));
        adRewardInfo.recommendAggregateSwitch = jsonObject.optBoolean(StringDecoder.jpegQuality(""));
    }

    public static JSONObject toRewardJson(AdInfo.AdRewardInfo adRewardInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), adRewardInfo.skipShowTime);
        JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), adRewardInfo.rewardTime);
        int showLandingPage = adRewardInfo.showLandingPage;
        if (showLandingPage != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), showLandingPage);
        }
        boolean endCardSwitch = adRewardInfo.rewardVideoEndCardSwitch;
        // Writing only true values keeps false switches absent, and an absent key parses back to
        // the same false.
        if (endCardSwitch) {
            JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), endCardSwitch);
        }
        boolean aggregateSwitch = adRewardInfo.recommendAggregateSwitch;
        if (aggregateSwitch) {
            JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), aggregateSwitch);
        }
        return jsonObject;
    }

    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseRewardInfo((AdInfo.AdRewardInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toRewardJson((AdInfo.AdRewardInfo) jsonModel, jsonObject);
    }
}
