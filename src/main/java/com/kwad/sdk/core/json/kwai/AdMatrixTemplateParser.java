/*
 * Copies one string field between an AdMatrixInfo.BaseMatrixTemplate and a JSONObject in both
 * directions, with the instance overrides casting the generic JsonModel and delegating to the
 * static methods.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;

import org.json.JSONObject;

import stringprotect.runtime.text.decode.StringDecoder;

public final class AdMatrixTemplateParser implements JsonConverter {
	public static void parseFromJson(AdMatrixInfo.BaseMatrixTemplate object, JSONObject json) {
		if (json == null) {
			return;
		}
		// A missing key yields "" from optString, and the JSONObject.NULL check below makes an
		// explicit JSON null yield "" as well.
		object.templateId = json.optString(StringDecoder.jpegQuality(""));
		if (json.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
			object.templateId = "";
		}
	}

	public static JSONObject buildJson(AdMatrixInfo.BaseMatrixTemplate object, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}
		// Null and empty ids are both left out, and both read back as "", so a null templateId
		// does not survive a round trip.
		if (object.templateId != null && !object.templateId.equals("")) {
			com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.jpegQuality(""), object.templateId);
		}
		return json;
	}

	@Override
	public final void parseFromJson(JsonModel object, JSONObject json) {
		parseFromJson((AdMatrixInfo.BaseMatrixTemplate) object, json);
	}

	@Override
	public final JSONObject buildJson(JsonModel object, JSONObject json) {
		return buildJson((AdMatrixInfo.BaseMatrixTemplate) object, json);
	}
}
