/*
 * Converts an AdMatrixInfo.RotateInfo to and from JSON, with every field key taken from
 * StringDecoder.jpegQuality. fillRotateInfo copies a title, a subtitle and four nested objects out
 * of a JSONObject, and buildRotateInfoJson writes them back. The two JsonConverter overrides cast
 * the generic JsonModel and delegate. The nested types' own parseJson and JsonUtils.putJsonModel
 * handle the nested values.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import stringguard.runtime.text.decode.StringDecoder;

public final class RotateInfoParser implements JsonConverter {
	public static void fillRotateInfo(AdMatrixInfo.RotateInfo instance, JSONObject json) {
		// A null object leaves every field of the instance as it was.
		if (json == null) {
			return;
		}

        instance.title = json.optString(StringDecoder.jpegQuality(""));
        // optString turns a JSON null into the text "null", so an explicit null is mapped back to
        // an empty string.
        if (json.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            instance.title = "";
        }
        instance.subTitle = json.optString(StringDecoder.jpegQuality(""));
        if (json.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            instance.subTitle = "";
        }
        // Each nested object is replaced by a fresh instance even when its key is absent;
        // optJSONObject then hands null to its parseJson.
        instance.downloadTexts = new AdMatrixInfo.DownloadTexts();
        instance.downloadTexts.parseJson(json.optJSONObject(StringDecoder.jpegQuality("")));
        instance.x = new AdMatrixInfo.RotateDegreeInfo();
        instance.x.parseJson(json.optJSONObject(StringDecoder.jpegQuality("")));
        instance.y = new AdMatrixInfo.RotateDegreeInfo();
        instance.y.parseJson(json.optJSONObject(StringDecoder.jpegQuality("")));
        instance.z = new AdMatrixInfo.RotateDegreeInfo();
        instance.z.parseJson(json.optJSONObject(StringDecoder.jpegQuality("")));
	}

    public static JSONObject buildRotateInfoJson(AdMatrixInfo.RotateInfo instance, JSONObject json) {
        // With no target a new object is made; otherwise fields are added to, and returned in, the
        // caller's object.
        if (null == json) {
            json = new JSONObject();
        }

        // Null or empty strings are left out, so no key is written for them.
        if (instance.title != null && !instance.title.equals("")) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), instance.title);
        }
        if (instance.subTitle != null && !instance.subTitle.equals("")) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), instance.subTitle);
        }
        JsonUtils.putJsonModel(json, StringDecoder.jpegQuality(""), instance.downloadTexts);
        JsonUtils.putJsonModel(json, StringDecoder.jpegQuality(""), instance.x);
        JsonUtils.putJsonModel(json, StringDecoder.jpegQuality(""), instance.y);
        JsonUtils.putJsonModel(json, StringDecoder.jpegQuality(""), instance.z);
        return json;
    }
	
	@Override
	public final void parseJson(JsonModel instance, JSONObject json) {
		fillRotateInfo((AdMatrixInfo.RotateInfo)instance, json);
	}
	
    @Override
    public final JSONObject toJson(JsonModel instance, JSONObject json) {
		return buildRotateInfoJson((AdMatrixInfo.RotateInfo)instance, json);
    }
}
