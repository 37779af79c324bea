package core.ads.mediation.manager.model;

// A loaded ad of the ad manager and what it reports of the ad.
public final class AdItem {
    private final ClickInfo ad;

    public AdItem(ClickInfo ad) {
        this.ad = ad;
    }

    public final ClickInfo getAd() {
        return ad;
    }
}
