package com.bytedance.msdk.api.v2.slot;

// Stand-in for the GroMore ad SDK (an ad network, not served): the options of the networks behind it, all left at
// their defaults.
public final class GMAdOptionUtil {
    private GMAdOptionUtil() {
    }

    public static final class Option {
    }

    public static final class OptionBuilder {
        public Option build() {
            return new Option();
        }
    }

    public static OptionBuilder getGMAdSlotBaiduOption() {
        return new OptionBuilder();
    }

    public static OptionBuilder getGMAdSlotGDTOption() {
        return new OptionBuilder();
    }
}
