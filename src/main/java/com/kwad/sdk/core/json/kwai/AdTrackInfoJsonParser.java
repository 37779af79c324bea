/*
 * Converts an ad track record to and from JSON: an integer type and a list of URL strings. The
 * JsonConverter methods cast the generic model and delegate to the two static methods.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import obfuscated.strings.runtime.codec.support.StringDecoder;
import com.kwad.sdk.utils.JsonUtils;

public final class AdTrackInfoJsonParser implements JsonConverter {

    public static void parseAdTrackInfo(AdInfo.AdTrackInfo adTrackInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        adTrackInfo.type = jsonObject.optInt(StringDecoder.jpegQuality("FRNJMA=="));
        // The list is replaced before the array is looked up, so after parsing urls is never null:
        // a missing key leaves it empty.
        adTrackInfo.urls = new ArrayList<String>();
        JSONArray urlArray = jsonObject.optJSONArray(StringDecoder.jpegQuality("FBhV"));
        if (urlArray != null) {
            for (int i = 0; i < urlArray.length(); i++) {
                // Each element is cast to String, so a number or JSON null inside the array throws
                // ClassCastException.
                adTrackInfo.urls.add((String) urlArray.opt(i));
            }
        }
    }

    public static JSONObject toAdTrackJson(AdInfo.AdTrackInfo adTrackInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // A zero type is left out; parsing treats a missing key as 0, so it reads back unchanged.
        if (adTrackInfo.type != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality("FRNJMA=="), adTrackInfo.type);
        }
        JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality("FBhV"), adTrackInfo.urls);
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseAdTrackInfo((AdInfo.AdTrackInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toAdTrackJson((AdInfo.AdTrackInfo) jsonModel, jsonObject);
    }
}
