package app.ui.DownloadResult.Keys.helper;

import android.content.Context;

import common.ad.core.load.error.AdError;

// Stand-in for the reward ad of the ad network (an ad service, not rebuilt here): no ad is ever
// filled, so loading one tells the listener of the error, and no reward is given.
public final class AdConfig {
    public interface Listener {
        void onReward();

        void onClose();

        void onError(AdError adError);
    }

    public String path;
    public Listener listener;

    public void setPath(String path) {
        this.path = path;
    }

    public void showDialog(Context context, Listener listener) {
        this.listener = listener;
    }

    public void loadAd(String sceneId, String error) {
        if (listener != null) {
            listener.onError(new AdError(-1, "no fill"));
        }
    }
}
