// Ad network SDK (stand-in): the outcome of an ad load.
package sdk.nativead.ui.listener;

import sdk.core.ui.loader.result.AdError;
import sdk.nativead.ui.holder.AdEntry;
import sdk.nativead.ui.multiple.group.MultipleAd;

public interface AdLoadListener {
    default void onLoadFailed(AdError error, MultipleAd multipleAd) {
    }

    default void onMultipleLoaded(MultipleAd multipleAd) {
    }

    default void onLoaded(AdEntry ad, boolean isCache) {
    }

    // The native-ad load of UpdateTask: failed, one network failed, one network answered, loaded.
    default void INSTANCE(sdk.nativead.ui.core.error.AdError error) {
    }

    default void requestBuilder(sdk.nativead.ui.core.error.AdError error, sdk.nativead.ui.data.LoadResult.Entry entry) {
    }

    default void KEY_TAG(sdk.nativead.ui.data.LoadResult.Entry entry) {
    }

    default void onAdLoaded(sdk.nativead.ui.holder.NativeAd ad, boolean isCache) {
    }

    default void onError(AdError error) {
    }
}
