/*
 * Reads and writes an SDKInitMsg record of launch timing, init status, error text and counters as
 * JSON. fillSDKInitMsg copies each key from a JSONObject into the instance. buildSDKInitMsgJson
 * writes only non-default values, except the status, which it always writes. The JsonConverter
 * overrides cast and delegate.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.commercial.model.SDKInitMsg;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import stringguard.runtime.text.decode.StringDecoder;

public final class SDKInitMsgParser implements JsonConverter {
	public static void fillSDKInitMsg(SDKInitMsg instance, JSONObject json) {
		// A null object leaves the instance untouched.
		if (json == null) {
			return;
		}

		instance.launchIntervalTime = json.optLong(StringDecoder.jpegQuality(""));
		instance.totalDurationTime = json.optLong(StringDecoder.jpegQuality(""));
		// The fallback for a missing status is an Integer built from a decoded string and unboxed.
		// It is built on every call, and a non-numeric string would throw NumberFormatException.
		instance.initStatus = json.optInt(StringDecoder.jpegQuality(""), new Integer(StringDecoder.jpegQuality("")));
		instance.errorReason = json.optString(StringDecoder.jpegQuality(""));
		// Maps a JSON null, which optString would render as "null", to an empty string.
		if (json.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
			instance.errorReason = "";
		}
		instance.initCount = json.optInt(StringDecoder.jpegQuality(""));
		instance.initProcess = json.optInt(StringDecoder.jpegQuality(""));
		instance.initThread = json.optInt(StringDecoder.jpegQuality(""));
		// optDouble gives NaN rather than 0 when the key is absent or not numeric.
		instance.ratioCount = json.optDouble(StringDecoder.jpegQuality(""));
	}

    public static JSONObject buildSDKInitMsgJson(SDKInitMsg instance, JSONObject json) {
        if (null == json) {
            json = new JSONObject();
        }

        if (instance.launchIntervalTime != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), instance.launchIntervalTime);
        }
        if (instance.totalDurationTime != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), instance.totalDurationTime);
        }
        // Written unconditionally, so a status of 0 still appears in the output, unlike the
        // counters around it.
        JsonUtils.putValue(json, StringDecoder.jpegQuality(""), instance.initStatus);
        if (instance.errorReason != null && !instance.errorReason.equals("")) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), instance.errorReason);
        }
        if (instance.initCount != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), instance.initCount);
        }
        if (instance.initProcess != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), instance.initProcess);
        }
        if (instance.initThread != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), instance.initThread);
        }
        if (instance.ratioCount != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), instance.ratioCount);
        }
        return json;
    }
	
	@Override
	public final void parseJson(JsonModel instance, JSONObject json) {
		fillSDKInitMsg((SDKInitMsg)instance, json);
	}
	
    @Override
    public final JSONObject toJson(JsonModel instance, JSONObject json) {
		return buildSDKInitMsgJson((SDKInitMsg)instance, json);
    }
}
