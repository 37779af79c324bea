/*
 * Moves the many metrics of a SplashMonitorInfo (timings, error details, counts and three string
 * lists) between the model and a JSONObject. Parsing reads every key with org.json opt defaults
 * and rebuilds each list from scratch. Building skips zero numbers and null or empty strings but
 * always writes the lists. The two JsonConverter overrides only cast and delegate, so callers may
 * use either the static methods or the converter interface.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.components.splash.monitor.SplashMonitorInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import obfuscation.strings.codec.runtime.StringDecoder;

public final class SplashMonitorInfoJsonHelper implements JsonConverter {
   public static void parseMonitorInfo(SplashMonitorInfo info, JSONObject object) {
      if (object != null) {
         // optDouble yields NaN, not 0, when the key is absent; the int and long reads that follow
         // default to 0.
         info.ratioCount = object.optDouble(StringDecoder.jpegQuality(""));
         info.status = object.optInt(StringDecoder.jpegQuality(""));
         info.type = object.optInt(StringDecoder.jpegQuality(""));
         info.preloadId = object.optString(StringDecoder.jpegQuality(""));
         // optString renders a JSON null as the text "null", so when the probed value is
         // JSONObject.NULL the field is reset to an empty string; errorMsg and failUrl get the
         // same treatment below.
         if (object.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            info.preloadId = "";
         }

         info.errorCode = object.optInt(StringDecoder.jpegQuality(""));
         info.errorMsg = object.optString(StringDecoder.jpegQuality(""));
         if (object.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            info.errorMsg = "";
         }

         info.loadDataTime = object.optLong(StringDecoder.jpegQuality(""));
         info.checkDataTime = object.optLong(StringDecoder.jpegQuality(""));
         info.loadAndCheckDataTime = object.optLong(StringDecoder.jpegQuality(""));
         info.costTime = object.optLong(StringDecoder.jpegQuality(""));
         // Rebuilt on every parse, so a missing or non-array value leaves an empty list rather
         // than stale entries.
         info.ids = new ArrayList<>();
         JSONArray idsArray = object.optJSONArray(StringDecoder.jpegQuality(""));
         if (idsArray != null) {
            for(int i = 0; i < idsArray.length(); ++i) {
               // Each element is cast to String, so a number or JSON null inside the array throws
               // ClassCastException; the other two list loops behave the same way.
               info.ids.add((String)idsArray.opt(i));
            }
         }

         info.count = object.optInt(StringDecoder.jpegQuality(""));
         info.cacheValidTime = object.optLong(StringDecoder.jpegQuality(""));
         info.size = object.optLong(StringDecoder.jpegQuality(""));
         info.failUrl = object.optString(StringDecoder.jpegQuality(""));
         if (object.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            info.failUrl = "";
         }

         info.creativeId = object.optLong(StringDecoder.jpegQuality(""));
         info.materialType = object.optInt(StringDecoder.jpegQuality(""));
         info.totalCount = object.optInt(StringDecoder.jpegQuality(""));
         info.creativeIds = new ArrayList<>();
         JSONArray creativeIdsArray = object.optJSONArray(StringDecoder.jpegQuality(""));
         // index is shared by the creativeIds and preloadIds loops, each of which resets it to 0.
         int index;
         if (creativeIdsArray != null) {
            for(index = 0; index < creativeIdsArray.length(); ++index) {
               info.creativeIds.add((String)creativeIdsArray.opt(index));
            }
         }

         info.preloadIds = new ArrayList<>();
         JSONArray preloadIdsArray = object.optJSONArray(StringDecoder.jpegQuality(""));
         if (preloadIdsArray != null) {
            for(index = 0; index < preloadIdsArray.length(); ++index) {
               info.preloadIds.add((String)preloadIdsArray.opt(index));
            }
         }

      }
   }

   /**
    * Scalars equal to 0 and strings that are null or empty add no key, and the opt defaults read
    * those absences back as 0 or "". Example: errorCode 0 with errorMsg "" writes neither key,
    * while errorCode 404 is written.
    */
   public static JSONObject buildMonitorInfoJson(SplashMonitorInfo info, JSONObject object) {
      JSONObject json = object;
      if (object == null) {
         json = new JSONObject();
      }

      if (info.ratioCount != 0.0D) {
         JsonUtils.putValue(json, StringDecoder.jpegQuality(""), info.ratioCount);
      }

      if (info.status != 0) {
         JsonUtils.putValue(json, StringDecoder.jpegQuality(""), info.status);
      }

      if (info.type != 0) {
         JsonUtils.putValue(json, StringDecoder.jpegQuality(""), info.type);
      }

      if (info.preloadId != null && !info.preloadId.equals("")) {
         JsonUtils.putValue(json, StringDecoder.jpegQuality(""), info.preloadId);
      }

      if (info.errorCode != 0) {
         JsonUtils.putValue(json, StringDecoder.jpegQuality(""), info.errorCode);
      }

      if (info.errorMsg != null && !info.errorMsg.equals("")) {
         JsonUtils.putValue(json, StringDecoder.jpegQuality(""), info.errorMsg);
      }

      if (info.loadDataTime != 0L) {
         JsonUtils.putValue(json, StringDecoder.jpegQuality(""), info.loadDataTime);
      }

      if (info.checkDataTime != 0L) {
         JsonUtils.putValue(json, StringDecoder.jpegQuality(""), info.checkDataTime);
      }

      if (info.loadAndCheckDataTime != 0L) {
         JsonUtils.putValue(json, StringDecoder.jpegQuality(""), info.loadAndCheckDataTime);
      }

      if (info.costTime != 0L) {
         JsonUtils.putValue(json, StringDecoder.jpegQuality(""), info.costTime);
      }

      // The lists go to putValue with no null or empty check, unlike the scalar fields around
      // them.
      JsonUtils.putValue(json, StringDecoder.jpegQuality(""), info.ids);
      if (info.count != 0) {
         JsonUtils.putValue(json, StringDecoder.jpegQuality(""), info.count);
      }

      if (info.cacheValidTime != 0L) {
         JsonUtils.putValue(json, StringDecoder.jpegQuality(""), info.cacheValidTime);
      }

      if (info.size != 0L) {
         JsonUtils.putValue(json, StringDecoder.jpegQuality(""), info.size);
      }

      if (info.failUrl != null && !info.failUrl.equals("")) {
         JsonUtils.putValue(json, StringDecoder.jpegQuality(""), info.failUrl);
      }

      if (info.creativeId != 0L) {
         JsonUtils.putValue(json, StringDecoder.jpegQuality(""), info.creativeId);
      }

      if (info.materialType != 0) {
         JsonUtils.putValue(json, StringDecoder.jpegQuality(""), info.materialType);
      }

      if (info.totalCount != 0) {
         JsonUtils.putValue(json, StringDecoder.jpegQuality(""), info.totalCount);
      }

      // Both remaining lists are written unconditionally, as ids was.
      JsonUtils.putValue(json, StringDecoder.jpegQuality(""), info.creativeIds);
      JsonUtils.putValue(json, StringDecoder.jpegQuality(""), info.preloadIds);
      return json;
   }

   @Override
   public final void parseJson(JsonModel model, JSONObject object) {
      // The model must be a SplashMonitorInfo; any other JsonModel makes the cast throw
      // ClassCastException, and toJson has the same requirement.
      parseMonitorInfo((SplashMonitorInfo)model, object);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject object) {
      return buildMonitorInfoJson((SplashMonitorInfo)model, object);
   }
}
