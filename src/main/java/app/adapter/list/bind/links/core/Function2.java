/*
 * Runs app-wide initialization by calling each module's setup in a fixed order with the given
 * context, so a later module can rely on an earlier one being set up.
 */
package app.adapter.list.bind.links.core;

import android.content.Context;

public class Function2 {
    // 依次初始化各模块
    public static void INSTANCE(Context context) {
        WatermarkLayer.INSTANCE.INSTANCE(context);
        ActionInitializer.INSTANCE(context);
        ConfigInitializer.INSTANCE(context);
        // Sharing setup catches its own exceptions, so the steps after it still run.
        AbstractCacheBase.KEY_TAG(context);
        ListUtils.INSTANCE(context);
        BitmapTransitionView.INSTANCE(context);
        TextInitializer.INSTANCE.INSTANCE(context);
        AssetUpdater.INSTANCE.INSTANCE();
        Layer.INSTANCE.INSTANCE(context);
        MediaItem2.INSTANCE.INSTANCE();
        AdCacheManager.INSTANCE.INSTANCE();
        CacheFactory.INSTANCE.INSTANCE();
        Continuation.INSTANCE.INSTANCE(context);
        Lambda.INSTANCE.INSTANCE();
    }
}
