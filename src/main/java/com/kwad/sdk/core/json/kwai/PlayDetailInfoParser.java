/*
 * Converts an AdStyleInfo.PlayDetailInfo to and from JSON as an int type plus six nested
 * sub-models. Reading builds each sub-model new and hands it its child object. Writing emits type
 * only when it is non-zero, and passes every sub-model to JsonUtils.putModel under its key.
 * parseJson and toJson cast the generic model and forward to the static pair.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import strings.protection.runtime.decoder.StringDecoder;

public final class PlayDetailInfoParser implements JsonConverter {
    /**
     * A null object returns before any field is touched, so existing sub-models survive. Otherwise
     * all six are replaced even when their keys are absent; in that case optJSONObject passes null
     * to the new model's parseJson.
     */
    public static void readPlayDetailInfo(AdStyleInfo.PlayDetailInfo playDetailInfo, JSONObject object) {
        if (object == null) {
            return;
        }
        // optInt gives 0 for a missing or non-numeric value, which is the same value the writer
        // treats as unset.
        playDetailInfo.type = object.optInt(StringDecoder.jpegQuality(""));
        playDetailInfo.detailWebCardInfo = new AdStyleInfo.PlayDetailInfo.DetailWebCardInfo();
        playDetailInfo.detailWebCardInfo.parseJson(object.optJSONObject(StringDecoder.jpegQuality("")));
        playDetailInfo.detailTopToolBarInfo = new AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo();
        playDetailInfo.detailTopToolBarInfo.parseJson(object.optJSONObject(StringDecoder.jpegQuality("")));
        playDetailInfo.actionBarInfo = new AdStyleInfo.PlayDetailInfo.ActionBarInfo();
        playDetailInfo.actionBarInfo.parseJson(object.optJSONObject(StringDecoder.jpegQuality("")));
        playDetailInfo.patchAdInfo = new AdStyleInfo.PlayDetailInfo.PatchAdInfo();
        playDetailInfo.patchAdInfo.parseJson(object.optJSONObject(StringDecoder.jpegQuality("")));
        playDetailInfo.detailCommonInfo = new AdStyleInfo.PlayDetailInfo.DetailCommonInfo();
        playDetailInfo.detailCommonInfo.parseJson(object.optJSONObject(StringDecoder.jpegQuality("")));
        playDetailInfo.drawAdInfo = new AdStyleInfo.PlayDetailInfo.DrawAdInfo();
        playDetailInfo.drawAdInfo.parseJson(object.optJSONObject(StringDecoder.jpegQuality("")));
    }

    /**
     * Writes into the caller's object, or into a new one when object is null, and returns that
     * same object so it can be nested in a parent.
     */
    public static JSONObject writePlayDetailInfo(AdStyleInfo.PlayDetailInfo playDetailInfo, JSONObject object) {
        if (object == null) {
            object = new JSONObject();
        }
        if (playDetailInfo.type != 0) {
            JsonUtils.putValue(object, StringDecoder.jpegQuality(""), playDetailInfo.type);
        }
        // The sub-models are written in the same order the reader builds them. How a null
        // sub-model is handled is left to JsonUtils.putModel.
        JsonUtils.putModel(object, StringDecoder.jpegQuality(""), playDetailInfo.detailWebCardInfo);
        JsonUtils.putModel(object, StringDecoder.jpegQuality(""), playDetailInfo.detailTopToolBarInfo);
        JsonUtils.putModel(object, StringDecoder.jpegQuality(""), playDetailInfo.actionBarInfo);
        JsonUtils.putModel(object, StringDecoder.jpegQuality(""), playDetailInfo.patchAdInfo);
        JsonUtils.putModel(object, StringDecoder.jpegQuality(""), playDetailInfo.detailCommonInfo);
        JsonUtils.putModel(object, StringDecoder.jpegQuality(""), playDetailInfo.drawAdInfo);
        return object;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject object) {
        readPlayDetailInfo((AdStyleInfo.PlayDetailInfo) jsonModel, object);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject object) {
        return writePlayDetailInfo((AdStyleInfo.PlayDetailInfo) jsonModel, object);
    }
}
