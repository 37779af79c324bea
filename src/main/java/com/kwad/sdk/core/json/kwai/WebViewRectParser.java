/*
 * Converts a WebViewRect, with double x and y and int width and height, to and from a JSONObject;
 * the overrides cast the JsonModel and call the static methods.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

import stringprotect.runtime.text.decode.StringDecoder;

public final class WebViewRectParser implements JsonConverter {
	public static void parseFromJson(com.kwad.sdk.core.webview.model.geometry.WebViewRect object, JSONObject json) {
		if (json == null) {
			return;
		}
		// optDouble returns NaN, not 0, for a missing or non-numeric key, whereas optInt for width
		// and height returns 0.
		object.x = json.optDouble(StringDecoder.jpegQuality(""));
		object.y = json.optDouble(StringDecoder.jpegQuality(""));
		object.width = json.optInt(StringDecoder.jpegQuality(""));
		object.height = json.optInt(StringDecoder.jpegQuality(""));
	}

	public static JSONObject buildJson(com.kwad.sdk.core.webview.model.geometry.WebViewRect object, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}
		// Only an exact 0 is skipped; NaN compares unequal to 0, so a coordinate that parsed as
		// NaN is passed on to putValue.
		if (object.x != 0) {
			com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.jpegQuality(""), object.x);
		}
		if (object.y != 0) {
			com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.jpegQuality(""), object.y);
		}
		// A zero width or height is omitted and reads back as 0.
		if (object.width != 0) {
			com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.jpegQuality(""), object.width);
		}
		if (object.height != 0) {
			com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.jpegQuality(""), object.height);
		}
		return json;
	}

	@Override
	public final void parseFromJson(JsonModel object, JSONObject json) {
		parseFromJson((com.kwad.sdk.core.webview.model.geometry.WebViewRect) object, json);
	}

	@Override
	public final JSONObject buildJson(JsonModel object, JSONObject json) {
		return buildJson((com.kwad.sdk.core.webview.model.geometry.WebViewRect) object, json);
	}
}
