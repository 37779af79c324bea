/*
 * Maps the three integer layout settings of AdInfo.UnDownloadRegionConf to and from JSON. Parsing
 * reads each with optInt and writing skips any that equal 0, so 0 means an unset value in both
 * directions.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import strings.protect.runtime.codec.StringDecoder;

public final class UnDownloadRegionConfParser implements JsonConverter {

  public static void fillFromJson(
      AdInfo.UnDownloadRegionConf unDownloadRegionConf, JSONObject jsonObject) {
    // A null object leaves all three fields as they were, whereas a present object lacking a key
    // resets that field to 0.
    if (jsonObject == null) {
      return;
    }
    unDownloadRegionConf.materialJumpType =
        jsonObject.optInt(StringDecoder.jpegQuality(""));
    unDownloadRegionConf.actionBarType = jsonObject.optInt(StringDecoder.jpegQuality(""));
    unDownloadRegionConf.describeBarType =
        jsonObject.optInt(StringDecoder.jpegQuality(""));
  }

  public static JSONObject toJson(
      AdInfo.UnDownloadRegionConf unDownloadRegionConf, JSONObject jsonObject) {
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }
    // Example: materialJumpType 2, actionBarType 0 and describeBarType 1 give an object with two
    // keys; parsing it back yields 2, 0 and 1.
    if (unDownloadRegionConf.materialJumpType != 0) {
      JsonUtils.putValue(
          jsonObject,
          StringDecoder.jpegQuality(""),
          unDownloadRegionConf.materialJumpType);
    }
    if (unDownloadRegionConf.actionBarType != 0) {
      JsonUtils.putValue(
          jsonObject,
          StringDecoder.jpegQuality(""),
          unDownloadRegionConf.actionBarType);
    }
    if (unDownloadRegionConf.describeBarType != 0) {
      JsonUtils.putValue(
          jsonObject,
          StringDecoder.jpegQuality(""),
          unDownloadRegionConf.describeBarType);
    }
    return jsonObject;
  }

  @Override
  public final void fillFromJson(JsonModel object, JSONObject jsonObject) {
    fillFromJson((AdInfo.UnDownloadRegionConf) object, jsonObject);
  }

  @Override
  public final JSONObject toJson(JsonModel object, JSONObject jsonObject) {
    return toJson((AdInfo.UnDownloadRegionConf) object, jsonObject);
  }
}
