package app.ads.image.dialog.fragment;

import android.app.Activity;

import androidx.fragment.app.Fragment;

// The ads of the photo-effect page: the reward ad that can unlock a result, the page that shows it and who hears of
// it, and what the last ad holds until it is released.
public final class AdManager {
    public static final AdManager INSTANCE = new AdManager();

    private final RewardAdHelper rewardAdHelper = new RewardAdHelper();
    private IStatusListener listener;
    private Activity host;
    private Fragment target;

    private AdManager() {
    }

    // The ad tag of a scene is the scene's name.
    public final String getAdTag(String sceneId) {
        return sceneId;
    }

    public final RewardAdHelper getRewardAdHelper() {
        return rewardAdHelper;
    }

    public final void setListener(IStatusListener listener) {
        this.listener = listener;
    }

    // What the last ad holds: the reward ad, released when the page goes.
    public final Releasable getReleasable() {
        return rewardAdHelper;
    }

    public final void setHost(Activity host) {
        this.host = host;
    }

    public final void setTarget(Fragment target) {
        this.target = target;
    }
}
