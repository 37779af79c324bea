/*
 * Converts a matrix template's templateUrl, templateVersion, numeric templateVersionCode and
 * templateMd5 to and from JSON. readFromJson assigns all four fields, turning missing strings into
 * empty ones and a missing version code into 0. writeToJson writes only non-empty strings and a
 * non-zero code, so empty values travel as absent entries and read back unchanged. The
 * JsonConverter methods readJson and writeJson cast the model and forward to the static pair.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import obfuscation.strings.runtime.decoder.StringDecoder;

public final class MatrixTemplateJsonHelper implements JsonConverter {
    public static void readFromJson(AdMatrixInfo.MatrixTemplate matrixTemplate, JSONObject json) {
        // A null json returns without touching the template.
        if (json == null) {
            return;
        }
        // optString turns an explicit JSON null into the text "null", and the check below replaces
        // that with an empty string; the same pattern repeats for templateVersion and templateMd5.
        matrixTemplate.templateUrl = json.optString(StringDecoder.jpegQuality(""));
        if (json.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            matrixTemplate.templateUrl = "";
        }
        matrixTemplate.templateVersion = json.optString(StringDecoder.jpegQuality(""));
        if (json.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            matrixTemplate.templateVersion = "";
        }
        // templateVersionCode is read as a long, and an entry that is missing or not numeric gives
        // 0.
        matrixTemplate.templateVersionCode = json.optLong(StringDecoder.jpegQuality(""));
        matrixTemplate.templateMd5 = json.optString(StringDecoder.jpegQuality(""));
        if (json.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            matrixTemplate.templateMd5 = "";
        }
    }

    public static JSONObject writeToJson(AdMatrixInfo.MatrixTemplate matrixTemplate, JSONObject json) {
        // A null json is replaced with a new object, and that object is the one returned.
        if (json == null) {
            json = new JSONObject();
        }
        String templateUrl = matrixTemplate.templateUrl;
        if (templateUrl != null && !templateUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), matrixTemplate.templateUrl);
        }
        String templateVersion = matrixTemplate.templateVersion;
        if (templateVersion != null && !templateVersion.equals("")) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), matrixTemplate.templateVersion);
        }
        // A code of 0 is omitted, and readFromJson restores 0 from the absent entry, so the round
        // trip holds.
        if (matrixTemplate.templateVersionCode != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), matrixTemplate.templateVersionCode);
        }
        String templateMd5 = matrixTemplate.templateMd5;
        if (templateMd5 != null && !templateMd5.equals("")) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), matrixTemplate.templateMd5);
        }
        return json;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void readJson(JsonModel model, JSONObject json) {
        // Throws ClassCastException for a model that is not a MatrixTemplate.
        readFromJson((AdMatrixInfo.MatrixTemplate) model, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject writeJson(JsonModel model, JSONObject json) {
        return writeToJson((AdMatrixInfo.MatrixTemplate) model, json);
    }
}
