/*
 * Converts a WebViewState to and from JSON: an enabled flag, a status code, a nested
 * WebViewStateData parsed by its own parseJson, and three more fields, active, creativeId and
 * adStyle. The first two follow the usual rule of writing only non-default values, while the last
 * three are written every time. fromJson changes nothing unless it gets a non-null object, and the
 * JsonConverter overrides cast the generic model and delegate.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import obfuscation.strings.runtime.decoder.StringDecoder;

public final class WebViewStateJsonParser implements JsonConverter {
  public static void fromJson(com.kwad.sdk.core.webview.handler.model.WebViewState aVar, JSONObject jSONObject) {
    if (jSONObject == null) {
      return;
    }
    aVar.enabled = jSONObject.optBoolean(StringDecoder.jpegQuality(""));
    aVar.status = jSONObject.optInt(StringDecoder.jpegQuality(""));
    // As with other nested models, a new WebViewStateData replaces the old one on each read and
    // receives whatever optJSONObject returns, which is null when the key is missing or not an
    // object.
    com.kwad.sdk.core.webview.handler.model.WebViewStateData cVar = new com.kwad.sdk.core.webview.handler.model.WebViewStateData();
    aVar.stateData = cVar;
    cVar.parseJson(jSONObject.optJSONObject(StringDecoder.jpegQuality("")));
    // The last three fields fall back to decoded default values when absent
    aVar.active = jSONObject.optBoolean(StringDecoder.jpegQuality(""), new Boolean(StringDecoder.jpegQuality("")).booleanValue());
    // The fallback texts are parsed again on every call, before optLong and optInt look up the
    // key.
    aVar.creativeId = jSONObject.optLong(StringDecoder.jpegQuality(""), new Long(StringDecoder.jpegQuality("")).longValue());
    aVar.adStyle = jSONObject.optInt(StringDecoder.jpegQuality(""), new Integer(StringDecoder.jpegQuality("")).intValue());
  }

  public static JSONObject toJson(com.kwad.sdk.core.webview.handler.model.WebViewState aVar, JSONObject jSONObject) {
    if (jSONObject == null) {
      jSONObject = new JSONObject();
    }
    boolean z = aVar.enabled;
    // enabled is written only when true, so false and an absent key read back the same.
    if (z) {
      JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), z);
    }
    int i = aVar.status;
    if (i != 0) {
      JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), i);
    }
    JsonUtils.putJsonModel(jSONObject, StringDecoder.jpegQuality(""), aVar.stateData);
    // active, creativeId and adStyle are written even when false or 0, because their read side
    // falls back to decoded defaults that need not be false or 0. Skipping them would let a round
    // trip replace a stored 0 with that default.
    JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), aVar.active);
    JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), aVar.creativeId);
    JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), aVar.adStyle);
    return jSONObject;
  }

  @Override
  public final void fromJson(JsonModel jsonModel, JSONObject jSONObject) {
    fromJson((com.kwad.sdk.core.webview.handler.model.WebViewState) jsonModel, jSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
    return toJson((com.kwad.sdk.core.webview.handler.model.WebViewState) jsonModel, jSONObject);
  }
}
