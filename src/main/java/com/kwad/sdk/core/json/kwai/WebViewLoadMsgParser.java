/*
 * Serializes a WebViewLoadMsg (url, state, interval, failReason, costTime and ratioCount) to and
 * from a JSONObject. Reading uses opt getters with defaults and turns explicit JSON nulls on the
 * four string fields into "". Writing leaves out every field still at its default: an empty or
 * null string, a zero int or a 0.0 double. Absent entries then read back as those defaults.
 * interval and costTime stay strings and are never parsed into numbers here.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.commercial.model.WebViewLoadMsg;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import protect.strings.runtime.decode.StringDecoder;

public final class WebViewLoadMsgParser implements JsonConverter {
    public static void fromJson(WebViewLoadMsg webViewLoadMsg, JSONObject json) {
        // Returns early on a null json, so the model keeps whatever values it already had.
        if (json == null) {
            return;
        }
        webViewLoadMsg.url = json.optString(StringDecoder.jpegQuality(
                ""));
        // For a JSONObject.NULL entry, optString returns "null"; this check replaces that with "".
        if (json.opt(
                StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            webViewLoadMsg.url = "";
        }
        // A numeric string such as "3" is coerced to 3; anything unconvertible or absent becomes
        // 0.
        webViewLoadMsg.state =
                json.optInt(StringDecoder.jpegQuality(
                        ""));
        webViewLoadMsg.interval =
                json.optString(
                        StringDecoder.jpegQuality(
                                ""));
        if (json.opt(
                StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            webViewLoadMsg.interval = "";
        }
        webViewLoadMsg.failReason =
                json.optString(
                        StringDecoder.jpegQuality(
                                ""));
        if (json.opt(
                StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            webViewLoadMsg.failReason = "";
        }
        webViewLoadMsg.costTime =
                json.optString(
                        StringDecoder.jpegQuality(
                                ""));
        if (json.opt(
                StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            webViewLoadMsg.costTime = "";
        }
        // Unlike the int and string reads, a missing entry here gives NaN rather than zero.
        webViewLoadMsg.ratioCount =
                json.optDouble(StringDecoder.jpegQuality(
                        ""));
    }

    public static JSONObject toJson(WebViewLoadMsg webViewLoadMsg, JSONObject json) {
        JSONObject result;
        if (json == null) {
            result = new JSONObject();
        } else {
            result = json;
        }
        String url = webViewLoadMsg.url;
        // A null url and an empty one are treated alike, and nothing is written for either.
        if (url != null && !url.equals("")) {
            JsonUtils.putValue(result,
                    StringDecoder.jpegQuality(""),
                    webViewLoadMsg.url);
        }
        if (webViewLoadMsg.state != 0) {
            JsonUtils.putValue(result,
                    StringDecoder.jpegQuality(""),
                    webViewLoadMsg.state);
        }
        String interval = webViewLoadMsg.interval;
        if (interval != null && !interval.equals("")) {
            JsonUtils.putValue(result,
                    StringDecoder.jpegQuality(""),
                    webViewLoadMsg.interval);
        }
        String failReason = webViewLoadMsg.failReason;
        if (failReason != null && !failReason.equals("")) {
            JsonUtils.putValue(result,
                    StringDecoder.jpegQuality(""),
                    webViewLoadMsg.failReason);
        }
        String costTime = webViewLoadMsg.costTime;
        if (costTime != null && !costTime.equals("")) {
            JsonUtils.putValue(result,
                    StringDecoder.jpegQuality(""),
                    webViewLoadMsg.costTime);
        }
        // Both 0.0 and -0.0 are left out, since each compares equal to 0.0d.
        if (webViewLoadMsg.ratioCount != 0.0d) {
            JsonUtils.putValue(result,
                    StringDecoder.jpegQuality(""),
                    webViewLoadMsg.ratioCount);
        }
        return result;
    }

    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject json) {
        // The cast fails with ClassCastException for any other JsonModel subtype.
        fromJson((WebViewLoadMsg) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((WebViewLoadMsg) jsonModel, json);
    }
}
