/*
 * Reads and writes the single pageType integer of a PageInfo through a JSONObject, and the
 * JsonConverter overrides cast the model and call the static methods.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.PageInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import strings.guard.runtime.decode.StringDecoder;

public final class PageInfoJsonParser implements JsonConverter {
	public static void parseFromJson(PageInfo pageInfo,
																	 JSONObject jSONObject) {
		if (jSONObject == null) {
			return;
		}

		// optInt gives 0 when the key is missing or its value is not a number.
		pageInfo.pageType =
				jSONObject.optInt(StringDecoder.jpegQuality(""));
	}

	public static JSONObject toJson(PageInfo pageInfo,
																	JSONObject jSONObject) {
		// The caller's object is filled and returned, and a null argument gets a new one.
		if (jSONObject == null) {
			jSONObject = new JSONObject();
		}
		// Zero is left out of the output, since reading it back without the key yields 0 anyway.
		if (pageInfo.pageType != 0) {
			JsonUtils.putValue(jSONObject,
					StringDecoder.jpegQuality(""),
					pageInfo.pageType);
		}
		return jSONObject;
	}

	@Override
	public final void parseFromJson(JsonModel jsonModel, JSONObject jSONObject) {
		PageInfo jsonModel2 = (PageInfo) jsonModel;
		parseFromJson(jsonModel2, jSONObject);
	}

	@Override
	public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
		PageInfo jsonModel2 = (PageInfo) jsonModel;
		return toJson(jsonModel2, jSONObject);
	}
}
