// Ad network SDK (stand-in): the outcome of an ad load.
package sdk.nativead.ui.listener;

import sdk.core.ui.loader.result.AdError;
import sdk.nativead.ui.holder.AdEntry;
import sdk.nativead.ui.multiple.group.MultipleAd;

public interface AdLoadListener {
    void onLoadFailed(AdError error, MultipleAd multipleAd);

    void onMultipleLoaded(MultipleAd multipleAd);

    void onLoaded(AdEntry ad, boolean isCache);

    default void onError(AdError error) {
    }
}
