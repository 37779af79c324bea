/*
 * Fills the tag list of an AdStyleInfo.ExtraDisplayInfo from a JSON array, building one
 * AdStyleInfo.ExposeTagInfo per entry through its parseJson, and writes the list back under a key
 * from StringDecoder. Unlike the other parsers here, build writes the list without checking it for
 * null or emptiness.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdStyleInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.security.strings.decode.StringDecoder;

public final class ExtraDisplayInfoParser implements JsonConverter {
    public static void fillExtraDisplayInfo(AdStyleInfo.ExtraDisplayInfo extraDisplayInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // The list is replaced on every parse of a non-null object, so items from an earlier parse
        // are dropped; a missing or non-array value leaves it empty.
        extraDisplayInfo.exposeTagInfoList = new ArrayList<>();
        JSONArray optJSONArray = jsonObject.optJSONArray(StringDecoder.jpegQuality(""));
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                // optJSONObject gives null for an entry that is not an object; the item is still
                // created and added, so the list gets one item per array index.
                com.kwad.sdk.core.response.kwai.BaseJsonParse tagInfo = new AdStyleInfo.ExposeTagInfo();
                tagInfo.parseJson(optJSONArray.optJSONObject(i));
                ((List) extraDisplayInfo.exposeTagInfoList).add(tagInfo);
            }
        }
    }

    public static JSONObject buildExtraDisplayInfoJson(AdStyleInfo.ExtraDisplayInfo extraDisplayInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // The list goes to JsonUtils.putValue as it is, whatever its size.
        com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), extraDisplayInfo.exposeTagInfoList);
        return jsonObject;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parse(JsonModel jsonModel, JSONObject jsonObject) {
        fillExtraDisplayInfo((AdStyleInfo.ExtraDisplayInfo) jsonModel, jsonObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildExtraDisplayInfoJson((AdStyleInfo.ExtraDisplayInfo) jsonModel, jsonObject);
    }
}
