/*
 * Maps the two int counts of ReportData.ReportExtra to and from a JSONObject; the overrides cast
 * the JsonModel and delegate to the static versions.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

import stringprotect.runtime.text.decode.StringDecoder;

public final class ReportCountParser implements JsonConverter {
	public static void parseFromJson(com.kwad.sdk.core.report.ReportData.ReportExtra object, JSONObject json) {
		if (json == null) {
			return;
		}
		// Both counts are always overwritten and become 0 when their keys are absent or not
		// numeric.
		object.primaryCount = json.optInt(StringDecoder.jpegQuality(""));
		object.secondaryCount = json.optInt(StringDecoder.jpegQuality(""));
	}

	public static JSONObject buildJson(com.kwad.sdk.core.report.ReportData.ReportExtra object, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}
		// A count of 0 is skipped because optInt reads a missing key as 0; for example,
		// primaryCount 3 and secondaryCount 0 build a single entry and parse back to 3 and 0.
		if (object.primaryCount != 0) {
			com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.jpegQuality(""), object.primaryCount);
		}
		if (object.secondaryCount != 0) {
			com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.jpegQuality(""), object.secondaryCount);
		}
		return json;
	}

	@Override
	public final void parseFromJson(JsonModel object, JSONObject json) {
		parseFromJson((com.kwad.sdk.core.report.ReportData.ReportExtra) object, json);
	}

	@Override
	public final JSONObject buildJson(JsonModel object, JSONObject json) {
		return buildJson((com.kwad.sdk.core.report.ReportData.ReportExtra) object, json);
	}
}
