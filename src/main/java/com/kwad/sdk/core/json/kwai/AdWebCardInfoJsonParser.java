/*
 * Maps web card settings between a model and JSON: two orientation types, a card URL, a card data
 * string and three numeric display values. Parsing fills every field from the object using
 * org.json defaults, while serializing writes only fields that differ from those defaults. Because
 * the two sides agree on the defaults, parsing the serializer's own output restores the same
 * values.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdStyleInfo;

import org.json.JSONObject;

import obfuscated.strings.runtime.codec.support.StringDecoder;
import com.kwad.sdk.utils.JsonUtils;

public final class AdWebCardInfoJsonParser implements JsonConverter {

    /**
     * A null object returns at once, leaving every field of the model as it was.
     */
    public static void parseAdWebCardInfo(AdStyleInfo.PlayEndInfo.AdWebCardInfo adWebCardInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        adWebCardInfo.typeLandscape = jsonObject.optLong(StringDecoder.jpegQuality(""));
        adWebCardInfo.typePortrait = jsonObject.optLong(StringDecoder.jpegQuality(""));
        adWebCardInfo.cardUrl = jsonObject.optString(StringDecoder.jpegQuality(""));
        // What optString returns for an explicit JSON null depends on the implementation; this
        // check pins it to the empty string, matching the missing-key default.
        if (jsonObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            adWebCardInfo.cardUrl = "";
        }
        adWebCardInfo.cardData = jsonObject.optString(StringDecoder.jpegQuality(""));
        if (jsonObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            adWebCardInfo.cardData = "";
        }
        adWebCardInfo.cardShowPlayCount = jsonObject.optInt(StringDecoder.jpegQuality(""));
        adWebCardInfo.cardShowTime = jsonObject.optLong(StringDecoder.jpegQuality(""));
        adWebCardInfo.cardDelayTime = jsonObject.optLong(StringDecoder.jpegQuality(""));
    }

    public static JSONObject toAdWebCardJson(AdStyleInfo.PlayEndInfo.AdWebCardInfo adWebCardInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Each field is written only when non-zero or non-empty; for example cardShowPlayCount 0
        // adds no key, and parsing that output sets it back to 0 through optInt's default.
        if (adWebCardInfo.typeLandscape != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), adWebCardInfo.typeLandscape);
        }
        if (adWebCardInfo.typePortrait != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), adWebCardInfo.typePortrait);
        }
        // A null URL and an empty URL are both skipped, so a null cardUrl reads back as the empty
        // string after a round trip.
        String cardUrl = adWebCardInfo.cardUrl;
        if (cardUrl != null && !cardUrl.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), adWebCardInfo.cardUrl);
        }
        String cardData = adWebCardInfo.cardData;
        if (cardData != null && !cardData.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), adWebCardInfo.cardData);
        }
        if (adWebCardInfo.cardShowPlayCount != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), adWebCardInfo.cardShowPlayCount);
        }
        if (adWebCardInfo.cardShowTime != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), adWebCardInfo.cardShowTime);
        }
        if (adWebCardInfo.cardDelayTime != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), adWebCardInfo.cardDelayTime);
        }
        return jsonObject;
    }

    /**
     * Casts the generic model, so passing any other model type throws ClassCastException.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseAdWebCardInfo((AdStyleInfo.PlayEndInfo.AdWebCardInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toAdWebCardJson((AdStyleInfo.PlayEndInfo.AdWebCardInfo) jsonModel, jsonObject);
    }
}
