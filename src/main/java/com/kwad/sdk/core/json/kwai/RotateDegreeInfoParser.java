/*
 * Converts the two integer fields of an AdMatrixInfo.RotateDegreeInfo, rotateDegree and direction,
 * to and from a JSONObject. The JsonConverter overrides cast the model and delegate to the static
 * helpers.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import strguard.runtime.text.decoder.StringDecoder;

public final class RotateDegreeInfoParser implements JsonConverter {
    /**
     * Does nothing for a null json. Otherwise both fields are overwritten, with an absent or
     * non-numeric key giving 0.
     */
    public static void parseRotateDegreeInfo(AdMatrixInfo.RotateDegreeInfo rotateDegreeInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        rotateDegreeInfo.rotateDegree = json.optInt(StringDecoder.jpegQuality(""));
        rotateDegreeInfo.direction = json.optInt(StringDecoder.jpegQuality(""));
    }

    /**
     * Omits a field whose value is 0, so rotateDegree 90 with direction 0 yields one key. Parsing
     * that back sets direction to 0 again, matching the original.
     */
    public static JSONObject buildRotateDegreeInfoJson(AdMatrixInfo.RotateDegreeInfo rotateDegreeInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int rotateDegree = rotateDegreeInfo.rotateDegree;
        if (rotateDegree != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), rotateDegree);
        }
        int direction = rotateDegreeInfo.direction;
        if (direction != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), direction);
        }
        return json;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parse(JsonModel jsonModel, JSONObject json) {
        // Casting throws ClassCastException if the model is not a RotateDegreeInfo.
        parseRotateDegreeInfo((AdMatrixInfo.RotateDegreeInfo) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildRotateDegreeInfoJson((AdMatrixInfo.RotateDegreeInfo) jsonModel, json);
    }
}
