/*
 * Maps the state integer of a WebViewInfo to and from a JSONObject, and the instance methods cast
 * a generic JsonModel and delegate to the static pair.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.components.core.webview.bridge.model.WebViewInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import strings.guard.runtime.decode.StringDecoder;

public final class WebViewInfoJsonParser
		implements JsonConverter {
	public static void parseFromJson(
			WebViewInfo kVar, JSONObject jSONObject) {
		// With no object to read, kVar keeps its current state.
		if (jSONObject == null) {
			return;
		}

		kVar.state =
				jSONObject.optInt(StringDecoder.jpegQuality(""));
	}

	public static JSONObject toJson(
			WebViewInfo kVar, JSONObject jSONObject) {
		if (jSONObject == null) {
			jSONObject = new JSONObject();
		}
		// A zero state is not written, and a reader then falls back to 0 through optInt, so both
		// forms parse alike.
		if (kVar.state != 0) {
			JsonUtils.putValue(jSONObject,
					StringDecoder.jpegQuality(""),
					kVar.state);
		}
		return jSONObject;
	}

	@Override
	public final void parseFromJson(JsonModel jsonModel, JSONObject jSONObject) {
		WebViewInfo jsonModel2 = (WebViewInfo) jsonModel;
		parseFromJson(jsonModel2, jSONObject);
	}

	@Override
	public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
		// A model of any other type makes this cast throw ClassCastException.
		WebViewInfo jsonModel2 = (WebViewInfo) jsonModel;
		return toJson(jsonModel2, jSONObject);
	}
}
