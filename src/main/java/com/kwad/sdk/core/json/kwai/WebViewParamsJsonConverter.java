/*
 * Converts WebViewRequestParams to and from a JSONObject for its two string fields, with the same
 * rules used for other models: typed static methods do the work behind the JsonConverter methods,
 * reading turns absent or explicit JSON null into "", and writing skips null or empty strings.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.components.core.webview.bridge.model.WebViewRequestParams;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import textguard.runtime.strings.codec.StringDecoder;

public final class WebViewParamsJsonConverter implements JsonConverter {
    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject json) {
        // Throws ClassCastException if the model is not WebViewRequestParams.
        fromJson((WebViewRequestParams) jsonModel, json);

    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((WebViewRequestParams) jsonModel, json);

    }


    /**
     * A null json leaves the model unchanged; otherwise both url and packageName are overwritten,
     * so a missing key clears a previous value to "".
     */
    public static void fromJson(WebViewRequestParams model, JSONObject jsonobj) {

        if (jsonobj == null) {
            return;
        }

        // Explicit JSON nulls are read as empty strings.
        model.url = jsonobj.optString(StringDecoder.jpegQuality(""));
        if (jsonobj.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            model.url = "";
        }


        model.packageName = jsonobj.optString(StringDecoder.jpegQuality(""));
        if (jsonobj.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            model.packageName = "";
        }


    }

    /**
     * Writes into the given object, or a new one when it is null, and returns that same instance.
     */
    public static JSONObject toJson(WebViewRequestParams model, JSONObject jsonobj) {

        if (jsonobj == null) {
            jsonobj = new JSONObject();
        }

        // An empty url is omitted; reading it back gives "", so the round trip keeps its value.
        if (model.url != null && !model.url.equals("")) {
            JsonUtils.putValue(jsonobj, StringDecoder.jpegQuality(""), model.url);
        }

        if (model.packageName != null && !model.packageName.equals("")) {
            JsonUtils.putValue(jsonobj, StringDecoder.jpegQuality(""), model.packageName);
        }

        return jsonobj;
    }
}
