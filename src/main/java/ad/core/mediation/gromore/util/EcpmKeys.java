package ad.core.mediation.gromore.util;

import ad.nativead.wrapper.gromore.util.AdFormat;

// The kind that native ads are reported as.
public final class EcpmKeys {
    public static final AdFormat ECPM_KEY = AdFormat.NATIVE;

    private EcpmKeys() {
    }
}
