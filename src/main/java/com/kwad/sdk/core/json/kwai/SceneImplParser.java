/*
 * Maps a SceneImpl scene between its fields and a JSONObject: a nested URLPackage, numeric ids and
 * sizes, a mini-window flag and three string fields. fillSceneImpl reads every key with the
 * lenient opt getters, so absent keys become 0, false or an empty string. buildSceneImplJson
 * mirrors it but drops default values, so a field left at its default produces no key. parseJson
 * and toJson cast the JsonModel to SceneImpl and delegate, throwing ClassCastException for any
 * other model.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.scene.URLPackage;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import stringguard.runtime.text.decode.StringDecoder;

public final class SceneImplParser implements JsonConverter {
	public static void fillSceneImpl(SceneImpl instance, JSONObject json) {
		// Returning early keeps all earlier field values, including the existing urlPackage.
		if (json == null) {
			return;
		}

        // urlPackage is always replaced, and it receives null from optJSONObject when the key is
        // missing or not an object.
        instance.urlPackage = new URLPackage();
        instance.urlPackage.parseJson(json.optJSONObject(StringDecoder.jpegQuality("")));
        instance.posId = json.optLong(StringDecoder.jpegQuality(""));
        instance.entryScene = json.optLong(StringDecoder.jpegQuality(""));
        instance.adNum = json.optInt(StringDecoder.jpegQuality(""));
        instance.action = json.optInt(StringDecoder.jpegQuality(""));
        instance.width = json.optInt(StringDecoder.jpegQuality(""));
        instance.height = json.optInt(StringDecoder.jpegQuality(""));
        instance.adStyle = json.optInt(StringDecoder.jpegQuality(""));
        instance.screenOrientation = json.optInt(StringDecoder.jpegQuality(""));
        // optBoolean is false for an absent key, matching the default that the writer omits.
        instance.needShowMiniWindow = json.optBoolean(StringDecoder.jpegQuality(""));
        instance.backUrl = json.optString(StringDecoder.jpegQuality(""));
        // A literal JSON null would come back from optString as "null"; these checks turn it into
        // an empty string, as for each string field below.
        if (json.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            instance.backUrl = "";
        }
        instance.bidResponse = json.optString(StringDecoder.jpegQuality(""));
        if (json.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            instance.bidResponse = "";
        }
        instance.bidResponseV2 = json.optString(StringDecoder.jpegQuality(""));
        if (json.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            instance.bidResponseV2 = "";
        }
	}

    public static JSONObject buildSceneImplJson(SceneImpl instance, JSONObject json) {
        // The caller's object, if given, is filled in place and returned.
        if (null == json) {
            json = new JSONObject();
        }

        // The nested package is handed to JsonUtils.putJsonModel with no guard in this method,
        // unlike the scalar fields below.
        JsonUtils.putJsonModel(json, StringDecoder.jpegQuality(""), instance.urlPackage);
        if (instance.posId != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), instance.posId);
        }
        if (instance.entryScene != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), instance.entryScene);
        }
        if (instance.adNum != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), instance.adNum);
        }
        if (instance.action != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), instance.action);
        }
        if (instance.width != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), instance.width);
        }
        if (instance.height != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), instance.height);
        }
        if (instance.adStyle != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), instance.adStyle);
        }
        if (instance.screenOrientation != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), instance.screenOrientation);
        }
        // Only true is written; false is the value the reader assumes when the key is absent.
        if (instance.needShowMiniWindow) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), instance.needShowMiniWindow);
        }
        if (instance.backUrl != null && !instance.backUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), instance.backUrl);
        }
        if (instance.bidResponse != null && !instance.bidResponse.equals("")) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), instance.bidResponse);
        }
        if (instance.bidResponseV2 != null && !instance.bidResponseV2.equals("")) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), instance.bidResponseV2);
        }
        return json;
    }
	
	@Override
	public final void parseJson(JsonModel instance, JSONObject json) {
		fillSceneImpl((SceneImpl)instance, json);
	}
	
    @Override
    public final JSONObject toJson(JsonModel instance, JSONObject json) {
		return buildSceneImplJson((SceneImpl)instance, json);
    }
}
