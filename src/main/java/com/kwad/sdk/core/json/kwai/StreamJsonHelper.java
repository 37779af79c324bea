/*
 * Converts four integer stream fields (type, index, count and flags) between a controller model
 * and a JSONObject, with one key each. The static readFrom overwrites all four from the object,
 * and the static writeTo emits only the non-zero ones. The interface overrides cast the generic
 * model and delegate to these two methods.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import stringguard.core.runtime.decoder.StringDecoder;

public final class StreamJsonHelper implements JsonConverter {
    public static void readFrom(com.kwad.components.core.stream.kwai.StreamController.StreamInfo streamInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // Each optInt gives 0 for a missing or unreadable value, so an empty object resets all
        // four fields to 0 rather than keeping the old ones.
        streamInfo.streamType = jsonObject.optInt(StringDecoder.jpegQuality(""));
        streamInfo.streamIndex = jsonObject.optInt(StringDecoder.jpegQuality(""));
        streamInfo.streamCount = jsonObject.optInt(StringDecoder.jpegQuality(""));
        streamInfo.streamFlags = jsonObject.optInt(StringDecoder.jpegQuality(""));
    }

    public static JSONObject writeTo(com.kwad.components.core.stream.kwai.StreamController.StreamInfo streamInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Zero values are skipped one by one. For example, type 2, index 0, count 5 and flags 0
        // write two keys, and reading that object back restores 0 for index and flags.
        if (streamInfo.streamType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), streamInfo.streamType);
        }
        if (streamInfo.streamIndex != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), streamInfo.streamIndex);
        }
        if (streamInfo.streamCount != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), streamInfo.streamCount);
        }
        if (streamInfo.streamFlags != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), streamInfo.streamFlags);
        }
        return jsonObject;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void readFrom(JsonModel model, JSONObject jsonObject) {
        readFrom((com.kwad.components.core.stream.kwai.StreamController.StreamInfo) model, jsonObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject writeTo(JsonModel model, JSONObject jsonObject) {
        return writeTo((com.kwad.components.core.stream.kwai.StreamController.StreamInfo) model, jsonObject);
    }
}
