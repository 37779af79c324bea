/*
 * Maps the seven display strings of a CouponInfo to and from a JSONObject. fillFromJson reads each
 * string with optString and turns an explicit JSON null into an empty string. toJson writes only
 * strings that are neither null nor empty, so the two methods together treat absent, null and
 * empty as the same value. The JsonConverter overrides cast the generic JsonModel to CouponInfo
 * and call the static pair.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.CouponInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import guard.runtime.text.codec.StringDecoder;

public final class CouponInfoParser
  implements JsonConverter
{
  public static void fillFromJson(CouponInfo paramCouponInfo, JSONObject paramJSONObject)
  {
    // With no source object, the coupon keeps all of its current strings.
    if (paramJSONObject == null) {
      return;
    }
    // A missing key gives "" from optString, but a JSON null gives the text "null". The check
    // below replaces that text with "", so both cases end the same way.
    paramCouponInfo.displayName = paramJSONObject.optString(StringDecoder.jpegQuality(""));
    if (paramJSONObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
      paramCouponInfo.displayName = "";
    }
    paramCouponInfo.displayTitle = paramJSONObject.optString(StringDecoder.jpegQuality(""));
    if (paramJSONObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
      paramCouponInfo.displayTitle = "";
    }
    paramCouponInfo.displayValue = paramJSONObject.optString(StringDecoder.jpegQuality(""));
    if (paramJSONObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
      paramCouponInfo.displayValue = "";
    }
    paramCouponInfo.displayBase = paramJSONObject.optString(StringDecoder.jpegQuality(""));
    if (paramJSONObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
      paramCouponInfo.displayBase = "";
    }
    paramCouponInfo.displayType = paramJSONObject.optString(StringDecoder.jpegQuality(""));
    if (paramJSONObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
      paramCouponInfo.displayType = "";
    }
    paramCouponInfo.displayActionWords = paramJSONObject.optString(StringDecoder.jpegQuality(""));
    if (paramJSONObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
      paramCouponInfo.displayActionWords = "";
    }
    paramCouponInfo.displayDiscount = paramJSONObject.optString(StringDecoder.jpegQuality(""));
    if (paramJSONObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
      paramCouponInfo.displayDiscount = "";
    }
  }
  
  public static JSONObject toJson(CouponInfo paramCouponInfo, JSONObject paramJSONObject)
  {
    // Fields are written into the caller's object when one is given, and into a new object when
    // the target is null.
    JSONObject localJSONObject = paramJSONObject;
    if (paramJSONObject == null) {
      localJSONObject = new JSONObject();
    }
    // An empty displayName writes nothing, and reading that output back gives "" again. A value
    // such as "Save 5" is written under its key and survives the round trip unchanged.
    if ((paramCouponInfo.displayName != null) && (!paramCouponInfo.displayName.equals(""))) {
      JsonUtils.putValue(localJSONObject, StringDecoder.jpegQuality(""), paramCouponInfo.displayName);
    }
    if ((paramCouponInfo.displayTitle != null) && (!paramCouponInfo.displayTitle.equals(""))) {
      JsonUtils.putValue(localJSONObject, StringDecoder.jpegQuality(""), paramCouponInfo.displayTitle);
    }
    if ((paramCouponInfo.displayValue != null) && (!paramCouponInfo.displayValue.equals(""))) {
      JsonUtils.putValue(localJSONObject, StringDecoder.jpegQuality(""), paramCouponInfo.displayValue);
    }
    if ((paramCouponInfo.displayBase != null) && (!paramCouponInfo.displayBase.equals(""))) {
      JsonUtils.putValue(localJSONObject, StringDecoder.jpegQuality(""), paramCouponInfo.displayBase);
    }
    if ((paramCouponInfo.displayType != null) && (!paramCouponInfo.displayType.equals(""))) {
      JsonUtils.putValue(localJSONObject, StringDecoder.jpegQuality(""), paramCouponInfo.displayType);
    }
    if ((paramCouponInfo.displayActionWords != null) && (!paramCouponInfo.displayActionWords.equals(""))) {
      JsonUtils.putValue(localJSONObject, StringDecoder.jpegQuality(""), paramCouponInfo.displayActionWords);
    }
    if ((paramCouponInfo.displayDiscount != null) && (!paramCouponInfo.displayDiscount.equals(""))) {
      JsonUtils.putValue(localJSONObject, StringDecoder.jpegQuality(""), paramCouponInfo.displayDiscount);
    }
    return localJSONObject;
  }
  
  @Override
  public final void fillFromJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    // The cast throws ClassCastException if the model is not a CouponInfo.
    fillFromJson((CouponInfo)paramJsonModel, paramJSONObject);
  }
  
  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return toJson((CouponInfo)paramJsonModel, paramJSONObject);
  }
}
