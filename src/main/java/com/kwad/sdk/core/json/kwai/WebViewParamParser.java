/*
 * Converts a JsCallParam's enable flag and type code to and from JSON. It reads with defaults of
 * false and 0 and writes only values other than those defaults; the JsonConverter methods cast and
 * delegate.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.components.core.webview.jsbridge.model.JsCallParam;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import stringguard.runtime.text.decode.StringDecoder;

public final class WebViewParamParser implements JsonConverter {
	public static void fillWebViewParam(JsCallParam instance, JSONObject json) {
		// Null input leaves the flag and type unchanged.
		if (json == null) {
			return;
		}

		instance.enable = json.optBoolean(StringDecoder.jpegQuality(""));
		instance.type = json.optInt(StringDecoder.jpegQuality(""));
	}

    public static JSONObject buildWebViewParamJson(JsCallParam instance, JSONObject json) {
        if (null == json) {
            json = new JSONObject();
        }

        // A false flag or a zero type is omitted, so the output may be an empty object.
        if (instance.enable) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), instance.enable);
        }
        if (instance.type != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), instance.type);
        }
        return json;
    }
	
	@Override
	public final void parseJson(JsonModel instance, JSONObject json) {
		fillWebViewParam((JsCallParam)instance, json);
	}
	
    @Override
    public final JSONObject toJson(JsonModel instance, JSONObject json) {
		return buildWebViewParamJson((JsCallParam)instance, json);
    }
}
