/*
 * Copies two numeric fields between an AdMatrixInfo.ActionBarInfoNew and a JSONObject, in both
 * directions. The static fill and build methods do the work, and the JsonConverter overrides only
 * cast the model and hand it to them. Each key comes from StringDecoder.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdMatrixInfo;

import org.json.JSONObject;

import app.security.strings.decode.StringDecoder;

public final class ActionBarInfoNewParser implements JsonConverter {
    /**
     * A null object returns at once and leaves both fields as they were; an absent or non-numeric
     * key gives 0 through optLong and optInt.
     */
    public static void fillActionBarInfoNew(AdMatrixInfo.ActionBarInfoNew actionBarInfoNew, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        actionBarInfoNew.maxTimeOut = jsonObject.optLong(StringDecoder.jpegQuality(""));
        actionBarInfoNew.cardType = jsonObject.optInt(StringDecoder.jpegQuality(""));
    }

    public static JSONObject buildActionBarInfoNewJson(AdMatrixInfo.ActionBarInfoNew actionBarInfoNew, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Zero values are left out, matching the 0 that fill reads for an absent key, so parse
        // followed by build drops them.
        if (actionBarInfoNew.maxTimeOut != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), actionBarInfoNew.maxTimeOut);
        }
        if (actionBarInfoNew.cardType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), actionBarInfoNew.cardType);
        }
        return jsonObject;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parse(JsonModel jsonModel, JSONObject jsonObject) {
        // The cast throws ClassCastException for any other JsonModel type.
        fillActionBarInfoNew((AdMatrixInfo.ActionBarInfoNew) jsonModel, jsonObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildActionBarInfoNewJson((AdMatrixInfo.ActionBarInfoNew) jsonModel, jsonObject);
    }
}
