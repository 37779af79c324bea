/*
 * Moves a FlagsModel's two booleans and one int between the model and JSON, with the JsonConverter
 * methods casting the generic model and delegating to the static overloads. Reads fall back to
 * false and 0 for absent keys, and writes leave out exactly those default values.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.components.core.webview.bridge.model.FlagsModel;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import stringcrypt.runtime.text.decode.StringDecoder;

public final class FlagsJsonParser implements JsonConverter {
    @Override
    public final void fillFromJson(JsonModel jsonObject, JSONObject json) {
        FlagsModel model;
        model = (FlagsModel) jsonObject;
        fillFromJson(model, json);
    }

    public static void fillFromJson(FlagsModel model, JSONObject json) {
        if (json == null) {
            return;
        }
        model.mainFlag = json.optBoolean(StringDecoder.jpegQuality(""));
        model.extraFlag = json.optBoolean(StringDecoder.jpegQuality(""));
        model.flagValue = json.optInt(StringDecoder.jpegQuality(""));
    }

    @Override
    public final org.json.JSONObject toJson(JsonModel jsonObject, JSONObject json) {
        FlagsModel model;
        model = (FlagsModel) jsonObject;
        return toJson(model, json);
    }

    /**
     * When json is supplied, keys are added to that caller's object and the same instance is
     * returned; otherwise a new one is built.
     */
    public static org.json.JSONObject toJson(FlagsModel model, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (model.mainFlag) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), model.mainFlag);
        }
        if (model.extraFlag) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), model.extraFlag);
        }
        // A flagValue of 0 is dropped, so reading the output back still gives 0, while values such
        // as -1 or 5 are written.
        if (model.flagValue != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), model.flagValue);
        }
        return json;
    }
}
