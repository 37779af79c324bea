/*
 * Copies a report's client parameters between a JSONObject and the fields of
 * ReportAction.ClientParams, in both directions. parseFromJson reads every field with the lenient
 * opt getters, so a missing key falls back to that getter's default instead of throwing. toJson
 * writes a scalar field only when it differs from its default, so zero numbers and null or empty
 * strings are left out of the output. The two instance methods meet the JsonConverter contract by
 * casting the generic JsonModel and passing it to the matching static method. Each key is fetched
 * by a StringDecoder.jpegQuality call at the point of use rather than held in a constant.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import protect.strings.runtime.decode.StringDecoder;

/**
 * Holds no fields, so one instance can serve any number of callers, and all the real work happens
 * in the two static methods.
 */
public final class ReportJsonConverter implements JsonConverter {
    /**
     * Overwrites the fields of params in place. A null json returns early and leaves params
     * exactly as it was. When json is non-null, params must not be null, or the first assignment
     * throws a NullPointerException.
     */
    public static void parseFromJson(com.kwad.sdk.core.report.ReportAction.ClientParams params, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt returns 0 when the key is missing or its value can't be read as a number. A
        // numeric string such as "12" is coerced to 12.
        params.adType = json.optInt(StringDecoder.jpegQuality(""));
        params.adStyle = json.optInt(StringDecoder.jpegQuality(""));
        params.adCount = json.optInt(StringDecoder.jpegQuality(""));
        params.taskType = json.optInt(StringDecoder.jpegQuality(""));
        params.taskStep = json.optInt(StringDecoder.jpegQuality(""));
        params.bidType = json.optInt(StringDecoder.jpegQuality(""));
        params.winEcpm = json.optInt(StringDecoder.jpegQuality(""));
        params.bidEcpm = json.optInt(StringDecoder.jpegQuality(""));
        params.lossReason = json.optInt(StringDecoder.jpegQuality(""));
        // For a key holding JSON null, optString yields the text "null" rather than an empty
        // string. The check on the next line replaces that text with "", which is the same result
        // a missing key gives.
        params.payload = json.optString(StringDecoder.jpegQuality(""));
        if (json.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            params.payload = "";
        }
        params.clickType = json.optInt(StringDecoder.jpegQuality(""));
        params.downloadSource = json.optInt(StringDecoder.jpegQuality(""));
        params.downloadStatus = json.optInt(StringDecoder.jpegQuality(""));
        // Same null-to-empty handling as payload. A package or app name that was absent or
        // explicitly null ends up as "".
        params.packageName = json.optString(StringDecoder.jpegQuality(""));
        if (json.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            params.packageName = "";
        }
        params.appName = json.optString(StringDecoder.jpegQuality(""));
        if (json.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            params.appName = "";
        }
        params.installStatus = json.optInt(StringDecoder.jpegQuality(""));
        params.pageType = json.optInt(StringDecoder.jpegQuality(""));
        // Both URL fields follow the same pattern. An explicit JSON null becomes "" rather than
        // the literal text "null".
        params.pageUrl = json.optString(StringDecoder.jpegQuality(""));
        if (json.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            params.pageUrl = "";
        }
        params.referrerUrl = json.optString(StringDecoder.jpegQuality(""));
        if (json.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            params.referrerUrl = "";
        }
        params.playStatus = json.optInt(StringDecoder.jpegQuality(""));
        params.playType = json.optInt(StringDecoder.jpegQuality(""));
        // The three durations and the timestamp are read with optLong, so values beyond the int
        // range are kept, and a missing key gives 0L.
        params.playDuration = json.optLong(StringDecoder.jpegQuality(""));
        params.videoDuration = json.optLong(StringDecoder.jpegQuality(""));
        params.loadDuration = json.optLong(StringDecoder.jpegQuality(""));
        params.retryCount = json.optInt(StringDecoder.jpegQuality(""));
        params.errorCode = json.optInt(StringDecoder.jpegQuality(""));
        params.position = json.optInt(StringDecoder.jpegQuality(""));
        params.closeType = json.optInt(StringDecoder.jpegQuality(""));
        // A fresh ExtraParams replaces any earlier one on every call, even when the nested object
        // is absent. In that case optJSONObject hands parseJson a null.
        params.extraParams = new com.kwad.sdk.core.report.ReportAction.ExtraParams();
        params.extraParams.parseJson(json.optJSONObject(StringDecoder.jpegQuality("")));
        params.itemCount = json.optInt(StringDecoder.jpegQuality(""));
        params.timestamp = json.optLong(StringDecoder.jpegQuality(""));
        params.rewardType = json.optInt(StringDecoder.jpegQuality(""));
        params.rewardStep = json.optInt(StringDecoder.jpegQuality(""));
        params.rewardCount = json.optInt(StringDecoder.jpegQuality(""));
        // optDouble's default is NaN, not 0, so a report without this key leaves score as NaN.
        params.score = json.optDouble(StringDecoder.jpegQuality(""));
        params.convertType = json.optInt(StringDecoder.jpegQuality(""));
        params.convertId = json.optString(StringDecoder.jpegQuality(""));
        if (json.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            params.convertId = "";
        }
        params.sourceType = json.optInt(StringDecoder.jpegQuality(""));
        params.contentType = json.optInt(StringDecoder.jpegQuality(""));
        params.adxResult = json.optInt(StringDecoder.jpegQuality(""));
        params.entryType = json.optInt(StringDecoder.jpegQuality(""));
        params.actionType = json.optInt(StringDecoder.jpegQuality(""));
        params.viewStatus = json.optInt(StringDecoder.jpegQuality(""));
        params.displayType = json.optInt(StringDecoder.jpegQuality(""));
        // This is the last string field, and it gets the same JSON-null-to-empty rule as the other
        // strings.
        params.extraInfo = json.optString(StringDecoder.jpegQuality(""));
        if (json.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            params.extraInfo = "";
        }
    }

    /**
     * Writes into the caller's object, or into a new one when json is null, and returns that same
     * instance. Keys already present in a supplied object stay unless one of the writes below
     * overwrites them.
     */
    public static JSONObject toJson(com.kwad.sdk.core.report.ReportAction.ClientParams params, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Every int field uses this skip-if-zero rule. For example, adType 0 writes no key, and
        // parseFromJson then reads the missing key back as 0, so zero round-trips without taking
        // space in the payload.
        int adType = params.adType;
        if (adType != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), params.adType);
        }
        int adStyle = params.adStyle;
        if (adStyle != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), params.adStyle);
        }
        int adCount = params.adCount;
        if (adCount != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), params.adCount);
        }
        int taskType = params.taskType;
        if (taskType != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), params.taskType);
        }
        int taskStep = params.taskStep;
        if (taskStep != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), params.taskStep);
        }
        int bidType = params.bidType;
        if (bidType != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), params.bidType);
        }
        int winEcpm = params.winEcpm;
        if (winEcpm != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), params.winEcpm);
        }
        int bidEcpm = params.bidEcpm;
        if (bidEcpm != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), params.bidEcpm);
        }
        int lossReason = params.lossReason;
        if (lossReason != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), params.lossReason);
        }
        String payload = params.payload;
        // A string is skipped when it is null or empty. Either case parses back as "", so a null
        // field comes back as an empty string after a round trip.
        if (payload != null && !payload.equals("")) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), params.payload);
        }
        int clickType = params.clickType;
        if (clickType != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), params.clickType);
        }
        int downloadSource = params.downloadSource;
        if (downloadSource != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), params.downloadSource);
        }
        int downloadStatus = params.downloadStatus;
        if (downloadStatus != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), params.downloadStatus);
        }
        String packageName = params.packageName;
        if (packageName != null && !packageName.equals("")) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), params.packageName);
        }
        String appName = params.appName;
        if (appName != null && !appName.equals("")) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), params.appName);
        }
        int installStatus = params.installStatus;
        if (installStatus != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), params.installStatus);
        }
        int pageType = params.pageType;
        if (pageType != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), params.pageType);
        }
        String pageUrl = params.pageUrl;
        if (pageUrl != null && !pageUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), params.pageUrl);
        }
        String referrerUrl = params.referrerUrl;
        if (referrerUrl != null && !referrerUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), params.referrerUrl);
        }
        int playStatus = params.playStatus;
        if (playStatus != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), params.playStatus);
        }
        int playType = params.playType;
        if (playType != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), params.playType);
        }
        // The long fields use the same omit-on-zero rule as the ints, comparing against 0 after
        // widening.
        long playDuration = params.playDuration;
        if (playDuration != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), params.playDuration);
        }
        long videoDuration = params.videoDuration;
        if (videoDuration != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), params.videoDuration);
        }
        long loadDuration = params.loadDuration;
        if (loadDuration != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), params.loadDuration);
        }
        int retryCount = params.retryCount;
        if (retryCount != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), params.retryCount);
        }
        int errorCode = params.errorCode;
        if (errorCode != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), params.errorCode);
        }
        int position = params.position;
        if (position != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), params.position);
        }
        int closeType = params.closeType;
        if (closeType != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), params.closeType);
        }
        // Unlike the scalar fields, extraParams is passed to putModel with no guard. Whether a
        // null model produces a key depends on JsonUtils.putModel.
        JsonUtils.putModel(json, StringDecoder.jpegQuality(""), params.extraParams);
        int itemCount = params.itemCount;
        if (itemCount != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), params.itemCount);
        }
        long timestamp = params.timestamp;
        if (timestamp != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), params.timestamp);
        }
        int rewardType = params.rewardType;
        if (rewardType != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), params.rewardType);
        }
        int rewardStep = params.rewardStep;
        if (rewardStep != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), params.rewardStep);
        }
        int rewardCount = params.rewardCount;
        if (rewardCount != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), params.rewardCount);
        }
        double score = params.score;
        // The check uses plain double equality. Both 0.0 and -0.0 count as zero and are omitted,
        // while NaN never equals 0.0 and passes the check.
        if (score != 0.0d) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), params.score);
        }
        int convertType = params.convertType;
        if (convertType != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), params.convertType);
        }
        String convertId = params.convertId;
        // A conversion id that was explicitly null in parsed input was already turned into ""
        // there, so it is omitted here too.
        if (convertId != null && !convertId.equals("")) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), params.convertId);
        }
        int sourceType = params.sourceType;
        if (sourceType != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), params.sourceType);
        }
        int contentType = params.contentType;
        if (contentType != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), params.contentType);
        }
        int adxResult = params.adxResult;
        if (adxResult != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), params.adxResult);
        }
        int entryType = params.entryType;
        if (entryType != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), params.entryType);
        }
        int actionType = params.actionType;
        if (actionType != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), params.actionType);
        }
        int viewStatus = params.viewStatus;
        if (viewStatus != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), params.viewStatus);
        }
        int displayType = params.displayType;
        if (displayType != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), params.displayType);
        }
        String extraInfo = params.extraInfo;
        // The last field written. After this, the object holds only non-default scalars plus
        // whatever putModel added for extraParams.
        if (extraInfo != null && !extraInfo.equals("")) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), params.extraInfo);
        }
        // The same instance is returned that was passed in or created above, so callers may ignore
        // the return value when they supplied their own object.
        return json;
    }

    /**
     * Casts the generic model to ClientParams before delegating. Any other JsonModel subtype makes
     * the cast throw a ClassCastException before anything is read.
     */
    @Override // com.kwad.sdk.core.JsonConverter
    public final void fillFromJson(JsonModel jsonModel, JSONObject json) {
        parseFromJson((com.kwad.sdk.core.report.ReportAction.ClientParams) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((com.kwad.sdk.core.report.ReportAction.ClientParams) jsonModel, json);
    }
}
