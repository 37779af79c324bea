/*
 * Copies an AdProductInfo.SpikeInfo's long end time and two int stock counts between the model and
 * JSON. The interface overrides cast the model and delegate to the static methods. Missing keys
 * read as 0, and 0 values are not written, so a model and its JSON agree on defaults.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import stringcrypt.runtime.text.decode.StringDecoder;

public final class SpikeInfoJsonParser implements JsonConverter {
    @Override
    public final void fillFromJson(JsonModel jsonObject, JSONObject json) {
        AdProductInfo.SpikeInfo info;
        info = (AdProductInfo.SpikeInfo) jsonObject;
        fillFromJson(info, json);
    }

    public static void fillFromJson(AdProductInfo.SpikeInfo info, JSONObject json) {
        if (json == null) {
            return;
        }
        // endTime is read as a long, so values beyond the int range survive; the two stock counts
        // use optInt.
        info.endTime = json.optLong(StringDecoder.jpegQuality(""));
        info.soldStock = json.optInt(StringDecoder.jpegQuality(""));
        info.originalStock = json.optInt(StringDecoder.jpegQuality(""));
    }

    @Override
    public final org.json.JSONObject toJson(JsonModel jsonObject, JSONObject json) {
        AdProductInfo.SpikeInfo info;
        info = (AdProductInfo.SpikeInfo) jsonObject;
        return toJson(info, json);
    }

    public static org.json.JSONObject toJson(AdProductInfo.SpikeInfo info, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (info.endTime != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), info.endTime);
        }
        if (info.soldStock != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), info.soldStock);
        }
        // Zeros are skipped field by field: with soldStock 7 and originalStock 0, only the sold
        // count and any non-zero end time appear in the output.
        if (info.originalStock != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), info.originalStock);
        }
        return json;
    }
}
