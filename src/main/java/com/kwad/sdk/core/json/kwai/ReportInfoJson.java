/*
 * Moves a report info record's two long ids, two ints and a source string between the model and a
 * JSONObject. Parsing fills defaults for absent entries. Building omits zero numbers and a null or
 * empty source. The JsonConverter methods cast the model and delegate to the static pair.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import decoder.strings.runtime.util.StringDecoder;

public final class ReportInfoJson implements JsonConverter {
  public static void assignFromJson(com.kwad.sdk.core.report.ReportInfo reportInfo, JSONObject jsonObject) {
      if (jsonObject == null) {
          return;
      }
      // Absent ids read as 0, and buildJson then leaves them out, so 0 acts as the unset marker in
      // both directions.
      reportInfo.llsid = jsonObject.optLong(StringDecoder.jpegQuality(""));
      reportInfo.creativeId = jsonObject.optLong(StringDecoder.jpegQuality(""));
      reportInfo.score = jsonObject.optInt(StringDecoder.jpegQuality(""));
      reportInfo.reportType = jsonObject.optInt(StringDecoder.jpegQuality(""));
      reportInfo.source = jsonObject.optString(StringDecoder.jpegQuality(""));
      // optString renders an explicit JSON null as the text "null", so this check turns it back
      // into an empty source.
      if (jsonObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL)
          reportInfo.source = "";
  }

  public static JSONObject buildJson(com.kwad.sdk.core.report.ReportInfo reportInfo, JSONObject jsonObject) {
    if (jsonObject == null) {
        jsonObject = new JSONObject();
    }
    if (reportInfo.llsid != 0) {
        JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), reportInfo.llsid);
    }
    if (reportInfo.creativeId != 0) {
        JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), reportInfo.creativeId);
    }
    if (reportInfo.score != 0) {
        JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), reportInfo.score);
    }
    if (reportInfo.reportType != 0) {
        JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), reportInfo.reportType);
    }
    String source = reportInfo.source;
    // Checking for null first keeps equals from throwing; a null or empty source is left out.
    if (source != null && !source.equals("")) {
        JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), reportInfo.source);
    }
    return jsonObject;
  }

  @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
      assignFromJson((com.kwad.sdk.core.report.ReportInfo) jsonModel, jsonObject);
    }

  @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
      return buildJson((com.kwad.sdk.core.report.ReportInfo) jsonModel, jsonObject);
    }
}
