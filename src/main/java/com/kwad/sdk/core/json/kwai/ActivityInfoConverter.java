/*
 * Converts an ActivityInfo to and from a JSON object holding two integer fields. Reading fills the
 * model in place, and writing leaves out any field that is zero.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.contentalliance.coupon.model.ActivityInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import obfuscation.strings.runtime.decoder.StringDecoder;

public final class ActivityInfoConverter implements JsonConverter {
    @Override
    public final void fillFromJson(JsonModel jsonModel, JSONObject json) {
        fillActivityInfo((ActivityInfo) jsonModel, json);
    }

    /**
     * A null json leaves both fields as they were. Otherwise optInt gives 0 for a key that is
     * missing or not numeric, so earlier values are overwritten.
     */
    public static void fillActivityInfo(ActivityInfo activityInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        activityInfo.actTypeId = json.optInt(StringDecoder.jpegQuality(""));
        activityInfo.sceneTypeId = json.optInt(StringDecoder.jpegQuality(""));
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildActivityJson((ActivityInfo) jsonModel, json);
    }

    /**
     * A zero id is not written, and reading it back gives 0 again, so zero and absent mean the
     * same. A passed-in object is added to and returned, and a new one is made only when none is
     * given.
     */
    public static JSONObject buildActivityJson(ActivityInfo activityInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (activityInfo.actTypeId != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), activityInfo.actTypeId);
        }
        if (activityInfo.sceneTypeId != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), activityInfo.sceneTypeId);
        }
        return json;
    }
}
