/*
 * Maps the two int fields of AdMatrixInfo.BottomBannerInfo to and from a JSONObject; the overrides
 * cast the JsonModel and call the static pair.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;

import org.json.JSONObject;

import stringprotect.runtime.text.decode.StringDecoder;

public final class BottomBannerInfoParser implements JsonConverter {
	public static void parseFromJson(AdMatrixInfo.BottomBannerInfo object, JSONObject json) {
		if (json == null) {
			return;
		}
		// Assignments are unconditional, so a key absent from json resets the field to 0 rather
		// than keeping its earlier value.
		object.bannerSizeType = json.optInt(StringDecoder.jpegQuality(""));
		object.bannerAdType = json.optInt(StringDecoder.jpegQuality(""));
	}

	public static JSONObject buildJson(AdMatrixInfo.BottomBannerInfo object, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}
		// Zero is treated as unset and omitted; reading the output back restores 0 through
		// optInt's default, so zero values still round-trip.
		if (object.bannerSizeType != 0) {
			com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.jpegQuality(""), object.bannerSizeType);
		}
		if (object.bannerAdType != 0) {
			com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.jpegQuality(""), object.bannerAdType);
		}
		return json;
	}

	@Override
	public final void parseFromJson(JsonModel object, JSONObject json) {
		parseFromJson((AdMatrixInfo.BottomBannerInfo) object, json);
	}

	@Override
	public final JSONObject buildJson(JsonModel object, JSONObject json) {
		return buildJson((AdMatrixInfo.BottomBannerInfo) object, json);
	}
}
