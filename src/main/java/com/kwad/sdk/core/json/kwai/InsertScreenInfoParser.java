/*
 * Moves the insert-screen settings of an AdInfo.AdInsertScreenInfo between the model and a
 * JSONObject. Parsing reads a boolean switch, several ints and one string. Serializing writes them
 * back, mostly only when they differ from 0, false or empty. Two counters, the daily show count
 * and the interval, have their own fallbacks and are always written. The converter methods cast
 * the generic model and call the static methods.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import textguard.core.runtime.decoder.StringDecoder;

public final class InsertScreenInfoParser implements JsonConverter {

    /**
     * A null json changes nothing. Otherwise each key overwrites its field, whether present or
     * absent: optBoolean gives false and optInt gives 0 when a key is missing or has the wrong
     * type.
     */
    public static void parseInsertScreenInfo(AdInfo.AdInsertScreenInfo insertScreenInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        insertScreenInfo.cycleAggregateSwitch = json.optBoolean(StringDecoder.jpegQuality(""));
        // The fallback is an Integer parsed from a decoded string, so a malformed string would
        // throw NumberFormatException here instead of falling back to 0.
        insertScreenInfo.cycleAggregateDailyShowCount =
                json.optInt(StringDecoder.jpegQuality(""), new Integer(StringDecoder.jpegQuality("")).intValue());
        insertScreenInfo.cycleAggregateStyle = json.optInt(StringDecoder.jpegQuality(""));
        insertScreenInfo.cycleAggregateInterval =
                json.optInt(StringDecoder.jpegQuality(""), new Integer(StringDecoder.jpegQuality("")).intValue());
        insertScreenInfo.autoCloseTime = json.optInt(StringDecoder.jpegQuality(""));
        insertScreenInfo.retainWindowStyle = json.optInt(StringDecoder.jpegQuality(""));
        insertScreenInfo.retainWindowText = json.optString(StringDecoder.jpegQuality(""));
        // Replaces the text "null" that optString yields for a JSON null with "".
        if (json.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            insertScreenInfo.retainWindowText = "";
        }
        insertScreenInfo.retainWindowBasedAdShowCount = json.optInt(StringDecoder.jpegQuality(""));
        insertScreenInfo.retainWindowDailyShowCount = json.optInt(StringDecoder.jpegQuality(""));
    }

    public static JSONObject toInsertScreenInfoJson(AdInfo.AdInsertScreenInfo insertScreenInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // The switch is stored only when true, since a missing key already parses back as false.
        if (insertScreenInfo.cycleAggregateSwitch) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), insertScreenInfo.cycleAggregateSwitch);
        }
        // Written even when 0 because the parser's fallback for this key is not the implicit 0, so
        // leaving it out could bring back a different value on the next parse.
        JsonUtils.putValue(json, StringDecoder.jpegQuality(""), insertScreenInfo.cycleAggregateDailyShowCount);
        if (insertScreenInfo.cycleAggregateStyle != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), insertScreenInfo.cycleAggregateStyle);
        }
        // Always written, for the same reason as the daily show count above.
        JsonUtils.putValue(json, StringDecoder.jpegQuality(""), insertScreenInfo.cycleAggregateInterval);
        if (insertScreenInfo.autoCloseTime != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), insertScreenInfo.autoCloseTime);
        }
        if (insertScreenInfo.retainWindowStyle != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), insertScreenInfo.retainWindowStyle);
        }
        if (insertScreenInfo.retainWindowText != null && !insertScreenInfo.retainWindowText.equals("")) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), insertScreenInfo.retainWindowText);
        }
        if (insertScreenInfo.retainWindowBasedAdShowCount != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), insertScreenInfo.retainWindowBasedAdShowCount);
        }
        if (insertScreenInfo.retainWindowDailyShowCount != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), insertScreenInfo.retainWindowDailyShowCount);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseInsertScreenInfo((AdInfo.AdInsertScreenInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toInsertScreenInfoJson((AdInfo.AdInsertScreenInfo) jsonModel, json);
    }
}
