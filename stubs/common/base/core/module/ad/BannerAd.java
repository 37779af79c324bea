package common.base.core.module.ad;

import android.content.Context;
import android.widget.FrameLayout;

// Stand-in for the banner ad of the ad network, which can't be had here: a request loads no ad,
// so the listener is never told of one and the container stays as the screen left it.
public final class BannerAd {
    public enum Style { DEFAULT }

    public interface AdListener {
        void onAdLoaded();

        void onAdClick();

        void onAdClose();
    }

    public interface CloseListener {
        void onClose();
    }

    public final int slotId;
    public final String unitId;
    public AdListener adListener;
    public CloseListener closeListener;

    public BannerAd(Context context, int slotId, String unitId, Style style, FrameLayout container) {
        this.slotId = slotId;
        this.unitId = unitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void setCloseListener(CloseListener closeListener) {
        this.closeListener = closeListener;
    }

    public void requestAd(String scene) {
    }

    public void release() {
        adListener = null;
        closeListener = null;
    }
}
