package sdk.data.core.model;

import sdk.feed.core.FeedConfig;

// Stand-in for the feed ad data of the ad network SDK (an ad service, not rebuilt here): its config and its ad.
public final class RegisterHelper {
    public final FeedConfig config;
    public final Object ad;

    public RegisterHelper(FeedConfig config, Object ad) {
        this.config = config;
        this.ad = ad;
    }
}
