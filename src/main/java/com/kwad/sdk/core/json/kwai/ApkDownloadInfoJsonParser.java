/*
 * Copies a package download record between a PackageDownloadInfo and a JSONObject in both
 * directions. The static parseFromJson reads six string fields, two int fields and one boolean,
 * each under a key produced by StringDecoder.jpegQuality. The static toJson writes the same fields
 * back but leaves out any that are still at their default. A field that was left out therefore
 * reads back as "", 0 or false. The two instance methods let callers reach this class through the
 * JsonConverter interface.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.packages.kwai.PackageDownloadInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import strings.guard.runtime.decode.StringDecoder;

public final class ApkDownloadInfoJsonParser
		implements JsonConverter {
	public static void parseFromJson(
			PackageDownloadInfo aVar, JSONObject jSONObject) {
		// A null object leaves every field of aVar unchanged rather than resetting it.
		if (jSONObject == null) {
			return;
		}

		aVar.packageId =
				jSONObject.optString(StringDecoder.jpegQuality(""));
		// optString renders an explicit JSON null as the text "null", so this check stores ""
		// instead; each string field below repeats the pattern.
		if (jSONObject.opt(StringDecoder.jpegQuality("")) ==
				JSONObject.NULL) {
			aVar.packageId = "";
		}
		aVar.packageName =
				jSONObject.optString(StringDecoder.jpegQuality(""));
		if (jSONObject.opt(StringDecoder.jpegQuality("")) ==
				JSONObject.NULL) {
			aVar.packageName = "";
		}
		aVar.md5 =
				jSONObject.optString(StringDecoder.jpegQuality(""));
		if (jSONObject.opt(StringDecoder.jpegQuality("")) ==
				JSONObject.NULL) {
			aVar.md5 = "";
		}
		aVar.packageUrl =
				jSONObject.optString(StringDecoder.jpegQuality(""));
		if (jSONObject.opt(StringDecoder.jpegQuality("")) ==
				JSONObject.NULL) {
			aVar.packageUrl = "";
		}
		aVar.version =
				jSONObject.optString(StringDecoder.jpegQuality(""));
		if (jSONObject.opt(StringDecoder.jpegQuality("")) ==
				JSONObject.NULL) {
			aVar.version = "";
		}
		aVar.localPath =
				jSONObject.optString(StringDecoder.jpegQuality(""));
		if (jSONObject.opt(StringDecoder.jpegQuality("")) ==
				JSONObject.NULL) {
			aVar.localPath = "";
		}
		// optInt yields 0 for a missing or non-numeric value, and optBoolean below yields false
		// for a missing one.
		aVar.loadType =
				jSONObject.optInt(StringDecoder.jpegQuality(""));
		aVar.packageType =
				jSONObject.optInt(StringDecoder.jpegQuality(""));
		aVar.enabled = jSONObject.optBoolean(StringDecoder.jpegQuality(""));
	}

	public static JSONObject toJson(PackageDownloadInfo aVar,
																	JSONObject jSONObject) {
		// A caller may pass an object to add to, and that same object is returned; null gets a
		// fresh one.
		if (jSONObject == null) {
			jSONObject = new JSONObject();
		}
		// Null or empty strings, zero ints and a false flag are not written, which matches the
		// defaults parseFromJson falls back to when a key is absent.
		if (aVar.packageId != null && !aVar.packageId.equals("")) {
			JsonUtils.putValue(jSONObject,
					StringDecoder.jpegQuality(""),
					aVar.packageId);
		}
		if (aVar.packageName != null && !aVar.packageName.equals("")) {
			JsonUtils.putValue(jSONObject,
					StringDecoder.jpegQuality(""),
					aVar.packageName);
		}
		if (aVar.md5 != null && !aVar.md5.equals("")) {
			JsonUtils.putValue(jSONObject,
					StringDecoder.jpegQuality(""),
					aVar.md5);
		}
		if (aVar.packageUrl != null && !aVar.packageUrl.equals("")) {
			JsonUtils.putValue(jSONObject,
					StringDecoder.jpegQuality(""),
					aVar.packageUrl);
		}
		if (aVar.version != null && !aVar.version.equals("")) {
			JsonUtils.putValue(jSONObject,
					StringDecoder.jpegQuality(""),
					aVar.version);
		}
		if (aVar.localPath != null && !aVar.localPath.equals("")) {
			JsonUtils.putValue(jSONObject,
					StringDecoder.jpegQuality(""),
					aVar.localPath);
		}
		if (aVar.loadType != 0) {
			JsonUtils.putValue(jSONObject,
					StringDecoder.jpegQuality(""),
					aVar.loadType);
		}
		if (aVar.packageType != 0) {
			JsonUtils.putValue(jSONObject,
					StringDecoder.jpegQuality(""),
					aVar.packageType);
		}
		if (aVar.enabled) {
			JsonUtils.putValue(jSONObject,
					StringDecoder.jpegQuality(""),
					aVar.enabled);
		}
		return jSONObject;
	}

	@Override
	public final void parseFromJson(JsonModel jsonModel, JSONObject jSONObject) {
		// Any other JsonModel type makes this cast throw ClassCastException; toJson below casts
		// the same way.
		PackageDownloadInfo jsonModel2 = (PackageDownloadInfo) jsonModel;
		parseFromJson(jsonModel2, jSONObject);
	}

	@Override
	public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
		PackageDownloadInfo jsonModel2 = (PackageDownloadInfo) jsonModel;
		return toJson(jsonModel2, jSONObject);
	}
}
