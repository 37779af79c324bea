/*
 * Converts an AdInfo.UnDownloadConf to and from JSON by handing its single nested region settings
 * to that object's own parseJson, and writing them back under one key through JsonUtils.putModel.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import strings.protect.runtime.codec.StringDecoder;

public final class UnDownloadConfParser implements JsonConverter {

  public static void fillFromJson(AdInfo.UnDownloadConf unDownloadConf, JSONObject jsonObject) {
    if (jsonObject == null) {
      return;
    }
    // A fresh UnDownloadRegionConf replaces any previous one on every parse, even when the key is
    // absent and optJSONObject returns null.
    unDownloadConf.unDownloadRegionConf = new AdInfo.UnDownloadRegionConf();
    unDownloadConf.unDownloadRegionConf.parseJson(
        jsonObject.optJSONObject(StringDecoder.jpegQuality("")));
  }

  public static JSONObject toJson(AdInfo.UnDownloadConf unDownloadConf, JSONObject jsonObject) {
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }
    JsonUtils.putModel(
        jsonObject, StringDecoder.jpegQuality(""), unDownloadConf.unDownloadRegionConf);
    return jsonObject;
  }

  @Override
  public final void fillFromJson(JsonModel object, JSONObject jsonObject) {
    fillFromJson((AdInfo.UnDownloadConf) object, jsonObject);
  }

  @Override
  public final JSONObject toJson(JsonModel object, JSONObject jsonObject) {
    return toJson((AdInfo.UnDownloadConf) object, jsonObject);
  }
}
