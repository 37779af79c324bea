package app.adapter.list.bind.ads;

import android.content.Context;
import android.widget.FrameLayout;

// Stand-in for the ad network's banner (an ad service, not rebuilt here): a load fills no ad, so the
// container that the dialog sized for it stays empty.
public final class BannerAd {
    public enum Type {
        DIALOG
    }

    public final int slot;
    public final String unitId;
    public final FrameLayout container;

    public BannerAd(Context context, int slot, String unitId, Type type, FrameLayout container) {
        this.slot = slot;
        this.unitId = unitId;
        this.container = container;
    }

    public void load() {
    }
}
