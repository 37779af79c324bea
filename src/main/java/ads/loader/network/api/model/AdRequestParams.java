package ads.loader.network.api.model;

// The failures of an ad request: activeTab, the custom network that can't be made or doesn't run here.
public final class AdRequestParams {
    public static final AdRequestParams activeTab = new AdRequestParams("network_unavailable", "The ad network is not available");

    public final String CACHE_KEY_PREFIX;
    public final String placement;

    private AdRequestParams(String code, String message) {
        this.CACHE_KEY_PREFIX = code;
        this.placement = message;
    }
}
