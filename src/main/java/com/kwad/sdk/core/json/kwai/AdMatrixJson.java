/*
 * Converts AdMatrixInfo.AdDataV2 to and from JSON in both directions. parseAdMatrixInfo reads a
 * template array into a new list, then fills each card and info sub-model by passing its nested
 * object to that model's own parseJson. toAdMatrixJson writes the same fields back through
 * JsonUtils. The JsonConverter overrides cast the generic JsonModel and call the static methods,
 * so callers using the interface reach the same logic. Keys come from StringDecoder.jpegQuality
 * calls rather than literals.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import stringguard.runtime.support.decode.StringDecoder;

public final class AdMatrixJson implements JsonConverter {
    /**
     * A null jsonObject returns before anything is touched, so the AdDataV2 keeps its current
     * fields. Any non-null object, even {}, replaces every field assigned here with a new
     * instance, so after parsing none of them is null.
     */
    public static void parseAdMatrixInfo(AdMatrixInfo.AdDataV2 adDataV2, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // The list is replaced before the array is looked up, so a missing or non-array value
        // gives an empty list rather than the previous contents or null.
        adDataV2.templateDataList = new ArrayList();
        JSONArray templateArray = jsonObject.optJSONArray(StringDecoder.jpegQuality(""));
        if (templateArray != null) {
            // Each entry gets its own TemplateData. optJSONObject(i) returns null for an element
            // that is not an object, and that null still goes to parseJson and the model is still
            // added. The list therefore has one item per array element; for example, an array of
            // three entries where one is a string gives three items.
            for (int i = 0; i < templateArray.length(); i++) {
                AdMatrixInfo.TemplateData templateData = new AdMatrixInfo.TemplateData();
                templateData.parseJson(templateArray.optJSONObject(i));
                adDataV2.templateDataList.add(templateData);
            }
        }
        // Each sub-model is created before parsing. optJSONObject yields null when the key is
        // absent or does not hold an object, yet the field still ends up holding a new instance.
        adDataV2.bottomBannerInfo = new AdMatrixInfo.BottomBannerInfo();
        adDataV2.bottomBannerInfo.parseJson(jsonObject.optJSONObject(StringDecoder.jpegQuality("")));
        adDataV2.actionBarInfo = new AdMatrixInfo.ActionBarInfoNew();
        adDataV2.actionBarInfo.parseJson(jsonObject.optJSONObject(StringDecoder.jpegQuality("")));
        adDataV2.fullPageActionBarInfo = new AdMatrixInfo.FullPageActionBarInfo();
        adDataV2.fullPageActionBarInfo.parseJson(jsonObject.optJSONObject(StringDecoder.jpegQuality("")));
        adDataV2.aggregationCardInfo = new AdMatrixInfo.AggregationCardInfo();
        adDataV2.aggregationCardInfo.parseJson(jsonObject.optJSONObject(StringDecoder.jpegQuality("")));
        adDataV2.halfCardInfo = new AdMatrixInfo.HalfCardInfo();
        adDataV2.halfCardInfo.parseJson(jsonObject.optJSONObject(StringDecoder.jpegQuality("")));
        adDataV2.endCardInfo = new AdMatrixInfo.EndCardInfo();
        adDataV2.endCardInfo.parseJson(jsonObject.optJSONObject(StringDecoder.jpegQuality("")));
        adDataV2.interactionInfo = new AdMatrixInfo.InteractionInfo();
        adDataV2.interactionInfo.parseJson(jsonObject.optJSONObject(StringDecoder.jpegQuality("")));
        adDataV2.interstitialCardInfo = new AdMatrixInfo.InterstitialCardInfo();
        adDataV2.interstitialCardInfo.parseJson(jsonObject.optJSONObject(StringDecoder.jpegQuality("")));
        adDataV2.feedInfo = new AdMatrixInfo.FeedInfo();
        adDataV2.feedInfo.parseJson(jsonObject.optJSONObject(StringDecoder.jpegQuality("")));
        adDataV2.complianceCardInfo = new AdMatrixInfo.ComplianceCardInfo();
        adDataV2.complianceCardInfo.parseJson(jsonObject.optJSONObject(StringDecoder.jpegQuality("")));
        adDataV2.downloadConfirmCardInfo = new AdMatrixInfo.DownloadConfirmCardInfo();
        adDataV2.downloadConfirmCardInfo.parseJson(jsonObject.optJSONObject(StringDecoder.jpegQuality("")));
        adDataV2.splashInfo = new AdMatrixInfo.SplashInfo();
        adDataV2.splashInfo.parseJson(jsonObject.optJSONObject(StringDecoder.jpegQuality("")));
        adDataV2.fullScreenInfo = new AdMatrixInfo.FullScreenInfo();
        adDataV2.fullScreenInfo.parseJson(jsonObject.optJSONObject(StringDecoder.jpegQuality("")));
        adDataV2.rewardWatchOnceInfo = new AdMatrixInfo.RewardWatchOnceInfo();
        adDataV2.rewardWatchOnceInfo.parseJson(jsonObject.optJSONObject(StringDecoder.jpegQuality("")));
        adDataV2.merchantLiveReservationInfo = new AdMatrixInfo.MerchantLiveReservationInfo();
        adDataV2.merchantLiveReservationInfo.parseJson(jsonObject.optJSONObject(StringDecoder.jpegQuality("")));
    }

    /**
     * When a target is given, this writes into the caller's object: keys outside this set stay and
     * same-named keys are overwritten. A null target gets a new JSONObject, and the method returns
     * that same object either way.
     */
    public static JSONObject toAdMatrixJson(AdMatrixInfo.AdDataV2 adDataV2, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // The template list goes through putValue while the sub-models go through putModel,
        // matching how parsing reads an array for the list and a nested object for each model.
        JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), adDataV2.templateDataList);
        JsonUtils.putModel(jsonObject, StringDecoder.jpegQuality(""), adDataV2.bottomBannerInfo);
        JsonUtils.putModel(jsonObject, StringDecoder.jpegQuality(""), adDataV2.actionBarInfo);
        JsonUtils.putModel(jsonObject, StringDecoder.jpegQuality(""), adDataV2.fullPageActionBarInfo);
        JsonUtils.putModel(jsonObject, StringDecoder.jpegQuality(""), adDataV2.aggregationCardInfo);
        JsonUtils.putModel(jsonObject, StringDecoder.jpegQuality(""), adDataV2.halfCardInfo);
        JsonUtils.putModel(jsonObject, StringDecoder.jpegQuality(""), adDataV2.endCardInfo);
        JsonUtils.putModel(jsonObject, StringDecoder.jpegQuality(""), adDataV2.interactionInfo);
        JsonUtils.putModel(jsonObject, StringDecoder.jpegQuality(""), adDataV2.interstitialCardInfo);
        JsonUtils.putModel(jsonObject, StringDecoder.jpegQuality(""), adDataV2.feedInfo);
        JsonUtils.putModel(jsonObject, StringDecoder.jpegQuality(""), adDataV2.complianceCardInfo);
        JsonUtils.putModel(jsonObject, StringDecoder.jpegQuality(""), adDataV2.downloadConfirmCardInfo);
        JsonUtils.putModel(jsonObject, StringDecoder.jpegQuality(""), adDataV2.splashInfo);
        JsonUtils.putModel(jsonObject, StringDecoder.jpegQuality(""), adDataV2.fullScreenInfo);
        JsonUtils.putModel(jsonObject, StringDecoder.jpegQuality(""), adDataV2.rewardWatchOnceInfo);
        JsonUtils.putModel(jsonObject, StringDecoder.jpegQuality(""), adDataV2.merchantLiveReservationInfo);
        return jsonObject;
    }

    /**
     * Casts to AdDataV2, so passing any other JsonModel fails with ClassCastException before
     * parsing begins.
     */
    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseAdMatrixInfo((AdMatrixInfo.AdDataV2) jsonModel, jsonObject);
    }

    /**
     * Uses the same cast as parseJson. It returns whatever toAdMatrixJson returns, which is the
     * caller's own object when it is non-null.
     */
    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toAdMatrixJson((AdMatrixInfo.AdDataV2) jsonModel, jsonObject);
    }
}
