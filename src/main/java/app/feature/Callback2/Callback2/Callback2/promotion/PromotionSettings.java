/*
 * Reads promotion tuning values from the "camera_promotion.prop" asset through AssetLoader, each
 * with a default. Most integer values are checked against a range, and the default replaces any
 * value outside it. It also builds the promotion request URL by joining the server base URL and a
 * configurable path.
 */
package app.feature.Callback2.Callback2.Callback2.promotion;

import app.adapter.list.bind.api.ServerConfig;
import app.delegate.AssetLoader;

import kotlin.jvm.internal.Intrinsics;

public final class PromotionSettings {
    public static final int LAST_UPDATE_KEY() {
        // This value has no range check, so any configured integer, including zero or a negative
        // one, is returned as is.
        return AssetLoader.INSTANCE.getInt("camera_promotion.prop", "request_interval_time", 60);
    }

    public static final int feedInterval() {
        int value = AssetLoader.INSTANCE.getInt("camera_promotion.prop", "feed_interval_param", 5);
        // An out-of-range value falls back to 5 rather than to the nearest bound: 25 gives 5,
        // while 0 is accepted.
        return (value < 0 || value > 20) ? 5 : value;
    }

    public static final int CACHE_KEY_PREFIX() {
        int value = AssetLoader.INSTANCE.getInt("camera_promotion.prop", "feed_start_param", 3);
        // The lower bound here is 1, so 0 gives the default 3.
        return (value < 1 || value > 20) ? 3 : value;
    }

    public static final String getPromotionKey() {
        return ServerConfig.getBaseUrl();
    }

    public static final String LAST_CLEAN_TIME_KEY() {
        // The two parts are concatenated directly with no separator added, so one of them must
        // supply the slash.
        return Intrinsics.stringPlus(getPromotionKey(), INSTANCE());
    }

    public static final String INSTANCE() {
        String value = AssetLoader.INSTANCE.getString("camera_promotion.prop", "path.ace.promotion.info", "camera/api/activity/banner/types/list");
        Intrinsics.checkNotNull((Object) value);
        return value;
    }

    public static final int URL_FORMAT() {
        int value = AssetLoader.INSTANCE.getInt("camera_promotion.prop", "feed_max_display_count", 2);
        // Accepts 1 to 99, so 0 or 150 both yield 2.
        return (value < 1 || value > 99) ? 2 : value;
    }
}
