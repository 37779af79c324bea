/*
 * Converts the settings of AdStyleInfo.PlayDetailInfo.WidgetAdInfo to and from a JSONObject: an
 * icon string, five button labels and an int type. The labels are read with a fallback string that
 * applies when the entry is missing, and they are always written back. The icon and type follow
 * the omit-when-empty-or-zero rule. Keeping the labels in the output matters, because dropping one
 * would make the next fromJson restore its fallback instead of the value that was set.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import protect.strings.runtime.decode.StringDecoder;

public final class WidgetAdInfoParser implements JsonConverter {
    public static void fromJson(AdStyleInfo.PlayDetailInfo.WidgetAdInfo widgetAdInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        widgetAdInfo.widgetAdIcon = json.optString(
                StringDecoder.jpegQuality(""));
        if (json.opt(
                StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            widgetAdInfo.widgetAdIcon = "";
        }
        // The two-argument optString returns the fallback only when the entry is missing; new
        // String builds a separate String instance holding that fallback text for each field.
        widgetAdInfo.downloadStartLabel = json.optString(
                StringDecoder.jpegQuality(""), new String(
                        StringDecoder.jpegQuality("")));
        widgetAdInfo.downloadOngoingLabel =
                json.optString(StringDecoder.jpegQuality(
                        ""), new String(
                        StringDecoder.jpegQuality(
                                "")));
        widgetAdInfo.downloadResumeLabel =
                json.optString(StringDecoder.jpegQuality(
                        ""), new String(
                        StringDecoder.jpegQuality(
                                "")));
        widgetAdInfo.installAppLabel =
                json.optString(StringDecoder.jpegQuality(
                        ""), new String(
                        StringDecoder.jpegQuality(
                                "")));
        widgetAdInfo.openAppLabel =
                json.optString(StringDecoder.jpegQuality(
                        ""), new String(
                        StringDecoder.jpegQuality(
                                "")));
        // optInt gives 0 when the entry is absent, and toJson omits 0, so both directions treat 0
        // as unset.
        widgetAdInfo.type =
                json.optInt(StringDecoder.jpegQuality(
                        ""));
    }

    public static JSONObject toJson(AdStyleInfo.PlayDetailInfo.WidgetAdInfo widgetAdInfo, JSONObject json) {
        JSONObject result;
        if (json == null) {
            result = new JSONObject();
        } else {
            result = json;
        }
        String widgetAdIcon = widgetAdInfo.widgetAdIcon;
        // A null or empty icon is skipped; fromJson reads a missing icon back as "".
        if (widgetAdIcon != null && !widgetAdIcon.equals("")) {
            JsonUtils.putValue(result,
                    StringDecoder.jpegQuality(""),
                    widgetAdInfo.widgetAdIcon);
        }
        // The label is written with no empty check; how a null label is handled rests with
        // JsonUtils.putValue.
        JsonUtils.putValue(result,
                StringDecoder.jpegQuality(""),
                widgetAdInfo.downloadStartLabel);
        JsonUtils.putValue(result,
                StringDecoder.jpegQuality(""),
                widgetAdInfo.downloadOngoingLabel);
        JsonUtils.putValue(result,
                StringDecoder.jpegQuality(""),
                widgetAdInfo.downloadResumeLabel);
        JsonUtils.putValue(result,
                StringDecoder.jpegQuality(""),
                widgetAdInfo.installAppLabel);
        JsonUtils.putValue(result,
                StringDecoder.jpegQuality(""),
                widgetAdInfo.openAppLabel);
        if (widgetAdInfo.type != 0) {
            JsonUtils.putValue(result,
                    StringDecoder.jpegQuality(""),
                    widgetAdInfo.type);
        }
        return result;
    }

    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject json) {
        // Forwards to the typed method; a JsonModel of another type makes the cast throw
        // ClassCastException.
        fromJson((AdStyleInfo.PlayDetailInfo.WidgetAdInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((AdStyleInfo.PlayDetailInfo.WidgetAdInfo) jsonModel, json);
    }
}
