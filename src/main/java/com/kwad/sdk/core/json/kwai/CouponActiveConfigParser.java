/*
 * Reads and writes a CouponActiveConfig made of three int settings, three title strings and three
 * nested models (two TemplateConfig and one ActivityInfo). fillFromJson copies each scalar field
 * from the given JSONObject and hands each nested object to a new model's parseJson. toJson writes
 * only scalars holding non-default values and passes each nested model to JsonUtils.putModel. The
 * two overrides let a caller holding only a JsonConverter reach these static methods by casting
 * the JsonModel.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.contentalliance.coupon.model.ActivityInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.SdkConfigData;
import com.kwad.sdk.core.response.model.TemplateConfig;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import guard.runtime.text.codec.StringDecoder;

public final class CouponActiveConfigParser
  implements JsonConverter
{
  public static void fillFromJson(SdkConfigData.CouponActiveConfig paramCouponActiveConfig, JSONObject paramJSONObject)
  {
    // A null source returns at once, so every field, including the nested models, keeps its
    // current value.
    if (paramJSONObject == null) {
      return;
    }
    paramCouponActiveConfig.popUpShowTimeSeconds = paramJSONObject.optInt(StringDecoder.jpegQuality(""));
    // optString turns a JSON null into the text "null", so the check below resets the title to "".
    // When the value under that key is JSON null, the field ends as "" rather than "null".
    paramCouponActiveConfig.title = paramJSONObject.optString(StringDecoder.jpegQuality(""));
    if (paramJSONObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
      paramCouponActiveConfig.title = "";
    }
    paramCouponActiveConfig.secondTitle = paramJSONObject.optString(StringDecoder.jpegQuality(""));
    if (paramJSONObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
      paramCouponActiveConfig.secondTitle = "";
    }
    paramCouponActiveConfig.bottomTitle = paramJSONObject.optString(StringDecoder.jpegQuality(""));
    if (paramJSONObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
      paramCouponActiveConfig.bottomTitle = "";
    }
    paramCouponActiveConfig.videoThreshold = paramJSONObject.optInt(StringDecoder.jpegQuality(""));
    paramCouponActiveConfig.videoSeconds = paramJSONObject.optInt(StringDecoder.jpegQuality(""));
    // A new TemplateConfig replaces any previous one even when the key is absent, so earlier
    // nested data is dropped. optJSONObject hands parseJson null for a missing or non-object
    // value.
    paramCouponActiveConfig.couponOpenConfig = new TemplateConfig();
    paramCouponActiveConfig.couponOpenConfig.parseJson(paramJSONObject.optJSONObject(StringDecoder.jpegQuality("")));
    paramCouponActiveConfig.couponInfoConfig = new TemplateConfig();
    paramCouponActiveConfig.couponInfoConfig.parseJson(paramJSONObject.optJSONObject(StringDecoder.jpegQuality("")));
    paramCouponActiveConfig.activityInfo = new ActivityInfo();
    paramCouponActiveConfig.activityInfo.parseJson(paramJSONObject.optJSONObject(StringDecoder.jpegQuality("")));
  }
  
  public static JSONObject toJson(SdkConfigData.CouponActiveConfig paramCouponActiveConfig, JSONObject paramJSONObject)
  {
    JSONObject localJSONObject = paramJSONObject;
    // Fields are written into the caller's object when one is given; a null target gets a new
    // empty object instead.
    if (paramJSONObject == null) {
      localJSONObject = new JSONObject();
    }
    // Zero ints and null or empty strings are skipped, which matches what fillFromJson produces
    // for an absent key. For example, a popUpShowTimeSeconds of 0 is omitted and reads back as 0,
    // while 15 is written and reads back as 15.
    if (paramCouponActiveConfig.popUpShowTimeSeconds != 0) {
      JsonUtils.putValue(localJSONObject, StringDecoder.jpegQuality(""), paramCouponActiveConfig.popUpShowTimeSeconds);
    }
    if ((paramCouponActiveConfig.title != null) && (!paramCouponActiveConfig.title.equals(""))) {
      JsonUtils.putValue(localJSONObject, StringDecoder.jpegQuality(""), paramCouponActiveConfig.title);
    }
    if ((paramCouponActiveConfig.secondTitle != null) && (!paramCouponActiveConfig.secondTitle.equals(""))) {
      JsonUtils.putValue(localJSONObject, StringDecoder.jpegQuality(""), paramCouponActiveConfig.secondTitle);
    }
    if ((paramCouponActiveConfig.bottomTitle != null) && (!paramCouponActiveConfig.bottomTitle.equals(""))) {
      JsonUtils.putValue(localJSONObject, StringDecoder.jpegQuality(""), paramCouponActiveConfig.bottomTitle);
    }
    if (paramCouponActiveConfig.videoThreshold != 0) {
      JsonUtils.putValue(localJSONObject, StringDecoder.jpegQuality(""), paramCouponActiveConfig.videoThreshold);
    }
    if (paramCouponActiveConfig.videoSeconds != 0) {
      JsonUtils.putValue(localJSONObject, StringDecoder.jpegQuality(""), paramCouponActiveConfig.videoSeconds);
    }
    // The nested models go through putModel with no check of their own, unlike the scalar fields
    // above.
    JsonUtils.putModel(localJSONObject, StringDecoder.jpegQuality(""), paramCouponActiveConfig.couponOpenConfig);
    JsonUtils.putModel(localJSONObject, StringDecoder.jpegQuality(""), paramCouponActiveConfig.couponInfoConfig);
    JsonUtils.putModel(localJSONObject, StringDecoder.jpegQuality(""), paramCouponActiveConfig.activityInfo);
    return localJSONObject;
  }
  
  @Override
  public final void fillFromJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    // The cast throws ClassCastException unless the model is a SdkConfigData.CouponActiveConfig.
    fillFromJson((SdkConfigData.CouponActiveConfig)paramJsonModel, paramJSONObject);
  }
  
  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return toJson((SdkConfigData.CouponActiveConfig)paramJsonModel, paramJSONObject);
  }
}
