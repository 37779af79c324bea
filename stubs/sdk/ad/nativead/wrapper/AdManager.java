package sdk.ad.nativead.wrapper;

import kotlin.jvm.functions.Function0;

import app.network.request.AdEventListener;

// Stand-in for the ad SDK's manager of rewarded and insert ads (an ad service, not rebuilt): no ad
// network answers here, so a load that waits for its ad ends as when its time runs out (the
// caller's timeout step runs), and the loads and shows that wait for nothing do nothing.
public final class AdManager {
    public static final AdManager INSTANCE = new AdManager();

    private AdManager() {
    }

    public final void loadRewarded(String groMoreId, String amId, String placement, String scene, long timeoutMillis, boolean showWhenLoaded, AdEventListener listener, Function0<?> onTimeout) {
        onTimeout.invoke();
    }

    public final void loadInsert(String groMoreId, String amId, String placement, String scene, long timeoutMillis, boolean showWhenLoaded, AdEventListener listener, Function0<?> onTimeout) {
        onTimeout.invoke();
    }

    public final void loadRewardedSimple(String groMoreId, String amId, String placement, String scene, long timeoutMillis) {
    }

    public final void showInsertSimple(String groMoreId, String amId, String placement, String scene, long timeoutMillis) {
    }
}
