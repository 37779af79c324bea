/*
 * Copies an AdMatrixInfo.InterstitialCardInfo to and from JSON: a nested interaction-info object,
 * handled by its own parseJson and by JsonUtils.putJsonModel, and an int renderType. The typed
 * static methods do the work, and the JsonConverter overrides cast the generic model and delegate
 * to them.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import obfuscation.strings.runtime.decoder.StringDecoder;

public final class InterstitialCardInfoJsonParser implements JsonConverter {
  public static void fromJson(AdMatrixInfo.InterstitialCardInfo interstitialCardInfo, JSONObject jSONObject) {
    if (jSONObject == null) {
      return;
    }
    // A fresh AdInteractionInfo replaces any earlier one on every read, even when the nested key
    // is missing, and it is attached before parsing; optJSONObject yields null when the key is
    // absent or not an object, and that null is passed straight to parseJson.
    AdMatrixInfo.AdInteractionInfo adInteractionInfo = new AdMatrixInfo.AdInteractionInfo();
    interstitialCardInfo.interactionInfo = adInteractionInfo;
    adInteractionInfo.parseJson(jSONObject.optJSONObject(StringDecoder.jpegQuality("")));
    interstitialCardInfo.renderType = jSONObject.optInt(StringDecoder.jpegQuality(""));
  }

  public static JSONObject toJson(AdMatrixInfo.InterstitialCardInfo interstitialCardInfo, JSONObject jSONObject) {
    if (jSONObject == null) {
      jSONObject = new JSONObject();
    }
    // The nested model is handed to putJsonModel every time, while renderType is skipped when 0,
    // matching the 0 that optInt gives on read.
    JsonUtils.putJsonModel(jSONObject, StringDecoder.jpegQuality(""), interstitialCardInfo.interactionInfo);
    int i = interstitialCardInfo.renderType;
    if (i != 0) {
      JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), i);
    }
    return jSONObject;
  }

  @Override
  public final void fromJson(JsonModel jsonModel, JSONObject jSONObject) {
    fromJson((AdMatrixInfo.InterstitialCardInfo) jsonModel, jSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
    return toJson((AdMatrixInfo.InterstitialCardInfo) jsonModel, jSONObject);
  }
}
