/*
 * Reads and writes the width and height of a material size as JSON integers. readFromJson sets
 * both from optInt, so a missing entry becomes 0, and writeToJson omits any dimension equal to 0,
 * which reads back as the same 0. readJson and writeJson cast the generic model and delegate to
 * these static methods.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import obfuscation.strings.runtime.decoder.StringDecoder;

public final class MaterialSizeJsonHelper implements JsonConverter {
    public static void readFromJson(AdInfo.MaterialSize materialSize, JSONObject json) {
        // A null json leaves both dimensions unchanged.
        if (json == null) {
            return;
        }
        materialSize.width = json.optInt(StringDecoder.jpegQuality(""));
        materialSize.height = json.optInt(StringDecoder.jpegQuality(""));
    }

    public static JSONObject writeToJson(AdInfo.MaterialSize materialSize, JSONObject json) {
        // With a null json a new object is built and returned; for a size with width 0 and height
        // 720, only the height entry is written.
        if (json == null) {
            json = new JSONObject();
        }
        if (materialSize.width != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), materialSize.width);
        }
        if (materialSize.height != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), materialSize.height);
        }
        return json;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void readJson(JsonModel model, JSONObject json) {
        readFromJson((AdInfo.MaterialSize) model, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject writeJson(JsonModel model, JSONObject json) {
        return writeToJson((AdInfo.MaterialSize) model, json);
    }
}
