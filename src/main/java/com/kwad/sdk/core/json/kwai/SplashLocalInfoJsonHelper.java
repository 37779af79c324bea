/*
 * Serialises the timestamp and count of a SplashLocalInfo. Parsing takes both through optLong and
 * optInt, which default to 0, while building skips zero values. A zero therefore round-trips as a
 * missing key. The converter overrides cast the model and call the static pair.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.components.ad.splashscreen.local.SplashLocalInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import obfuscation.strings.codec.runtime.StringDecoder;

public final class SplashLocalInfoJsonHelper implements JsonConverter {
   public static void parseLocalInfo(SplashLocalInfo info, JSONObject object) {
      // Without an object nothing is assigned, so earlier values stay in place.
      if (object != null) {
         info.timestamp = object.optLong(StringDecoder.jpegQuality(""));
         info.count = object.optInt(StringDecoder.jpegQuality(""));
      }
   }

   public static JSONObject buildLocalInfoJson(SplashLocalInfo info, JSONObject object) {
      JSONObject json = object;
      if (object == null) {
         json = new JSONObject();
      }

      // Example: timestamp 0 and count 3 produce a JSON object holding only the count key.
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
      parseLocalInfo((SplashLocalInfo)model, object);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject object) {
      return buildLocalInfoJson((SplashLocalInfo)model, object);
   }
}
