/*
 * Maps LongIntModel's long timeMillis and int count to and from a JSONObject. Missing keys read as
 * 0 through optLong and optInt, and toJsonObject omits zero values. A model with both fields 0
 * therefore adds no keys and parses back unchanged. parse and serialize cast the JsonModel and
 * delegate.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.kwai.kwai.kwai.LongIntModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import strings.runtime.internal.decode.StringDecoder;

public final class LongIntModelParser implements JsonConverter {
  public static void fillFromJson(LongIntModel longintmodelobj, JSONObject jsonObject) {
    // A null object leaves the model untouched rather than resetting it to zeros.
    if (jsonObject == null) {
      return;
    }
    longintmodelobj.timeMillis = jsonObject.optLong(StringDecoder.jpegQuality(""));

    longintmodelobj.count = jsonObject.optInt(StringDecoder.jpegQuality(""));
  }

  public static JSONObject toJsonObject(LongIntModel longintmodelobj, JSONObject jsonObject) {
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }

    // For example, timeMillis 0 with count 5 writes only the count key.
    if (longintmodelobj.timeMillis != 0) {
      JsonUtils.putValue(
          jsonObject,
          StringDecoder.jpegQuality(""),
          longintmodelobj.timeMillis);
    }

    if (longintmodelobj.count != 0) {
      JsonUtils.putValue(
          jsonObject,
          StringDecoder.jpegQuality(""),
          longintmodelobj.count);
    }

    return jsonObject;
  }

  @Override
  public final void parse(
      JsonModel jsonModel,
      JSONObject jsonObject) {
    fillFromJson((LongIntModel) jsonModel, jsonObject);
  }

  @Override
  public final JSONObject serialize(
      JsonModel jsonModel,
      JSONObject jsonObject) {
    return toJsonObject((LongIntModel) jsonModel, jsonObject);
  }
}
