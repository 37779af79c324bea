/*
 * Converts an app-description model to and from a JSONObject, with one key per field, in both
 * directions. The static readFrom and writeTo do the work. The JsonConverter overrides cast the
 * generic JsonModel and delegate to them. Writing leaves out every field that holds its default
 * value, and reading fills missing keys with those same defaults, so those defaults survive a
 * round trip. A null string is the exception: it comes back as an empty string.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import stringguard.core.runtime.decoder.StringDecoder;

public final class AppInfoJsonHelper implements JsonConverter {
    /**
     * A null JSONObject leaves appInfo untouched. Otherwise every field is overwritten, and a
     * missing key gives "" for strings and 0 for numbers. A null appInfo with a non-null object
     * throws NullPointerException at the first assignment.
     */
    public static void readFrom(com.kwad.components.core.webview.jshandler.AppInfoHandler.AppInfo appInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        appInfo.appName = jsonObject.optString(StringDecoder.jpegQuality(""));
        // The second lookup catches a key that is present but set to JSON null, which optString
        // would turn into the text "null". Resetting to "" makes an explicit null read the same as
        // an absent key. The same pair of steps repeats for each string field below.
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
        // Numeric fields need no null check, because optInt and optLong give 0 for a missing key,
        // a JSON null or a value that can't be read as a number.
        appInfo.versionCode = jsonObject.optInt(StringDecoder.jpegQuality(""));
        appInfo.appSize = jsonObject.optLong(StringDecoder.jpegQuality(""));
        appInfo.md5 = jsonObject.optString(StringDecoder.jpegQuality(""));
        if (jsonObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            appInfo.md5 = "";
        }
        appInfo.url = jsonObject.optString(StringDecoder.jpegQuality(""));
        if (jsonObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            appInfo.url = "";
        }
        appInfo.icon = jsonObject.optString(StringDecoder.jpegQuality(""));
        if (jsonObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            appInfo.icon = "";
        }
        appInfo.desc = jsonObject.optString(StringDecoder.jpegQuality(""));
        if (jsonObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            appInfo.desc = "";
        }
    }

    /**
     * Fills the given object, or a new one when it is null, and returns that same instance. A null
     * or empty string, or a zero number, leaves its key out. For example, versionCode 0 writes
     * nothing and reads back as 0.
     */
    public static JSONObject writeTo(com.kwad.components.core.webview.jshandler.AppInfoHandler.AppInfo appInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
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
        if (appInfo.appSize != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), appInfo.appSize);
        }
        if (appInfo.md5 != null && !appInfo.md5.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), appInfo.md5);
        }
        if (appInfo.url != null && !appInfo.url.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), appInfo.url);
        }
        if (appInfo.icon != null && !appInfo.icon.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), appInfo.icon);
        }
        if (appInfo.desc != null && !appInfo.desc.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), appInfo.desc);
        }
        return jsonObject;
    }

    /**
     * Passing a JsonModel of any other type throws ClassCastException here.
     */
    @Override // com.kwad.sdk.core.JsonConverter
    public final void readFrom(JsonModel model, JSONObject jsonObject) {
        readFrom((com.kwad.components.core.webview.jshandler.AppInfoHandler.AppInfo) model, jsonObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject writeTo(JsonModel model, JSONObject jsonObject) {
        return writeTo((com.kwad.components.core.webview.jshandler.AppInfoHandler.AppInfo) model, jsonObject);
    }
}
