/*
 * Reads and writes the single integer status of a bridge model through a JSONObject. The
 * JsonConverter overrides cast the model and call the static pair.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import stringguard.core.runtime.decoder.StringDecoder;

public final class StatusJsonHelper implements JsonConverter {
    /**
     * Returns without touching statusData when the object is null. A null statusData with a
     * non-null object throws NullPointerException.
     */
    public static void readFrom(com.kwad.components.core.webview.bridge.model.StatusData statusData, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        statusData.status = jsonObject.optInt(StringDecoder.jpegQuality(""));
    }

    public static JSONObject writeTo(com.kwad.components.core.webview.bridge.model.StatusData statusData, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // A status of 0 is omitted and reads back as 0. Any non-zero value, negative ones
        // included, is written.
        if (statusData.status != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), statusData.status);
        }
        return jsonObject;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void readFrom(JsonModel model, JSONObject jsonObject) {
        readFrom((com.kwad.components.core.webview.bridge.model.StatusData) model, jsonObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject writeTo(JsonModel model, JSONObject jsonObject) {
        return writeTo((com.kwad.components.core.webview.bridge.model.StatusData) model, jsonObject);
    }
}
