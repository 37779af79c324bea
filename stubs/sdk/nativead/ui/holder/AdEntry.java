// Ad network SDK (stand-in): one ad of a space. The ad network is not reached here, so a load
// never fills: it reports the failure to the load listener, and there is nothing to show.
package sdk.nativead.ui.holder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import sdk.core.ui.loader.result.AdError;
import sdk.nativead.ui.listener.AdLoadListener;
import sdk.nativead.ui.listener.RewardVideoEventListener;

public final class AdEntry {
    public final String space;
    public final String adType;
    public AdLoadListener loadListener;
    public RewardVideoEventListener showListener;
    public boolean destroyed;

    public AdEntry(Context context, String space, String adType, AdLoader loader) {
        this.space = space;
        this.adType = adType;
    }

    public void setLoadListener(AdLoadListener listener) {
        loadListener = listener;
    }

    public void setShowListener(RewardVideoEventListener listener) {
        showListener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            AdLoadListener listener = loadListener;
            if (listener != null && !destroyed) {
                AdError error = new AdError("no_fill", "no ad for " + space);
                listener.onError(error);
                listener.onLoadFailed(error, null);
            }
        });
    }

    public void show() {
        if (showListener != null) {
            showListener.onAdShowFailed(new ShowError());
        }
    }

    public boolean isShown() {
        return false;
    }

    public boolean isExpired() {
        return true;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public void destroy() {
        destroyed = true;
    }

    public String getAdInfo() {
        return space;
    }
}
