/*
 * Converts an AdMatrixInfo.SplashSlideInfo between its fields and JSON: title and subtitle text,
 * style, convert distance and a nested DownloadTexts model. Reading normalises JSON nulls in the
 * strings to empty text and delegates the nested object to DownloadTexts.parseJson. Writing omits
 * empty strings and zero numbers but always hands the nested model to putModel. The converter
 * overrides cast and delegate.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import obfuscation.strings.codec.runtime.StringDecoder;

public final class SplashSlideInfoJsonHelper implements JsonConverter {
   public static void parseSlideInfo(AdMatrixInfo.SplashSlideInfo info, JSONObject object) {
      if (object != null) {
         info.title = object.optString(StringDecoder.jpegQuality(""));
         // optString would otherwise return the text "null" for a JSON null, so a JSONObject.NULL
         // value resets the title to an empty string; subtitle repeats the check.
         if (object.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            info.title = "";
         }

         info.subtitle = object.optString(StringDecoder.jpegQuality(""));
         if (object.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            info.subtitle = "";
         }

         // Both ints fall back to 0 when the key is absent.
         info.style = object.optInt(StringDecoder.jpegQuality(""));
         info.convertDistance = object.optInt(StringDecoder.jpegQuality(""));
         // A new DownloadTexts replaces the old one on every parse and is filled by its own
         // parseJson, which receives null when the key is missing or not an object.
         info.downloadTexts = new AdMatrixInfo.DownloadTexts();
         info.downloadTexts.parseJson(object.optJSONObject(StringDecoder.jpegQuality("")));
      }
   }

   public static JSONObject buildSlideInfoJson(AdMatrixInfo.SplashSlideInfo info, JSONObject object) {
      JSONObject json = object;
      if (object == null) {
         json = new JSONObject();
      }

      // Strings are written only when non-null and non-empty, so an empty title reads back as ""
      // through optString.
      if (info.title != null && !info.title.equals("")) {
         JsonUtils.putValue(json, StringDecoder.jpegQuality(""), info.title);
      }

      if (info.subtitle != null && !info.subtitle.equals("")) {
         JsonUtils.putValue(json, StringDecoder.jpegQuality(""), info.subtitle);
      }

      if (info.style != 0) {
         JsonUtils.putValue(json, StringDecoder.jpegQuality(""), info.style);
      }

      if (info.convertDistance != 0) {
         JsonUtils.putValue(json, StringDecoder.jpegQuality(""), info.convertDistance);
      }

      // Passed to putModel with no check, unlike the scalar fields above.
      JsonUtils.putModel(json, StringDecoder.jpegQuality(""), info.downloadTexts);
      return json;
   }

   @Override
   public final void parseJson(JsonModel model, JSONObject object) {
      // Requires an AdMatrixInfo.SplashSlideInfo; any other model type fails the cast with
      // ClassCastException.
      parseSlideInfo((AdMatrixInfo.SplashSlideInfo)model, object);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject object) {
      return buildSlideInfoJson((AdMatrixInfo.SplashSlideInfo)model, object);
   }
}
