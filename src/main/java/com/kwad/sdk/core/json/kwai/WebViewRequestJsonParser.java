/*
 * Moves a web view bridge request's url, method and params strings between a WebViewRequest and
 * JSON, with keys from StringDecoder.jpegQuality. fromJson reads each string, then maps an
 * explicit JSON null to an empty string. toJson writes only non-empty strings. The JsonConverter
 * overrides cast the model and delegate to these two methods.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonParsable;
import com.kwad.sdk.core.webview.bridge.request.WebViewRequest;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import protect.strings.runtime.decode.support.StringDecoder;

public final class WebViewRequestJsonParser implements JsonConverter {

    public static void fromJson(WebViewRequest webViewRequest, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        webViewRequest.url = jSONObject.optString(StringDecoder.jpegQuality(""));
        // optString renders JSONObject.NULL as the text "null", so without this check a JSON null
        // would be stored as that word; it becomes an empty string instead, the same as a missing
        // key.
        if (jSONObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            webViewRequest.url = "";
        }
        webViewRequest.method = jSONObject.optString(StringDecoder.jpegQuality(""));
        if (jSONObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            webViewRequest.method = "";
        }
        webViewRequest.params = jSONObject.optString(StringDecoder.jpegQuality(""));
        if (jSONObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            webViewRequest.params = "";
        }
    }

    /**
     * A null target gets a fresh JSONObject; otherwise fields are written into the caller's
     * object, which is also returned.
     */
    public static JSONObject toJson(WebViewRequest webViewRequest, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Null and empty strings are skipped alike, so both come back from fromJson as an empty
        // string rather than null.
        if (webViewRequest.url != null && !webViewRequest.url.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), webViewRequest.url);
        }
        if (webViewRequest.method != null && !webViewRequest.method.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), webViewRequest.method);
        }
        if (webViewRequest.params != null && !webViewRequest.params.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), webViewRequest.params);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonParsable model, JSONObject jSONObject) {
        fromJson((WebViewRequest) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonParsable model, JSONObject jSONObject) {
        return toJson((WebViewRequest) model, jSONObject);
    }
}
