package app.feature.core.core.core.common;

import androidx.activity.ComponentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Stand-in for the rewarded-ad SDK's load-and-show (an ad service, not rebuilt): no rewarded ad
// can be had here, so each request ends as failed.
public final class RewardAdHelper {
    public static final RewardAdHelper INSTANCE = new RewardAdHelper();

    private RewardAdHelper() {
    }

    public final void loadAndShow(ComponentActivity activity, Function0<Unit> onCancel, Function0<Unit> onImpression, Function0<Unit> onFailed, Function0<Unit> onDismissed, Function0<Unit> onComplete) {
        onFailed.invoke();
    }
}
