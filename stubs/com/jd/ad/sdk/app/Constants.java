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

    // The ad kinds. The SDK's versions name them differently (BannerType and BANNER, ...); the
    // second names carry the value of the first.
    public enum AdType {
        DefaultAdOption(0), BannerType(1), SPLASH(2), REWARD(3), InteractionType(4), FeedType(5),
        BANNER(1), FEED(5), INTERSTITIAL(4);

        private final int value;

        AdType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public static AdType toAdType(int value) {
        for (AdType type : AdType.values()) {
            if (type.value == value) {
                return type;
            }
        }
        return AdType.DefaultAdOption;
    }

    public enum AdSlotInfo { DEFAULT }

    public enum AdCode { SUCCESS, FAILURE }

    public enum EventType { LAUNCH, AD_EVENT, AD_COUNTED, AD_EVENT_EXTRA, AD_FULL, ERROR }

    public enum Platform { AD_FEEDBACK_NATIVE }
}
