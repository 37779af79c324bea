/*
 * Converts an AdMatrixInfo.ShakeInfo to and from JSON; it holds a title, a subtitle, an
 * acceleration value, a click-disabled flag and a component index. The fill method reads each key
 * with defaults of empty, 0 or false. The build method writes back only values that differ from
 * those defaults, so reading its output yields the same fields.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import stringguard.runtime.text.decode.StringDecoder;

public final class ShakeInfoParser implements JsonConverter {
	public static void fillShakeInfo(AdMatrixInfo.ShakeInfo instance, JSONObject json) {
		// Null input is a no-op.
		if (json == null) {
			return;
		}

        instance.title = json.optString(StringDecoder.jpegQuality(""));
        // Turns an explicit JSON null into "" instead of the text "null" that optString returns.
        if (json.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            instance.title = "";
        }
        instance.subtitle = json.optString(StringDecoder.jpegQuality(""));
        if (json.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            instance.subtitle = "";
        }
        instance.acceleration = json.optInt(StringDecoder.jpegQuality(""));
        instance.clickDisabled = json.optBoolean(StringDecoder.jpegQuality(""));
        instance.componentIndex = json.optInt(StringDecoder.jpegQuality(""));
	}

    public static JSONObject buildShakeInfoJson(AdMatrixInfo.ShakeInfo instance, JSONObject json) {
        // Fills and returns the given object, or a new one when none is passed.
        if (null == json) {
            json = new JSONObject();
        }

        if (instance.title != null && !instance.title.equals("")) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), instance.title);
        }
        if (instance.subtitle != null && !instance.subtitle.equals("")) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), instance.subtitle);
        }
        if (instance.acceleration != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), instance.acceleration);
        }
        // Skipped when false, which the reader already yields for a missing key.
        if (instance.clickDisabled) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), instance.clickDisabled);
        }
        if (instance.componentIndex != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), instance.componentIndex);
        }
        return json;
    }
	
	@Override
	public final void parseJson(JsonModel instance, JSONObject json) {
		fillShakeInfo((AdMatrixInfo.ShakeInfo)instance, json);
	}
	
    @Override
    public final JSONObject toJson(JsonModel instance, JSONObject json) {
		return buildShakeInfoJson((AdMatrixInfo.ShakeInfo)instance, json);
    }
}
