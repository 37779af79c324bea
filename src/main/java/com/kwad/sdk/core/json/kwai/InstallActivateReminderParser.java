/*
 * Maps InstallActivateReminderConfig's four int fields to and from a JSONObject. fillFromJson
 * reads each field with a fallback default, and toJsonObject writes all four unconditionally.
 * parse and serialize cast the JsonModel and delegate to these static methods.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.config.item.InstallActivateReminderConfigItem.InstallActivateReminderConfig;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import strings.runtime.internal.decode.StringDecoder;

public final class InstallActivateReminderParser implements JsonConverter {
  public static void fillFromJson(
      InstallActivateReminderConfig installactivatereminderconfigobj, JSONObject jsonObject) {
    // A null object leaves all four fields as they were.
    if (jsonObject == null) {
      return;
    }
    // Each default comes from parsing decoded text with new Integer. That text must be a decimal
    // int, or a NumberFormatException stops parsing before the later fields are set.
    installactivatereminderconfigobj.noticeTotalCount =
        jsonObject.optInt(
            StringDecoder.jpegQuality(""),
            new Integer(StringDecoder.jpegQuality("")).intValue());

    installactivatereminderconfigobj.perAppNoticeCount =
        jsonObject.optInt(
            StringDecoder.jpegQuality(""),
            new Integer(StringDecoder.jpegQuality("")).intValue());

    installactivatereminderconfigobj.noticeAppearTime =
        jsonObject.optInt(
            StringDecoder.jpegQuality(""),
            new Integer(StringDecoder.jpegQuality("")).intValue());

    installactivatereminderconfigobj.noticeContinueTime =
        jsonObject.optInt(
            StringDecoder.jpegQuality(""),
            new Integer(StringDecoder.jpegQuality("")).intValue());
  }

  public static JSONObject toJsonObject(
      InstallActivateReminderConfig installactivatereminderconfigobj, JSONObject jsonObject) {
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }

    // Fields are written even when zero, so a serialized config always carries all four keys.
    // Reading it back restores the same values, because a present key overrides the default.
    JsonUtils.putValue(
        jsonObject,
        StringDecoder.jpegQuality(""),
        installactivatereminderconfigobj.noticeTotalCount);

    JsonUtils.putValue(
        jsonObject,
        StringDecoder.jpegQuality(""),
        installactivatereminderconfigobj.perAppNoticeCount);

    JsonUtils.putValue(
        jsonObject,
        StringDecoder.jpegQuality(""),
        installactivatereminderconfigobj.noticeAppearTime);

    JsonUtils.putValue(
        jsonObject,
        StringDecoder.jpegQuality(""),
        installactivatereminderconfigobj.noticeContinueTime);

    return jsonObject;
  }

  @Override
  public final void parse(
      JsonModel jsonModel,
      JSONObject jsonObject) {
    fillFromJson((InstallActivateReminderConfig)
        jsonModel, jsonObject);
  }

  @Override
  public final JSONObject serialize(
      JsonModel jsonModel,
      JSONObject jsonObject) {
    return toJsonObject((InstallActivateReminderConfig)
        jsonModel, jsonObject);
  }
}
