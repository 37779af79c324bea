/*
 * Converts an AdMatrixInfo.SplashActionBarInfo, which holds a title string and a nested
 * DownloadTexts model, to and from JSON. The title gets the same optString and JSON-null handling
 * as other string fields. The nested object is read through DownloadTexts' own parseJson and
 * written through JsonUtils.putModel.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import stringcrypt.runtime.text.decode.StringDecoder;

public final class SplashActionBarInfoJsonParser implements JsonConverter {
    @Override
    public final void fillFromJson(JsonModel jsonObject, JSONObject json) {
        AdMatrixInfo.SplashActionBarInfo info;
        info = (AdMatrixInfo.SplashActionBarInfo) jsonObject;
        fillFromJson(info, json);
    }

    public static void fillFromJson(AdMatrixInfo.SplashActionBarInfo info, JSONObject json) {
        if (json == null) {
            return;
        }
        info.title = json.optString(StringDecoder.jpegQuality(""));
        if (json.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            info.title = "";
        }
        // A new DownloadTexts replaces any previous one on each read with a non-null source, even
        // when the nested key is missing, because optJSONObject then passes null and the fresh
        // instance is still kept.
        info.downloadTexts = new AdMatrixInfo.DownloadTexts();
        info.downloadTexts.parseJson(json.optJSONObject(StringDecoder
                .jpegQuality("")));
    }

    @Override
    public final org.json.JSONObject toJson(JsonModel jsonObject, JSONObject json) {
        AdMatrixInfo.SplashActionBarInfo info;
        info = (AdMatrixInfo.SplashActionBarInfo) jsonObject;
        return toJson(info, json);
    }

    public static org.json.JSONObject toJson(AdMatrixInfo.SplashActionBarInfo info, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (info.title != null && !info.title.equals("")) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), info.title);
        }
        // Unlike the title, the nested model is passed to putModel with no null or empty check
        // here.
        JsonUtils.putModel(json, StringDecoder.jpegQuality(""),
                info.downloadTexts);
        return json;
    }
}
