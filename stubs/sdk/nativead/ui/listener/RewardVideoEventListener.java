package sdk.nativead.ui.listener;

import sdk.nativead.ui.holder.ClickGuard;

// Stand-in for the mediation SDK's rewarded-video events (the mediation SDK is not served here).
public interface RewardVideoEventListener extends AdEventListener {
    void setClickGuard(ClickGuard clickGuard);
}
