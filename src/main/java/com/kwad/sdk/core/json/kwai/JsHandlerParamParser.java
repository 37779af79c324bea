/*
 * Serialises a JsHandlerParam made of a boolean flag, a message string, an int code and a nested
 * ParamInfo. fillFromJson fills the flat fields with the org.json opt getters and rebuilds
 * paramInfo through its own parseJson. toJson writes only values that differ from those getters'
 * defaults and passes paramInfo to JsonUtils.putModel. The overrides cast the generic JsonModel
 * and delegate to this static pair.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.components.core.webview.jshandler.param.JsHandlerParam;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.webview.jsbridge.model.ParamInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import guard.runtime.text.codec.StringDecoder;

public final class JsHandlerParamParser
  implements JsonConverter
{
  public static void fillFromJson(JsHandlerParam paramJsHandlerParam, JSONObject paramJSONObject)
  {
    // A null source leaves every field, including paramInfo, untouched.
    if (paramJSONObject == null) {
      return;
    }
    // optBoolean yields false when the key is missing.
    paramJsHandlerParam.enabled = paramJSONObject.optBoolean(StringDecoder.jpegQuality(""));
    // A JSON null would come back from optString as "null", so the check below resets message to
    // "".
    paramJsHandlerParam.message = paramJSONObject.optString(StringDecoder.jpegQuality(""));
    if (paramJSONObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
      paramJsHandlerParam.message = "";
    }
    paramJsHandlerParam.code = paramJSONObject.optInt(StringDecoder.jpegQuality(""));
    // paramInfo is always replaced by a new ParamInfo, which receives null from optJSONObject when
    // the nested object is absent or not an object.
    paramJsHandlerParam.paramInfo = new ParamInfo();
    paramJsHandlerParam.paramInfo.parseJson(paramJSONObject.optJSONObject(StringDecoder.jpegQuality("")));
  }
  
  public static JSONObject toJson(JsHandlerParam paramJsHandlerParam, JSONObject paramJSONObject)
  {
    JSONObject localJSONObject = paramJSONObject;
    if (paramJSONObject == null) {
      localJSONObject = new JSONObject();
    }
    // Only true is written. False is the value optBoolean returns for a missing key, so leaving it
    // out still reads back as false.
    if (paramJsHandlerParam.enabled) {
      JsonUtils.putValue(localJSONObject, StringDecoder.jpegQuality(""), paramJsHandlerParam.enabled);
    }
    if ((paramJsHandlerParam.message != null) && (!paramJsHandlerParam.message.equals(""))) {
      JsonUtils.putValue(localJSONObject, StringDecoder.jpegQuality(""), paramJsHandlerParam.message);
    }
    // A code of 0 is skipped; a code of 404 would be written and read back unchanged.
    if (paramJsHandlerParam.code != 0) {
      JsonUtils.putValue(localJSONObject, StringDecoder.jpegQuality(""), paramJsHandlerParam.code);
    }
    // paramInfo is handed to putModel with no check, unlike the scalar fields above.
    JsonUtils.putModel(localJSONObject, StringDecoder.jpegQuality(""), paramJsHandlerParam.paramInfo);
    return localJSONObject;
  }
  
  @Override
  public final void fillFromJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    // The cast throws ClassCastException if the model is not a JsHandlerParam.
    fillFromJson((JsHandlerParam)paramJsonModel, paramJSONObject);
  }
  
  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return toJson((JsHandlerParam)paramJsonModel, paramJSONObject);
  }
}
