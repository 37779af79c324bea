/*
 * Maps the three long timing fields of an action-bar info model to and from a JSONObject. The
 * static assignFromJson and buildJson do the work. The JsonConverter methods parseJson and toJson
 * only cast the generic model and delegate to them. Each key comes from its own
 * StringDecoder.jpegQuality call.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import decoder.strings.runtime.util.StringDecoder;

public final class ActionBarInfoJson implements JsonConverter {
  public static void assignFromJson(com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo.ActionBarInfo actionBarInfo, JSONObject jsonObject) {
      // A null object leaves every field as it was rather than resetting it to zero.
      if (jsonObject == null) {
          return;
      }
      // optLong yields 0 when the key is absent or its value cannot be read as a number, so
      // missing times become 0.
      actionBarInfo.translateBtnShowTime = jsonObject.optLong(StringDecoder.jpegQuality(""));
      actionBarInfo.lightBtnShowTime = jsonObject.optLong(StringDecoder.jpegQuality(""));
      actionBarInfo.cardShowTime = jsonObject.optLong(StringDecoder.jpegQuality(""));
  }

  public static JSONObject buildJson(com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo.ActionBarInfo actionBarInfo, JSONObject jsonObject) {
    if (jsonObject == null) {
        jsonObject = new JSONObject();
    }
    if (actionBarInfo.translateBtnShowTime != 0) {
        JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), actionBarInfo.translateBtnShowTime);
    }
    if (actionBarInfo.lightBtnShowTime != 0) {
        JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), actionBarInfo.lightBtnShowTime);
    }
    if (actionBarInfo.cardShowTime != 0) {
        JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), actionBarInfo.cardShowTime);
    }
    return jsonObject;
  }

  @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
      assignFromJson((com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo.ActionBarInfo) jsonModel, jsonObject);
    }

  @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
      return buildJson((com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo.ActionBarInfo) jsonModel, jsonObject);
    }
}
