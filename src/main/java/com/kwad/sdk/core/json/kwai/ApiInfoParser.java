/*
 * Copies an ApiConfig to and from a JSONObject. parseApiInfo fills the model's int, long and
 * string fields from the object, and toApiInfoJson writes them back, leaving out any field still
 * at 0 or empty. The two JsonConverter methods cast the generic JsonModel and delegate to these
 * static methods. Each key comes from a StringDecoder.jpegQuality call at the point of use.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.internal.api.ApiConfig;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import textguard.core.runtime.decoder.StringDecoder;

public final class ApiInfoParser implements JsonConverter {

    /**
     * A null json returns at once and leaves every field as it was. Otherwise each field is
     * overwritten, and a missing key gives 0 for numbers and "" for strings.
     */
    public static void parseApiInfo(ApiConfig apiConfig, JSONObject json) {
        if (json == null) {
            return;
        }
        apiConfig.type = json.optInt(StringDecoder.jpegQuality(""));
        apiConfig.subType = json.optInt(StringDecoder.jpegQuality(""));
        apiConfig.name = json.optString(StringDecoder.jpegQuality(""));
        // optString turns a JSON null into the text "null", so this check stores "" instead; for
        // example, {name: null} ends with name "" rather than "null".
        if (json.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            apiConfig.name = "";
        }
        apiConfig.title = json.optString(StringDecoder.jpegQuality(""));
        if (json.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            apiConfig.title = "";
        }
        apiConfig.description = json.optString(StringDecoder.jpegQuality(""));
        if (json.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            apiConfig.description = "";
        }
        apiConfig.extra = json.optString(StringDecoder.jpegQuality(""));
        if (json.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            apiConfig.extra = "";
        }
        apiConfig.tag = json.optString(StringDecoder.jpegQuality(""));
        if (json.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            apiConfig.tag = "";
        }
        apiConfig.id = json.optLong(StringDecoder.jpegQuality(""));
    }

    /**
     * Writes into the caller's object when one is given, so keys already in it stay unless
     * overwritten. Skipping 0 and empty values still round-trips, because parseApiInfo reads
     * absent keys back as 0 and "".
     */
    public static JSONObject toApiInfoJson(ApiConfig apiConfig, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (apiConfig.type != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), apiConfig.type);
        }
        if (apiConfig.subType != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), apiConfig.subType);
        }
        // The null test comes first so that a null string is skipped instead of throwing from
        // equals.
        if (apiConfig.name != null && !apiConfig.name.equals("")) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), apiConfig.name);
        }
        if (apiConfig.title != null && !apiConfig.title.equals("")) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), apiConfig.title);
        }
        if (apiConfig.description != null && !apiConfig.description.equals("")) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), apiConfig.description);
        }
        if (apiConfig.extra != null && !apiConfig.extra.equals("")) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), apiConfig.extra);
        }
        if (apiConfig.tag != null && !apiConfig.tag.equals("")) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), apiConfig.tag);
        }
        if (apiConfig.id != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), apiConfig.id);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // Throws ClassCastException if the model is not an ApiConfig.
        parseApiInfo((ApiConfig) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toApiInfoJson((ApiConfig) jsonModel, json);
    }
}
