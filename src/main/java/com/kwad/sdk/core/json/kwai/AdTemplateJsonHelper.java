/*
 * Maps the fields of an AdTemplate to and from an org.json JSONObject, one key per field, with
 * each key obtained at run time from StringDecoder.jpegQuality. The static fromJson fills an
 * existing template in place, building fresh AdInfo, SceneImpl, VideoPlayerStatus and PageInfo
 * objects and passing them their sub-objects through their own parseJson. The static toJson writes
 * the fields back, mostly skipping values equal to what fromJson yields for a missing key (zero,
 * false, or a null or empty string), so reading a written object restores those defaults. The two
 * instance methods let the class serve as a JsonConverter by casting the JsonModel and delegating
 * to the static pair.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.PageInfo;
import com.kwad.sdk.core.response.model.VideoPlayerStatus;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import obfuscation.runtime.strings.codec.StringDecoder;

/**
 * Holds no fields, so all the work happens in the static methods and one instance can serve any
 * number of templates.
 */
public final class AdTemplateJsonHelper implements JsonConverter {
    /**
     * Overwrites each listed field of adTemplate. A null jSONObject returns at once and leaves the
     * template untouched, while a null adTemplate with a non-null object throws
     * NullPointerException at the first assignment. Missing keys give the opt* defaults of 0,
     * false or an empty string, except where an explicit fallback is passed.
     */
    public static void fromJson(AdTemplate adTemplate, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optString would turn a JSON null into text, so the following check resets the field to
        // an empty string when the stored value is JSONObject.NULL; impAdExtra, extra and
        // mUniqueId repeat this pattern.
        adTemplate.mOriginJString = jSONObject.optString(StringDecoder.jpegQuality(""));
        if (jSONObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            adTemplate.mOriginJString = "";
        }
        adTemplate.posId = jSONObject.optLong(StringDecoder.jpegQuality(""));
        adTemplate.adStyle = jSONObject.optInt(StringDecoder.jpegQuality(""));
        adTemplate.type = jSONObject.optInt(StringDecoder.jpegQuality(""));
        adTemplate.contentType = jSONObject.optInt(StringDecoder.jpegQuality(""));
        // The list is always replaced with a new empty one, even when the key is absent, so
        // adInfoList is non-null after parsing and any earlier entries are discarded.
        adTemplate.adInfoList = new ArrayList();
        JSONArray optJSONArray = jSONObject.optJSONArray(StringDecoder.jpegQuality(""));
        if (optJSONArray != null) {
            // Creates one AdInfo per array slot, in array order, so a three-element array yields
            // three entries. optJSONObject gives null for a slot that is not an object, and that
            // null goes straight to AdInfo.parseJson.
            for (int i = 0; i < optJSONArray.length(); i++) {
                AdInfo adInfo = new AdInfo();
                adInfo.parseJson(optJSONArray.optJSONObject(i));
                adTemplate.adInfoList.add(adInfo);
            }
        }
        adTemplate.impAdExtra = jSONObject.optString(StringDecoder.jpegQuality(""));
        if (jSONObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            adTemplate.impAdExtra = "";
        }
        adTemplate.llsid = jSONObject.optLong(StringDecoder.jpegQuality(""));
        adTemplate.mIsFromContent = jSONObject.optBoolean(StringDecoder.jpegQuality(""));
        adTemplate.extra = jSONObject.optString(StringDecoder.jpegQuality(""));
        if (jSONObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            adTemplate.extra = "";
        }
        adTemplate.mUniqueId = jSONObject.optString(StringDecoder.jpegQuality(""));
        if (jSONObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            adTemplate.mUniqueId = "";
        }
        adTemplate.mBidEcpm = jSONObject.optInt(StringDecoder.jpegQuality(""));
        // A new SceneImpl is created before parsing whether or not the key exists, so mAdScene is
        // non-null after this method; VideoPlayerStatus and PageInfo below follow the same rule.
        adTemplate.mAdScene = new SceneImpl();
        adTemplate.mAdScene.parseJson(jSONObject.optJSONObject(StringDecoder.jpegQuality("")));
        adTemplate.realShowType = jSONObject.optInt(StringDecoder.jpegQuality(""));
        adTemplate.mInitVoiceStatus = jSONObject.optInt(StringDecoder.jpegQuality(""));
        adTemplate.mMediaPlayerType = jSONObject.optInt(StringDecoder.jpegQuality(""));
        adTemplate.mVideoPlayerStatus = new VideoPlayerStatus();
        adTemplate.mVideoPlayerStatus.parseJson(jSONObject.optJSONObject(StringDecoder.jpegQuality("")));
        // Unlike the other longs, a missing or non-numeric value falls back to the number parsed
        // from a decoded string. A decoded text that is not a valid long makes the Long
        // constructor throw NumberFormatException. mVisibleTimeParam uses the same scheme.
        adTemplate.mOutClickTimeParam = jSONObject.optLong(StringDecoder.jpegQuality(""), new Long(StringDecoder.jpegQuality("")).longValue());
        adTemplate.mVisibleTimeParam = jSONObject.optLong(StringDecoder.jpegQuality(""), new Long(StringDecoder.jpegQuality("")).longValue());
        adTemplate.mIsLeftSlipStatus = jSONObject.optInt(StringDecoder.jpegQuality(""));
        adTemplate.mPhotoResponseType = jSONObject.optInt(StringDecoder.jpegQuality(""));
        adTemplate.mPageInfo = new PageInfo();
        adTemplate.mPageInfo.parseJson(jSONObject.optJSONObject(StringDecoder.jpegQuality("")));
        adTemplate.mRewardVerifyCalled = jSONObject.optBoolean(StringDecoder.jpegQuality(""));
        adTemplate.isWebViewDownload = jSONObject.optBoolean(StringDecoder.jpegQuality(""));
        adTemplate.isPlayAgainData = jSONObject.optBoolean(StringDecoder.jpegQuality(""));
        adTemplate.inPlayAgain = jSONObject.optBoolean(StringDecoder.jpegQuality(""));
        adTemplate.watched = jSONObject.optBoolean(StringDecoder.jpegQuality(""));
        adTemplate.converted = jSONObject.optBoolean(StringDecoder.jpegQuality(""));
        // The fallback comes from Boolean's string constructor, which yields true only for the
        // text "true", ignoring case, and false for anything else.
        adTemplate.fromCache = jSONObject.optBoolean(StringDecoder.jpegQuality(""), new Boolean(StringDecoder.jpegQuality("")).booleanValue());
        adTemplate.loadDataTime = jSONObject.optLong(StringDecoder.jpegQuality(""));
        adTemplate.checkDataTime = jSONObject.optLong(StringDecoder.jpegQuality(""));
        adTemplate.showStartTime = jSONObject.optLong(StringDecoder.jpegQuality(""));
        adTemplate.notNetworkRequest = jSONObject.optBoolean(StringDecoder.jpegQuality(""));
        adTemplate.downloadDuration = jSONObject.optLong(StringDecoder.jpegQuality(""));
        adTemplate.adLoadTotalTime = jSONObject.optLong(StringDecoder.jpegQuality(""));
        adTemplate.adShowStartTimeStamp = jSONObject.optLong(StringDecoder.jpegQuality(""));
        adTemplate.mLoadFromCache = jSONObject.optBoolean(StringDecoder.jpegQuality(""));
        adTemplate.mLoadDataTime = jSONObject.optLong(StringDecoder.jpegQuality(""));
        adTemplate.mDownloadFinishTime = jSONObject.optLong(StringDecoder.jpegQuality(""));
        adTemplate.mDownloadType = jSONObject.optInt(StringDecoder.jpegQuality(""));
        adTemplate.mDownloadSize = jSONObject.optLong(StringDecoder.jpegQuality(""));
    }

    /**
     * Adds the template's fields to jSONObject, creating one when null is passed. Fields holding
     * their default are skipped, so any entry the passed object already has under their keys stays
     * as it was.
     */
    public static JSONObject toJson(AdTemplate adTemplate, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Strings are written only when non-null and non-empty, mirroring fromJson, which maps a
        // missing key to an empty string.
        if (!(adTemplate.mOriginJString == null || adTemplate.mOriginJString.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), adTemplate.mOriginJString);
        }
        // Numeric fields are omitted when zero because fromJson reads a missing key back as 0, so
        // the round trip keeps the value. For example, a posId of 0 leaves no entry, while a posId
        // of 42 writes 42.
        if (adTemplate.posId != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), adTemplate.posId);
        }
        if (adTemplate.adStyle != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), adTemplate.adStyle);
        }
        if (adTemplate.type != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), adTemplate.type);
        }
        if (adTemplate.contentType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), adTemplate.contentType);
        }
        // Written unconditionally, even when the list is empty or null; how the list is encoded is
        // left to JsonUtils.putValue.
        JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), adTemplate.adInfoList);
        if (!(adTemplate.impAdExtra == null || adTemplate.impAdExtra.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), adTemplate.impAdExtra);
        }
        if (adTemplate.llsid != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), adTemplate.llsid);
        }
        // Booleans are written only when true, since fromJson's optBoolean returns false for a
        // missing key.
        if (adTemplate.mIsFromContent) {
            JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), adTemplate.mIsFromContent);
        }
        if (!(adTemplate.extra == null || adTemplate.extra.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), adTemplate.extra);
        }
        if (!(adTemplate.mUniqueId == null || adTemplate.mUniqueId.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), adTemplate.mUniqueId);
        }
        if (adTemplate.mBidEcpm != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), adTemplate.mBidEcpm);
        }
        // Nested models go through putModel with no guard here; fromJson always creates them, so
        // after a parse they are non-null.
        JsonUtils.putModel(jSONObject, StringDecoder.jpegQuality(""), adTemplate.mAdScene);
        if (adTemplate.realShowType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), adTemplate.realShowType);
        }
        if (adTemplate.mInitVoiceStatus != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), adTemplate.mInitVoiceStatus);
        }
        if (adTemplate.mMediaPlayerType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), adTemplate.mMediaPlayerType);
        }
        JsonUtils.putModel(jSONObject, StringDecoder.jpegQuality(""), adTemplate.mVideoPlayerStatus);
        // These two are written even when zero because fromJson's fallback for a missing key is
        // the decoded number rather than 0. Dropping a zero could therefore read back as that
        // fallback instead.
        JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), adTemplate.mOutClickTimeParam);
        JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), adTemplate.mVisibleTimeParam);
        if (adTemplate.mIsLeftSlipStatus != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), adTemplate.mIsLeftSlipStatus);
        }
        if (adTemplate.mPhotoResponseType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), adTemplate.mPhotoResponseType);
        }
        JsonUtils.putModel(jSONObject, StringDecoder.jpegQuality(""), adTemplate.mPageInfo);
        if (adTemplate.mRewardVerifyCalled) {
            JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), adTemplate.mRewardVerifyCalled);
        }
        if (adTemplate.isWebViewDownload) {
            JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), adTemplate.isWebViewDownload);
        }
        if (adTemplate.isPlayAgainData) {
            JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), adTemplate.isPlayAgainData);
        }
        if (adTemplate.inPlayAgain) {
            JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), adTemplate.inPlayAgain);
        }
        if (adTemplate.watched) {
            JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), adTemplate.watched);
        }
        if (adTemplate.converted) {
            JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), adTemplate.converted);
        }
        // Always written for the same reason: its read fallback is decoded rather than fixed at
        // false, so a false value has to be stored explicitly to survive a round trip.
        JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), adTemplate.fromCache);
        if (adTemplate.loadDataTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), adTemplate.loadDataTime);
        }
        if (adTemplate.checkDataTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), adTemplate.checkDataTime);
        }
        if (adTemplate.showStartTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), adTemplate.showStartTime);
        }
        if (adTemplate.notNetworkRequest) {
            JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), adTemplate.notNetworkRequest);
        }
        if (adTemplate.downloadDuration != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), adTemplate.downloadDuration);
        }
        if (adTemplate.adLoadTotalTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), adTemplate.adLoadTotalTime);
        }
        if (adTemplate.adShowStartTimeStamp != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), adTemplate.adShowStartTimeStamp);
        }
        if (adTemplate.mLoadFromCache) {
            JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), adTemplate.mLoadFromCache);
        }
        if (adTemplate.mLoadDataTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), adTemplate.mLoadDataTime);
        }
        if (adTemplate.mDownloadFinishTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), adTemplate.mDownloadFinishTime);
        }
        if (adTemplate.mDownloadType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), adTemplate.mDownloadType);
        }
        if (adTemplate.mDownloadSize != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), adTemplate.mDownloadSize);
        }
        // Returns the passed object when one was given, so a caller's own reference sees every
        // added entry.
        return jSONObject;
    }

    /**
     * Bridges JsonConverter callers to the static method. A JsonModel that is not an AdTemplate
     * fails the cast with ClassCastException before any field is read.
     */
    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject jSONObject) {
        fromJson((AdTemplate) jsonModel, jSONObject);
    }

    /**
     * Applies the same cast and delegation for writing, and returns whatever the static toJson
     * returns.
     */
    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((AdTemplate) jsonModel, jSONObject);
    }
}
