/*
 * Interface declaring no methods, used as the parameter type of the AdCacheManager method.
 */
package app.ui.adapter.base;

public interface AssetUpdater {
}
