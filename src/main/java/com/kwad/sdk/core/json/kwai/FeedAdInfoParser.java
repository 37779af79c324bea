/*
 * Converts an AdStyleInfo.FeedAdInfo's template string and height ratio to and from a JSONObject
 * with keys from StringDecoder. The converter overrides cast the model and delegate to the static
 * methods.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdStyleInfo;

import org.json.JSONObject;

import app.security.strings.decode.StringDecoder;

public final class FeedAdInfoParser implements JsonConverter {
    public static void fillFeedAdInfo(AdStyleInfo.FeedAdInfo feedAdInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        feedAdInfo.templateConfig = jsonObject.optString(StringDecoder.jpegQuality(""));
        // Resets a JSON null to "", since optString would return the text "null".
        if (jsonObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            feedAdInfo.templateConfig = "";
        }
        // optDouble returns NaN, not 0, when the key is missing or not a number, so heightRatio is
        // NaN after parsing an object without it.
        feedAdInfo.heightRatio = jsonObject.optDouble(StringDecoder.jpegQuality(""));
    }

    public static JSONObject buildFeedAdInfoJson(AdStyleInfo.FeedAdInfo feedAdInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (feedAdInfo.templateConfig != null && !feedAdInfo.templateConfig.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), feedAdInfo.templateConfig);
        }
        // Only an exact 0.0 is skipped; for example, 0.5 is written and 0.0 is left out.
        if (feedAdInfo.heightRatio != 0.0d) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), feedAdInfo.heightRatio);
        }
        return jsonObject;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parse(JsonModel jsonModel, JSONObject jsonObject) {
        fillFeedAdInfo((AdStyleInfo.FeedAdInfo) jsonModel, jsonObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildFeedAdInfoJson((AdStyleInfo.FeedAdInfo) jsonModel, jsonObject);
    }
}
