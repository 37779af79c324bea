/*
 * Converts a JS handler result, holding a duration and a status code, to and from JSON using the
 * same static parse-and-serialize pattern as the other converters.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.components.core.webview.jshandler.ResultHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;

import org.json.JSONObject;

import obfuscated.strings.runtime.codec.support.StringDecoder;
import com.kwad.sdk.utils.JsonUtils;

public final class JsHandlerResultJsonParser implements JsonConverter {

    public static void parseJsHandlerResult(ResultHandler.ResultData result, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optDouble yields NaN, not 0, for a missing or non-numeric key, while optInt yields 0 for
        // status.
        result.duration = jsonObject.optDouble(StringDecoder.jpegQuality(""));
        result.status = jsonObject.optInt(StringDecoder.jpegQuality(""));
    }

    public static JSONObject toJsHandlerResultJson(ResultHandler.ResultData result, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // NaN compares unequal to 0.0, so a duration parsed from a missing key is passed to
        // putValue rather than skipped; only an exact 0.0 is left out.
        if (result.duration != 0.0d) {
            JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), result.duration);
        }
        if (result.status != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), result.status);
        }
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseJsHandlerResult((ResultHandler.ResultData) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJsHandlerResultJson((ResultHandler.ResultData) jsonModel, jsonObject);
    }
}
