/*
 * Maps the three string fields of an AdInfo.SmallAppJumpInfo to and from JSON. Each field is read
 * the same way, optString followed by a check that turns an explicit JSON null into an empty
 * string, and toJson writes a field only when it is neither null nor empty. The JsonConverter
 * overrides cast the generic model and pass it to the static methods.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import stringcrypt.runtime.text.decode.StringDecoder;

public final class SmallAppJumpInfoJsonParser implements JsonConverter {
    @Override
    public final void fillFromJson(JsonModel jsonObject, JSONObject json) {
        AdInfo.SmallAppJumpInfo info;
        info = (AdInfo.SmallAppJumpInfo) jsonObject;
        fillFromJson(info, json);
    }

    public static void fillFromJson(AdInfo.SmallAppJumpInfo info, JSONObject json) {
        // With no source object, all three fields are left unchanged.
        if (json == null) {
            return;
        }
        info.smallAppJumpUrl = json.optString(StringDecoder.jpegQuality(""));
        if (json.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            info.smallAppJumpUrl = "";
        }
        info.originId = json.optString(StringDecoder.jpegQuality(""));
        if (json.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            info.originId = "";
        }
        info.mediaSmallAppId = json.optString(StringDecoder.jpegQuality(""));
        if (json.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            info.mediaSmallAppId = "";
        }
    }

    @Override
    public final org.json.JSONObject toJson(JsonModel jsonObject, JSONObject json) {
        AdInfo.SmallAppJumpInfo info;
        info = (AdInfo.SmallAppJumpInfo) jsonObject;
        return toJson(info, json);
    }

    public static org.json.JSONObject toJson(AdInfo.SmallAppJumpInfo info, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Each field is checked on its own, so an info with only originId set produces a one-key
        // object, and the other two are absent rather than empty.
        if (info.smallAppJumpUrl != null && !info.smallAppJumpUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), info.smallAppJumpUrl);
        }
        if (info.originId != null && !info.originId.equals("")) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), info.originId);
        }
        if (info.mediaSmallAppId != null && !info.mediaSmallAppId.equals("")) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), info.mediaSmallAppId);
        }
        return json;
    }
}
