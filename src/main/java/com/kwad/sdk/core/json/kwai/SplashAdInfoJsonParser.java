/*
 * Reads and writes a StatusInfo.SplashAdInfo, which holds an int daily show count plus a nested
 * SplashStyleControl that parses itself. The JsonConverter overrides cast the model and delegate
 * to the static pair.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.request.model.StatusInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import stringcrypt.runtime.text.decode.StringDecoder;

public final class SplashAdInfoJsonParser implements JsonConverter {
    @Override
    public final void fillFromJson(JsonModel jsonObject, JSONObject json) {
        StatusInfo.SplashAdInfo info;
        info = (StatusInfo.SplashAdInfo) jsonObject;
        fillFromJson(info, json);
    }

    public static void fillFromJson(StatusInfo.SplashAdInfo info, JSONObject json) {
        if (json == null) {
            return;
        }
        info.dailyShowCount = json.optInt(StringDecoder.jpegQuality(""));
        // A fresh SplashStyleControl is created on each read, so state from an earlier parse is
        // discarded even when the nested object is absent.
        info.splashStyleControl = new StatusInfo.SplashStyleControl();
        info.splashStyleControl.parseJson(json.optJSONObject(StringDecoder
                .jpegQuality("")));
    }

    @Override
    public final org.json.JSONObject toJson(JsonModel jsonObject, JSONObject json) {
        StatusInfo.SplashAdInfo info;
        info = (StatusInfo.SplashAdInfo) jsonObject;
        return toJson(info, json);
    }

    public static org.json.JSONObject toJson(StatusInfo.SplashAdInfo info, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A count of 0 is omitted, matching the 0 that optInt returns for a missing key; a count
        // of 3 is written as is.
        if (info.dailyShowCount != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""),
                    info.dailyShowCount);
        }
        JsonUtils.putModel(json, StringDecoder.jpegQuality(""),
                info.splashStyleControl);
        return json;
    }
}
