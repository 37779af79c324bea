package com.jd.ad.sdk.database;

import org.json.JSONException;
import org.json.JSONObject;

// Stand-in for the JD ad SDK's event record (the SDK's core is not served here): the event's
// JSON, with the report fields set on it, its row id and its send status.
public class AdEvent {
    private final int id;
    private final JSONObject json;
    private int status;

    public AdEvent(int id, JSONObject json) {
        this.id = id;
        this.json = json != null ? json : new JSONObject();
    }

    public AdEvent(int id, String content) {
        this(id, parse(content));
    }

    private static JSONObject parse(String content) {
        try {
            return new JSONObject(content);
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    private void put(String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
        }
    }

    public int getId() { return id; }
    public String getContent() { return json.toString(); }
    public JSONObject toJsonObject() { return json; }
    public void setStatus(int status) { this.status = status; }
    public void setTimestamp(String value) { put("timestamp", value); }
    public void setSessionId(String value) { put("sessionId", value); }
    public void setSdkName(String value) { put("sdkName", value); }
    public void setAppPackage(String value) { put("appPackage", value); }
    public void setOsVersion(String value) { put("osVersion", value); }
    public void setImei(String value) { put("imei", value); }
    public void setDeviceId(String value) { put("deviceId", value); }
    public void setNetworkType(int value) { put("networkType", value); }
    public void setSdkVersionCode(int value) { put("sdkVersionCode", value); }
    public void setPackageFlag1(int value) { put("packageFlag1", value); }
    public void setPackageFlag2(int value) { put("packageFlag2", value); }
    public void setPackageFlag3(int value) { put("packageFlag3", value); }
    public void setPackageFlag4(int value) { put("packageFlag4", value); }
    public void setPackageFlag5(int value) { put("packageFlag5", value); }
    public void setPackageFlag6(int value) { put("packageFlag6", value); }
    public void setTimeZone(String value) { put("timeZone", value); }
    public void setAppName(String value) { put("appName", value); }
    public void setAppVersion(String value) { put("appVersion", value); }
    public void setAppId(String value) { put("appId", value); }
    public void setLocation(LocationInfo value) { put("location", String.valueOf(value)); }
    public void setScreenWidth(int value) { put("screenWidth", value); }
    public void setScreenHeight(int value) { put("screenHeight", value); }
    public void setManufacturer(String value) { put("manufacturer", value); }
    public void setModel(String value) { put("model", value); }
}
