/*
 * Converts a JsResult, holding a status code and an error message, to and from a JSONObject.
 * parseFromJson fills both fields, and toJson writes only those that differ from their defaults.
 * The instance overrides route JsonConverter calls to these static methods.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.components.core.webview.jshandler.JsResultHandler.JsResult;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import strings.guard.runtime.decode.StringDecoder;

public final class JsResultJsonParser implements JsonConverter {
	public static void parseFromJson(JsResult aVar,
																	 JSONObject jSONObject) {
		if (jSONObject == null) {
			return;
		}

		aVar.status =
				jSONObject.optInt(StringDecoder.jpegQuality(""));
		aVar.errorMsg =
				jSONObject.optString(StringDecoder.jpegQuality(""));
		// optString would otherwise store an explicit JSON null as the text "null", so it is
		// replaced with "".
		if (jSONObject.opt(StringDecoder.jpegQuality("")) ==
				JSONObject.NULL) {
			aVar.errorMsg = "";
		}
	}

	public static JSONObject toJson(JsResult aVar,
																	JSONObject jSONObject) {
		if (jSONObject == null) {
			jSONObject = new JSONObject();
		}
		// A status of 0 is omitted, and parsing an object without that key also gives 0, so
		// nothing is lost.
		if (aVar.status != 0) {
			JsonUtils.putValue(jSONObject,
					StringDecoder.jpegQuality(""),
					aVar.status);
		}
		// An empty or null message is skipped, matching the "" that parsing produces for a missing
		// or null key.
		if (aVar.errorMsg != null && !aVar.errorMsg.equals("")) {
			JsonUtils.putValue(jSONObject,
					StringDecoder.jpegQuality(""),
					aVar.errorMsg);
		}
		return jSONObject;
	}

	@Override
	public final void parseFromJson(JsonModel jsonModel, JSONObject jSONObject) {
		JsResult jsonModel2 = (JsResult) jsonModel;
		parseFromJson(jsonModel2, jSONObject);
	}

	@Override
	public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
		JsResult jsonModel2 = (JsResult) jsonModel;
		return toJson(jsonModel2, jSONObject);
	}
}
