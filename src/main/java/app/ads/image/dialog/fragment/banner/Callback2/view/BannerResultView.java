/*
 * A ResultView subclass that keeps one pulsing scale animation and one listener for a banner
 * result. playAnimation builds and starts the animation on a given view and stores it, and
 * CACHE_KEY_PREFIX() cancels and drops it. Because the pulse repeats without end, a caller has to
 * call the latter to stop it. setListener fills the listener field and clearListener empties it.
 */
package app.ads.image.dialog.fragment.banner.Callback2.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.ScaleAnimation;


import java.util.List;

import app.ads.image.dialog.fragment.banner.Callback2.BannerItem;
import app.ads.image.dialog.fragment.widget.ResultView;

public class BannerResultView extends ResultView {
    public ScaleAnimation CACHE_KEY_PREFIX;
    public ViewListener URL_FORMAT;

    public final ScaleAnimation getAnimation_2() {
        return this.CACHE_KEY_PREFIX;
    }

    public void setData(List<BannerItem> list) {
    }

    public final void setAnimation(ScaleAnimation scaleAnimation) {
        this.CACHE_KEY_PREFIX = scaleAnimation;
    }

    public final ViewListener getListener() {
        return this.URL_FORMAT;
    }

    public final void setListener(ViewListener adBannerListener) {
        this.URL_FORMAT = adBannerListener;
    }

    public BannerResultView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    public void setUrl(String url) {
    }

    public void clearListener() {
        this.URL_FORMAT = null;
    }

    /**
     * Cancelling before clearing the field is what stops the endless pulse. The null check lets
     * this run when no animation was ever started.
     */
    public void CACHE_KEY_PREFIX() {
        ScaleAnimation scaleAnimation = this.CACHE_KEY_PREFIX;
        if (scaleAnimation != null) {
            scaleAnimation.cancel();
        }
        this.CACHE_KEY_PREFIX = null;
    }

    public void playAnimation(View view) {
        if (view == null) {
            return;
        }
        // Scales from full size to 90% on both axes around the view's centre: pivot type 1 is
        // relative to the view itself, at 0.5. For example, a 200-pixel-wide view shrinks to 180
        // pixels.
        this.CACHE_KEY_PREFIX = new ScaleAnimation(1.0f, 0.9f, 1.0f, 0.9f, 1, 0.5f, 1, 0.5f);
        ScaleAnimation scaleAnimation = this.CACHE_KEY_PREFIX;
        if (scaleAnimation != null) {
            scaleAnimation.setDuration(600L);
        }
        ScaleAnimation scaleAnimation2 = this.CACHE_KEY_PREFIX;
        if (scaleAnimation2 != null) {
            // Repeat mode 2 reverses each leg, and the count of -1 below repeats without end. So
            // the view shrinks over 600 ms and grows back over 600 ms, a 1.2 s pulse until
            // cancelled.
            scaleAnimation2.setRepeatMode(2);
        }
        ScaleAnimation scaleAnimation3 = this.CACHE_KEY_PREFIX;
        if (scaleAnimation3 != null) {
            scaleAnimation3.setRepeatCount(-1);
        }
        view.startAnimation(this.CACHE_KEY_PREFIX);
    }
}
