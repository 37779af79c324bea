package ad.nativead.wrapper.gromore.util;

// The kinds of GroMore ads, each with the code that the ad statistics know it by.
public enum AdFormat {
    SPLASH(1), INTERSTITIAL_FULL(2), REWARD(3), NATIVE(4);

    public final int code;

    AdFormat(int code) {
        this.code = code;
    }
}
