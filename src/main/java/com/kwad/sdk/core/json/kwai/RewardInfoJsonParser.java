/*
 * Converts a reward record's timestamp and status between a RewardInfo and JSON using decoded
 * keys. The JsonConverter overrides cast the model and pass it to the static methods.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.components.ad.reward.model.RewardInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonParsable;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import protect.strings.runtime.decode.support.StringDecoder;

public final class RewardInfoJsonParser implements JsonConverter {

    /**
     * A null source leaves rewardInfo as is; otherwise both fields are overwritten, with 0 for any
     * key that is missing or not numeric.
     */
    public static void fromJson(RewardInfo rewardInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        rewardInfo.timestamp = jSONObject.optLong(StringDecoder.jpegQuality(""));
        rewardInfo.status = jSONObject.optInt(StringDecoder.jpegQuality(""));
    }

    public static JSONObject toJson(RewardInfo rewardInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Only nonzero values are written. For example, a status of 0 produces no key, and
        // fromJson maps the missing key back to 0.
        if (rewardInfo.timestamp != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), rewardInfo.timestamp);
        }
        if (rewardInfo.status != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), rewardInfo.status);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonParsable model, JSONObject jSONObject) {
        fromJson((RewardInfo) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonParsable model, JSONObject jSONObject) {
        return toJson((RewardInfo) model, jSONObject);
    }
}
