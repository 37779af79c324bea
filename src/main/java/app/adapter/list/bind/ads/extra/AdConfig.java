package app.adapter.list.bind.ads.extra;

// The message (1002) that asks, after the configured delay, for the next scheduled notice.
public final class AdConfig {
}
