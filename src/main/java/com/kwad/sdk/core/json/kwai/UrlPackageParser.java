/*
 * Converts a URLPackage's page number and identity string to and from JSON: lenient reads fall
 * back to 0 or an empty string, and writes omit those defaults.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.scene.URLPackage;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import strings.protect.runtime.codec.StringDecoder;

public final class UrlPackageParser implements JsonConverter {

	public static void fillFromJson(URLPackage urlPackage, JSONObject jsonObject) {
		if (jsonObject == null) {
			return;
		}
		urlPackage.page = jsonObject.optInt(StringDecoder.jpegQuality(""));
		urlPackage.identity = jsonObject.optString(StringDecoder.jpegQuality(""));
		// A JSON null identity becomes an empty string rather than any text optString may produce
		// for it.
		if (jsonObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
			urlPackage.identity = "";
		}
	}

	public static JSONObject toJson(URLPackage urlPackage, JSONObject jsonObject) {
		if (jsonObject == null) {
			jsonObject = new JSONObject();
		}
		if (urlPackage.page != 0) {
			JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), urlPackage.page);
		}
		// An identity that is null or empty is left out, so it parses back as an empty string,
		// never as null.
		if (urlPackage.identity != null && !urlPackage.identity.equals("")) {
			JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), urlPackage.identity);
		}
		return jsonObject;
	}

	@Override
	public final void fillFromJson(JsonModel object, JSONObject jsonObject) {
		fillFromJson((URLPackage) object, jsonObject);
	}

	@Override
	public final JSONObject toJson(JsonModel object, JSONObject jsonObject) {
		return toJson((URLPackage) object, jsonObject);
	}
}
