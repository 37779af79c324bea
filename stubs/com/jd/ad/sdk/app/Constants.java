package com.jd.ad.sdk.app;

// Stand-in for the JD ad SDK's constants (the SDK's core is not served here).
public final class Constants {
    public static final String VERSION = "1.0";
    public static final String SDK_NAME = "jad";
    public static final String CHARSET = "UTF-8";
    public static final String CHARSET_NAME = CHARSET;
    public static final String DEFAULT_CHARSET_NAME = CHARSET;
    public static final String DB_NAME = "jad_events.db";
    public static final int DB_VERSION = 1;
    public static final String STORAGE_NAME = "jad_store";
    public static final int PLATFORM = 1;
    // the request signature's parts; the SDK's signing key is not served here
    public static final String SIGN_PREFIX = "";
    public static final String SIGN_TYPE = "";
    public static final String SIGN_VERSION = "";
    public static final String SIGN_KEY = "";
    public static boolean isDebug;
    public static int launchCount;

    private Constants() {
    }

    public enum AdType { BANNER, FEED, INTERSTITIAL, SPLASH, REWARD }

    public enum AdSlotInfo { DEFAULT }

    public enum AdCode { SUCCESS, FAILURE }

    public enum EventType { LAUNCH, AD_EVENT, AD_COUNTED, AD_EVENT_EXTRA, AD_FULL, ERROR }

    public enum Platform { AD_FEEDBACK_NATIVE }
}
