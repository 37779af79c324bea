/*
 * Reads and writes the timestamp and count of a SplashLocalExtraInfo as JSON. Parsing copies both
 * keys using org.json defaults, and building writes only non-zero values, so a zero field is left
 * out and reads back as zero. The JsonConverter overrides cast the generic model and delegate to
 * these static methods.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.components.ad.splashscreen.local.SplashLocalExtraInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import obfuscation.strings.codec.runtime.StringDecoder;

public final class SplashLocalExtraInfoJsonHelper implements JsonConverter {
   public static void parseLocalExtraInfo(SplashLocalExtraInfo info, JSONObject object) {
      // A null object leaves the model unchanged; absent keys give 0 for both fields.
      if (object != null) {
         info.timestamp = object.optLong(StringDecoder.jpegQuality(""));
         info.count = object.optInt(StringDecoder.jpegQuality(""));
      }
   }

   public static JSONObject buildLocalExtraInfoJson(SplashLocalExtraInfo info, JSONObject object) {
      JSONObject json = object;
      // When an object is passed in, keys are added to it and that same instance is returned.
      if (object == null) {
         json = new JSONObject();
      }

      if (info.timestamp != 0L) {
         JsonUtils.putValue(json, StringDecoder.jpegQuality(""), info.timestamp);
      }

      if (info.count != 0) {
         JsonUtils.putValue(json, StringDecoder.jpegQuality(""), info.count);
      }

      return json;
   }

   @Override
   public final void parseJson(JsonModel model, JSONObject object) {
      parseLocalExtraInfo((SplashLocalExtraInfo)model, object);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject object) {
      return buildLocalExtraInfoJson((SplashLocalExtraInfo)model, object);
   }
}
