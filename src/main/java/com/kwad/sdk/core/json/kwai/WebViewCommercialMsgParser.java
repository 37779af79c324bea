/*
 * Converts a WebViewCommercialMsg between its fields and a JSONObject; the fields are three
 * strings, two nested JSON objects and a double rate. fromJson uses the lenient opt getters and
 * maps explicit JSON nulls on the strings to "". toJson skips empty strings and a zero rate, but
 * hands the nested objects to JsonUtils.putValue unconditionally. The typed static pair does the
 * work; the JsonModel overrides only cast and forward.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.commercial.model.WebViewCommercialMsg;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import protect.strings.runtime.decode.StringDecoder;

public final class WebViewCommercialMsgParser implements JsonConverter {
    public static void fromJson(WebViewCommercialMsg webViewCommercialMsg, JSONObject json) {
        if (json == null) {
            return;
        }
        webViewCommercialMsg.category = json.optString(StringDecoder.jpegQuality(
                ""));
        // Without this reset, an explicit JSON null would arrive as the four-letter text "null"
        // from optString.
        if (json.opt(
                StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            webViewCommercialMsg.category = "";
        }
        webViewCommercialMsg.tag = json.optString(StringDecoder.jpegQuality(
                ""));
        if (json.opt(
                StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            webViewCommercialMsg.tag = "";
        }
        // optJSONObject returns null when the entry is missing or is not an object, so msg and
        // extraParam may be null afterwards.
        webViewCommercialMsg.msg = json.optJSONObject(
                StringDecoder.jpegQuality(""));
        webViewCommercialMsg.extraParam =
                json.optJSONObject(
                        StringDecoder.jpegQuality(
                                ""));
        webViewCommercialMsg.eventId = json.optString(
                StringDecoder.jpegQuality(""));
        if (json.opt(
                StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            webViewCommercialMsg.eventId = "";
        }
        // optDouble yields NaN, not 0, for a missing or non-numeric entry.
        webViewCommercialMsg.rate = json.optDouble(
                StringDecoder.jpegQuality(""));
    }

    public static JSONObject toJson(WebViewCommercialMsg webViewCommercialMsg, JSONObject json) {
        JSONObject result;
        // A null json means a fresh object is built; otherwise the given one is filled in place
        // and returned.
        if (json == null) {
            result = new JSONObject();
        } else {
            result = json;
        }
        String category = webViewCommercialMsg.category;
        if (category != null && !category.equals("")) {
            JsonUtils.putValue(result,
                    StringDecoder.jpegQuality(""),
                    webViewCommercialMsg.category);
        }
        String tag = webViewCommercialMsg.tag;
        if (tag != null && !tag.equals("")) {
            JsonUtils.putValue(result,
                    StringDecoder.jpegQuality(""),
                    webViewCommercialMsg.tag);
        }
        // There is no null or empty check here, so what happens for a null msg or extraParam is
        // decided by JsonUtils.putValue.
        JsonUtils.putValue(result,
                StringDecoder.jpegQuality(""),
                webViewCommercialMsg.msg);
        JsonUtils.putValue(result,
                StringDecoder.jpegQuality(""),
                webViewCommercialMsg.extraParam);
        String eventId = webViewCommercialMsg.eventId;
        if (eventId != null && !eventId.equals("")) {
            JsonUtils.putValue(result,
                    StringDecoder.jpegQuality(""),
                    webViewCommercialMsg.eventId);
        }
        // The comparison uses ==, so -0.0 is skipped as well, while any nonzero value such as 0.5
        // is written.
        if (webViewCommercialMsg.rate != 0.0d) {
            JsonUtils.putValue(result,
                    StringDecoder.jpegQuality(""),
                    webViewCommercialMsg.rate);
        }
        return result;
    }

    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject json) {
        fromJson((WebViewCommercialMsg) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((WebViewCommercialMsg) jsonModel, json);
    }
}
