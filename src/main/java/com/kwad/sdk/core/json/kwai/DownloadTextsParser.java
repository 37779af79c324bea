/*
 * Reads three text fields of an AdMatrixInfo.DownloadTexts from a JSONObject and writes them back,
 * with keys taken from StringDecoder. Parsing turns a JSON null into an empty string, and building
 * leaves out null or empty strings, so an empty value and an absent key behave alike. The
 * converter overrides cast the model and call the static methods.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdMatrixInfo;

import org.json.JSONObject;

import app.security.strings.decode.StringDecoder;

public final class DownloadTextsParser implements JsonConverter {
    public static void fillDownloadTexts(AdMatrixInfo.DownloadTexts downloadTexts, JSONObject jsonObject) {
        // With a null object nothing is assigned and the fields keep their earlier values.
        if (jsonObject == null) {
            return;
        }
        downloadTexts.adActionDescription = jsonObject.optString(StringDecoder.jpegQuality(""));
        // org.json's optString turns JSONObject.NULL into the text "null" rather than its
        // fallback, so this check resets the field to empty; a missing key already gives "".
        if (jsonObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            downloadTexts.adActionDescription = "";
        }
        downloadTexts.installAppLabel = jsonObject.optString(StringDecoder.jpegQuality(""));
        if (jsonObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            downloadTexts.installAppLabel = "";
        }
        downloadTexts.openAppLabel = jsonObject.optString(StringDecoder.jpegQuality(""));
        if (jsonObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            downloadTexts.openAppLabel = "";
        }
    }

    public static JSONObject buildDownloadTextsJson(AdMatrixInfo.DownloadTexts downloadTexts, JSONObject jsonObject) {
        if (jsonObject == null) {
            // The caller's object is filled in place and returned; only a null argument leads to a
            // new one.
            jsonObject = new JSONObject();
        }
        // Checking for null before equals avoids a NullPointerException on a field that was never
        // set.
        if (downloadTexts.adActionDescription != null && !downloadTexts.adActionDescription.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), downloadTexts.adActionDescription);
        }
        if (downloadTexts.installAppLabel != null && !downloadTexts.installAppLabel.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), downloadTexts.installAppLabel);
        }
        if (downloadTexts.openAppLabel != null && !downloadTexts.openAppLabel.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), downloadTexts.openAppLabel);
        }
        return jsonObject;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parse(JsonModel jsonModel, JSONObject jsonObject) {
        fillDownloadTexts((AdMatrixInfo.DownloadTexts) jsonModel, jsonObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildDownloadTextsJson((AdMatrixInfo.DownloadTexts) jsonModel, jsonObject);
    }
}
