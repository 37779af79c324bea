/*
 * Moves web-view monitoring values between a RewardWebViewInfo and a JSONObject. Parsing assigns
 * all eight fields, turning an explicit JSON null in any of the five string fields into an empty
 * string. Building writes only non-empty strings and non-zero numbers. The JsonConverter overrides
 * cast the generic model and call these two statics.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.components.ad.reward.monitor.RewardWebViewInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import strguard.runtime.text.decoder.StringDecoder;

public final class RewardWebViewInfoParser implements JsonConverter {
    /**
     * Returns at once on a null json. Otherwise every field is overwritten, so an absent key
     * resets status and durationMs to 0 and a string to "". For example, parsing an empty object
     * clears a previous url.
     */
    public static void parseRewardWebViewInfo(RewardWebViewInfo rewardWebViewInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optString yields the text "null" for a JSON null, which the following check replaces
        // with "". The same pair repeats for url, source, sceneId and pageType.
        rewardWebViewInfo.event = json.optString(StringDecoder.jpegQuality(""));
        if (json.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            rewardWebViewInfo.event = "";
        }
        rewardWebViewInfo.status = json.optInt(StringDecoder.jpegQuality(""));
        rewardWebViewInfo.url = json.optString(StringDecoder.jpegQuality(""));
        if (json.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            rewardWebViewInfo.url = "";
        }
        rewardWebViewInfo.source = json.optString(StringDecoder.jpegQuality(""));
        if (json.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            rewardWebViewInfo.source = "";
        }
        rewardWebViewInfo.sceneId = json.optString(StringDecoder.jpegQuality(""));
        if (json.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            rewardWebViewInfo.sceneId = "";
        }
        rewardWebViewInfo.pageType = json.optString(StringDecoder.jpegQuality(""));
        if (json.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            rewardWebViewInfo.pageType = "";
        }
        rewardWebViewInfo.durationMs = json.optLong(StringDecoder.jpegQuality(""));
        // An absent ratio becomes NaN rather than 0, since NaN is optDouble's fallback.
        rewardWebViewInfo.ratioCount = json.optDouble(StringDecoder.jpegQuality(""));
    }

    /**
     * Fills json, or a fresh object if json is null, and returns it. A null or empty string and a
     * number equal to 0 leave no key, so a model holding only status 200 produces one entry.
     * Parsing that entry back restores the other fields as "" or 0.
     */
    public static JSONObject buildRewardWebViewInfoJson(RewardWebViewInfo rewardWebViewInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String event = rewardWebViewInfo.event;
        if (event != null && !event.equals("")) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), rewardWebViewInfo.event);
        }
        int status = rewardWebViewInfo.status;
        if (status != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), status);
        }
        String url = rewardWebViewInfo.url;
        if (url != null && !url.equals("")) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), rewardWebViewInfo.url);
        }
        String source = rewardWebViewInfo.source;
        if (source != null && !source.equals("")) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), rewardWebViewInfo.source);
        }
        String sceneId = rewardWebViewInfo.sceneId;
        if (sceneId != null && !sceneId.equals("")) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), rewardWebViewInfo.sceneId);
        }
        String pageType = rewardWebViewInfo.pageType;
        if (pageType != null && !pageType.equals("")) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), rewardWebViewInfo.pageType);
        }
        long durationMs = rewardWebViewInfo.durationMs;
        if (durationMs != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), durationMs);
        }
        double ratioCount = rewardWebViewInfo.ratioCount;
        // NaN passes this test because NaN != 0.0 is true, so a ratio read from a missing key is
        // written out.
        if (ratioCount != 0.0d) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), ratioCount);
        }
        return json;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parse(JsonModel jsonModel, JSONObject json) {
        // Casting to RewardWebViewInfo throws ClassCastException for any other model type.
        parseRewardWebViewInfo((RewardWebViewInfo) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildRewardWebViewInfoJson((RewardWebViewInfo) jsonModel, json);
    }
}
