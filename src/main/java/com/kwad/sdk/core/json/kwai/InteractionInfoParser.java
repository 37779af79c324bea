/*
 * Converts an AdMatrixInfo.AdInteractionInfo to and from a JSONObject. It handles one int style
 * plus four nested sub-models (shake, rotate, slide and splash action bar). Each sub-model is
 * parsed by its own parseJson and written back through JsonUtils.putJsonModel. The converter
 * methods cast the generic model and call the static pair.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import textguard.core.runtime.decoder.StringDecoder;

public final class InteractionInfoParser implements JsonConverter {

    /**
     * Returns without change for a null json. Otherwise every sub-model is replaced by a fresh
     * instance, discarding whatever it held before.
     */
    public static void parseInteractionInfo(AdMatrixInfo.AdInteractionInfo adInteractionInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        adInteractionInfo.interactiveStyle = json.optInt(StringDecoder.jpegQuality(""));
        adInteractionInfo.shakeInfo = new AdMatrixInfo.ShakeInfo();
        // optJSONObject yields null when the key is missing or is not an object, and that null is
        // passed straight to the sub-model's parseJson.
        adInteractionInfo.shakeInfo.parseJson(json.optJSONObject(StringDecoder.jpegQuality("")));
        adInteractionInfo.rotateInfo = new AdMatrixInfo.RotateInfo();
        adInteractionInfo.rotateInfo.parseJson(json.optJSONObject(StringDecoder.jpegQuality("")));
        adInteractionInfo.slideInfo = new AdMatrixInfo.SplashSlideInfo();
        adInteractionInfo.slideInfo.parseJson(json.optJSONObject(StringDecoder.jpegQuality("")));
        adInteractionInfo.splashActionBarInfo = new AdMatrixInfo.SplashActionBarInfo();
        adInteractionInfo.splashActionBarInfo.parseJson(json.optJSONObject(StringDecoder.jpegQuality("")));
    }

    public static JSONObject toInteractionInfoJson(AdMatrixInfo.AdInteractionInfo adInteractionInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Only the style is skipped at 0; the four sub-models are handed to putJsonModel whatever
        // their state.
        if (adInteractionInfo.interactiveStyle != 0) {
            JsonUtils.putValue(json, StringDecoder.jpegQuality(""), adInteractionInfo.interactiveStyle);
        }
        JsonUtils.putJsonModel(json, StringDecoder.jpegQuality(""), adInteractionInfo.shakeInfo);
        JsonUtils.putJsonModel(json, StringDecoder.jpegQuality(""), adInteractionInfo.rotateInfo);
        JsonUtils.putJsonModel(json, StringDecoder.jpegQuality(""), adInteractionInfo.slideInfo);
        JsonUtils.putJsonModel(json, StringDecoder.jpegQuality(""), adInteractionInfo.splashActionBarInfo);
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseInteractionInfo((AdMatrixInfo.AdInteractionInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toInteractionInfoJson((AdMatrixInfo.AdInteractionInfo) jsonModel, json);
    }
}
