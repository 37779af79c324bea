/*
 * Runs the splash-ad show flow: start() logs, calls dispatchRaw(), then ends early through the
 * listener's onFinished() when the AdSwitch state for the config path is OFF or nothing is cached,
 * and otherwise hands over to the subclass's showAd(). Subclasses supply showAd() and
 * getPlacementId(); ActivityBound adds a check for a current activity before showing. markShown()
 * and markClicked() let the showing code report back through BaseRequest's submit() and
 * resubmit().
 */
package app.ads.splash;

import android.app.Activity;

import org.lorvaria.mediation.core.AdSwitch;

import lib.lifecycle.activity.current.ActivityTracker;
import app.adapter.list.bind.StringDecoder;
import app.network.request.AdEventListener;
import app.network.request.BaseRequest;
import app.ads.util.AdLogger;

public abstract class BaseSplashAd extends BaseRequest<AdEventListener, RendererBean> {

    public BaseSplashAd(RendererBean config) {
        super(config);
    }

    /**
     * Final, so every subclass passes through the switch and cache checks; when getData() returns
     * null, the early-exit paths return without notifying anyone.
     */
    public final void start() {
        AdLogger.instance.info(getPlacementId(), describe() + StringDecoder.jpegQuality(""));

        // Called before the switch check, so it also runs for a switched-off placement.
        dispatchRaw();
        if (AdSwitch.getState(getConfig().getPath()) == AdSwitch.State.OFF) {
            AdLogger.instance.warn(getPlacementId(), describe() + StringDecoder.jpegQuality(""), null);

            AdEventListener listener = getData();
            if (listener != null) {
                listener.onFinished();
            }
            return;
        }

        if (isCached()) {
            showAd();
        } else {
            AdLogger.instance.warn(getPlacementId(), describe() + StringDecoder.jpegQuality(""), null);

            AdEventListener listener = getData();
            if (listener != null) {
                listener.onFinished();
            }
        }
    }

    public abstract void showAd();

    // A shown ad is reported as the request's event, a click as its retry event.
    public final void markShown() {
        submit();
    }

    public final void markClicked() {
        resubmit();
    }

    public abstract String getPlacementId();

    // Shows the ad only when a current activity is available.
    public abstract static class ActivityBound extends BaseSplashAd {

        public ActivityBound(RendererBean config) {
            super(config);
        }

        @Override
        public final void showAd() {
            // A null current activity is handled like a missing cache: log a warning and finish
            // through the listener.
            Activity activity = ActivityTracker.getCurrentActivity();
            if (activity == null) {
                AdLogger.instance.warn(getPlacementId(), describe() + StringDecoder.jpegQuality(""), null);

                AdEventListener listener = getData();
                if (listener != null) {
                    listener.onFinished();
                }
            } else {
                showInActivity(activity);
            }
        }

        public abstract void showInActivity(Activity activity);
    }
}
