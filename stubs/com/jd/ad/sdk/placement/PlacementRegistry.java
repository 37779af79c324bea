package com.jd.ad.sdk.placement;

import java.util.HashMap;
import java.util.Map;

import com.jd.ad.sdk.slot.AdSlotConfig;

// Stand-in for the JD ad SDK's placement settings (its server is not served here): no
// placement comes down, so none has settings of its own.
public final class PlacementRegistry {
    private static final Map<String, AdSlotConfig> SLOTS = new HashMap<>();
    // how often the SDK's config and location are refreshed
    private static final long REFRESH_INTERVAL_MILLIS = 30 * 60 * 1000L;

    private PlacementRegistry() {
    }

    public static synchronized void refresh() {
        SLOTS.clear();
    }

    public static synchronized AdSlotConfig lookup(String placementId) {
        return SLOTS.get(placementId);
    }

    public static long getRefreshInterval() {
        return REFRESH_INTERVAL_MILLIS;
    }
}
