/*
 * Converts the four string fields of a ComponentInfo to and from a JSONObject, with keys decoded
 * at run time by StringDecoder.jpegQuality. The static methods hold the logic, and the
 * JsonConverter overrides cast and forward to them. Null or empty strings are left out when
 * writing, and missing or JSON-null keys read back as empty strings, so a null field becomes empty
 * after a round trip.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.components.common.kwai.ComponentInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import strings.protect.runtime.decode.StringDecoder;

public final class ComponentInfoJson implements JsonConverter {

    /**
     * A null jSONObject returns at once with componentInfo untouched. Otherwise all four fields
     * are overwritten, each defaulting to an empty string.
     */
    public static void fromJson(ComponentInfo componentInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        componentInfo.name = jSONObject.optString(StringDecoder.jpegQuality(""));
        // Maps an explicit JSON null to an empty string, so name is never null or set from the
        // library's text for null. The read above and this check must use the same key.
        if (jSONObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            componentInfo.name = "";
        }
        componentInfo.version = jSONObject.optString(StringDecoder.jpegQuality(""));
        if (jSONObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            componentInfo.version = "";
        }
        componentInfo.downloadUrl = jSONObject.optString(StringDecoder.jpegQuality(""));
        if (jSONObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            componentInfo.downloadUrl = "";
        }
        componentInfo.packageName = jSONObject.optString(StringDecoder.jpegQuality(""));
        if (jSONObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            componentInfo.packageName = "";
        }
    }

    /**
     * Adds the non-empty fields to jSONObject, creating a new object when it is null, and returns
     * it.
     */
    public static JSONObject toJson(ComponentInfo componentInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = componentInfo.name;
        // A skipped field leaves any value already under that key in a reused object. For example,
        // a name from an earlier component stays when this component's name is empty.
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), componentInfo.name);
        }
        String str2 = componentInfo.version;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), componentInfo.version);
        }
        String str3 = componentInfo.downloadUrl;
        if (str3 != null && !str3.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), componentInfo.downloadUrl);
        }
        String str4 = componentInfo.packageName;
        if (str4 != null && !str4.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.jpegQuality(""), componentInfo.packageName);
        }
        return jSONObject;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void fromJson(JsonModel model, JSONObject jSONObject) {
        // Throws ClassCastException for any model that is not a ComponentInfo.
        fromJson((ComponentInfo) model, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return toJson((ComponentInfo) model, jSONObject);
    }
}
