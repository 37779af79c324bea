package ads.ads.mediation.api.reward;

// The slot a rewarded ad was loaded for: its kind and where it shows.
public final class AdSlot {
    public final String adType;
    public final String placement;

    public AdSlot(String adType, String placement) {
        this.adType = adType;
        this.placement = placement;
    }
}
