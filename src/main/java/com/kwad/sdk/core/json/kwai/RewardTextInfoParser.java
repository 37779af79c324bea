/*
 * Maps the text field of a RewardTextInfo to and from a JSONObject under a key from StringDecoder,
 * following the same rules as ExposeTagInfoParser: a JSON null becomes "", and null or empty text
 * is not written.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;

import org.json.JSONObject;

import app.security.strings.decode.StringDecoder;

public final class RewardTextInfoParser implements JsonConverter {
    public static void fillRewardTextInfo(com.kwad.components.ad.reward.model.text.RewardTextInfo rewardTextInfo, JSONObject jsonObject) {
        // Returning on null keeps any earlier text.
        if (jsonObject == null) {
            return;
        }
        rewardTextInfo.text = jsonObject.optString(StringDecoder.jpegQuality(""));
        if (jsonObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            rewardTextInfo.text = "";
        }
    }

    public static JSONObject buildRewardTextInfoJson(com.kwad.components.ad.reward.model.text.RewardTextInfo rewardTextInfo, JSONObject jsonObject) {
        // The passed object is changed and returned; a new one is made only when none is given.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (rewardTextInfo.text != null && !rewardTextInfo.text.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), rewardTextInfo.text);
        }
        return jsonObject;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parse(JsonModel jsonModel, JSONObject jsonObject) {
        // Passing a model of another type throws ClassCastException at this cast.
        fillRewardTextInfo((com.kwad.components.ad.reward.model.text.RewardTextInfo) jsonModel, jsonObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildRewardTextInfoJson((com.kwad.components.ad.reward.model.text.RewardTextInfo) jsonModel, jsonObject);
    }
}
