/*
 * Serializes a splash PreLoadPara's spread time and isValidReturned value to and from JSON, using
 * keys decoded at run time. The JsonConverter overrides cast the model and call the static
 * methods.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.components.splash.SplashPreloadManager;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonParsable;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import protect.strings.runtime.decode.support.StringDecoder;

public final class PreLoadParaJsonParser implements JsonConverter {

    /**
     * Absent or non-numeric keys give 0 through optLong and optInt, replacing any value the object
     * held; a null source changes nothing.
     */
    public static void fromJson(SplashPreloadManager.PreLoadPara preLoadPara, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        preLoadPara.spreadTime = jSONObject.optLong(StringDecoder.jpegQuality(""));
        preLoadPara.isValidReturned = jSONObject.optInt(StringDecoder.jpegQuality(""));
    }

    public static JSONObject toJson(SplashPreloadManager.PreLoadPara preLoadPara, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Zero fields are left out, and fromJson reads them back as zero, so dropping them loses
        // no value. A caller's object is written into and returned; a null one is replaced by a
        // new object.
        if (preLoadPara.spreadTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), preLoadPara.spreadTime);
        }
        if (preLoadPara.isValidReturned != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), preLoadPara.isValidReturned);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonParsable model, JSONObject jSONObject) {
        fromJson((SplashPreloadManager.PreLoadPara) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonParsable model, JSONObject jSONObject) {
        return toJson((SplashPreloadManager.PreLoadPara) model, jSONObject);
    }
}
