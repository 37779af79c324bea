/*
 * Converts a ReportData report record to and from an org.json JSONObject one field at a time, and
 * gets every JSON key at run time from StringDecoder.jpegQuality rather than from a written
 * literal. fillFromJson reads each field with the lenient opt* getters, so a missing or mistyped
 * entry gives zero, an empty string, false or null instead of throwing. buildJson writes the
 * fields back and skips zero numbers, false flags and null or empty strings, so reading its output
 * gives the same defaults again. The two JsonConverter overrides cast a generic JsonModel to
 * ReportData and delegate to these static methods, which keep no state between calls.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.report.ReportData;
import com.kwad.sdk.core.scene.URLPackage;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import strings.runtime.internal.decoder.StringDecoder;

/**
 * Holds no fields, so one instance can convert any number of ReportData objects, and the static
 * methods can also be called without an instance.
 */
public final class ReportJsonConverter2 implements JsonConverter {
    /**
     * Overwrites the fields of reportData in place. A field whose key is absent is still assigned
     * the opt* default, so earlier values are not kept. For example, with an input holding only a
     * timestamp, sequence becomes 0, sessionId becomes an empty string and extra becomes null.
     */
    public static void fillFromJson(ReportData reportData, JSONObject json) {
        // A null input leaves reportData unchanged. An empty JSONObject instead resets every field
        // to its default, so the two cases are not equivalent for callers.
        if (json == null) {
            return;
        }
        // optLong returns 0 when the key is missing or its value cannot be read as a number. A
        // numeric string such as "42" is coerced to 42, so a sender may send numbers as text.
        reportData.timestamp = json.optLong(StringDecoder.jpegQuality(""));
        reportData.sessionId = json.optString(StringDecoder.jpegQuality(""));
        // Whatever optString produced for an explicit JSON null, this check maps it to an empty
        // string, so a null entry and a missing entry read the same. The check looks the entry up
        // again through the same decoder call. Every string field below has the same guard right
        // after it.
        if (json.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            reportData.sessionId = "";
        }
        reportData.sequence = json.optLong(StringDecoder.jpegQuality(""));
        reportData.listId = json.optLong(StringDecoder.jpegQuality(""));
        reportData.actionType = json.optLong(StringDecoder.jpegQuality(""));
        reportData.payload = json.optString(StringDecoder.jpegQuality(""));
        if (json.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            reportData.payload = "";
        }
        reportData.llsid = json.optLong(StringDecoder.jpegQuality(""));
        // optJSONObject yields null when the key is absent or holds something other than an
        // object, so extra and impressionExtra may be null after a read and must be null-checked
        // by users.
        reportData.extra = json.optJSONObject(StringDecoder.jpegQuality(""));
        reportData.impressionExtra = json.optJSONObject(StringDecoder.jpegQuality(""));
        reportData.posId = json.optLong(StringDecoder.jpegQuality(""));
        // optInt, like optLong, yields 0 for a missing or non-numeric entry. A fractional value is
        // truncated, so 3.9 reads as 3.
        reportData.contentType = json.optInt(StringDecoder.jpegQuality(""));
        reportData.realShowType = json.optInt(StringDecoder.jpegQuality(""));
        reportData.photoId = json.optLong(StringDecoder.jpegQuality(""));
        reportData.position = json.optLong(StringDecoder.jpegQuality(""));
        reportData.ecpm = json.optLong(StringDecoder.jpegQuality(""));
        reportData.mediaDuration = json.optLong(StringDecoder.jpegQuality(""));
        reportData.startDuration = json.optLong(StringDecoder.jpegQuality(""));
        reportData.playDuration = json.optLong(StringDecoder.jpegQuality(""));
        reportData.blockDuration = json.optLong(StringDecoder.jpegQuality(""));
        reportData.stayDuration = json.optLong(StringDecoder.jpegQuality(""));
        reportData.intervalDuration = json.optLong(StringDecoder.jpegQuality(""));
        reportData.totalIntervalDuration = json.optLong(StringDecoder.jpegQuality(""));
        reportData.flowValue = json.optLong(StringDecoder.jpegQuality(""));
        // The fallback for contentSourceType is parsed from a decoded string on every call. new
        // Integer throws NumberFormatException if that text is not a plain integer, which would
        // stop the fill partway with the earlier fields already assigned.
        reportData.contentSourceType = json.optInt(StringDecoder.jpegQuality(""), new Integer(StringDecoder.jpegQuality("")).intValue());
        reportData.blockTimes = json.optInt(StringDecoder.jpegQuality(""));
        reportData.entryPageSource = json.optString(StringDecoder.jpegQuality(""));
        if (json.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            reportData.entryPageSource = "";
        }
        // A new URLPackage is assigned before parsing, so urlPackage is always replaced by a fresh
        // object whatever the input holds. parseJson receives null when the key is absent or is
        // not an object.
        reportData.urlPackage = new URLPackage();
        reportData.urlPackage.parseJson(json.optJSONObject(StringDecoder.jpegQuality("")));
        // Same pattern as urlPackage. referUrlPackage gets its own new instance, so the two fields
        // never share an object after a read.
        reportData.referUrlPackage = new URLPackage();
        reportData.referUrlPackage.parseJson(json.optJSONObject(StringDecoder.jpegQuality("")));
        reportData.authorId = json.optLong(StringDecoder.jpegQuality(""));
        reportData.mediaUrl = json.optString(StringDecoder.jpegQuality(""));
        if (json.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            reportData.mediaUrl = "";
        }
        // optJSONArray likewise yields null for a missing or non-array entry. impressionList and
        // clickList are stored without any check of their elements.
        reportData.impressionList = json.optJSONArray(StringDecoder.jpegQuality(""));
        reportData.clickList = json.optJSONArray(StringDecoder.jpegQuality(""));
        // reportExtra follows the URLPackage pattern: a fresh nested model is created first, then
        // filled from a sub-object that may be null.
        reportData.reportExtra = new ReportData.ReportExtra();
        reportData.reportExtra.parseJson(json.optJSONObject(StringDecoder.jpegQuality("")));
        reportData.likeStatus = json.optInt(StringDecoder.jpegQuality(""));
        reportData.viewStatus = json.optInt(StringDecoder.jpegQuality(""));
        // adStyle, sceneType, errorCode, pageType and adType use the same decoded-fallback form as
        // contentSourceType. These are exactly the int fields that buildJson writes even when they
        // are zero.
        reportData.adStyle = json.optInt(StringDecoder.jpegQuality(""), new Integer(StringDecoder.jpegQuality("")).intValue());
        reportData.itemType = json.optInt(StringDecoder.jpegQuality(""));
        reportData.sceneType = json.optInt(StringDecoder.jpegQuality(""), new Integer(StringDecoder.jpegQuality("")).intValue());
        reportData.failUrl = json.optString(StringDecoder.jpegQuality(""));
        if (json.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            reportData.failUrl = "";
        }
        reportData.errorMsg = json.optString(StringDecoder.jpegQuality(""));
        if (json.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            reportData.errorMsg = "";
        }
        reportData.errorCode = json.optInt(StringDecoder.jpegQuality(""), new Integer(StringDecoder.jpegQuality("")).intValue());
        reportData.creativeId = json.optLong(StringDecoder.jpegQuality(""));
        reportData.downloadSource = json.optString(StringDecoder.jpegQuality(""));
        if (json.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            reportData.downloadSource = "";
        }
        reportData.appExtra = json.optJSONObject(StringDecoder.jpegQuality(""));
        reportData.appList = json.optJSONArray(StringDecoder.jpegQuality(""));
        reportData.downloadDuration = json.optLong(StringDecoder.jpegQuality(""));
        reportData.pageType = json.optInt(StringDecoder.jpegQuality(""), new Integer(StringDecoder.jpegQuality("")).intValue());
        reportData.downloadStatus = json.optInt(StringDecoder.jpegQuality(""));
        reportData.installStatus = json.optInt(StringDecoder.jpegQuality(""));
        reportData.retryCount = json.optInt(StringDecoder.jpegQuality(""));
        reportData.trackList = json.optJSONArray(StringDecoder.jpegQuality(""));
        // optBoolean gives false for a missing key. It also accepts the strings true and false in
        // any letter case.
        reportData.firstShow = json.optBoolean(StringDecoder.jpegQuality(""));
        reportData.sdkVersion = json.optString(StringDecoder.jpegQuality(""));
        if (json.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            reportData.sdkVersion = "";
        }
        reportData.adType = json.optInt(StringDecoder.jpegQuality(""), new Integer(StringDecoder.jpegQuality("")).intValue());
        reportData.clickTime = json.optLong(StringDecoder.jpegQuality(""));
        reportData.responseTime = json.optLong(StringDecoder.jpegQuality(""));
        reportData.responseCode = json.optInt(StringDecoder.jpegQuality(""));
        reportData.requestId = json.optString(StringDecoder.jpegQuality(""));
        if (json.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            reportData.requestId = "";
        }
        reportData.loadStartTime = json.optLong(StringDecoder.jpegQuality(""));
        reportData.loadEndTime = json.optLong(StringDecoder.jpegQuality(""));
        reportData.renderStartTime = json.optLong(StringDecoder.jpegQuality(""));
        reportData.renderEndTime = json.optLong(StringDecoder.jpegQuality(""));
        reportData.templateId = json.optString(StringDecoder.jpegQuality(""));
        if (json.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            reportData.templateId = "";
        }
        reportData.templateVersion = json.optString(StringDecoder.jpegQuality(""));
        if (json.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            reportData.templateVersion = "";
        }
        reportData.cacheSize = json.optLong(StringDecoder.jpegQuality(""));
        reportData.cacheCount = json.optLong(StringDecoder.jpegQuality(""));
        reportData.cacheStatus = json.optInt(StringDecoder.jpegQuality(""));
        // cacheList is taken as a raw JSONArray like the other list fields, and its elements are
        // left for later code to interpret.
        reportData.cacheList = json.optJSONArray(StringDecoder.jpegQuality(""));
        reportData.requestDuration = json.optLong(StringDecoder.jpegQuality(""));
        reportData.eventList = json.optJSONArray(StringDecoder.jpegQuality(""));
        reportData.packageName = json.optString(StringDecoder.jpegQuality(""));
        if (json.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            reportData.packageName = "";
        }
        reportData.appName = json.optString(StringDecoder.jpegQuality(""));
        if (json.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            reportData.appName = "";
        }
        reportData.appVersion = json.optString(StringDecoder.jpegQuality(""));
        if (json.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            reportData.appVersion = "";
        }
        reportData.channel = json.optString(StringDecoder.jpegQuality(""));
        if (json.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            reportData.channel = "";
        }
        reportData.installSource = json.optString(StringDecoder.jpegQuality(""));
        if (json.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            reportData.installSource = "";
        }
        // networkType is an int read with no fallback, so a missing entry and an explicit 0 cannot
        // be told apart after reading.
        reportData.networkType = json.optInt(StringDecoder.jpegQuality(""));
        reportData.networkName = json.optString(StringDecoder.jpegQuality(""));
        if (json.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            reportData.networkName = "";
        }
        reportData.carrierName = json.optString(StringDecoder.jpegQuality(""));
        if (json.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            reportData.carrierName = "";
        }
        reportData.trace = json.optString(StringDecoder.jpegQuality(""));
        if (json.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            reportData.trace = "";
        }
        // failCount and timeoutCount end the read. Adding a field to ReportData needs a read here
        // and a write in buildJson under the same key, or the value will not survive a round trip.
        reportData.failCount = json.optInt(StringDecoder.jpegQuality(""));
        reportData.timeoutCount = json.optInt(StringDecoder.jpegQuality(""));
    }

    /**
     * Writes reportData into json and returns it. When json is null a new JSONObject is created.
     * Otherwise entries are added to the caller's own object, which is also the one returned.
     */
    public static JSONObject buildJson(ReportData reportData, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Numeric fields are written only when non-zero, because reading back a missing key gives
        // 0 anyway. For example, a timestamp of 0 is omitted and fillFromJson restores 0, while a
        // timestamp of 5 is written and read back as 5.
        long timestamp = reportData.timestamp;
        if (timestamp != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), timestamp);
        }
        // String fields are written only when neither null nor empty. Both cases read back as an
        // empty string, so a null sessionId becomes "" after a round trip rather than staying
        // null.
        String sessionId = reportData.sessionId;
        if (sessionId != null && !sessionId.equals("")) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), reportData.sessionId);
        }
        long sequence = reportData.sequence;
        if (sequence != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), sequence);
        }
        long listId = reportData.listId;
        if (listId != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), listId);
        }
        long actionType = reportData.actionType;
        if (actionType != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), actionType);
        }
        String payload = reportData.payload;
        if (payload != null && !payload.equals("")) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), reportData.payload);
        }
        long llsid = reportData.llsid;
        if (llsid != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), llsid);
        }
        // Object fields are handed to JsonUtils.putValue without a local null or emptiness check,
        // unlike the scalar fields around them.
        JsonUtils.putValue(json, StringDecoder.jpegQuality(""), reportData.extra);
        JsonUtils.putValue(json, StringDecoder.jpegQuality(""), reportData.impressionExtra);
        long posId = reportData.posId;
        if (posId != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), posId);
        }
        // int fields follow the same non-zero rule as the long fields. A contentType of 0 leaves
        // no entry, and optInt turns the missing entry back into 0.
        int contentType = reportData.contentType;
        if (contentType != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), contentType);
        }
        int realShowType = reportData.realShowType;
        if (realShowType != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), realShowType);
        }
        long photoId = reportData.photoId;
        if (photoId != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), photoId);
        }
        long position = reportData.position;
        if (position != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), position);
        }
        long ecpm = reportData.ecpm;
        if (ecpm != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), ecpm);
        }
        long mediaDuration = reportData.mediaDuration;
        if (mediaDuration != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), mediaDuration);
        }
        long startDuration = reportData.startDuration;
        if (startDuration != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), startDuration);
        }
        long playDuration = reportData.playDuration;
        if (playDuration != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), playDuration);
        }
        long blockDuration = reportData.blockDuration;
        if (blockDuration != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), blockDuration);
        }
        long stayDuration = reportData.stayDuration;
        if (stayDuration != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), stayDuration);
        }
        long intervalDuration = reportData.intervalDuration;
        if (intervalDuration != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), intervalDuration);
        }
        long totalIntervalDuration = reportData.totalIntervalDuration;
        if (totalIntervalDuration != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), totalIntervalDuration);
        }
        long flowValue = reportData.flowValue;
        if (flowValue != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), flowValue);
        }
        // contentSourceType is written even when it is 0, because fillFromJson reads it with a
        // decoded fallback. Leaving out a zero could make the next read return that fallback
        // rather than 0.
        JsonUtils.putValue(json, StringDecoder.jpegQuality(""), reportData.contentSourceType);
        int blockTimes = reportData.blockTimes;
        if (blockTimes != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), blockTimes);
        }
        String entryPageSource = reportData.entryPageSource;
        if (entryPageSource != null && !entryPageSource.equals("")) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), reportData.entryPageSource);
        }
        // Nested models go through JsonUtils.putModel, whereas fillFromJson rebuilds them with a
        // fresh instance and parseJson.
        JsonUtils.putModel(json, StringDecoder.jpegQuality(""), reportData.urlPackage);
        JsonUtils.putModel(json, StringDecoder.jpegQuality(""), reportData.referUrlPackage);
        long authorId = reportData.authorId;
        if (authorId != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), authorId);
        }
        String mediaUrl = reportData.mediaUrl;
        if (mediaUrl != null && !mediaUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), reportData.mediaUrl);
        }
        // The list fields are passed through as whole JSONArray values with no check for
        // emptiness, so an empty list is handed over just like a filled one.
        JsonUtils.putValue(json, StringDecoder.jpegQuality(""), reportData.impressionList);
        JsonUtils.putValue(json, StringDecoder.jpegQuality(""), reportData.clickList);
        JsonUtils.putModel(json, StringDecoder.jpegQuality(""), reportData.reportExtra);
        int likeStatus = reportData.likeStatus;
        if (likeStatus != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), likeStatus);
        }
        int viewStatus = reportData.viewStatus;
        if (viewStatus != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), viewStatus);
        }
        // adStyle is written unconditionally for the same reason as contentSourceType, so a zero
        // value stays distinct from the read fallback.
        JsonUtils.putValue(json, StringDecoder.jpegQuality(""), reportData.adStyle);
        int itemType = reportData.itemType;
        if (itemType != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), itemType);
        }
        // sceneType is also always written, so its zero value is kept across a round trip.
        JsonUtils.putValue(json, StringDecoder.jpegQuality(""), reportData.sceneType);
        String failUrl = reportData.failUrl;
        if (failUrl != null && !failUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), reportData.failUrl);
        }
        String errorMsg = reportData.errorMsg;
        if (errorMsg != null && !errorMsg.equals("")) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), reportData.errorMsg);
        }
        // errorCode is always written, so a code of 0 is sent explicitly and is not replaced by
        // the fallback on the next read.
        JsonUtils.putValue(json, StringDecoder.jpegQuality(""), reportData.errorCode);
        long creativeId = reportData.creativeId;
        if (creativeId != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), creativeId);
        }
        String downloadSource = reportData.downloadSource;
        if (downloadSource != null && !downloadSource.equals("")) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), reportData.downloadSource);
        }
        // appExtra and appList, like extra, are handed on without a local check for null.
        JsonUtils.putValue(json, StringDecoder.jpegQuality(""), reportData.appExtra);
        JsonUtils.putValue(json, StringDecoder.jpegQuality(""), reportData.appList);
        long downloadDuration = reportData.downloadDuration;
        if (downloadDuration != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), downloadDuration);
        }
        // pageType is always written, matching its decoded fallback in fillFromJson.
        JsonUtils.putValue(json, StringDecoder.jpegQuality(""), reportData.pageType);
        int downloadStatus = reportData.downloadStatus;
        if (downloadStatus != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), downloadStatus);
        }
        int installStatus = reportData.installStatus;
        if (installStatus != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), installStatus);
        }
        int retryCount = reportData.retryCount;
        if (retryCount != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), retryCount);
        }
        JsonUtils.putValue(json, StringDecoder.jpegQuality(""), reportData.trackList);
        // firstShow is written only when true. false is left out because optBoolean returns false
        // for a missing key, so both states survive a round trip.
        boolean firstShow = reportData.firstShow;
        if (firstShow) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), firstShow);
        }
        String sdkVersion = reportData.sdkVersion;
        if (sdkVersion != null && !sdkVersion.equals("")) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), reportData.sdkVersion);
        }
        // adType is the last of the six fields with a fallback, and it is always written.
        JsonUtils.putValue(json, StringDecoder.jpegQuality(""), reportData.adType);
        long clickTime = reportData.clickTime;
        if (clickTime != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), clickTime);
        }
        long responseTime = reportData.responseTime;
        if (responseTime != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), responseTime);
        }
        int responseCode = reportData.responseCode;
        if (responseCode != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), responseCode);
        }
        String requestId = reportData.requestId;
        if (requestId != null && !requestId.equals("")) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), reportData.requestId);
        }
        long loadStartTime = reportData.loadStartTime;
        if (loadStartTime != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), loadStartTime);
        }
        long loadEndTime = reportData.loadEndTime;
        if (loadEndTime != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), loadEndTime);
        }
        long renderStartTime = reportData.renderStartTime;
        if (renderStartTime != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), renderStartTime);
        }
        long renderEndTime = reportData.renderEndTime;
        if (renderEndTime != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), renderEndTime);
        }
        String templateId = reportData.templateId;
        if (templateId != null && !templateId.equals("")) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), reportData.templateId);
        }
        String templateVersion = reportData.templateVersion;
        if (templateVersion != null && !templateVersion.equals("")) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), reportData.templateVersion);
        }
        long cacheSize = reportData.cacheSize;
        if (cacheSize != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), cacheSize);
        }
        long cacheCount = reportData.cacheCount;
        if (cacheCount != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), cacheCount);
        }
        int cacheStatus = reportData.cacheStatus;
        if (cacheStatus != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), cacheStatus);
        }
        // cacheList and eventList below are written without a check, like the other JSONArray
        // fields.
        JsonUtils.putValue(json, StringDecoder.jpegQuality(""), reportData.cacheList);
        long requestDuration = reportData.requestDuration;
        if (requestDuration != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), requestDuration);
        }
        JsonUtils.putValue(json, StringDecoder.jpegQuality(""), reportData.eventList);
        String packageName = reportData.packageName;
        if (packageName != null && !packageName.equals("")) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), reportData.packageName);
        }
        String appName = reportData.appName;
        if (appName != null && !appName.equals("")) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), reportData.appName);
        }
        String appVersion = reportData.appVersion;
        if (appVersion != null && !appVersion.equals("")) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), reportData.appVersion);
        }
        String channel = reportData.channel;
        if (channel != null && !channel.equals("")) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), reportData.channel);
        }
        String installSource = reportData.installSource;
        if (installSource != null && !installSource.equals("")) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), reportData.installSource);
        }
        // networkType keeps the non-zero rule because it is read with no fallback, so leaving out
        // 0 loses nothing.
        int networkType = reportData.networkType;
        if (networkType != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), networkType);
        }
        String networkName = reportData.networkName;
        if (networkName != null && !networkName.equals("")) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), reportData.networkName);
        }
        String carrierName = reportData.carrierName;
        if (carrierName != null && !carrierName.equals("")) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), reportData.carrierName);
        }
        String trace = reportData.trace;
        if (trace != null && !trace.equals("")) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), reportData.trace);
        }
        int failCount = reportData.failCount;
        if (failCount != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), failCount);
        }
        int timeoutCount = reportData.timeoutCount;
        if (timeoutCount != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), timeoutCount);
        }
        // Returns the object passed in, or the one created above when none was given. A caller
        // that passed null must use the return value to get the result.
        return json;
    }

    /**
     * Casts to ReportData. Any other JsonModel subtype throws ClassCastException before a single
     * field is touched.
     */
    @Override
    public final void readFromJson(JsonModel model, JSONObject json) {
        fillFromJson((ReportData) model, json);
    }

    /**
     * Uses the same cast as readFromJson. The result is whatever buildJson returns, which is a new
     * object when json is null.
     */
    @Override
    public final JSONObject writeToJson(JsonModel model, JSONObject json) {
        return buildJson((ReportData) model, json);
    }
}
