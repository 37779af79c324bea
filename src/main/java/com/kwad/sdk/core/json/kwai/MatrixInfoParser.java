/*
 * Converts an AdMatrixInfo to and from a JSONObject by delegating to its two nested models, styles
 * and adDataV2. Each is parsed from its own sub-object and written back with
 * JsonUtils.putJsonModel.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import textguard.core.runtime.decoder.StringDecoder;

public final class MatrixInfoParser implements JsonConverter {

    /**
     * A null json leaves both models untouched. Otherwise both are replaced with new instances
     * even when their keys are absent, in which case optJSONObject passes null to their parseJson.
     */
    public static void parseMatrixInfo(AdMatrixInfo adMatrixInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        adMatrixInfo.styles = new AdMatrixInfo.Styles();
        adMatrixInfo.styles.parseJson(json.optJSONObject(StringDecoder.jpegQuality("")));
        adMatrixInfo.adDataV2 = new AdMatrixInfo.AdDataV2();
        adMatrixInfo.adDataV2.parseJson(json.optJSONObject(StringDecoder.jpegQuality("")));
    }

    public static JSONObject toMatrixInfoJson(AdMatrixInfo adMatrixInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        JsonUtils.putJsonModel(json, StringDecoder.jpegQuality(""), adMatrixInfo.styles);
        JsonUtils.putJsonModel(json, StringDecoder.jpegQuality(""), adMatrixInfo.adDataV2);
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // Throws ClassCastException for any model that is not an AdMatrixInfo.
        parseMatrixInfo((AdMatrixInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toMatrixInfoJson((AdMatrixInfo) jsonModel, json);
    }
}
