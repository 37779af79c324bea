/*
 * Carries the single templateId string of a TemplateIdModel between the model and JSON. The
 * JsonConverter overrides cast the generic model and call the static methods, which use the same
 * null-to-empty read and skip-empty write as the other string converters.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.components.core.webview.bridge.model.TemplateIdModel;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import stringcrypt.runtime.text.decode.StringDecoder;

public final class TemplateIdJsonParser implements JsonConverter {
    @Override
    public final void fillFromJson(JsonModel object, JSONObject json) {
        TemplateIdModel jsonObject;
        // A model of any other type fails here with ClassCastException.
        jsonObject = (TemplateIdModel) object;
        fillFromJson(jsonObject, json);
    }

    public static void fillFromJson(TemplateIdModel jsonObject, JSONObject json) {
        if (json == null) {
            return;
        }
        jsonObject.templateId = json.optString(StringDecoder.jpegQuality(""));
        if (json.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            jsonObject.templateId = "";
        }
    }

    @Override
    public final org.json.JSONObject toJson(JsonModel object, JSONObject json) {
        TemplateIdModel model;
        model = (TemplateIdModel) object;
        return toJson(model, json);
    }

    public static org.json.JSONObject toJson(TemplateIdModel jsonObject, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Empty and null template ids both write nothing, so a model whose templateId is "" leaves
        // the given json unchanged.
        if (jsonObject.templateId != null && !jsonObject.templateId.equals("")) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""),
                    jsonObject.templateId);
        }
        return json;
    }
}
