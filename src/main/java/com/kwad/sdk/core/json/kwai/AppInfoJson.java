/*
 * Copies a JsBridge.AppInfo to and from an org.json JSONObject, one field per key, with each key
 * produced at run time by StringDecoder.jpegQuality. The static fromJson and toJson do the work,
 * and the two instance overrides let callers that hold only a JsonModel reach them through the
 * JsonConverter interface. The two directions use matching defaults. toJson leaves out null or
 * empty strings and zero ints, and fromJson turns an absent key back into an empty string or zero.
 * Such values therefore survive a round trip, except that a null string comes back as an empty
 * one. No state is kept between calls.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.webview.bridge.JsBridge;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import strings.protect.runtime.decode.StringDecoder;

/**
 * The class holds no fields, and each instance method only forwards to a static one, so a single
 * instance can serve any number of conversions.
 */
public final class AppInfoJson implements JsonConverter {

    /**
     * Fills appInfo in place from jSONObject. Every field listed here is overwritten whether or
     * not its key is present, so a missing key resets that field to an empty string or 0 instead
     * of keeping its earlier value.
     */
    public static void fromJson(JsBridge.AppInfo appInfo, JSONObject jSONObject) {
        // A null source returns at once and leaves appInfo as it was, with nothing reset. A null
        // appInfo with a non-null source fails with a NullPointerException at the first
        // assignment.
        if (jSONObject == null) {
            return;
        }
        // optString gives an empty string for a missing key, and the check below also maps an
        // explicit JSON null to an empty string. A string field therefore never ends up null or
        // holding text made from the null marker. The read and its null check must decode the same
        // key; if only one is changed, the check tests a different entry.
        appInfo.deviceId = jSONObject.optString(StringDecoder.jpegQuality(""));
        if (jSONObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            appInfo.deviceId = "";
        }
        // optInt yields 0 for a missing key, a JSON null or a value that cannot be read as a
        // number, and it converts numeric strings. For example, {"x":"3"} style input gives 3,
        // while "abc" gives 0. For this reason the int fields need no separate null check.
        appInfo.deviceType = jSONObject.optInt(StringDecoder.jpegQuality(""));
        appInfo.osVersion = jSONObject.optString(StringDecoder.jpegQuality(""));
        if (jSONObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            appInfo.osVersion = "";
        }
        appInfo.brand = jSONObject.optString(StringDecoder.jpegQuality(""));
        if (jSONObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            appInfo.brand = "";
        }
        // Screen sizes are taken as plain ints with no range check, so a negative or oversized
        // value in the input is stored unchanged.
        appInfo.screenWidth = jSONObject.optInt(StringDecoder.jpegQuality(""));
        appInfo.screenHeight = jSONObject.optInt(StringDecoder.jpegQuality(""));
        appInfo.appVersion = jSONObject.optString(StringDecoder.jpegQuality(""));
        if (jSONObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            appInfo.appVersion = "";
        }
        appInfo.appName = jSONObject.optString(StringDecoder.jpegQuality(""));
        if (jSONObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            appInfo.appName = "";
        }
        appInfo.appId = jSONObject.optString(StringDecoder.jpegQuality(""));
        if (jSONObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            appInfo.appId = "";
        }
        appInfo.packageName = jSONObject.optString(StringDecoder.jpegQuality(""));
        if (jSONObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            appInfo.packageName = "";
        }
        appInfo.sdkVersion = jSONObject.optString(StringDecoder.jpegQuality(""));
        if (jSONObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            appInfo.sdkVersion = "";
        }
        appInfo.sdkApiVersion = jSONObject.optString(StringDecoder.jpegQuality(""));
        if (jSONObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            appInfo.sdkApiVersion = "";
        }
        appInfo.language = jSONObject.optString(StringDecoder.jpegQuality(""));
        if (jSONObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            appInfo.language = "";
        }
        appInfo.locale = jSONObject.optString(StringDecoder.jpegQuality(""));
        if (jSONObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            appInfo.locale = "";
        }
        appInfo.model = jSONObject.optString(StringDecoder.jpegQuality(""));
        if (jSONObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            appInfo.model = "";
        }
        appInfo.manufacturer = jSONObject.optString(StringDecoder.jpegQuality(""));
        if (jSONObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            appInfo.manufacturer = "";
        }
        appInfo.networkType = jSONObject.optInt(StringDecoder.jpegQuality(""));
        appInfo.ipAddress = jSONObject.optString(StringDecoder.jpegQuality(""));
        if (jSONObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            appInfo.ipAddress = "";
        }
        appInfo.osType = jSONObject.optInt(StringDecoder.jpegQuality(""));
        appInfo.timezone = jSONObject.optString(StringDecoder.jpegQuality(""));
        if (jSONObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            appInfo.timezone = "";
        }
        appInfo.country = jSONObject.optString(StringDecoder.jpegQuality(""));
        if (jSONObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            appInfo.country = "";
        }
        appInfo.channel = jSONObject.optString(StringDecoder.jpegQuality(""));
        if (jSONObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            appInfo.channel = "";
        }
        appInfo.densityDpi = jSONObject.optInt(StringDecoder.jpegQuality(""));
        appInfo.statusBarHeight = jSONObject.optInt(StringDecoder.jpegQuality(""));
        appInfo.userAgent = jSONObject.optString(StringDecoder.jpegQuality(""));
        if (jSONObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            appInfo.userAgent = "";
        }
        appInfo.cookie = jSONObject.optString(StringDecoder.jpegQuality(""));
        if (jSONObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            appInfo.cookie = "";
        }
        appInfo.token = jSONObject.optString(StringDecoder.jpegQuality(""));
        if (jSONObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            appInfo.token = "";
        }
        appInfo.extra = jSONObject.optString(StringDecoder.jpegQuality(""));
        if (jSONObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            appInfo.extra = "";
        }
        // The last two ints follow the same rule of 0 for missing or unreadable values. Nothing in
        // this method throws for a missing or mistyped key, so it never stops partway with only
        // some fields updated.
        appInfo.versionCode = jSONObject.optInt(StringDecoder.jpegQuality(""));
        appInfo.targetSdk = jSONObject.optInt(StringDecoder.jpegQuality(""));
    }

    /**
     * Writes appInfo's fields into jSONObject and returns that same object, or a new one when none
     * is given, so callers can merge these keys into an object they have already built.
     */
    public static JSONObject toJson(JsBridge.AppInfo appInfo, JSONObject jSONObject) {
        // Allocating here means the return value is never null, whatever the caller passed.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = appInfo.deviceId;
        // Null and empty strings are skipped, not written as empty values. If jSONObject already
        // held this key, a skipped field leaves the old value in place, so a reused object can end
        // up mixing data from two AppInfo instances.
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), appInfo.deviceId);
        }
        int i = appInfo.deviceType;
        // Zero ints are skipped the same way. For example, deviceType 0 writes nothing, and
        // fromJson reads the missing key back as 0, so the value is kept. Any nonzero value,
        // negative ones included, is written.
        if (i != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), i);
        }
        String str2 = appInfo.osVersion;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), appInfo.osVersion);
        }
        String str3 = appInfo.brand;
        if (str3 != null && !str3.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), appInfo.brand);
        }
        int i2 = appInfo.screenWidth;
        if (i2 != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), i2);
        }
        int i3 = appInfo.screenHeight;
        if (i3 != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), i3);
        }
        String str4 = appInfo.appVersion;
        if (str4 != null && !str4.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), appInfo.appVersion);
        }
        String str5 = appInfo.appName;
        if (str5 != null && !str5.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), appInfo.appName);
        }
        String str6 = appInfo.appId;
        if (str6 != null && !str6.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), appInfo.appId);
        }
        String str7 = appInfo.packageName;
        if (str7 != null && !str7.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), appInfo.packageName);
        }
        String str8 = appInfo.sdkVersion;
        if (str8 != null && !str8.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), appInfo.sdkVersion);
        }
        String str9 = appInfo.sdkApiVersion;
        if (str9 != null && !str9.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), appInfo.sdkApiVersion);
        }
        String str10 = appInfo.language;
        if (str10 != null && !str10.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), appInfo.language);
        }
        String str11 = appInfo.locale;
        if (str11 != null && !str11.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), appInfo.locale);
        }
        String str12 = appInfo.model;
        if (str12 != null && !str12.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), appInfo.model);
        }
        String str13 = appInfo.manufacturer;
        if (str13 != null && !str13.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), appInfo.manufacturer);
        }
        int i4 = appInfo.networkType;
        if (i4 != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), i4);
        }
        String str14 = appInfo.ipAddress;
        if (str14 != null && !str14.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), appInfo.ipAddress);
        }
        int i5 = appInfo.osType;
        if (i5 != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), i5);
        }
        String str15 = appInfo.timezone;
        if (str15 != null && !str15.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), appInfo.timezone);
        }
        String str16 = appInfo.country;
        if (str16 != null && !str16.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), appInfo.country);
        }
        String str17 = appInfo.channel;
        if (str17 != null && !str17.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), appInfo.channel);
        }
        int i6 = appInfo.densityDpi;
        if (i6 != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), i6);
        }
        int i7 = appInfo.statusBarHeight;
        if (i7 != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), i7);
        }
        String str18 = appInfo.userAgent;
        if (str18 != null && !str18.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), appInfo.userAgent);
        }
        // cookie and token are written unchanged whenever they are non-empty, into whatever object
        // the caller supplied.
        String str19 = appInfo.cookie;
        if (str19 != null && !str19.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), appInfo.cookie);
        }
        String str20 = appInfo.token;
        if (str20 != null && !str20.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), appInfo.token);
        }
        String str21 = appInfo.extra;
        if (str21 != null && !str21.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), appInfo.extra);
        }
        int i8 = appInfo.versionCode;
        if (i8 != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), i8);
        }
        int i9 = appInfo.targetSdk;
        if (i9 != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), i9);
        }
        // The caller's own object is returned when one was supplied, not a copy of it.
        return jSONObject;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void fromJson(JsonModel model, JSONObject jSONObject) {
        // The cast throws ClassCastException if model is not a JsBridge.AppInfo, so this converter
        // must be paired only with that model type.
        fromJson((JsBridge.AppInfo) model, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        // The same cast rule applies here, and the result comes from the static toJson, so it is
        // never null.
        return toJson((JsBridge.AppInfo) model, jSONObject);
    }
}
