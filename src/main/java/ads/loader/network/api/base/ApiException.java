package ads.loader.network.api.base;

import ads.loader.network.api.model.AdError;

// Told when an ad request fails.
public interface ApiException {
    void report(AdError error, Object ad, boolean fromCache);
}
