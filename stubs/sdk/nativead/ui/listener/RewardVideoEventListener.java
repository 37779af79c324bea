package sdk.nativead.ui.listener;

import sdk.nativead.ui.holder.ClickGuard;
import sdk.nativead.ui.holder.ShowError;

// Stand-in for the mediation SDK's rewarded-video events (the mediation SDK is not served here).
public interface RewardVideoEventListener extends AdEventListener {
    default void setClickGuard(ClickGuard clickGuard) {
    }

    default void onAdShowFailed(ShowError error) {
    }
}
