/*
 * Copies the three fields of an AdInfo.AdAggregateInfo between the model and a JSONObject in both
 * directions: fillFromJson reads an int and two strings, and toJson writes only the values that
 * differ from their defaults. The instance methods required by JsonConverter cast the generic
 * JsonModel and hand off to the static overloads, which hold the logic. A missing key, a 0 type or
 * an empty string therefore all vanish from the output.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import stringcrypt.runtime.text.decode.StringDecoder;

public final class AdAggregateInfoJsonParser implements JsonConverter {
    @Override
    public final void fillFromJson(JsonModel jsonObject, JSONObject json) {
        AdInfo.AdAggregateInfo info;
        // Throws ClassCastException if this converter is handed any other model type.
        info = (AdInfo.AdAggregateInfo) jsonObject;
        fillFromJson(info, json);
    }

    public static void fillFromJson(AdInfo.AdAggregateInfo info, JSONObject json) {
        // A null source returns early and leaves every field as it was, rather than resetting it.
        if (json == null) {
            return;
        }
        info.aggregateAdType = json.optInt(StringDecoder.jpegQuality(""));
        info.upperTab = json.optString(StringDecoder.jpegQuality(""));
        // An explicit JSON null under the key ends as an empty string, whatever optString produced
        // for it.
        if (json.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            info.upperTab = "";
        }
        info.hotTagUrl = json.optString(StringDecoder.jpegQuality(""));
        if (json.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            info.hotTagUrl = "";
        }
    }

    @Override
    public final org.json.JSONObject toJson(JsonModel jsonObject, JSONObject json) {
        AdInfo.AdAggregateInfo info;
        info = (AdInfo.AdAggregateInfo) jsonObject;
        return toJson(info, json);
    }

    public static org.json.JSONObject toJson(AdInfo.AdAggregateInfo info, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (info.aggregateAdType != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), info.aggregateAdType);
        }
        if (info.upperTab != null && !info.upperTab.equals("")) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), info.upperTab);
        }
        if (info.hotTagUrl != null && !info.hotTagUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), info.hotTagUrl);
        }
        return json;
    }
}
