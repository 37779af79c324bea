/*
 * Moves the two int fields of an AdMatrixInfo.EndCardInfo between the model and a JSONObject using
 * keys from StringDecoder. fill reads with optInt, so missing keys become 0, and build skips
 * fields equal to 0, so the two methods agree on 0 as the unset value. The overrides cast and
 * delegate.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdMatrixInfo;

import org.json.JSONObject;

import app.security.strings.decode.StringDecoder;

public final class EndCardInfoParser implements JsonConverter {
    public static void fillEndCardInfo(AdMatrixInfo.EndCardInfo endCardInfo, JSONObject jsonObject) {
        // Null input leaves both fields untouched rather than zeroing them.
        if (jsonObject == null) {
            return;
        }
        endCardInfo.cardShowPlayCount = jsonObject.optInt(StringDecoder.jpegQuality(""));
        endCardInfo.cardType = jsonObject.optInt(StringDecoder.jpegQuality(""));
    }

    public static JSONObject buildEndCardInfoJson(AdMatrixInfo.EndCardInfo endCardInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // For example, cardShowPlayCount 3 with cardType 0 produces an object with a single entry.
        if (endCardInfo.cardShowPlayCount != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), endCardInfo.cardShowPlayCount);
        }
        if (endCardInfo.cardType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), endCardInfo.cardType);
        }
        return jsonObject;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parse(JsonModel jsonModel, JSONObject jsonObject) {
        fillEndCardInfo((AdMatrixInfo.EndCardInfo) jsonModel, jsonObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildEndCardInfoJson((AdMatrixInfo.EndCardInfo) jsonModel, jsonObject);
    }
}
