/*
 * Converts a reward bar info model, an integer style plus seven text fields, to and from a
 * JSONObject. assignFromJson reads each text with optString and then clears it when the stored
 * value is an explicit JSON null. buildJson writes style only when it is nonzero, and each text
 * only when it is neither null nor empty. parseJson and toJson are the JsonConverter entry points
 * and just cast the model before delegating.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import decoder.strings.runtime.util.StringDecoder;

public final class RewardBarInfoJson implements JsonConverter {
  public static void assignFromJson(com.kwad.components.ad.reward.model.RewardBarInfo rewardBarInfo,  JSONObject jsonObject) {
      // With no object the model keeps its current style and texts.
      if (jsonObject == null) {
          return;
      }
      // A missing or non-numeric style becomes 0, which buildJson then leaves out.
      rewardBarInfo.style = jsonObject.optInt(StringDecoder.jpegQuality(""));
      // optString gives an empty string for a missing key but the text "null" for an explicit JSON
      // null, so each read is followed by a check that resets that case to empty.
      rewardBarInfo.title = jsonObject.optString(StringDecoder.jpegQuality(""));
   if (jsonObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL)
        rewardBarInfo.title = "";
      rewardBarInfo.subTitle = jsonObject.optString(StringDecoder.jpegQuality(""));
   if (jsonObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL)
        rewardBarInfo.subTitle = "";
      rewardBarInfo.description = jsonObject.optString(StringDecoder.jpegQuality(""));
   if (jsonObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL)
        rewardBarInfo.description = "";
      rewardBarInfo.iconUrl = jsonObject.optString(StringDecoder.jpegQuality(""));
   if (jsonObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL)
        rewardBarInfo.iconUrl = "";
      rewardBarInfo.buttonText = jsonObject.optString(StringDecoder.jpegQuality(""));
   if (jsonObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL)
        rewardBarInfo.buttonText = "";
      rewardBarInfo.tipText = jsonObject.optString(StringDecoder.jpegQuality(""));
   if (jsonObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL)
        rewardBarInfo.tipText = "";
      rewardBarInfo.extraText = jsonObject.optString(StringDecoder.jpegQuality(""));
   if (jsonObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
     rewardBarInfo.extraText = "";
   }
  }

  public static JSONObject buildJson(com.kwad.components.ad.reward.model.RewardBarInfo rewardBarInfo, JSONObject jsonObject) {
    // The caller's object is filled in place and returned, so keys not written here stay as they
    // were.
    if (jsonObject == null) {
        jsonObject = new JSONObject();
    }
    if (rewardBarInfo.style != 0) {
        JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), rewardBarInfo.style);
    }
    String title = rewardBarInfo.title;
    // Null and empty are both skipped, so after a round trip a null title comes back as empty,
    // since optString fills a missing key with an empty string.
    if (title != null && !title.equals("")) {
        JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), rewardBarInfo.title);
    }
    String subTitle = rewardBarInfo.subTitle;
    if (subTitle != null && !subTitle.equals("")) {
        JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), rewardBarInfo.subTitle);
    }
    String description = rewardBarInfo.description;
    if (description != null && !description.equals("")) {
        JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), rewardBarInfo.description);
    }
    String iconUrl = rewardBarInfo.iconUrl;
    if (iconUrl != null && !iconUrl.equals("")) {
        JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), rewardBarInfo.iconUrl);
    }
    String buttonText = rewardBarInfo.buttonText;
    if (buttonText != null && !buttonText.equals("")) {
        JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), rewardBarInfo.buttonText);
    }
    String tipText = rewardBarInfo.tipText;
    if (tipText != null && !tipText.equals("")) {
        JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), rewardBarInfo.tipText);
    }
    String extraText = rewardBarInfo.extraText;
    if (extraText != null && !extraText.equals("")) {
        JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), rewardBarInfo.extraText);
    }
    return jsonObject;
  }

  @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
      assignFromJson((com.kwad.components.ad.reward.model.RewardBarInfo) jsonModel, jsonObject);
    }

  @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
      return buildJson((com.kwad.components.ad.reward.model.RewardBarInfo) jsonModel, jsonObject);
    }
}
