/*
 * Serialises the single message string of a MessageModel: fillFromJson reads it with a JSON-null
 * guard, toJson writes it only when it is non-empty, and the interface methods cast and delegate
 * to these static forms.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.components.core.webview.bridge.model.MessageModel;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import stringcrypt.runtime.text.decode.StringDecoder;

public final class MessageJsonParser implements JsonConverter {
    @Override
    public final void fillFromJson(JsonModel jsonObject, JSONObject json) {
        MessageModel model;
        model = (MessageModel) jsonObject;
        fillFromJson(model, json);
    }

    public static void fillFromJson(MessageModel model, JSONObject json) {
        if (json == null) {
            return;
        }
        model.message = json.optString(StringDecoder.jpegQuality(""));
        // If the key holds JSON null, the message becomes an empty string rather than optString's
        // rendering of null.
        if (json.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            model.message = "";
        }
    }

    @Override
    public final org.json.JSONObject toJson(JsonModel jsonObject, JSONObject json) {
        MessageModel model;
        model = (MessageModel) jsonObject;
        return toJson(model, json);
    }

    public static org.json.JSONObject toJson(MessageModel model, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Null and empty messages are both omitted, so either one reads back as an empty string.
        if (model.message != null && !model.message.equals("")) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), model.message);
        }
        return json;
    }
}
