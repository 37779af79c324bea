package com.jd.ad.sdk.location;

// Stand-in for the JD ad SDK's location timing (the SDK's core is not served here).
public final class LocationCache {
    private static final LocationCache INSTANCE = new LocationCache();
    private long lastUpdateTime;

    public static LocationCache getInstance() {
        return INSTANCE;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(long time) {
        lastUpdateTime = time;
    }
}
