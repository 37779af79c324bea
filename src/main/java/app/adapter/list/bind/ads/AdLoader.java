package app.adapter.list.bind.ads;

import android.text.TextUtils;

import app.AppContextHolder;
import sdk.core.ui.loader.result.AdError;
import sdk.core.ui.model.CloseRequest;
import sdk.nativead.ui.holder.AdEntry;
import sdk.nativead.ui.holder.ShowError;
import sdk.nativead.ui.listener.AdLoadListener;
import sdk.nativead.ui.listener.RewardVideoEventListener;
import sdk.nativead.ui.multiple.group.MultipleAd;
import sdk.nativead.ui.type.Toaster;

// The slot loader's primary ad (AdConfig): loads the ad of the priority id, else of the id, through
// the ad network SDK, shows it once loaded and tells the listener each step.
public final class AdLoader {
    public Listener listener;
    public AdEntry entry;

    public interface Listener {
        void onAdClosed();

        void onAdImpression();

        void onAdLoaded();

        void onAdFailed(AdError error);

        // The ad could not be shown.
        void onAdShowed(AdError error);

        void onAdClicked();

        void onAdCloseRequest(CloseRequest request);
    }

    public void showAd(Listener listener) {
        this.listener = listener;
    }

    public void load(String adPosIdPriority, String adPosId) {
        String space = TextUtils.isEmpty(adPosIdPriority) ? adPosId : adPosIdPriority;
        AdEntry ad = new AdEntry(AppContextHolder.getContext(), space, null,
            new sdk.nativead.ui.holder.AdLoader.Builder(Toaster.TEMPLATE_KEY).build());
        entry = ad;
        ad.setLoadListener(new AdLoadListener() {
            @Override
            public void onLoadFailed(AdError error, MultipleAd multipleAd) {
                if (listener != null && entry == ad) {
                    listener.onAdFailed(error);
                }
            }

            @Override
            public void onMultipleLoaded(MultipleAd multipleAd) {
            }

            @Override
            public void onLoaded(AdEntry loaded, boolean isCache) {
                if (listener == null || entry != ad) {
                    return;
                }
                listener.onAdLoaded();
                loaded.setShowListener(new RewardVideoEventListener() {
                    @Override
                    public void onAdShow() {
                        if (listener != null) {
                            listener.onAdImpression();
                        }
                    }

                    @Override
                    public void onAdClicked() {
                        if (listener != null) {
                            listener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdDismissed() {
                        if (listener != null) {
                            listener.onAdClosed();
                        }
                    }

                    @Override
                    public void onAdShowFailed(ShowError error) {
                        if (listener != null) {
                            listener.onAdShowed(new AdError("show", null));
                        }
                    }
                });
                loaded.show();
            }
        });
        ad.load();
    }

    // The wait for the primary ad is over: its result no longer counts.
    public void decode() {
        if (entry != null) {
            entry.destroy();
            entry = null;
        }
    }

    public void redPoints() {
        listener = null;
    }

    public void destroy(String adPosId) {
        decode();
        redPoints();
    }
}
