/*
 * Converts a BridgeStatus to and from a JSONObject through its single int status field, under the
 * key that StringDecoder.jpegQuality returns. The static pair does the work, and the two
 * JsonConverter overrides cast the generic JsonModel and delegate to it.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.components.core.webview.bridge.model.BridgeStatus;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import guard.runtime.text.codec.StringDecoder;

public final class BridgeStatusParser
  implements JsonConverter
{
  public static void fillFromJson(BridgeStatus paramBridgeStatus, JSONObject paramJSONObject)
  {
    // A null source leaves status unchanged.
    if (paramJSONObject == null) {
      return;
    }
    // optInt yields 0 when the key is absent or not numeric, so a missing status reads as 0.
    paramBridgeStatus.status = paramJSONObject.optInt(StringDecoder.jpegQuality(""));
  }
  
  public static JSONObject toJson(BridgeStatus paramBridgeStatus, JSONObject paramJSONObject)
  {
    JSONObject localJSONObject = paramJSONObject;
    if (paramJSONObject == null) {
      localJSONObject = new JSONObject();
    }
    // A zero status is left out, and reading that output back gives 0 again, so the round trip
    // still holds.
    if (paramBridgeStatus.status != 0) {
      JsonUtils.putValue(localJSONObject, StringDecoder.jpegQuality(""), paramBridgeStatus.status);
    }
    return localJSONObject;
  }
  
  @Override
  public final void fillFromJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    // The cast throws ClassCastException if any model other than a BridgeStatus is passed.
    fillFromJson((BridgeStatus)paramJsonModel, paramJSONObject);
  }
  
  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return toJson((BridgeStatus)paramJsonModel, paramJSONObject);
  }
}
