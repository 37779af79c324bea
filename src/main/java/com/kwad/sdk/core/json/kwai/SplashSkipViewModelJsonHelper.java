/*
 * Maps the mini-window flag and the skip seconds of a SplashSkipViewModel to and from JSON.
 * Reading uses optBoolean and optInt, which give false and 0 for absent keys. Writing emits only a
 * true flag and non-zero seconds, so those defaults survive a round trip as missing keys. The
 * converter overrides cast and forward to the static methods.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.components.ad.splashscreen.local.SplashSkipViewModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import obfuscation.strings.codec.runtime.StringDecoder;

public final class SplashSkipViewModelJsonHelper implements JsonConverter {
   public static void parseSkipInfo(SplashSkipViewModel viewModel, JSONObject object) {
      // A null object leaves both fields as they were.
      if (object != null) {
         viewModel.needShowMiniWindow = object.optBoolean(StringDecoder.jpegQuality(""));
         viewModel.skipSecond = object.optInt(StringDecoder.jpegQuality(""));
      }
   }

   public static JSONObject buildSkipInfoJson(SplashSkipViewModel viewModel, JSONObject object) {
      JSONObject json = object;
      if (object == null) {
         json = new JSONObject();
      }

      // Only true is written, because an absent key already parses back as false.
      if (viewModel.needShowMiniWindow) {
         JsonUtils.putValue(json, StringDecoder.jpegQuality(""), viewModel.needShowMiniWindow);
      }

      // Example: skipSecond 5 writes the key with 5, while 0 writes nothing.
      if (viewModel.skipSecond != 0) {
         JsonUtils.putValue(json, StringDecoder.jpegQuality(""), viewModel.skipSecond);
      }

      return json;
   }

   @Override
   public final void parseJson(JsonModel model, JSONObject object) {
      // The cast requires a SplashSkipViewModel and throws ClassCastException for any other model.
      parseSkipInfo((SplashSkipViewModel)model, object);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject object) {
      return buildSkipInfoJson((SplashSkipViewModel)model, object);
   }
}
