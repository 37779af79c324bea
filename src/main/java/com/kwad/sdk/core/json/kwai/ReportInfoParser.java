/*
 * Parses and serializes a ReportInfo's int code and string message with keys from StringDecoder.
 * An absent code reads as 0 and an absent or null message as "", and build leaves out exactly
 * those values, so a model holding them yields an empty object. The overrides cast the JsonModel
 * and delegate.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;

import org.json.JSONObject;

import app.security.strings.decode.StringDecoder;

public final class ReportInfoParser implements JsonConverter {
    public static void fillReportInfo(com.kwad.sdk.core.report.model.ReportInfo reportInfo, JSONObject jsonObject) {
        // Null input returns before any assignment.
        if (jsonObject == null) {
            return;
        }
        reportInfo.code = jsonObject.optInt(StringDecoder.jpegQuality(""));
        reportInfo.message = jsonObject.optString(StringDecoder.jpegQuality(""));
        // JSONObject.NULL would come through optString as "null", so it is mapped to "".
        if (jsonObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            reportInfo.message = "";
        }
    }

    public static JSONObject buildReportInfoJson(com.kwad.sdk.core.report.model.ReportInfo reportInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // A code of 0 is omitted, so a round trip cannot tell 0 from an absent code.
        if (reportInfo.code != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), reportInfo.code);
        }
        if (reportInfo.message != null && !reportInfo.message.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), reportInfo.message);
        }
        return jsonObject;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parse(JsonModel jsonModel, JSONObject jsonObject) {
        fillReportInfo((com.kwad.sdk.core.report.model.ReportInfo) jsonModel, jsonObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildReportInfoJson((com.kwad.sdk.core.report.model.ReportInfo) jsonModel, jsonObject);
    }
}
