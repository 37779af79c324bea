/*
 * Maps a splash PreLoadItem's cache time, expiry time and preload id to and from JSON, with keys
 * decoded by StringDecoder.jpegQuality. The JsonConverter overrides cast the model and call the
 * static pair.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.components.splash.SplashPreloadManager;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonParsable;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import protect.strings.runtime.decode.support.StringDecoder;

public final class PreLoadItemJsonParser implements JsonConverter {

    /**
     * A null source returns without touching the item.
     */
    public static void fromJson(SplashPreloadManager.PreLoadItem preLoadItem, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        preLoadItem.cacheTime = jSONObject.optLong(StringDecoder.jpegQuality(""));
        preLoadItem.expiredTime = jSONObject.optLong(StringDecoder.jpegQuality(""));
        preLoadItem.preloadId = jSONObject.optString(StringDecoder.jpegQuality(""));
        // org.json's optString renders an explicit JSON null as the text "null", so that case is
        // reset to an empty string; a missing key already yields an empty string.
        if (jSONObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            preLoadItem.preloadId = "";
        }
    }

    public static JSONObject toJson(SplashPreloadManager.PreLoadItem preLoadItem, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Zero times and null or empty ids are left out. fromJson reads the absent keys back as 0
        // and an empty string, so the round trip keeps the values, except that a null id comes
        // back empty.
        if (preLoadItem.cacheTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), preLoadItem.cacheTime);
        }
        if (preLoadItem.expiredTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), preLoadItem.expiredTime);
        }
        if (preLoadItem.preloadId != null && !preLoadItem.preloadId.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), preLoadItem.preloadId);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonParsable model, JSONObject jSONObject) {
        fromJson((SplashPreloadManager.PreLoadItem) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonParsable model, JSONObject jSONObject) {
        return toJson((SplashPreloadManager.PreLoadItem) model, jSONObject);
    }
}
