package sdk.feed.core;

// Stand-in for the feed ad config of the ad network SDK (an ad service, not rebuilt here): one default config.
public final class FeedConfig {
    public static final FeedConfig DEFAULT = new FeedConfig();

    public static FeedConfig getDefault() {
        return DEFAULT;
    }
}
