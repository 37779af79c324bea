/*
 * Converts an InterstitialMonitorInfo, a flat record of counts, durations, sizes, error details
 * and a video reference, to and from JSON field by field. fromJson fills every field with opt
 * lookups, so missing keys fall back to defaults instead of throwing. toJson writes a key only
 * when its field differs from the zero or empty value, so the output lists just the fields that
 * were set. The JsonConverter overrides cast the generic model and delegate to these static
 * methods.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.components.ad.interstitial.monitor.InterstitialMonitorInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import obfuscation.strings.runtime.decoder.StringDecoder;

public final class InterstitialMonitorInfoJsonParser implements JsonConverter {
  public static void fromJson(InterstitialMonitorInfo interstitialMonitorInfo, JSONObject jSONObject) {
    if (jSONObject == null) {
      return;
    }
    // Unlike the other numeric reads, optDouble without a fallback yields NaN rather than 0 when
    // the key is absent or not numeric.
    interstitialMonitorInfo.ratioCount = jSONObject.optDouble(StringDecoder.jpegQuality(""));
    interstitialMonitorInfo.status = jSONObject.optInt(StringDecoder.jpegQuality(""));
    interstitialMonitorInfo.type = jSONObject.optInt(StringDecoder.jpegQuality(""));
    // optLong and optInt also accept numbers sent as strings or as decimals, truncating the
    // latter; for example 12.9 in a long field becomes 12.
    interstitialMonitorInfo.loadDataTime = jSONObject.optLong(StringDecoder.jpegQuality(""));
    interstitialMonitorInfo.renderDuration = jSONObject.optLong(StringDecoder.jpegQuality(""));
    interstitialMonitorInfo.renderType = jSONObject.optInt(StringDecoder.jpegQuality(""));
    interstitialMonitorInfo.materialType = jSONObject.optInt(StringDecoder.jpegQuality(""));
    interstitialMonitorInfo.downloadDuration = jSONObject.optLong(StringDecoder.jpegQuality(""));
    interstitialMonitorInfo.downloadType = jSONObject.optInt(StringDecoder.jpegQuality(""));
    interstitialMonitorInfo.downloadSize = jSONObject.optLong(StringDecoder.jpegQuality(""));
    interstitialMonitorInfo.errorCode = jSONObject.optInt(StringDecoder.jpegQuality(""));
    // errorMsg here and videoUrl below get the same explicit-null handling: optString would give
    // the text "null" for a JSON null, so the field is reset to "".
    interstitialMonitorInfo.errorMsg = jSONObject.optString(StringDecoder.jpegQuality(""));
    if (jSONObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
      interstitialMonitorInfo.errorMsg = "";
    }
    interstitialMonitorInfo.creativeId = jSONObject.optLong(StringDecoder.jpegQuality(""));
    interstitialMonitorInfo.videoUrl = jSONObject.optString(StringDecoder.jpegQuality(""));
    if (jSONObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
      interstitialMonitorInfo.videoUrl = "";
    }
    interstitialMonitorInfo.videoDuration = jSONObject.optLong(StringDecoder.jpegQuality(""));
  }

  /**
   * Each field is copied into a local and tested against its default, which is 0 for the integer
   * types, 0.0 for ratioCount, and null or "" for the strings. For example, errorCode 0 with
   * errorMsg "" produces no keys at all, and reading that output back yields 0 and "" again.
   */
  public static JSONObject toJson(InterstitialMonitorInfo interstitialMonitorInfo, JSONObject jSONObject) {
    if (jSONObject == null) {
      jSONObject = new JSONObject();
    }
    double d2 = interstitialMonitorInfo.ratioCount;
    // The test is an exact comparison with 0.0, so any nonzero ratio, even a tiny one such as
    // 0.001, is written.
    if (d2 != 0.0d) {
      JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), d2);
    }
    int i = interstitialMonitorInfo.status;
    if (i != 0) {
      JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), i);
    }
    int i2 = interstitialMonitorInfo.type;
    if (i2 != 0) {
      JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), i2);
    }
    long j = interstitialMonitorInfo.loadDataTime;
    if (j != 0) {
      JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), j);
    }
    long j2 = interstitialMonitorInfo.renderDuration;
    if (j2 != 0) {
      JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), j2);
    }
    int i3 = interstitialMonitorInfo.renderType;
    if (i3 != 0) {
      JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), i3);
    }
    int i4 = interstitialMonitorInfo.materialType;
    if (i4 != 0) {
      JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), i4);
    }
    long j3 = interstitialMonitorInfo.downloadDuration;
    if (j3 != 0) {
      JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), j3);
    }
    int i5 = interstitialMonitorInfo.downloadType;
    if (i5 != 0) {
      JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), i5);
    }
    long j4 = interstitialMonitorInfo.downloadSize;
    if (j4 != 0) {
      JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), j4);
    }
    int i6 = interstitialMonitorInfo.errorCode;
    if (i6 != 0) {
      JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), i6);
    }
    String str = interstitialMonitorInfo.errorMsg;
    // A null string is skipped just like an empty one, so a null errorMsg comes back as "" after a
    // round trip.
    if (str != null && !str.equals("")) {
      JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), interstitialMonitorInfo.errorMsg);
    }
    long j5 = interstitialMonitorInfo.creativeId;
    if (j5 != 0) {
      JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), j5);
    }
    String str2 = interstitialMonitorInfo.videoUrl;
    if (str2 != null && !str2.equals("")) {
      JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), interstitialMonitorInfo.videoUrl);
    }
    long j6 = interstitialMonitorInfo.videoDuration;
    if (j6 != 0) {
      JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), j6);
    }
    // The returned object is the caller's, if one was passed, or the one created above.
    return jSONObject;
  }

  @Override
  public final void fromJson(JsonModel jsonModel, JSONObject jSONObject) {
    fromJson((InterstitialMonitorInfo) jsonModel, jSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
    return toJson((InterstitialMonitorInfo) jsonModel, jSONObject);
  }
}
