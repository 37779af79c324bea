/*
 * Converts a HybridLoadMsg's ten fields (six strings, three ints and one double) to and from a
 * JSONObject. fillFromJson reads every field with the opt accessors, so absent keys fall back to
 * defaults. toJsonObject writes only fields that differ from those defaults, leaving out zero
 * numbers and null or empty strings. parse and serialize cast the JsonModel and delegate to the
 * static methods.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.commercial.model.HybridLoadMsg;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import strings.runtime.internal.decode.StringDecoder;

public final class HybridLoadMsgParser implements JsonConverter {
  public static void fillFromJson(HybridLoadMsg hybridloadmsgobj, JSONObject jsonObject) {
    if (jsonObject == null) {
      return;
    }
    hybridloadmsgobj.sceneId = jsonObject.optString(StringDecoder.jpegQuality(""));
    // Each string field follows the same two steps. optString supplies "" for a missing key, and
    // the NULL check replaces the "null" text that optString would give for an explicit JSON null.
    if (jsonObject.opt(StringDecoder.jpegQuality(""))
        == JSONObject.NULL) {
      hybridloadmsgobj.sceneId = "";
    }
    hybridloadmsgobj.h5Version = jsonObject.optString(StringDecoder.jpegQuality(""));
    if (jsonObject.opt(StringDecoder.jpegQuality(""))
        == JSONObject.NULL) {
      hybridloadmsgobj.h5Version = "";
    }
    // optInt yields 0 when the key is missing or not numeric, which matches the value toJsonObject
    // treats as absent.
    hybridloadmsgobj.loadType = jsonObject.optInt(StringDecoder.jpegQuality(""));

    hybridloadmsgobj.state = jsonObject.optInt(StringDecoder.jpegQuality(""));

    hybridloadmsgobj.interval = jsonObject.optString(StringDecoder.jpegQuality(""));
    if (jsonObject.opt(StringDecoder.jpegQuality(""))
        == JSONObject.NULL) {
      hybridloadmsgobj.interval = "";
    }
    hybridloadmsgobj.failState = jsonObject.optInt(StringDecoder.jpegQuality(""));

    hybridloadmsgobj.failReason = jsonObject.optString(StringDecoder.jpegQuality(""));
    if (jsonObject.opt(StringDecoder.jpegQuality(""))
        == JSONObject.NULL) {
      hybridloadmsgobj.failReason = "";
    }
    hybridloadmsgobj.url = jsonObject.optString(StringDecoder.jpegQuality(""));
    if (jsonObject.opt(StringDecoder.jpegQuality(""))
        == JSONObject.NULL) {
      hybridloadmsgobj.url = "";
    }
    hybridloadmsgobj.packageUrl = jsonObject.optString(StringDecoder.jpegQuality(""));
    if (jsonObject.opt(StringDecoder.jpegQuality(""))
        == JSONObject.NULL) {
      hybridloadmsgobj.packageUrl = "";
    }
    // Unlike the int fields, optDouble yields NaN, not 0, for a missing or non-numeric key.
    hybridloadmsgobj.ratioCount =
        jsonObject.optDouble(StringDecoder.jpegQuality(""));
  }

  public static JSONObject toJsonObject(HybridLoadMsg hybridloadmsgobj, JSONObject jsonObject) {
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }

    // Strings are written only when non-null and non-empty. An omitted field parses back to "", so
    // both null and empty come back as "".
    if (hybridloadmsgobj.sceneId != null && !hybridloadmsgobj.sceneId.equals("")) {
      JsonUtils.putValue(
          jsonObject,
          StringDecoder.jpegQuality(""),
          hybridloadmsgobj.sceneId);
    }

    if (hybridloadmsgobj.h5Version != null && !hybridloadmsgobj.h5Version.equals("")) {
      JsonUtils.putValue(
          jsonObject,
          StringDecoder.jpegQuality(""),
          hybridloadmsgobj.h5Version);
    }

    // Zero ints are skipped; for example, loadType 0 is omitted and reads back as 0 through
    // optInt.
    if (hybridloadmsgobj.loadType != 0) {
      JsonUtils.putValue(
          jsonObject,
          StringDecoder.jpegQuality(""),
          hybridloadmsgobj.loadType);
    }

    if (hybridloadmsgobj.state != 0) {
      JsonUtils.putValue(
          jsonObject,
          StringDecoder.jpegQuality(""),
          hybridloadmsgobj.state);
    }

    if (hybridloadmsgobj.interval != null && !hybridloadmsgobj.interval.equals("")) {
      JsonUtils.putValue(
          jsonObject,
          StringDecoder.jpegQuality(""),
          hybridloadmsgobj.interval);
    }

    if (hybridloadmsgobj.failState != 0) {
      JsonUtils.putValue(
          jsonObject,
          StringDecoder.jpegQuality(""),
          hybridloadmsgobj.failState);
    }

    if (hybridloadmsgobj.failReason != null && !hybridloadmsgobj.failReason.equals("")) {
      JsonUtils.putValue(
          jsonObject,
          StringDecoder.jpegQuality(""),
          hybridloadmsgobj.failReason);
    }

    if (hybridloadmsgobj.url != null && !hybridloadmsgobj.url.equals("")) {
      JsonUtils.putValue(
          jsonObject,
          StringDecoder.jpegQuality(""),
          hybridloadmsgobj.url);
    }

    if (hybridloadmsgobj.packageUrl != null && !hybridloadmsgobj.packageUrl.equals("")) {
      JsonUtils.putValue(
          jsonObject,
          StringDecoder.jpegQuality(""),
          hybridloadmsgobj.packageUrl);
    }

    // Only an exact 0.0 is skipped. Because NaN != 0.0 is true, a NaN left by parsing a message
    // without this key is passed to putValue.
    if (hybridloadmsgobj.ratioCount != 0.0d) {
      JsonUtils.putValue(
          jsonObject,
          StringDecoder.jpegQuality(""),
          hybridloadmsgobj.ratioCount);
    }

    return jsonObject;
  }

  @Override
  public final void parse(JsonModel jsonModel, JSONObject jsonObject) {
    fillFromJson((HybridLoadMsg) jsonModel, jsonObject);
  }

  @Override
  public final JSONObject serialize(JsonModel jsonModel, JSONObject jsonObject) {
    return toJsonObject((HybridLoadMsg) jsonModel, jsonObject);
  }
}
