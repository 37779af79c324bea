package ads.loader.network.api.base;

// An ad request to a custom network: the network's class name, and the source tags that the network gives it.
public class NetworkAdRequest {
    public String CACHE_KEY_PREFIX;
    public String sourceTag;
    public String sourceParseTag;

    public NetworkAdRequest(String networkClassName) {
        this.CACHE_KEY_PREFIX = networkClassName;
    }
}
