/*
 * Turns the same feature flag that AppContextProvider reads into banner item choices: a styled or
 * default item view, a layer type of 2 or 1, and an alternate view type of 5 or 4.
 */
package app.adapter.list.bind;

import android.content.Context;

import app.ad.slot.adlist.banner.carousel.view.item.DefaultBannerItemView;
import app.ad.slot.adlist.banner.carousel.view.item.StyledBannerItemView;
import app.sdk.core.config.FeatureConfig;

public final class MenuActionListener {
    /**
     * A set flag gives StyledBannerItemView, otherwise DefaultBannerItemView, with the same
     * constructor arguments.
     */
    public static final BannerItemView createContinuation(Context context) {
        return getLayerType() == 2 ? new StyledBannerItemView(context, null, 0, 6, null) : new DefaultBannerItemView(context, null, 0, 6, null);
    }
    public static final int getLayerType() {
        return (FeatureConfig.LAST_CLEAN_TIME_KEY(FeatureConfig.Keys.STYLE_GROUP, FeatureConfig.Keys.STYLE_KEY)) ? 2 : 1;
    }

    /**
     * The exact negation of the flag, so it is true exactly when getLayerType returns 1.
     */
    public static final boolean isNotWatermarkLayer() {
        return !FeatureConfig.LAST_CLEAN_TIME_KEY(FeatureConfig.Keys.STYLE_GROUP, FeatureConfig.Keys.STYLE_KEY);
    }

    public static final int getAltViewType() {
        return FeatureConfig.LAST_CLEAN_TIME_KEY(FeatureConfig.Keys.STYLE_GROUP, FeatureConfig.Keys.STYLE_KEY) ? 5 : 4;
    }
}
