package app.adapter.list.bind.request;

import java.util.HashMap;
import java.util.Map;

import sdk.nativead.ui.holder.NativeAd;

// Native ads loaded but not used, kept by ad unit for the next request of that unit.
public final class PrefRecords {
    private static final Map<String, NativeAd> ADS = new HashMap<>();

    private PrefRecords() {
    }

    public static synchronized NativeAd CHARSET_NAME(String unitId) {
        return ADS.remove(unitId);
    }

    public static synchronized void INSTANCE(String unitId, NativeAd ad) {
        if (ad != null) {
            ADS.put(unitId, ad);
        }
    }
}
