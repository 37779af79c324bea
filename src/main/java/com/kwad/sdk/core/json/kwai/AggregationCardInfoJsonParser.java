/*
 * Reads and writes an aggregation card's timing settings: a change time, a daily maximum and an
 * interval. The two int fields follow the omit-when-zero rule on output. The interval is always
 * written and has its own default when parsed.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdMatrixInfo;

import org.json.JSONObject;

import obfuscated.strings.runtime.codec.support.StringDecoder;
import com.kwad.sdk.utils.JsonUtils;

public final class AggregationCardInfoJsonParser implements JsonConverter {

    public static void parseAggregationCardInfo(AdMatrixInfo.AggregationCardInfo aggregationCardInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        aggregationCardInfo.changeTime = jsonObject.optInt(StringDecoder.jpegQuality(""));
        aggregationCardInfo.maxTimesPerDay = jsonObject.optInt(StringDecoder.jpegQuality(""));
        // The default is built by parsing a decoded string with the Long constructor before
        // optLong runs. It is therefore evaluated on every parse, even when the key is present,
        // and a non-numeric string would throw NumberFormatException.
        aggregationCardInfo.intervalTime = jsonObject.optLong(StringDecoder.jpegQuality(""), new Long(StringDecoder.jpegQuality("")).longValue());
    }

    public static JSONObject toAggregationCardJson(AdMatrixInfo.AggregationCardInfo aggregationCardInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (aggregationCardInfo.changeTime != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), aggregationCardInfo.changeTime);
        }
        if (aggregationCardInfo.maxTimesPerDay != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), aggregationCardInfo.maxTimesPerDay);
        }
        // Written unconditionally, so a zero interval still appears in the output rather than
        // falling back to the parse default.
        JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), aggregationCardInfo.intervalTime);
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseAggregationCardInfo((AdMatrixInfo.AggregationCardInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toAggregationCardJson((AdMatrixInfo.AggregationCardInfo) jsonModel, jsonObject);
    }
}
