/*
 * Converts a JsDeviceInfo model of device and app fields to and from a JSONObject. fromJson and
 * toJson cast the generic model and delegate to the two static methods, which handle every field
 * in the same fixed order. Reading fills int fields with optInt, so missing or non-numeric values
 * become 0. It fills string fields with optString and turns an explicit JSON null into an empty
 * string. Writing skips 0 and null-or-empty values, so parsing the output restores the same
 * defaults for the skipped fields.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.components.core.webview.jshandler.DeviceInfoHandler.JsDeviceInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import obfuscation.runtime.strings.decoding.StringDecoder;

/**
 * Reads and writes {@link JsDeviceInfo} as JSON; zero and empty values are left out when writing,
 * explicit JSON nulls are read as empty strings.
 */
public final class JsDeviceInfoConverter implements JsonConverter {
    /**
     * Fills the given model in place from the object. A null object returns early and leaves every
     * field untouched, while a null model with a non-null object throws NullPointerException on
     * the first assignment. Each string key is read once for its value and a second time with opt
     * to detect a JSON null.
     */
    public static void parseJsDeviceInfo(JsDeviceInfo jsDeviceInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optString turns a JSON null into the text "null", so the check that follows overwrites
        // that with an empty string; a missing key already yields an empty string.
        jsDeviceInfo.imei = jSONObject.optString(StringDecoder.jpegQuality(""));
        if (jSONObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            jsDeviceInfo.imei = "";
        }
        // optInt gives 0 when the key is missing, null or not a number, which is the same value
        // the writer treats as absent.
        jsDeviceInfo.networkType = jSONObject.optInt(StringDecoder.jpegQuality(""));
        jsDeviceInfo.oaid = jSONObject.optString(StringDecoder.jpegQuality(""));
        if (jSONObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            jsDeviceInfo.oaid = "";
        }
        jsDeviceInfo.screenWidth = jSONObject.optInt(StringDecoder.jpegQuality(""));
        jsDeviceInfo.screenHeight = jSONObject.optInt(StringDecoder.jpegQuality(""));
        jsDeviceInfo.appVersion = jSONObject.optString(StringDecoder.jpegQuality(""));
        if (jSONObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            jsDeviceInfo.appVersion = "";
        }
        jsDeviceInfo.appName = jSONObject.optString(StringDecoder.jpegQuality(""));
        if (jSONObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            jsDeviceInfo.appName = "";
        }
        jsDeviceInfo.appId = jSONObject.optString(StringDecoder.jpegQuality(""));
        if (jSONObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            jsDeviceInfo.appId = "";
        }
        jsDeviceInfo.sdkVersion = jSONObject.optString(StringDecoder.jpegQuality(""));
        if (jSONObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            jsDeviceInfo.sdkVersion = "";
        }
        jsDeviceInfo.manufacturer = jSONObject.optString(StringDecoder.jpegQuality(""));
        if (jSONObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            jsDeviceInfo.manufacturer = "";
        }
        jsDeviceInfo.model = jSONObject.optString(StringDecoder.jpegQuality(""));
        if (jSONObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            jsDeviceInfo.model = "";
        }
        jsDeviceInfo.osVersion = jSONObject.optString(StringDecoder.jpegQuality(""));
        if (jSONObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            jsDeviceInfo.osVersion = "";
        }
        jsDeviceInfo.osType = jSONObject.optInt(StringDecoder.jpegQuality(""));
        jsDeviceInfo.language = jSONObject.optString(StringDecoder.jpegQuality(""));
        if (jSONObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            jsDeviceInfo.language = "";
        }
        jsDeviceInfo.orientation = jSONObject.optInt(StringDecoder.jpegQuality(""));
        jsDeviceInfo.locale = jSONObject.optString(StringDecoder.jpegQuality(""));
        if (jSONObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            jsDeviceInfo.locale = "";
        }
        jsDeviceInfo.timezone = jSONObject.optString(StringDecoder.jpegQuality(""));
        if (jSONObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            jsDeviceInfo.timezone = "";
        }
        // These four numeric fields need no null check, because a JSON null already reads as 0.
        jsDeviceInfo.screenDensity = jSONObject.optInt(StringDecoder.jpegQuality(""));
        jsDeviceInfo.batteryLevel = jSONObject.optInt(StringDecoder.jpegQuality(""));
        jsDeviceInfo.totalMemory = jSONObject.optInt(StringDecoder.jpegQuality(""));
        jsDeviceInfo.totalStorage = jSONObject.optInt(StringDecoder.jpegQuality(""));
    }

    /**
     * Writes the model into the given object, or into a new one when that is null, and returns the
     * object it wrote to. Keys already in a passed object stay unless overwritten, and a value
     * skipped here does not remove an older entry under its key. Example: networkType 0 and imei
     * "" add nothing, while screenWidth 1080 adds one int entry.
     */
    public static JSONObject toJsDeviceInfoJson(JsDeviceInfo jsDeviceInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = jsDeviceInfo.imei;
        // Both null and "" count as absent, matching what the reader produces for missing or null
        // strings, so a read-then-write round trip adds no empty keys.
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), jsDeviceInfo.imei);
        }
        // A zero int is never written, so once serialized a real value of 0 cannot be told apart
        // from a missing one.
        if (jsDeviceInfo.networkType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), jsDeviceInfo.networkType);
        }
        String str2 = jsDeviceInfo.oaid;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), jsDeviceInfo.oaid);
        }
        if (jsDeviceInfo.screenWidth != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), jsDeviceInfo.screenWidth);
        }
        if (jsDeviceInfo.screenHeight != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), jsDeviceInfo.screenHeight);
        }
        String str3 = jsDeviceInfo.appVersion;
        if (str3 != null && !str3.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), jsDeviceInfo.appVersion);
        }
        String str4 = jsDeviceInfo.appName;
        if (str4 != null && !str4.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), jsDeviceInfo.appName);
        }
        String str5 = jsDeviceInfo.appId;
        if (str5 != null && !str5.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), jsDeviceInfo.appId);
        }
        String str6 = jsDeviceInfo.sdkVersion;
        if (str6 != null && !str6.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), jsDeviceInfo.sdkVersion);
        }
        String str7 = jsDeviceInfo.manufacturer;
        if (str7 != null && !str7.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), jsDeviceInfo.manufacturer);
        }
        String str8 = jsDeviceInfo.model;
        if (str8 != null && !str8.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), jsDeviceInfo.model);
        }
        String str9 = jsDeviceInfo.osVersion;
        if (str9 != null && !str9.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), jsDeviceInfo.osVersion);
        }
        if (jsDeviceInfo.osType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), jsDeviceInfo.osType);
        }
        String str10 = jsDeviceInfo.language;
        if (str10 != null && !str10.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), jsDeviceInfo.language);
        }
        if (jsDeviceInfo.orientation != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), jsDeviceInfo.orientation);
        }
        String str11 = jsDeviceInfo.locale;
        if (str11 != null && !str11.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), jsDeviceInfo.locale);
        }
        String str12 = jsDeviceInfo.timezone;
        if (str12 != null && !str12.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), jsDeviceInfo.timezone);
        }
        if (jsDeviceInfo.screenDensity != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), jsDeviceInfo.screenDensity);
        }
        if (jsDeviceInfo.batteryLevel != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), jsDeviceInfo.batteryLevel);
        }
        if (jsDeviceInfo.totalMemory != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), jsDeviceInfo.totalMemory);
        }
        if (jsDeviceInfo.totalStorage != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), jsDeviceInfo.totalStorage);
        }
        return jSONObject;
    }

    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject jSONObject) {
        // The cast throws ClassCastException for any model that is not a JsDeviceInfo.
        parseJsDeviceInfo((JsDeviceInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        // Follows the same cast rule as fromJson, and the returned object comes straight from
        // toJsDeviceInfoJson.
        return toJsDeviceInfoJson((JsDeviceInfo) jsonModel, jSONObject);
    }
}
