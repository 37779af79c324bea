/*
 * Converts PhotoInfo.BaseInfo, a set of ids, counters, timestamps and text fields, to and from a
 * JSONObject. parseFromJson overwrites every field from json in a fixed order. buildJson writes
 * only fields that are not zero, null or empty, except waterMarkPosition, which is always written.
 * The instance overrides cast the JsonModel argument and call these static methods, so passing
 * another model type throws ClassCastException.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.PhotoInfo;

import org.json.JSONObject;

import stringprotect.runtime.text.decode.StringDecoder;

public final class PhotoInfoParser implements JsonConverter {
	/**
	 * Returns without changing object when json is null; object itself must be non-null or the
	 * first assignment throws NullPointerException.
	 */
	public static void parseFromJson(PhotoInfo.BaseInfo object, JSONObject json) {
		if (json == null) {
			return;
		}
		object.photoId = json.optLong(StringDecoder.jpegQuality(""));
		// Each string field is read with optString and then checked against JSONObject.NULL, so an
		// explicit null becomes "" just as a missing key does.
		object.sdkExtraData = json.optString(StringDecoder.jpegQuality(""));
		if (json.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
			object.sdkExtraData = "";
		}
		object.title = json.optString(StringDecoder.jpegQuality(""));
		if (json.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
			object.title = "";
		}
		object.shareUrl = json.optString(StringDecoder.jpegQuality(""));
		if (json.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
			object.shareUrl = "";
		}
		// Unlike the other numbers, this one has a fallback, the int parsed from a decoded string,
		// which is used when the key is missing or not numeric; the fallback is built on every
		// call, even when the key is present.
		object.waterMarkPosition = json.optInt(StringDecoder.jpegQuality(""), new Integer(StringDecoder.jpegQuality("")));
		object.recoExt = json.optString(StringDecoder.jpegQuality(""));
		if (json.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
			object.recoExt = "";
		}
		// Counters and timestamps become 0 when their keys are absent.
		object.likeCount = json.optLong(StringDecoder.jpegQuality(""));
		object.commentCount = json.optLong(StringDecoder.jpegQuality(""));
		object.viewCount = json.optLong(StringDecoder.jpegQuality(""));
		object.createTime = json.optLong(StringDecoder.jpegQuality(""));
		object.videoDesc = json.optString(StringDecoder.jpegQuality(""));
		if (json.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
			object.videoDesc = "";
		}
		object.playTimes = json.optLong(StringDecoder.jpegQuality(""));
		object.videoUrlCacheTime = json.optLong(StringDecoder.jpegQuality(""));
		object.contentSourceType = json.optInt(StringDecoder.jpegQuality(""));
	}

	public static JSONObject buildJson(PhotoInfo.BaseInfo object, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}
		// Zero numbers and null or empty strings are omitted; for example, likeCount 0 and title
		// null produce no entry for either, and parsing that output gives likeCount 0 and title
		// "".
		if (object.photoId != 0) {
			com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.jpegQuality(""), object.photoId);
		}
		if (object.sdkExtraData != null && !object.sdkExtraData.equals("")) {
			com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.jpegQuality(""), object.sdkExtraData);
		}
		if (object.title != null && !object.title.equals("")) {
			com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.jpegQuality(""), object.title);
		}
		if (object.shareUrl != null && !object.shareUrl.equals("")) {
			com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.jpegQuality(""), object.shareUrl);
		}
		// Written unconditionally. Parsing substitutes the fallback for a missing key, so always
		// writing the field keeps any value, including 0, intact through a round trip.
		com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.jpegQuality(""), object.waterMarkPosition);
		if (object.recoExt != null && !object.recoExt.equals("")) {
			com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.jpegQuality(""), object.recoExt);
		}
		if (object.likeCount != 0) {
			com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.jpegQuality(""), object.likeCount);
		}
		if (object.commentCount != 0) {
			com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.jpegQuality(""), object.commentCount);
		}
		if (object.viewCount != 0) {
			com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.jpegQuality(""), object.viewCount);
		}
		if (object.createTime != 0) {
			com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.jpegQuality(""), object.createTime);
		}
		if (object.videoDesc != null && !object.videoDesc.equals("")) {
			com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.jpegQuality(""), object.videoDesc);
		}
		if (object.playTimes != 0) {
			com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.jpegQuality(""), object.playTimes);
		}
		if (object.videoUrlCacheTime != 0) {
			com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.jpegQuality(""), object.videoUrlCacheTime);
		}
		if (object.contentSourceType != 0) {
			com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.jpegQuality(""), object.contentSourceType);
		}
		return json;
	}

	@Override
	public final void parseFromJson(JsonModel object, JSONObject json) {
		parseFromJson((PhotoInfo.BaseInfo) object, json);
	}

	@Override
	public final JSONObject buildJson(JsonModel object, JSONObject json) {
		return buildJson((PhotoInfo.BaseInfo) object, json);
	}
}
