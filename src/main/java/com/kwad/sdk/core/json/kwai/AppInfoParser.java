/*
 * Copies an AppInfo's fields to and from a JSONObject, pairing each field with a key returned by
 * StringDecoder.jpegQuality. fillFromJson reads every field with the lenient opt getters, so
 * missing or mistyped values fall back to 0, false or an empty string instead of throwing. toJson
 * writes only fields that differ from those defaults, so 0, false, null and empty text are left
 * out and read back as defaults. The JsonConverter overrides let generic code use either direction
 * through a JsonModel reference.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.components.core.webview.jshandler.AppInfoHandler.AppInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import strings.protect.runtime.codec.StringDecoder;

public final class AppInfoParser implements JsonConverter {

	/**
	 * Overwrites fields of the given AppInfo in place; appInfo must be non-null, while a null
	 * jsonObject leaves every field untouched.
	 */
	public static void fillFromJson(AppInfo appInfo, JSONObject jsonObject) {
		if (jsonObject == null) {
			return;
		}
		// optInt yields 0 when the key is absent or its value is not numeric, so a missing type
		// cannot be told apart from an explicit 0.
		appInfo.type = jsonObject.optInt(StringDecoder.jpegQuality(""));
		appInfo.appName = jsonObject.optString(StringDecoder.jpegQuality(""));
		// An explicit JSON null is forced to an empty string here, whatever optString returned for
		// it, so every string field ends up as non-null text after parsing; the same pattern
		// repeats for each string field below.
		if (jsonObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
			appInfo.appName = "";
		}
		appInfo.packageName = jsonObject.optString(StringDecoder.jpegQuality(""));
		if (jsonObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
			appInfo.packageName = "";
		}
		appInfo.version = jsonObject.optString(StringDecoder.jpegQuality(""));
		if (jsonObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
			appInfo.version = "";
		}
		// versionCode and size get no null handling: a JSON null or non-numeric value falls back
		// to 0 just like a missing key.
		appInfo.versionCode = jsonObject.optInt(StringDecoder.jpegQuality(""));
		appInfo.size = jsonObject.optInt(StringDecoder.jpegQuality(""));
		appInfo.md5 = jsonObject.optString(StringDecoder.jpegQuality(""));
		if (jsonObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
			appInfo.md5 = "";
		}
		appInfo.url = jsonObject.optString(StringDecoder.jpegQuality(""));
		if (jsonObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
			appInfo.url = "";
		}
		appInfo.developer = jsonObject.optString(StringDecoder.jpegQuality(""));
		if (jsonObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
			appInfo.developer = "";
		}
		appInfo.icon = jsonObject.optString(StringDecoder.jpegQuality(""));
		if (jsonObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
			appInfo.icon = "";
		}
		appInfo.description = jsonObject.optString(StringDecoder.jpegQuality(""));
		if (jsonObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
			appInfo.description = "";
		}
		appInfo.appId = jsonObject.optString(StringDecoder.jpegQuality(""));
		if (jsonObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
			appInfo.appId = "";
		}
		appInfo.privacyUrl = jsonObject.optString(StringDecoder.jpegQuality(""));
		if (jsonObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
			appInfo.privacyUrl = "";
		}
		appInfo.autoInstall = jsonObject.optBoolean(StringDecoder.jpegQuality(""));
		appInfo.showDialog = jsonObject.optBoolean(StringDecoder.jpegQuality(""));
		appInfo.needConfirm = jsonObject.optBoolean(StringDecoder.jpegQuality(""));
	}

	/**
	 * Writes into the caller's jsonObject, or a new one when null is passed, and returns that same
	 * object; keys already present and not written here are kept.
	 */
	public static JSONObject toJson(AppInfo appInfo, JSONObject jsonObject) {
		if (jsonObject == null) {
			jsonObject = new JSONObject();
		}
		// Example: type 0, appName "" and autoInstall false produce no keys, and fillFromJson then
		// restores exactly those values from the absent keys.
		if (appInfo.type != 0) {
			JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), appInfo.type);
		}
		// The null check comes first so equals is never called on null; null and empty names are
		// both omitted.
		if (appInfo.appName != null && !appInfo.appName.equals("")) {
			JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), appInfo.appName);
		}
		if (appInfo.packageName != null && !appInfo.packageName.equals("")) {
			JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), appInfo.packageName);
		}
		if (appInfo.version != null && !appInfo.version.equals("")) {
			JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), appInfo.version);
		}
		if (appInfo.versionCode != 0) {
			JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), appInfo.versionCode);
		}
		if (appInfo.size != 0) {
			JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), appInfo.size);
		}
		if (appInfo.md5 != null && !appInfo.md5.equals("")) {
			JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), appInfo.md5);
		}
		if (appInfo.url != null && !appInfo.url.equals("")) {
			JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), appInfo.url);
		}
		if (appInfo.developer != null && !appInfo.developer.equals("")) {
			JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), appInfo.developer);
		}
		if (appInfo.icon != null && !appInfo.icon.equals("")) {
			JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), appInfo.icon);
		}
		if (appInfo.description != null && !appInfo.description.equals("")) {
			JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), appInfo.description);
		}
		if (appInfo.appId != null && !appInfo.appId.equals("")) {
			JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), appInfo.appId);
		}
		if (appInfo.privacyUrl != null && !appInfo.privacyUrl.equals("")) {
			JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), appInfo.privacyUrl);
		}
		if (appInfo.autoInstall) {
			JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), appInfo.autoInstall);
		}
		if (appInfo.showDialog) {
			JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), appInfo.showDialog);
		}
		if (appInfo.needConfirm) {
			JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), appInfo.needConfirm);
		}
		return jsonObject;
	}

	/**
	 * Bridge for callers holding a JsonModel; the cast throws ClassCastException if the object is
	 * not an AppInfo.
	 */
	@Override
	public final void fillFromJson(JsonModel object, JSONObject jsonObject) {
		fillFromJson((AppInfo) object, jsonObject);
	}

	@Override
	public final JSONObject toJson(JsonModel object, JSONObject jsonObject) {
		return toJson((AppInfo) object, jsonObject);
	}
}
