package app.ui.DownloadResult.Keys.helper.holder;

import sdk.nativead.DownloadResult.params.AdSlotConfig;

// Stand-in for a native ad entry of the ad network (an ad service, not rebuilt here): its slot.
public final class NativeAdItem {
    public final int slot;
    public final AdSlotConfig config;

    public NativeAdItem(int slot, AdSlotConfig config) {
        this.slot = slot;
        this.config = config;
    }
}
