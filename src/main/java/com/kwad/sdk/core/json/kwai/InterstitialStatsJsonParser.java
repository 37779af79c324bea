/*
 * Reads and writes an InterstitialStats as JSON: a long timestamp and two ints, count and total.
 * toJson drops any zero field and fromJson reads an absent key as 0, so the two agree across a
 * round trip. The JsonConverter overrides cast the generic model and call the static pair.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import obfuscation.strings.runtime.decoder.StringDecoder;

public final class InterstitialStatsJsonParser implements JsonConverter {
  public static void fromJson(com.kwad.components.ad.interstitial.model.InterstitialStats bVar, JSONObject jSONObject) {
    // A null source leaves the model untouched rather than zeroing it, so its earlier values
    // survive.
    if (jSONObject == null) {
      return;
    }
    bVar.timestamp = jSONObject.optLong(StringDecoder.jpegQuality(""));
    bVar.count = jSONObject.optInt(StringDecoder.jpegQuality(""));
    bVar.total = jSONObject.optInt(StringDecoder.jpegQuality(""));
  }

  public static JSONObject toJson(com.kwad.components.ad.interstitial.model.InterstitialStats bVar, JSONObject jSONObject) {
    if (jSONObject == null) {
      // Passing an existing object adds these keys to it and returns that same object instead of a
      // new one.
      jSONObject = new JSONObject();
    }
    long j = bVar.timestamp;
    if (j != 0) {
      JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), j);
    }
    int i = bVar.count;
    if (i != 0) {
      JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), i);
    }
    int i2 = bVar.total;
    if (i2 != 0) {
      JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), i2);
    }
    return jSONObject;
  }

  @Override
  public final void fromJson(JsonModel jsonModel, JSONObject jSONObject) {
    fromJson((com.kwad.components.ad.interstitial.model.InterstitialStats) jsonModel, jSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
    return toJson((com.kwad.components.ad.interstitial.model.InterstitialStats) jsonModel, jSONObject);
  }
}
