package sdk.nativead.DownloadResult.params;

// Stand-in for the ad network's slot settings (an ad service, not rebuilt here): the placement.
public final class AdSlotConfig {
    public final String placement;
    public final Object extra;

    public AdSlotConfig(String placement, Object extra) {
        this.placement = placement;
        this.extra = extra;
    }
}
