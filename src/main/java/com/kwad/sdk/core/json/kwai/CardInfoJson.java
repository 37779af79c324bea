/*
 * Converts the single integer cardType of a card info model to and from a JSONObject, with
 * parseJson and toJson casting the generic model and delegating to the static helpers.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import decoder.strings.runtime.util.StringDecoder;

public final class CardInfoJson implements JsonConverter {
  public static void assignFromJson(com.kwad.components.core.webview.bridge.model.CardInfo cardInfo, JSONObject jsonObject) {
      if (jsonObject == null) {
          return;
      }
      cardInfo.cardType = jsonObject.optInt(StringDecoder.jpegQuality(""));
  }

  public static JSONObject buildJson(com.kwad.components.core.webview.bridge.model.CardInfo cardInfo, JSONObject jsonObject) {
    if (jsonObject == null) {
        jsonObject = new JSONObject();
    }
    // Zero is left out, yet it still round-trips: a cardType of 0 writes no key, and reading that
    // object back through optInt gives 0 again.
    if (cardInfo.cardType != 0) {
        JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), cardInfo.cardType);
    }
    return jsonObject;
  }

  @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
      assignFromJson((com.kwad.components.core.webview.bridge.model.CardInfo) jsonModel, jsonObject);
    }

  @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
      return buildJson((com.kwad.components.core.webview.bridge.model.CardInfo) jsonModel, jsonObject);
    }
}
