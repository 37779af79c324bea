/*
 * Converts the two integer video settings of AdInfo.AdFeedInfo to and from JSON. Values are read
 * through optInt and only non-zero values are written. Since a missing key reads back as 0, the
 * output always parses back to the same pair.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import stringguard.runtime.support.decode.StringDecoder;

public final class FeedInfoJson implements JsonConverter {
    /**
     * Null input leaves the model untouched; an object missing either key sets that field to 0.
     */
    public static void parseFeedInfo(AdInfo.AdFeedInfo adFeedInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        adFeedInfo.videoSoundType = jsonObject.optInt(StringDecoder.jpegQuality(""));
        adFeedInfo.videoAutoPlayType = jsonObject.optInt(StringDecoder.jpegQuality(""));
    }

    public static JSONObject toFeedInfoJson(AdInfo.AdFeedInfo adFeedInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        int videoSoundType = adFeedInfo.videoSoundType;
        // Zero is skipped. For example, videoSoundType 0 and videoAutoPlayType 2 write one key,
        // and reparsing gives 0 and 2 again.
        if (videoSoundType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), videoSoundType);
        }
        int videoAutoPlayType = adFeedInfo.videoAutoPlayType;
        if (videoAutoPlayType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), videoAutoPlayType);
        }
        return jsonObject;
    }

    /**
     * Casts to AdFeedInfo, so another JsonModel type throws ClassCastException.
     */
    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseFeedInfo((AdInfo.AdFeedInfo) jsonModel, jsonObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toFeedInfoJson((AdInfo.AdFeedInfo) jsonModel, jsonObject);
    }
}
