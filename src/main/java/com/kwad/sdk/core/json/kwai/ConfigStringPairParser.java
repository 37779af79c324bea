/*
 * Maps a StrategyItem's key and value strings to and from a JSONObject. Parsing turns absent or
 * JSON-null entries into empty strings, and serializing omits null or empty strings. An empty
 * field therefore survives a round trip as an absent key that parses back to "". parse and
 * serialize cast the JsonModel and delegate.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.config.item.StrategyConfigItem.StrategyItem;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import strings.runtime.internal.decode.StringDecoder;

public final class ConfigStringPairParser implements JsonConverter {
  public static void fillFromJson(StrategyItem strategyitemobj, JSONObject jsonObject) {
    if (jsonObject == null) {
      return;
    }
    strategyitemobj.key =
        jsonObject.optString(StringDecoder.jpegQuality(""));
    // optString would render JSONObject.NULL as the text "null", so an explicit JSON null is reset
    // to the empty string here.
    if (jsonObject.opt(StringDecoder.jpegQuality(""))
        == JSONObject.NULL) {
      strategyitemobj.key = "";
    }
    strategyitemobj.value =
        jsonObject.optString(StringDecoder.jpegQuality(""));
    if (jsonObject.opt(StringDecoder.jpegQuality(""))
        == JSONObject.NULL) {
      strategyitemobj.value = "";
    }
  }

  public static JSONObject toJsonObject(StrategyItem strategyitemobj, JSONObject jsonObject) {
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }

    // Skipping null and "" leaves the key out entirely; parsing the result still yields "" because
    // optString defaults to it.
    if (strategyitemobj.key != null && !strategyitemobj.key.equals("")) {
      JsonUtils.putValue(
          jsonObject,
          StringDecoder.jpegQuality(""),
          strategyitemobj.key);
    }

    if (strategyitemobj.value != null && !strategyitemobj.value.equals("")) {
      JsonUtils.putValue(
          jsonObject,
          StringDecoder.jpegQuality(""),
          strategyitemobj.value);
    }

    return jsonObject;
  }

  @Override
  public final void parse(
      JsonModel jsonModel,
      JSONObject jsonObject) {
    fillFromJson((StrategyItem)
        jsonModel, jsonObject);
  }

  @Override
  public final JSONObject serialize(
      JsonModel jsonModel,
      JSONObject jsonObject) {
    return toJsonObject((StrategyItem)
        jsonModel, jsonObject);
  }
}
