/*
 * Chooses which banner pager layout to build, based on one feature flag that getViewType reads
 * through FeatureConfig.
 */
package app.adapter.list.bind;

import android.content.Context;

import app.ad.slot.adlist.banner.carousel.view.pager.BannerPagerLayout;
import app.sdk.core.config.FeatureConfig;

public final class AppContextProvider {
    public static final WatermarkLayer createWatermarkLayer(Context context) {
        // A set flag gives view type 2 and the two-argument BannerPagerLayout; otherwise type 1
        // and the four-argument form with a null last argument.
        return getViewType() == 2 ? new BannerPagerLayout(context, 2) : new BannerPagerLayout(context, 0, 2, null);
    }

    public static final int getViewType() {
        return FeatureConfig.LAST_CLEAN_TIME_KEY(FeatureConfig.Keys.STYLE_GROUP, FeatureConfig.Keys.STYLE_KEY) ? 2 : 1;
    }
}
