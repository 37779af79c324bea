/*
 * Converts an AdMatrixInfo.SplashInfo to and from JSON by handling only its nested interaction
 * info. Reading hands the nested object to AdInteractionInfo's own parseJson, and writing goes
 * through JsonUtils.putModel; the JsonConverter overrides cast the generic model and forward to
 * the two static helpers.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import obfuscation.strings.codec.runtime.StringDecoder;

public final class SplashInfoJsonHelper implements JsonConverter {
   public static void parseInteractionInfo(AdMatrixInfo.SplashInfo info, JSONObject object) {
      if (object != null) {
         // Every non-null parse replaces any earlier interaction info with a fresh object, and
         // optJSONObject passes null to it when the key is absent or not an object.
         info.interactionInfo = new AdMatrixInfo.AdInteractionInfo();
         info.interactionInfo.parseJson(object.optJSONObject(StringDecoder.jpegQuality("")));
      }
   }

   public static JSONObject buildInteractionInfoJson(AdMatrixInfo.SplashInfo info, JSONObject object) {
      JSONObject json = object;
      if (object == null) {
         json = new JSONObject();
      }

      // Written with no null check of its own; when the caller supplied an object, the key is
      // added to that same instance, which is returned.
      JsonUtils.putModel(json, StringDecoder.jpegQuality(""), info.interactionInfo);
      return json;
   }

   @Override
   public final void parseJson(JsonModel model, JSONObject object) {
      parseInteractionInfo((AdMatrixInfo.SplashInfo)model, object);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject object) {
      return buildInteractionInfoJson((AdMatrixInfo.SplashInfo)model, object);
   }
}
