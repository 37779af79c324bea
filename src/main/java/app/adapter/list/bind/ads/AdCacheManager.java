package app.adapter.list.bind.ads;

import app.adapter.list.bind.ads.callback.BaseCallback;
import sdk.core.ui.loader.result.AdError;
import sdk.nativead.ui.holder.AdEntry;

// The slot loader's fallback ad (AdConfig): loaded and shown through the reward-video cache
// (cache/AdCacheManager), its steps told to the callback; a scene's ad is preloaded by binding.
public final class AdCacheManager {
    public BaseCallback callback;
    public final app.adapter.list.bind.cache.AdCacheManager cache = new app.adapter.list.bind.cache.AdCacheManager();

    public static void binding(String scene) {
        app.adapter.list.bind.cache.AdCacheManager.preload(scene);
    }

    public void setStateId(BaseCallback callback) {
        this.callback = callback;
        if (callback == null) {
            cache.release();
        }
    }

    public void load(int adType, boolean show, boolean useCache) {
        cache.setListener(new app.adapter.list.bind.cache.AdCacheManager.AdCacheListener() {
            @Override
            public void onAdShow(AdEntry adEntry) {
                if (callback != null) {
                    callback.onAdShowed();
                }
            }

            @Override
            public void onAdError(AdError error) {
                if (callback != null) {
                    callback.onAdFailed(error);
                }
            }

            @Override
            public void onAdLoadFailed(AdError error) {
                onAdError(error);
            }

            @Override
            public void onAdClosed() {
                if (callback != null) {
                    callback.onAdClosed();
                }
            }

            @Override
            public void onAdImpression() {
            }

            @Override
            public void onAdLoaded() {
                if (callback != null) {
                    callback.onAdLoaded();
                }
            }

            @Override
            public void onAdFinished() {
            }
        });
        cache.load(null, String.valueOf(adType));
    }

    // Shows the fallback ad that was loaded.
    public void decode(Object host, int adType, boolean show) {
        if (show && cache.currentAd != null) {
            cache.currentAd.show();
        }
    }
}
