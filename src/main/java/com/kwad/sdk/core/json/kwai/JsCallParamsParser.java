/*
 * Maps JsCallHandler.JsCallParams's two int fields, type and subType, to and from a JSONObject.
 * Reading defaults missing keys to 0 through optInt, and writing skips zeros. A zero field is
 * therefore absent from the output and still reads back as 0. parse and serialize cast the
 * JsonModel and delegate to the static methods.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import strings.runtime.internal.decode.StringDecoder;

public final class JsCallParamsParser implements JsonConverter {
  public static void fillFromJson(
      com.kwad.components.core.webview.jshandler.JsCallHandler.JsCallParams paramsobj, JSONObject jsonObject) {
    if (jsonObject == null) {
      return;
    }
    paramsobj.type = jsonObject.optInt(StringDecoder.jpegQuality(""));

    paramsobj.subType = jsonObject.optInt(StringDecoder.jpegQuality(""));
  }

  public static JSONObject toJsonObject(
      com.kwad.components.core.webview.jshandler.JsCallHandler.JsCallParams paramsobj, JSONObject jsonObject) {
    // A caller-supplied object is filled in place and returned; a new object is created only when
    // null is passed.
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }

    if (paramsobj.type != 0) {
      JsonUtils.putValue(
          jsonObject,
          StringDecoder.jpegQuality(""),
          paramsobj.type);
    }

    if (paramsobj.subType != 0) {
      JsonUtils.putValue(
          jsonObject,
          StringDecoder.jpegQuality(""),
          paramsobj.subType);
    }

    return jsonObject;
  }

  @Override
  public final void parse(
      JsonModel jsonModel,
      JSONObject jsonObject) {
    // Passing a JsonModel of any other type fails with a ClassCastException.
    fillFromJson(
        (com.kwad.components.core.webview.jshandler.JsCallHandler.JsCallParams)
                jsonModel,
            jsonObject);
  }

  @Override
  public final JSONObject serialize(
      JsonModel jsonModel,
      JSONObject jsonObject) {
    return toJsonObject(
        (com.kwad.components.core.webview.jshandler.JsCallHandler.JsCallParams)
                jsonModel,
            jsonObject);
  }
}
