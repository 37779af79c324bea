/*
 * Converts the three int fields of a DetailCommonInfo to and from JSON. A static read and write
 * pair does the work, and the JsonConverter overrides cast the generic model and delegate to it.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import guard.runtime.text.codec.StringDecoder;

public final class DetailCommonInfoParser
  implements JsonConverter
{
  public static void fillFromJson(AdStyleInfo.PlayDetailInfo.DetailCommonInfo paramDetailCommonInfo, JSONObject paramJSONObject)
  {
    // A null source returns early, so the three fields keep their current values.
    if (paramJSONObject == null) {
      return;
    }
    // optInt gives 0 for a missing or non-numeric value, so any absent field reads as 0.
    paramDetailCommonInfo.middleEndcardShowTime = paramJSONObject.optInt(StringDecoder.jpegQuality(""));
    paramDetailCommonInfo.rewardFullClickSwitch = paramJSONObject.optInt(StringDecoder.jpegQuality(""));
    paramDetailCommonInfo.rewardInteractionType = paramJSONObject.optInt(StringDecoder.jpegQuality(""));
  }
  
  public static JSONObject toJson(AdStyleInfo.PlayDetailInfo.DetailCommonInfo paramDetailCommonInfo, JSONObject paramJSONObject)
  {
    JSONObject localJSONObject = paramJSONObject;
    // A null target is replaced by a new object; otherwise the caller's object receives the keys.
    if (paramJSONObject == null) {
      localJSONObject = new JSONObject();
    }
    // Zero is the omitted default. A middleEndcardShowTime of 0 writes no key, and reading that
    // output sets the field back to 0, while 3 is written and read back as 3.
    if (paramDetailCommonInfo.middleEndcardShowTime != 0) {
      JsonUtils.putValue(localJSONObject, StringDecoder.jpegQuality(""), paramDetailCommonInfo.middleEndcardShowTime);
    }
    if (paramDetailCommonInfo.rewardFullClickSwitch != 0) {
      JsonUtils.putValue(localJSONObject, StringDecoder.jpegQuality(""), paramDetailCommonInfo.rewardFullClickSwitch);
    }
    if (paramDetailCommonInfo.rewardInteractionType != 0) {
      JsonUtils.putValue(localJSONObject, StringDecoder.jpegQuality(""), paramDetailCommonInfo.rewardInteractionType);
    }
    return localJSONObject;
  }
  
  @Override
  public final void fillFromJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    // The cast throws ClassCastException for any other model type.
    fillFromJson((AdStyleInfo.PlayDetailInfo.DetailCommonInfo)paramJsonModel, paramJSONObject);
  }
  
  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return toJson((AdStyleInfo.PlayDetailInfo.DetailCommonInfo)paramJsonModel, paramJSONObject);
  }
}
