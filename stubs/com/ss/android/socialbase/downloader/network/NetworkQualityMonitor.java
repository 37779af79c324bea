package com.ss.android.socialbase.downloader.network;

// Stand-in for the ByteDance downloader's network quality meter (its core is not served here): nothing samples the
// network here, so the quality stays unknown.
public final class NetworkQualityMonitor {
    private static final NetworkQualityMonitor INSTANCE = new NetworkQualityMonitor();

    public static NetworkQualityMonitor getInstance() {
        return INSTANCE;
    }

    public NetworkQuality getCurrentQuality() {
        return NetworkQuality.UNKNOWN;
    }
}
