/*
 * Converts the three boolean switches of a DisableControl to and from JSON. fillFromJson sets each
 * one from optBoolean, which yields false for a missing or unusable value, and toJson writes only
 * the switches that are true. The interface methods cast the model and delegate to the static
 * overloads.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.internal.api.DisableControl;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import stringcrypt.runtime.text.decode.StringDecoder;

public final class DisableControlJsonParser implements JsonConverter {
    @Override
    public final void fillFromJson(JsonModel jsonObject, JSONObject json) {
        DisableControl control;
        control = (DisableControl) jsonObject;
        fillFromJson(control, json);
    }

    public static void fillFromJson(DisableControl control, JSONObject json) {
        // A null input returns early, so the flags keep their current values instead of turning
        // false.
        if (json == null) {
            return;
        }
        control.disableShake = json.optBoolean(StringDecoder.jpegQuality(""));
        control.disableRotate = json.optBoolean(StringDecoder.jpegQuality(""));
        control.disableSlide = json.optBoolean(StringDecoder.jpegQuality(""));
    }

    @Override
    public final org.json.JSONObject toJson(JsonModel jsonObject, JSONObject json) {
        DisableControl control;
        control = (DisableControl) jsonObject;
        return toJson(control, json);
    }

    public static org.json.JSONObject toJson(DisableControl control, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // False is the default on read, so skipping it keeps the output minimal: a control with
        // only disableRotate true yields a single key.
        if (control.disableShake) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), control.disableShake);
        }
        if (control.disableRotate) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), control.disableRotate);
        }
        if (control.disableSlide) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), control.disableSlide);
        }
        return json;
    }
}
