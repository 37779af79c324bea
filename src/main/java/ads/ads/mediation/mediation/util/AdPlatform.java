package ads.ads.mediation.mediation.util;

// The ad platforms behind the rewarded ads, each with its reward code.
public enum AdPlatform {
    GROMORE(1);

    public final int code;

    AdPlatform(int code) {
        this.code = code;
    }
}
