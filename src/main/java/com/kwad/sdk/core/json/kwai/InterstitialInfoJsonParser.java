/*
 * Reads and writes the timestamp (long) and count (int) of an InterstitialInfo as JSON. Missing
 * keys read as 0 through optLong and optInt, and toJson omits zero values, so a zero field and an
 * absent key mean the same thing in both directions.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import obfuscation.strings.runtime.decoder.StringDecoder;

public final class InterstitialInfoJsonParser implements JsonConverter {
  public static void fromJson(com.kwad.components.ad.interstitial.model.InterstitialInfo aVar, JSONObject jSONObject) {
    if (jSONObject == null) {
      return;
    }
    aVar.timestamp = jSONObject.optLong(StringDecoder.jpegQuality(""));
    aVar.count = jSONObject.optInt(StringDecoder.jpegQuality(""));
  }

  /**
   * When no target object is given a new one is created; otherwise the keys are added to the
   * caller's object and that same instance is returned.
   */
  public static JSONObject toJson(com.kwad.components.ad.interstitial.model.InterstitialInfo aVar, JSONObject jSONObject) {
    if (jSONObject == null) {
      jSONObject = new JSONObject();
    }
    long j = aVar.timestamp;
    if (j != 0) {
      JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), j);
    }
    int i = aVar.count;
    if (i != 0) {
      JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), i);
    }
    return jSONObject;
  }

  @Override
  public final void fromJson(JsonModel jsonModel, JSONObject jSONObject) {
    fromJson((com.kwad.components.ad.interstitial.model.InterstitialInfo) jsonModel, jSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
    return toJson((com.kwad.components.ad.interstitial.model.InterstitialInfo) jsonModel, jSONObject);
  }
}
