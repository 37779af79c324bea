/*
 * Maps an AdInfo.AdBaseInfo to and from an org.json JSONObject, and every key string is produced
 * where it is used by StringDecoder.jpegQuality. The static fromJson fills the model in place
 * through opt getters, so absent keys fall back to 0, false, empty strings or fresh nested
 * objects. The static toJson writes the fields back and omits most of those that hold the same
 * defaults. Because an omitted key reads back as that default, passing a toJson result to fromJson
 * restores the scalar and string fields. The two instance methods satisfy JsonConverter by casting
 * the generic model and delegating to the static pair.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.ABParams;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import stringguard.runtime.text.decoder.StringDecoder;

/**
 * Has no fields, so all work happens on the model and JSON object passed in, and one instance can
 * serve any number of models.
 */
public final class AdBaseInfoJson implements JsonConverter {
    /**
     * Overwrites fields of adBaseInfo in place and returns nothing; a null json leaves the model
     * untouched, including any nested objects it already holds. No assignment below reads another
     * field of the model, so the order of the steps carries no meaning.
     */
    public static void fromJson(AdInfo.AdBaseInfo adBaseInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // String fields that are explicitly JSON null are stored as empty strings.
        adBaseInfo.creativeId = json.optLong(StringDecoder.jpegQuality(""));
        // optInt and optLong return 0 when the key is absent or its value cannot be read as a
        // number, so a stored zero cannot be told apart from a missing key.
        adBaseInfo.adSourceType = json.optInt(StringDecoder.jpegQuality(""));
        adBaseInfo.viewCount = json.optLong(StringDecoder.jpegQuality(""));
        adBaseInfo.sdkExtraData = json.optString(StringDecoder.jpegQuality(""));
        // optString turns an explicit JSON null into the text "null", and this check, repeated
        // after every string field below, replaces that text with an empty string; a missing key
        // already yields an empty string from optString.
        if (json.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            adBaseInfo.sdkExtraData = "";
        }
        adBaseInfo.adDescription = json.optString(StringDecoder.jpegQuality(""));
        if (json.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            adBaseInfo.adDescription = "";
        }
        adBaseInfo.installAppLabel = json.optString(StringDecoder.jpegQuality(""));
        if (json.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            adBaseInfo.installAppLabel = "";
        }
        adBaseInfo.openAppLabel = json.optString(StringDecoder.jpegQuality(""));
        if (json.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            adBaseInfo.openAppLabel = "";
        }
        adBaseInfo.adMarkIcon = json.optString(StringDecoder.jpegQuality(""));
        if (json.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            adBaseInfo.adMarkIcon = "";
        }
        adBaseInfo.adGrayMarkIcon = json.optString(StringDecoder.jpegQuality(""));
        if (json.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            adBaseInfo.adGrayMarkIcon = "";
        }
        adBaseInfo.adSourceDescription = json.optString(StringDecoder.jpegQuality(""));
        if (json.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            adBaseInfo.adSourceDescription = "";
        }
        adBaseInfo.adOperationType = json.optInt(StringDecoder.jpegQuality(""));
        adBaseInfo.adActionDescription = json.optString(StringDecoder.jpegQuality(""));
        if (json.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            adBaseInfo.adActionDescription = "";
        }
        adBaseInfo.adActionBarColor = json.optString(StringDecoder.jpegQuality(""));
        if (json.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            adBaseInfo.adActionBarColor = "";
        }
        adBaseInfo.adShowDuration = json.optInt(StringDecoder.jpegQuality(""));
        adBaseInfo.appName = json.optString(StringDecoder.jpegQuality(""));
        if (json.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            adBaseInfo.appName = "";
        }
        adBaseInfo.appIconUrl = json.optString(StringDecoder.jpegQuality(""));
        if (json.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            adBaseInfo.appIconUrl = "";
        }
        adBaseInfo.appPackageName = json.optString(StringDecoder.jpegQuality(""));
        if (json.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            adBaseInfo.appPackageName = "";
        }
        adBaseInfo.appScore = json.optInt(StringDecoder.jpegQuality(""));
        adBaseInfo.appDownloadCountDesc = json.optString(StringDecoder.jpegQuality(""));
        if (json.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            adBaseInfo.appDownloadCountDesc = "";
        }
        adBaseInfo.appCategory = json.optString(StringDecoder.jpegQuality(""));
        if (json.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            adBaseInfo.appCategory = "";
        }
        adBaseInfo.appVersion = json.optString(StringDecoder.jpegQuality(""));
        if (json.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            adBaseInfo.appVersion = "";
        }
        adBaseInfo.corporationName = json.optString(StringDecoder.jpegQuality(""));
        if (json.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            adBaseInfo.corporationName = "";
        }
        adBaseInfo.packageSize = json.optLong(StringDecoder.jpegQuality(""));
        // A new list replaces any earlier one on every call, so when the array key is absent or
        // not an array the field ends up as an empty list, never null.
        adBaseInfo.appImageUrl = new ArrayList<>();
        JSONArray imageUrls = json.optJSONArray(StringDecoder.jpegQuality(""));
        if (imageUrls != null) {
            for (int i = 0; i < imageUrls.length(); i++) {
                // Elements are copied in array order; each one must be a string value, because opt
                // returns the raw element and it is cast directly.
                adBaseInfo.appImageUrl.add((String) imageUrls.opt(i));
            }
        }
        // The nested size object is replaced by a fresh instance on every call, so values from an
        // earlier parse into this model do not carry over; optJSONObject hands parseJson null when
        // the key is missing or not an object.
        adBaseInfo.appImageSize = new AdInfo.MaterialSize();
        adBaseInfo.appImageSize.parseJson(json.optJSONObject(StringDecoder.jpegQuality("")));
        adBaseInfo.appDescription = json.optString(StringDecoder.jpegQuality(""));
        if (json.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            adBaseInfo.appDescription = "";
        }
        adBaseInfo.enableSkipAd = json.optInt(StringDecoder.jpegQuality(""));
        // Four cache settings use explicit fallbacks, parsed from decoded text through the boxed
        // Integer and Long constructors, instead of 0, so a missing key yields that fallback
        // rather than 0; this is why toJson writes these four unconditionally.
        adBaseInfo.adCacheSwitch = json.optInt(StringDecoder.jpegQuality(""), new Integer(StringDecoder.jpegQuality("")).intValue());
        adBaseInfo.adCacheSecond = json.optLong(StringDecoder.jpegQuality(""), new Long(StringDecoder.jpegQuality("")).longValue());
        adBaseInfo.adCacheStrategy = json.optInt(StringDecoder.jpegQuality(""), new Integer(StringDecoder.jpegQuality("")).intValue());
        adBaseInfo.adCacheSize = json.optInt(StringDecoder.jpegQuality(""), new Integer(StringDecoder.jpegQuality("")).intValue());
        adBaseInfo.skipSecond = json.optInt(StringDecoder.jpegQuality(""));
        adBaseInfo.ecpm = json.optInt(StringDecoder.jpegQuality(""));
        adBaseInfo.videoPlayedNS = json.optString(StringDecoder.jpegQuality(""));
        if (json.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            adBaseInfo.videoPlayedNS = "";
        }
        adBaseInfo.productName = json.optString(StringDecoder.jpegQuality(""));
        if (json.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            adBaseInfo.productName = "";
        }
        // ABParams arrives as a JSON object encoded inside a string value, not as a nested object,
        // which matches how toJson writes it.
        adBaseInfo.mABParams = new ABParams();
        try {
            // When the key is absent optString yields "", and new JSONObject("") throws, so
            // mABParams keeps the defaults of its fresh instance; text that is not a JSON object,
            // or an exception from parseJson, ends up the same way.
            adBaseInfo.mABParams.parseJson(new JSONObject(json.optString(StringDecoder.jpegQuality(""))));
        } catch (Exception e) {
        }
        adBaseInfo.showUrl = json.optString(StringDecoder.jpegQuality(""));
        if (json.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            adBaseInfo.showUrl = "";
        }
        adBaseInfo.clickUrl = json.optString(StringDecoder.jpegQuality(""));
        if (json.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            adBaseInfo.clickUrl = "";
        }
        adBaseInfo.convUrl = json.optString(StringDecoder.jpegQuality(""));
        if (json.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            adBaseInfo.convUrl = "";
        }
        adBaseInfo.adAttributeType = json.optInt(StringDecoder.jpegQuality(""));
        // Like appImageSize, apiExpParam is rebuilt from a fresh instance whether or not the key
        // is present.
        adBaseInfo.apiExpParam = new AdInfo.H5Config();
        adBaseInfo.apiExpParam.parseJson(json.optJSONObject(StringDecoder.jpegQuality("")));
        adBaseInfo.taskType = json.optInt(StringDecoder.jpegQuality(""));
        adBaseInfo.campaignType = json.optInt(StringDecoder.jpegQuality(""));
        adBaseInfo.itemType = json.optInt(StringDecoder.jpegQuality(""));
        adBaseInfo.industryFirstLevelId = json.optInt(StringDecoder.jpegQuality(""));
        // optBoolean gives false for a missing key, and toJson writes this flag only when it is
        // true, so the two directions agree.
        adBaseInfo.extraClickReward = json.optBoolean(StringDecoder.jpegQuality(""));
    }

    /**
     * Writes into the given json, or into a new JSONObject when json is null, and returns that
     * same object, so a caller can merge the fields into an existing object. Numbers equal to 0,
     * strings that are null or empty, and a false flag are skipped. appImageUrl, appImageSize, the
     * four cache settings, mABParams and apiExpParam are written every time. Keys already present
     * in json that this method skips are left as they were.
     */
    public static JSONObject toJson(AdInfo.AdBaseInfo adBaseInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        long creativeId = adBaseInfo.creativeId;
        // Skipping zero loses nothing for fields that fromJson reads with optInt or optLong
        // without a fallback: for example, creativeId 0 writes no key and reads back as 0.
        if (creativeId != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), creativeId);
        }
        int adSourceType = adBaseInfo.adSourceType;
        if (adSourceType != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), adSourceType);
        }
        long viewCount = adBaseInfo.viewCount;
        if (viewCount != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), viewCount);
        }
        String sdkExtraData = adBaseInfo.sdkExtraData;
        // Both null and "" are omitted, and fromJson turns the missing key into "", so a null
        // string field comes back as "" after a round trip.
        if (sdkExtraData != null && !sdkExtraData.equals("")) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), adBaseInfo.sdkExtraData);
        }
        String adDescription = adBaseInfo.adDescription;
        if (adDescription != null && !adDescription.equals("")) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), adBaseInfo.adDescription);
        }
        String installAppLabel = adBaseInfo.installAppLabel;
        if (installAppLabel != null && !installAppLabel.equals("")) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), adBaseInfo.installAppLabel);
        }
        String openAppLabel = adBaseInfo.openAppLabel;
        if (openAppLabel != null && !openAppLabel.equals("")) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), adBaseInfo.openAppLabel);
        }
        String adMarkIcon = adBaseInfo.adMarkIcon;
        if (adMarkIcon != null && !adMarkIcon.equals("")) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), adBaseInfo.adMarkIcon);
        }
        String adGrayMarkIcon = adBaseInfo.adGrayMarkIcon;
        if (adGrayMarkIcon != null && !adGrayMarkIcon.equals("")) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), adBaseInfo.adGrayMarkIcon);
        }
        String adSourceDescription = adBaseInfo.adSourceDescription;
        if (adSourceDescription != null && !adSourceDescription.equals("")) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), adBaseInfo.adSourceDescription);
        }
        int adOperationType = adBaseInfo.adOperationType;
        if (adOperationType != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), adOperationType);
        }
        String adActionDescription = adBaseInfo.adActionDescription;
        if (adActionDescription != null && !adActionDescription.equals("")) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), adBaseInfo.adActionDescription);
        }
        String adActionBarColor = adBaseInfo.adActionBarColor;
        if (adActionBarColor != null && !adActionBarColor.equals("")) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), adBaseInfo.adActionBarColor);
        }
        int adShowDuration = adBaseInfo.adShowDuration;
        if (adShowDuration != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), adShowDuration);
        }
        String appName = adBaseInfo.appName;
        if (appName != null && !appName.equals("")) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), adBaseInfo.appName);
        }
        String appIconUrl = adBaseInfo.appIconUrl;
        if (appIconUrl != null && !appIconUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), adBaseInfo.appIconUrl);
        }
        String appPackageName = adBaseInfo.appPackageName;
        if (appPackageName != null && !appPackageName.equals("")) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), adBaseInfo.appPackageName);
        }
        int appScore = adBaseInfo.appScore;
        if (appScore != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), appScore);
        }
        String appDownloadCountDesc = adBaseInfo.appDownloadCountDesc;
        if (appDownloadCountDesc != null && !appDownloadCountDesc.equals("")) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), adBaseInfo.appDownloadCountDesc);
        }
        String appCategory = adBaseInfo.appCategory;
        if (appCategory != null && !appCategory.equals("")) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), adBaseInfo.appCategory);
        }
        String appVersion = adBaseInfo.appVersion;
        if (appVersion != null && !appVersion.equals("")) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), adBaseInfo.appVersion);
        }
        String corporationName = adBaseInfo.corporationName;
        if (corporationName != null && !corporationName.equals("")) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), adBaseInfo.corporationName);
        }
        long packageSize = adBaseInfo.packageSize;
        if (packageSize != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), packageSize);
        }
        // Written even when the list is empty, so this key is present in every result; how a null
        // list or model is handled rests with JsonUtils.
        JsonUtils.putValue(json, StringDecoder.jpegQuality(""), adBaseInfo.appImageUrl);
        JsonUtils.putModel(json, StringDecoder.jpegQuality(""), adBaseInfo.appImageSize);
        String appDescription = adBaseInfo.appDescription;
        if (appDescription != null && !appDescription.equals("")) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), adBaseInfo.appDescription);
        }
        int enableSkipAd = adBaseInfo.enableSkipAd;
        if (enableSkipAd != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), enableSkipAd);
        }
        // Zero must be written for these four: if adCacheSwitch were 0 and skipped, fromJson would
        // substitute its fallback instead of reading 0 back.
        JsonUtils.putValue(json, StringDecoder.jpegQuality(""), adBaseInfo.adCacheSwitch);
        JsonUtils.putValue(json, StringDecoder.jpegQuality(""), adBaseInfo.adCacheSecond);
        JsonUtils.putValue(json, StringDecoder.jpegQuality(""), adBaseInfo.adCacheStrategy);
        JsonUtils.putValue(json, StringDecoder.jpegQuality(""), adBaseInfo.adCacheSize);
        int skipSecond = adBaseInfo.skipSecond;
        if (skipSecond != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), skipSecond);
        }
        int ecpm = adBaseInfo.ecpm;
        if (ecpm != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), ecpm);
        }
        String videoPlayedNS = adBaseInfo.videoPlayedNS;
        if (videoPlayedNS != null && !videoPlayedNS.equals("")) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), adBaseInfo.videoPlayedNS);
        }
        String productName = adBaseInfo.productName;
        if (productName != null && !productName.equals("")) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), adBaseInfo.productName);
        }
        // mABParams must be non-null or this line throws NullPointerException; fromJson always
        // assigns one. The object is stored as JSON text so that fromJson can rebuild it with new
        // JSONObject(String).
        JsonUtils.putValue(json, StringDecoder.jpegQuality(""), adBaseInfo.mABParams.toJson().toString());
        String showUrl = adBaseInfo.showUrl;
        if (showUrl != null && !showUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), adBaseInfo.showUrl);
        }
        String clickUrl = adBaseInfo.clickUrl;
        if (clickUrl != null && !clickUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), adBaseInfo.clickUrl);
        }
        String convUrl = adBaseInfo.convUrl;
        if (convUrl != null && !convUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), adBaseInfo.convUrl);
        }
        int adAttributeType = adBaseInfo.adAttributeType;
        if (adAttributeType != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), adAttributeType);
        }
        // fromJson reads this value back with optJSONObject, so it has to be stored as a nested
        // object, unlike mABParams, which travels as text.
        JsonUtils.putModel(json, StringDecoder.jpegQuality(""), adBaseInfo.apiExpParam);
        int taskType = adBaseInfo.taskType;
        if (taskType != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), taskType);
        }
        int campaignType = adBaseInfo.campaignType;
        if (campaignType != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), campaignType);
        }
        int itemType = adBaseInfo.itemType;
        if (itemType != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), itemType);
        }
        int industryFirstLevelId = adBaseInfo.industryFirstLevelId;
        if (industryFirstLevelId != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), industryFirstLevelId);
        }
        boolean extraClickReward = adBaseInfo.extraClickReward;
        // Only true is written, since false is what optBoolean returns in fromJson when the key is
        // missing.
        if (extraClickReward) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), extraClickReward);
        }
        return json;
    }

    /**
     * Bridges the JsonConverter contract to the typed overload; a model that is not an
     * AdInfo.AdBaseInfo fails with ClassCastException before any field is read.
     */
    @Override
    public final void fromJson(JsonModel model, JSONObject json) {
        fromJson((AdInfo.AdBaseInfo) model, json);
    }

    /**
     * Same cast as the method above; it returns whatever the typed toJson returns, which is json
     * itself or a new object when json was null.
     */
    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((AdInfo.AdBaseInfo) model, json);
    }
}
