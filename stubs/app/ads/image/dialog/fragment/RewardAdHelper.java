package app.ads.image.dialog.fragment;

import android.app.Activity;
import android.content.Context;

import app.ads.image.dialog.fragment.widget.ResultViewListener;

// Stand-in for the reward ad of the ad network (an ad service, not rebuilt here): no ad is ever ready (no fill), so
// asking to show one reports an error at once and a locked result stays locked.
public final class RewardAdHelper implements Releasable {
    private boolean rewarded;

    public void preload(Context context, String sceneId) {
    }

    public boolean show(Activity activity, ResultViewListener listener) {
        listener.onAdError();
        return false;
    }

    public void setRewarded(boolean rewarded) {
        this.rewarded = rewarded;
    }

    public boolean isRewarded() {
        return rewarded;
    }

    @Override
    public void release() {
        rewarded = false;
    }
}
