/*
 * Shared singleton instance with a single method that takes an AssetUpdater.
 */
package app.ui.adapter.base;

public final class AdCacheManager {

    public final static AdCacheManager INSTANCE = new AdCacheManager();

    public final void INSTANCE(AssetUpdater block) {
    }
}
