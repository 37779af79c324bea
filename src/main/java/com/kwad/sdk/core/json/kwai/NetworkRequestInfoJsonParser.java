/*
 * Maps a network request record to and from a JSONObject: URL, host, HTTP status, error text, IP,
 * retry count, cost time, ratio and network type. Instance methods let the JsonConverter interface
 * reach the static pair by casting the model. Reading uses opt getters, so absent keys become
 * defaults, and writing omits fields that hold those defaults.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.network.NetworkRequestInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import stringguard.runtime.internal.decoder.StringDecoder;

public final class NetworkRequestInfoJsonParser implements JsonConverter {
    /**
     * Every field is overwritten when json is non-null, so a reused record keeps no values from an
     * earlier parse.
     */
    public static void parseJson(NetworkRequestInfo networkRequestInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // An explicit JSON null is stored as an empty string rather than "null".
        networkRequestInfo.url = json.optString(StringDecoder.decode(""));
        if (json.opt(StringDecoder.decode("")) == JSONObject.NULL) {
            networkRequestInfo.url = "";
        }
        networkRequestInfo.host = json.optString(StringDecoder.decode(""));
        if (json.opt(StringDecoder.decode("")) == JSONObject.NULL) {
            networkRequestInfo.host = "";
        }
        // optInt returns 0 for a missing key, so an absent status code cannot be told apart from
        // an explicit 0.
        networkRequestInfo.httpCode = json.optInt(StringDecoder.decode(""));
        networkRequestInfo.errorMsg = json.optString(StringDecoder.decode(""));
        if (json.opt(StringDecoder.decode("")) == JSONObject.NULL) {
            networkRequestInfo.errorMsg = "";
        }
        networkRequestInfo.ip = json.optString(StringDecoder.decode(""));
        if (json.opt(StringDecoder.decode("")) == JSONObject.NULL) {
            networkRequestInfo.ip = "";
        }
        networkRequestInfo.retryCount = json.optInt(StringDecoder.decode(""));
        networkRequestInfo.costTime = json.optInt(StringDecoder.decode(""));
        // Unlike optInt, optDouble falls back to NaN rather than 0.0 when the key is missing.
        networkRequestInfo.ratioCount = json.optDouble(StringDecoder.decode(""));
        networkRequestInfo.netType = json.optInt(StringDecoder.decode(""));
    }

    /**
     * Writes into the given object, or a new one if it is null, and returns it. Fields at their
     * defaults are skipped, but keys already present are not cleared.
     */
    public static JSONObject toJson(NetworkRequestInfo networkRequestInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Empty strings and zeros are left out.
        String url = networkRequestInfo.url;
        if (url != null && !url.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), networkRequestInfo.url);
        }
        String host = networkRequestInfo.host;
        if (host != null && !host.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), networkRequestInfo.host);
        }
        int httpCode = networkRequestInfo.httpCode;
        if (httpCode != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), httpCode);
        }
        String errorMsg = networkRequestInfo.errorMsg;
        if (errorMsg != null && !errorMsg.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), networkRequestInfo.errorMsg);
        }
        String ip = networkRequestInfo.ip;
        if (ip != null && !ip.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), networkRequestInfo.ip);
        }
        int retryCount = networkRequestInfo.retryCount;
        if (retryCount != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), retryCount);
        }
        int costTime = networkRequestInfo.costTime;
        if (costTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), costTime);
        }
        double ratioCount = networkRequestInfo.ratioCount;
        // NaN compares unequal to 0.0, so a NaN ratio passes this check and goes to putValue,
        // while -0.0 equals 0.0 and is skipped.
        if (ratioCount != 0.0d) {
            JsonUtils.putValue(json, StringDecoder.decode(""), ratioCount);
        }
        int netType = networkRequestInfo.netType;
        if (netType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), netType);
        }
        return json;
    }

    /**
     * Casts the generic model, so any other JsonModel type throws ClassCastException.
     */
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseJson((NetworkRequestInfo) model, json);
    }

    /**
     * Same cast as parseJson, so the model must be a NetworkRequestInfo.
     */
    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((NetworkRequestInfo) model, json);
    }
}
