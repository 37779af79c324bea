package app.feature.core.ui.main.ads;

import androidx.activity.ComponentActivity;

import app.feature.core.core.core.common.AdTipOverlayCallback;
import app.network.request.AdEventListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// The rewarded ad's events: the ad is requested at most twice for its placement, with the tip
// over the screen while it plays; a finished video rewards, closing it early cancels, no ad falls
// back.
public final class FeatureAds$6 implements AdEventListener {
    private final AdTipOverlayCallback overlay;

    public FeatureAds$6(Function0<Unit> onCancel, String groMoreId, ComponentActivity activity, Function0<Unit> onSkip, Function0<Unit> onReward, Function0<Unit> onClose, Function0<Unit> onFallback) {
        overlay = new AdTipOverlayCallback(onClose, groMoreId, activity, onCancel, () -> Unit.INSTANCE, onFallback, onReward);
    }

    @Override
    public void onAdClicked() {
        overlay.onAdClicked();
    }

    @Override
    public void onAdDismissed() {
        overlay.onAdDismissed();
    }

    @Override
    public void onAdImpression() {
        overlay.onAdImpression();
    }

    @Override
    public void onAdRequest() {
        overlay.onAdRequest();
    }
}
