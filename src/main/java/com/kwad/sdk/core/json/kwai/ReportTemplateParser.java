/*
 * Converts TemplateReport.TemplateInfo, which holds two strings and an int code, to and from a
 * JSONObject. Parsing overwrites all three fields. Building skips null, empty or zero ones, and
 * the overrides cast the JsonModel and delegate to the static methods.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

import stringprotect.runtime.text.decode.StringDecoder;

public final class ReportTemplateParser implements JsonConverter {
	public static void parseFromJson(com.kwad.sdk.core.report.TemplateReport.TemplateInfo object, JSONObject json) {
		if (json == null) {
			return;
		}
		// optString gives "" for a missing key, and the JSONObject.NULL check turns an explicit
		// null into "" too, so after parsing a non-null json neither string field is null.
		object.templateId = json.optString(StringDecoder.jpegQuality(""));
		if (json.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
			object.templateId = "";
		}
		object.templateData = json.optString(StringDecoder.jpegQuality(""));
		if (json.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
			object.templateData = "";
		}
		// templateCode is 0 when its key is absent or not numeric.
		object.templateCode = json.optInt(StringDecoder.jpegQuality(""));
	}

	public static JSONObject buildJson(com.kwad.sdk.core.report.TemplateReport.TemplateInfo object, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}
		// A null templateId and an empty one both lead to no entry, and both parse back as "".
		if (object.templateId != null && !object.templateId.equals("")) {
			com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.jpegQuality(""), object.templateId);
		}
		if (object.templateData != null && !object.templateData.equals("")) {
			com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.jpegQuality(""), object.templateData);
		}
		// A zero code is omitted; it reads back as 0 through optInt's default.
		if (object.templateCode != 0) {
			com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.jpegQuality(""), object.templateCode);
		}
		return json;
	}

	@Override
	public final void parseFromJson(JsonModel object, JSONObject json) {
		parseFromJson((com.kwad.sdk.core.report.TemplateReport.TemplateInfo) object, json);
	}

	@Override
	public final JSONObject buildJson(JsonModel object, JSONObject json) {
		return buildJson((com.kwad.sdk.core.report.TemplateReport.TemplateInfo) object, json);
	}
}
