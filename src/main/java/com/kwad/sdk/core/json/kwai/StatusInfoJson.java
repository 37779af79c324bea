/*
 * Maps a status info record's message text and integer code to and from a JSONObject, with the
 * converter methods casting the generic model and delegating to the static read and write helpers.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.components.core.webview.bridge.model.StatusInfo2;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import decoder.strings.runtime.util.StringDecoder;

public final class StatusInfoJson implements JsonConverter {
  public static void assignFromJson(StatusInfo2 statusInfo, JSONObject jsonObject) {
      if (jsonObject == null) {
          return;
      }
      statusInfo.statusMessage = jsonObject.optString(StringDecoder.jpegQuality(""));
      // An explicit JSON null would otherwise arrive as the text "null" from optString, so it is
      // reset to empty.
      if (jsonObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL)
          statusInfo.statusMessage = "";
      statusInfo.statusCode = jsonObject.optInt(StringDecoder.jpegQuality(""));
  }

  public static JSONObject buildJson(StatusInfo2 statusInfo, JSONObject jsonObject) {
    if (jsonObject == null) {
        jsonObject = new JSONObject();
    }
    String statusMessage = statusInfo.statusMessage;
    if (statusMessage != null && !statusMessage.equals("")) {
        JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), statusInfo.statusMessage);
    }
    // A status code of 0 is not written; reading such an object back through optInt restores 0, so
    // the round trip keeps the value.
    if (statusInfo.statusCode != 0) {
        JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), statusInfo.statusCode);
    }
    return jsonObject;
  }

  @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
      assignFromJson((StatusInfo2) jsonModel, jsonObject);
    }

  @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
      return buildJson((StatusInfo2) jsonModel, jsonObject);
    }
}
