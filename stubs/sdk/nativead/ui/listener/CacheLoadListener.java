// Ad network SDK (stand-in): the outcome of a load into the cache.
package sdk.nativead.ui.listener;

public interface CacheLoadListener extends AdLoadListener {
}
