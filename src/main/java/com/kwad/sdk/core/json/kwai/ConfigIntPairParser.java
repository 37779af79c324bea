/*
 * Maps a TextItem's two int fields to and from a JSONObject, using keys produced by
 * StringDecoder.jpegQuality. fillFromJson reads both values with fallback defaults, while
 * toJsonObject writes both unconditionally. The parse and serialize overrides just cast the
 * generic JsonModel and delegate to these static methods.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.config.item.TextConfigItem.TextItem;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import strings.runtime.internal.decode.StringDecoder;

public final class ConfigIntPairParser implements JsonConverter {
  public static void fillFromJson(TextItem textitemobj, JSONObject jsonObject) {
    if (jsonObject == null) {
      return;
    }
    // optInt falls back to the default when the entry is missing or not numeric. That default is
    // parsed by new Integer from decoded text, so the text must be a decimal int or a
    // NumberFormatException is thrown.
    textitemobj.firstValue =
        jsonObject.optInt(
            StringDecoder.jpegQuality(""),
            new Integer(StringDecoder.jpegQuality(""))
                .intValue());

    textitemobj.secondValue =
        jsonObject.optInt(
            StringDecoder.jpegQuality(""),
            new Integer(StringDecoder.jpegQuality(""))
                .intValue());
  }

  public static JSONObject toJsonObject(TextItem textitemobj, JSONObject jsonObject) {
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }

    // Both fields are written even when zero, so the output always carries both keys.
    JsonUtils.putValue(
        jsonObject,
        StringDecoder.jpegQuality(""),
        textitemobj.firstValue);

    JsonUtils.putValue(
        jsonObject,
        StringDecoder.jpegQuality(""),
        textitemobj.secondValue);

    return jsonObject;
  }

  @Override
  public final void parse(
      JsonModel jsonModel,
      JSONObject jsonObject) {
    fillFromJson((TextItem) jsonModel, jsonObject);
  }

  @Override
  public final JSONObject serialize(
      JsonModel jsonModel,
      JSONObject jsonObject) {
    return toJsonObject((TextItem) jsonModel, jsonObject);
  }
}
