/*
 * Converts a reward-count model's timestamp and count to and from a JSONObject. The static methods
 * hold the logic, and the interface methods cast the generic model and delegate, so a wrong model
 * type fails with ClassCastException.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import stringguard.core.runtime.decoder.StringDecoder;

public final class RewardJsonHelper implements JsonConverter {
    public static void readFrom(com.kwad.components.ad.reward.model.RewardCountData rewardData, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // Both fields are overwritten whenever the object is non-null. Absent keys set them to 0,
        // so reading a partial object also clears earlier values.
        rewardData.timestamp = jsonObject.optLong(StringDecoder.jpegQuality(""));
        rewardData.count = jsonObject.optInt(StringDecoder.jpegQuality(""));
    }

    public static JSONObject writeTo(com.kwad.components.ad.reward.model.RewardCountData rewardData, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Each field is put only when it is non-zero, so a model with count 0 and timestamp 0
        // yields an empty object, or an unchanged one if one was passed in.
        if (rewardData.timestamp != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), rewardData.timestamp);
        }
        if (rewardData.count != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), rewardData.count);
        }
        return jsonObject;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void readFrom(JsonModel model, JSONObject jsonObject) {
        readFrom((com.kwad.components.ad.reward.model.RewardCountData) model, jsonObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject writeTo(JsonModel model, JSONObject jsonObject) {
        return writeTo((com.kwad.components.ad.reward.model.RewardCountData) model, jsonObject);
    }
}
