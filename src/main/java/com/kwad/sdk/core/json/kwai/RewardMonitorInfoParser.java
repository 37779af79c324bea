/*
 * Copies reward monitoring values between a RewardMonitorInfo and a JSONObject in both directions.
 * The static parse method reads every field with org.json's opt getters, so missing keys fall back
 * to defaults instead of throwing. The static build method writes only fields holding a non-zero
 * number or a non-empty string. The JsonConverter overrides cast the generic model and delegate to
 * these two statics, so generic callers and direct callers run the same code. The class keeps no
 * state of its own, so calls need no particular order.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.components.ad.reward.monitor.RewardMonitorInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import strguard.runtime.text.decoder.StringDecoder;

/**
 * Holds no fields, so one instance can serve any number of models and threads.
 */
public final class RewardMonitorInfoParser implements JsonConverter {
    /**
     * Overwrites every listed field of the model from json, and leaves the model untouched only
     * when json is null. A key that is missing or not coercible to a number yields 0 for int and
     * long fields, and a missing key yields "" for strings. A previous value is therefore lost: a
     * model with adCount 3 parsed from an empty object ends with adCount 0.
     */
    public static void parseRewardMonitorInfo(RewardMonitorInfo rewardMonitorInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optDouble falls back to NaN rather than 0 when the key is absent, so a missing ratio
        // reads as NaN.
        rewardMonitorInfo.ratioCount = json.optDouble(StringDecoder.jpegQuality(""));
        rewardMonitorInfo.loadType = json.optInt(StringDecoder.jpegQuality(""));
        rewardMonitorInfo.loadStatus = json.optInt(StringDecoder.jpegQuality(""));
        rewardMonitorInfo.adCount = json.optInt(StringDecoder.jpegQuality(""));
        rewardMonitorInfo.loadDataDuration = json.optLong(StringDecoder.jpegQuality(""));
        rewardMonitorInfo.downloadDuration = json.optLong(StringDecoder.jpegQuality(""));
        rewardMonitorInfo.totalDuration = json.optLong(StringDecoder.jpegQuality(""));
        rewardMonitorInfo.downloadType = json.optInt(StringDecoder.jpegQuality(""));
        rewardMonitorInfo.downloadSize = json.optLong(StringDecoder.jpegQuality(""));
        rewardMonitorInfo.errorCode = json.optInt(StringDecoder.jpegQuality(""));
        // optString renders a JSON null as the text "null", so the check below turns an explicit
        // null back into an empty string.
        rewardMonitorInfo.errorMsg = json.optString(StringDecoder.jpegQuality(""));
        if (json.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            rewardMonitorInfo.errorMsg = "";
        }
        rewardMonitorInfo.creativeId = json.optLong(StringDecoder.jpegQuality(""));
        // This uses the same null handling as errorMsg: an explicit JSON null becomes "" rather
        // than the text "null".
        rewardMonitorInfo.videoUrl = json.optString(StringDecoder.jpegQuality(""));
        if (json.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            rewardMonitorInfo.videoUrl = "";
        }
        rewardMonitorInfo.videoDuration = json.optLong(StringDecoder.jpegQuality(""));
        rewardMonitorInfo.dataLoadInterval = json.optLong(StringDecoder.jpegQuality(""));
        rewardMonitorInfo.dataDownloadInterval = json.optLong(StringDecoder.jpegQuality(""));
        rewardMonitorInfo.renderDuration = json.optLong(StringDecoder.jpegQuality(""));
        rewardMonitorInfo.currentDuration = json.optLong(StringDecoder.jpegQuality(""));
        rewardMonitorInfo.pageStatus = json.optInt(StringDecoder.jpegQuality(""));
        rewardMonitorInfo.rewardType = json.optInt(StringDecoder.jpegQuality(""));
        rewardMonitorInfo.taskType = json.optInt(StringDecoder.jpegQuality(""));
        rewardMonitorInfo.taskStep = json.optInt(StringDecoder.jpegQuality(""));
    }

    /**
     * Writes the model's fields into json, or into a new object when json is null, and returns
     * whichever object was filled. Keys already in a supplied object stay unless a field here
     * overwrites them. For example, a model with only adCount 2 set yields a single entry. Reading
     * that back with the parse method gives 0 and "" for every skipped field.
     */
    public static JSONObject buildRewardMonitorInfoJson(RewardMonitorInfo rewardMonitorInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        double ratioCount = rewardMonitorInfo.ratioCount;
        // The comparison is exact, so a tiny ratio such as 1e-9 is still written. NaN is written
        // too, because NaN != 0.0 is true.
        if (ratioCount != 0.0d) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), ratioCount);
        }
        int loadType = rewardMonitorInfo.loadType;
        if (loadType != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), loadType);
        }
        int loadStatus = rewardMonitorInfo.loadStatus;
        if (loadStatus != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), loadStatus);
        }
        int adCount = rewardMonitorInfo.adCount;
        if (adCount != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), adCount);
        }
        long loadDataDuration = rewardMonitorInfo.loadDataDuration;
        // Zero is treated as unset for every long and int field here, so a real duration of 0 ms
        // leaves no key in the output.
        if (loadDataDuration != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), loadDataDuration);
        }
        long downloadDuration = rewardMonitorInfo.downloadDuration;
        if (downloadDuration != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), downloadDuration);
        }
        long totalDuration = rewardMonitorInfo.totalDuration;
        if (totalDuration != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), totalDuration);
        }
        int downloadType = rewardMonitorInfo.downloadType;
        if (downloadType != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), downloadType);
        }
        long downloadSize = rewardMonitorInfo.downloadSize;
        if (downloadSize != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), downloadSize);
        }
        int errorCode = rewardMonitorInfo.errorCode;
        if (errorCode != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), errorCode);
        }
        String errorMsg = rewardMonitorInfo.errorMsg;
        // Null and empty are both skipped, so after a round trip through the parse method a null
        // message comes back as "".
        if (errorMsg != null && !errorMsg.equals("")) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), rewardMonitorInfo.errorMsg);
        }
        long creativeId = rewardMonitorInfo.creativeId;
        if (creativeId != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), creativeId);
        }
        String videoUrl = rewardMonitorInfo.videoUrl;
        if (videoUrl != null && !videoUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), rewardMonitorInfo.videoUrl);
        }
        long videoDuration = rewardMonitorInfo.videoDuration;
        if (videoDuration != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), videoDuration);
        }
        long dataLoadInterval = rewardMonitorInfo.dataLoadInterval;
        if (dataLoadInterval != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), dataLoadInterval);
        }
        long dataDownloadInterval = rewardMonitorInfo.dataDownloadInterval;
        if (dataDownloadInterval != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), dataDownloadInterval);
        }
        long renderDuration = rewardMonitorInfo.renderDuration;
        if (renderDuration != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), renderDuration);
        }
        long currentDuration = rewardMonitorInfo.currentDuration;
        if (currentDuration != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), currentDuration);
        }
        int pageStatus = rewardMonitorInfo.pageStatus;
        if (pageStatus != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), pageStatus);
        }
        int rewardType = rewardMonitorInfo.rewardType;
        if (rewardType != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), rewardType);
        }
        int taskType = rewardMonitorInfo.taskType;
        if (taskType != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), taskType);
        }
        int taskStep = rewardMonitorInfo.taskStep;
        if (taskStep != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), taskStep);
        }
        // The returned object is the caller's own instance when one was passed in, so the caller
        // sees the added keys there as well.
        return json;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parse(JsonModel jsonModel, JSONObject json) {
        // The cast throws ClassCastException for any other JsonModel type before json is read.
        parseRewardMonitorInfo((RewardMonitorInfo) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        // The cast fails the same way here, and any exception happens before a new JSONObject is
        // created.
        return buildRewardMonitorInfoJson((RewardMonitorInfo) jsonModel, json);
    }
}
