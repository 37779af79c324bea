package app.core.base.ads.interstitial.model;

// The ad unit and tag of a placement: the placement's own key names its unit.
public final class Keys {
    private static final Keys INSTANCE = new Keys();

    private Keys() {
    }

    public static Keys getInstance() {
        return INSTANCE;
    }

    public final String getAdUnitId(String placement) {
        return placement;
    }

    public final String getAdTag(String placement) {
        return placement;
    }
}
