/*
 * Maps a web resource response to and from JSON: status code, content encoding, MIME type, reason
 * phrase and a nested headers object. readFromJson fills the scalar fields with the same
 * null-to-empty handling as the other helpers. It then replaces headers with a new ResponseHeaders
 * that parses its own nested object. writeToJson writes the scalars only when they are non-zero or
 * non-empty and always hands headers to JsonUtils.putModel. readJson and writeJson cast the
 * generic model and forward to these methods.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import obfuscation.strings.runtime.decoder.StringDecoder;

public final class ResponseJsonHelper implements JsonConverter {
    public static void readFromJson(com.kwad.components.web.kwai.ResourceResponse response, JSONObject json) {
        // A null json leaves the response untouched, including its existing headers.
        if (json == null) {
            return;
        }
        // A missing status reads as 0, which writeToJson then leaves out.
        response.status = json.optInt(StringDecoder.jpegQuality(""));
        response.contentEncoding = json.optString(StringDecoder.jpegQuality(""));
        // optString renders an explicit JSON null as the text "null", so each string field is
        // reset to empty here when its entry is JSONObject.NULL.
        if (json.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            response.contentEncoding = "";
        }
        response.mimeType = json.optString(StringDecoder.jpegQuality(""));
        if (json.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            response.mimeType = "";
        }
        response.reasonPhrase = json.optString(StringDecoder.jpegQuality(""));
        if (json.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            response.reasonPhrase = "";
        }
        // A new headers object is created on every read, so headers from an earlier read are
        // discarded rather than merged; optJSONObject returns null when the entry is missing or is
        // not an object, and that null is passed on to parseJson.
        response.headers = new com.kwad.components.web.kwai.ResponseHeaders();
        response.headers.parseJson(json.optJSONObject(StringDecoder.jpegQuality("")));
    }

    public static JSONObject writeToJson(com.kwad.components.web.kwai.ResourceResponse response, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Status 0 is skipped: a response with status 200 writes it, but one left at 0 writes
        // nothing.
        if (response.status != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), response.status);
        }
        String contentEncoding = response.contentEncoding;
        if (contentEncoding != null && !contentEncoding.equals("")) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), response.contentEncoding);
        }
        String mimeType = response.mimeType;
        if (mimeType != null && !mimeType.equals("")) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), response.mimeType);
        }
        String reasonPhrase = response.reasonPhrase;
        if (reasonPhrase != null && !reasonPhrase.equals("")) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), response.reasonPhrase);
        }
        // Unlike the string fields above, headers is handed to putModel without a null check.
        JsonUtils.putModel(json, StringDecoder.jpegQuality(""), response.headers);
        return json;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void readJson(JsonModel model, JSONObject json) {
        // The cast throws ClassCastException if the model is not a ResourceResponse.
        readFromJson((com.kwad.components.web.kwai.ResourceResponse) model, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject writeJson(JsonModel model, JSONObject json) {
        return writeToJson((com.kwad.components.web.kwai.ResourceResponse) model, json);
    }
}
