/*
 * Maps an HttpDnsInfo.IpInfo to and from a JSONObject with two keys, an ip string and an int
 * weight, whose names come from StringDecoder.jpegQuality. The static pair does the work, and the
 * JsonConverter overrides cast the generic model to IpInfo and delegate, so any other model type
 * fails with ClassCastException.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.HttpDnsInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import obfuscation.strings.runtime.decoder.StringDecoder;

public final class HttpDnsIpInfoJsonParser implements JsonConverter {
  public static void fromJson(HttpDnsInfo.IpInfo ipInfo, JSONObject jSONObject) {
    if (jSONObject == null) {
      return;
    }
    ipInfo.ip = jSONObject.optString(StringDecoder.jpegQuality(""));
    // optString turns an explicit JSON null into the text "null", so that case is reset to an
    // empty string.
    if (jSONObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
      ipInfo.ip = "";
    }
    ipInfo.weight = jSONObject.optInt(StringDecoder.jpegQuality(""));
  }

  public static JSONObject toJson(HttpDnsInfo.IpInfo ipInfo, JSONObject jSONObject) {
    if (jSONObject == null) {
      jSONObject = new JSONObject();
    }
    String str = ipInfo.ip;
    // A null or empty ip and a zero weight are left out, and fromJson reads them back as "" and 0,
    // so a round trip keeps both values.
    if (str != null && !str.equals("")) {
      JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), ipInfo.ip);
    }
    int i = ipInfo.weight;
    if (i != 0) {
      JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), i);
    }
    return jSONObject;
  }

  @Override
  public final void fromJson(JsonModel jsonModel, JSONObject jSONObject) {
    fromJson((HttpDnsInfo.IpInfo) jsonModel, jSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
    return toJson((HttpDnsInfo.IpInfo) jsonModel, jSONObject);
  }
}
