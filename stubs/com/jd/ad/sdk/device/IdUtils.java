package com.jd.ad.sdk.device;

import java.util.UUID;

// Stand-in for the JD ad SDK's install id (the SDK's core is not served here): one random id
// a run, and the identifier kind it is.
public final class IdUtils {
    private static final String UNIQUE_ID = UUID.randomUUID().toString();

    private IdUtils() {
    }

    public static String getId() {
        return UNIQUE_ID;
    }

    public static String getUniqueId() {
        return UNIQUE_ID;
    }

    public static int getIdentifier() {
        return 0;
    }
}
