package ad.nativead.wrapper.gromore.util;

// The kind that the GroMore splash wrapper reports its ads as.
public final class EcpmKeys {
    public static final AdFormat ecpmKey = AdFormat.SPLASH;

    private EcpmKeys() {
    }
}
