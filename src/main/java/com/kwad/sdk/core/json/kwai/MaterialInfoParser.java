/*
 * Converts an AdInfo.AdMaterialInfo to and from a JSONObject. It covers a material type, a
 * video-voice flag and a list of MaterialFeature entries read from a JSON array. Serialization
 * writes all three keys every time.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import textguard.core.runtime.decoder.StringDecoder;

public final class MaterialInfoParser implements JsonConverter {

    public static void parseMaterialInfo(AdInfo.AdMaterialInfo adMaterialInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // Both fallbacks come from decoded strings. new Boolean(String) is true only for "true" in
        // any letter case, while new Integer throws if the string is not a number.
        adMaterialInfo.materialType = json.optInt(StringDecoder.jpegQuality(""),
                new Integer(StringDecoder.jpegQuality("")).intValue());
        adMaterialInfo.videoVoice = json.optBoolean(StringDecoder.jpegQuality(""),
                new Boolean(StringDecoder.jpegQuality("")).booleanValue());
        // The list is replaced on every parse, so a missing or non-array key leaves an empty list
        // rather than null or the old entries.
        adMaterialInfo.materialFeatureList = new ArrayList();
        JSONArray featureArray = json.optJSONArray(StringDecoder.jpegQuality(""));
        if (featureArray != null) {
            for (int i = 0; i < featureArray.length(); i++) {
                AdInfo.AdMaterialInfo.MaterialFeature materialFeature = new AdInfo.AdMaterialInfo.MaterialFeature();
                // A non-object element gives null here, yet a MaterialFeature is still added, so
                // the list length always matches the array length.
                materialFeature.parseJson(featureArray.optJSONObject(i));
                adMaterialInfo.materialFeatureList.add(materialFeature);
            }
        }
    }

    public static JSONObject toMaterialInfoJson(AdInfo.AdMaterialInfo adMaterialInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        JsonUtils.putValue(json, StringDecoder.jpegQuality(""), adMaterialInfo.materialType);
        JsonUtils.putValue(json, StringDecoder.jpegQuality(""), adMaterialInfo.videoVoice);
        JsonUtils.putValue(json, StringDecoder.jpegQuality(""), adMaterialInfo.materialFeatureList);
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseMaterialInfo((AdInfo.AdMaterialInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toMaterialInfoJson((AdInfo.AdMaterialInfo) jsonModel, json);
    }
}
