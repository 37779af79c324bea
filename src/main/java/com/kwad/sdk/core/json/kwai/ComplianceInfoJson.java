/*
 * Copies four integer flags of a compliance info model between the model and a JSONObject.
 * assignFromJson reads each flag with optInt. buildJson writes only the nonzero flags, into the
 * given object or a new one. parseJson and toJson cast the generic model and delegate to them.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import decoder.strings.runtime.util.StringDecoder;

public final class ComplianceInfoJson implements JsonConverter {
  public static void assignFromJson(com.kwad.sdk.core.response.model.AdInfo.ComplianceInfo complianceInfo, JSONObject jsonObject) {
      if (jsonObject == null) {
          return;
      }
      // Each absent or non-numeric entry becomes 0, overwriting whatever value the model held
      // before.
      complianceInfo.materialJumpType = jsonObject.optInt(StringDecoder.jpegQuality(""));
      complianceInfo.actionBarType = jsonObject.optInt(StringDecoder.jpegQuality(""));
      complianceInfo.describeBarType = jsonObject.optInt(StringDecoder.jpegQuality(""));
      complianceInfo.titleBarTextSwitch = jsonObject.optInt(StringDecoder.jpegQuality(""));
  }

  public static JSONObject buildJson(com.kwad.sdk.core.response.model.AdInfo.ComplianceInfo complianceInfo, JSONObject jsonObject) {
    // Without a target a fresh object is built; otherwise entries are added to the caller's
    // object, which is also returned, so keys not written here stay in it.
    if (jsonObject == null) {
        jsonObject = new JSONObject();
    }
    if (complianceInfo.materialJumpType != 0) {
        JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), complianceInfo.materialJumpType);
    }
    if (complianceInfo.actionBarType != 0) {
        JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), complianceInfo.actionBarType);
    }
    if (complianceInfo.describeBarType != 0) {
        JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), complianceInfo.describeBarType);
    }
    if (complianceInfo.titleBarTextSwitch != 0) {
        JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), complianceInfo.titleBarTextSwitch);
    }
    return jsonObject;
  }

  /**
   * Passing a model of another type fails with ClassCastException.
   */
  @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
      assignFromJson((com.kwad.sdk.core.response.model.AdInfo.ComplianceInfo) jsonModel, jsonObject);
    }

  @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
      return buildJson((com.kwad.sdk.core.response.model.AdInfo.ComplianceInfo) jsonModel, jsonObject);
    }
}
