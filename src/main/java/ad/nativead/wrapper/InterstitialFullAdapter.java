/*
 * Adapts a full-screen interstitial from the bytedance msdk to the activity-bound ad contract of
 * BaseSplashAd, so callers can query readiness, score and eCPM data and show or release it through
 * one interface. showInActivity installs a fresh SDK listener and then shows the ad. That listener
 * logs each SDK callback and turns show, click, close and show-failure into calls on the
 * AdEventListener returned by getData(). prepare detaches that listener and destroys the SDK ad.
 */
package ad.nativead.wrapper;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener;

import app.network.request.AdEventListener;
import app.ads.util.AdLogger;
import app.ads.splash.RendererBean;
import app.ads.splash.BaseSplashAd;
import ad.nativead.wrapper.gromore.util.AdFormat;
import ad.nativead.wrapper.gromore.util.AdHelpers;
import app.adapter.list.bind.StringDecoder;
import kotlin.jvm.internal.Intrinsics;
public final class InterstitialFullAdapter extends BaseSplashAd.ActivityBound {

    /**
     * Wrapped SDK ad; every query, show and destroy call in this class goes straight to it.
     */
    public final GMInterstitialFullAd ad;
    public InterstitialFullAdapter(GMInterstitialFullAd ad, RendererBean config) {
        super(config);
        Intrinsics.checkNotNull(ad, StringDecoder.jpegQuality(""));
        Intrinsics.checkNotNull(config, StringDecoder.jpegQuality(""));
        this.ad = ad;
    }

    // Static accessors used by the ad listener below.
    public static final void notifyShown(InterstitialFullAdapter adapter) {
        // Lets the anonymous listener record the impression on the base state through a static
        // entry point.
        adapter.markShown();
    }

    public static final void notifyClicked(InterstitialFullAdapter adapter) {
        // Records the click on the base state; called from the click callback before the event
        // listener is told.
        adapter.markClicked();
    }

    public static final String describeOf(InterstitialFullAdapter adapter) {
        return adapter.describe();
    }

    @Override
    public String getBody() {
        GMAdEcpmInfo showEcpm = ad.getShowEcpm();
        // When the SDK has no show-time eCPM, null is returned without calling the helper, so
        // callers must handle a missing body.
        return showEcpm == null ? null : AdHelpers.getBody(showEcpm, AdFormat.INTERSTITIAL_FULL);
    }

    @Override
    public String getPlacementId() {
        // Placement id and log tag are the same value.
        return getTag();
    }

    public String getTag() {
        return StringDecoder.jpegQuality("");
    }

    @Override
    public void prepare() {
        // Logs at warning-style defaults, then clears the listener before destroy so the anonymous
        // listener, which holds this adapter, is no longer referenced by the ad.
        AdLogger.logWithDefaults(AdLogger.instance, getTag(), Intrinsics.stringPlus(describe(), StringDecoder.jpegQuality("")), null, 4, null);
        ad.setAdInterstitialFullListener(null);
        ad.destroy();
    }

    @Override
    public Integer getStatusCode() {
        return AdHelpers.getStatusCode(AdFormat.INTERSTITIAL_FULL);
    }

    @Override
    public String getContentType() {
        return AdHelpers.getData(ad);
    }

    @Override
    public boolean isCached() {
        // Readiness is read live from the SDK on each call.
        return ad.isReady();
    }

    @Override
    public Double getScore() {
        return AdHelpers.getScore(ad);
    }

    @Override
    public void showInActivity(Activity activity) {
        // Each call builds a new listener that replaces any earlier one on the ad.
        Intrinsics.checkNotNull(activity, StringDecoder.jpegQuality(""));
        GMInterstitialFullAdListener listener = new GMInterstitialFullAdListener() {
            public void onAdLeftApplication() {
                AdLogger.instance.info(getTag(), Intrinsics.stringPlus(describeOf(InterstitialFullAdapter.this), StringDecoder.jpegQuality("")));
            }

            public void onAdOpened() {
                AdLogger.instance.info(getTag(), Intrinsics.stringPlus(describeOf(InterstitialFullAdapter.this), StringDecoder.jpegQuality("")));
            }

            public void onInterstitialFullClick() {
                // Score and content type are fetched again at log time, so they show the ad's
                // state when the click happens.
                AdLogger.instance.info(getTag(), describeOf(InterstitialFullAdapter.this) + StringDecoder.jpegQuality("") + getScore() + StringDecoder.jpegQuality("") + getContentType());

                // Click is marked before the event listener fires; a null getData() result means
                // the click is only logged and marked.
                InterstitialFullAdapter.notifyClicked(InterstitialFullAdapter.this);
                final AdEventListener eventListener = getData();
                if (eventListener != null) {
                    eventListener.onAdClicked();
                }

            }

            public void onInterstitialFullClosed() {
                AdLogger.instance.info(getTag(), describeOf(InterstitialFullAdapter.this) + StringDecoder.jpegQuality("") + getScore() + StringDecoder.jpegQuality("") + getContentType());
                // Close is forwarded as a dismissal; no base state is changed here.
                AdEventListener eventListener = getData();
                if (eventListener != null) {
                    eventListener.onAdDismissed();
                }

            }

            public void onInterstitialFullShow() {
                AdLogger.instance.info(getTag(), describeOf(InterstitialFullAdapter.this) + StringDecoder.jpegQuality("") + getScore() + StringDecoder.jpegQuality("") + getContentType() + ".");

                // Shown is marked first, then forwarded as an impression, so a listener reading
                // the base state sees it as shown.
                InterstitialFullAdapter.notifyShown(InterstitialFullAdapter.this);
                final AdEventListener eventListener = getData();
                if (eventListener != null) {
                    eventListener.onAdImpression();
                }

            }

            public void onInterstitialFullShowFail(AdError error) {
                Intrinsics.checkNotNull(error, StringDecoder.jpegQuality(""));
                AdLogger.logWithDefaults(AdLogger.instance, getTag(), describeOf(InterstitialFullAdapter.this) + StringDecoder.jpegQuality("") + getScore() + StringDecoder.jpegQuality("") + getContentType() + StringDecoder.jpegQuality("") + error, null, 4, null);

                // Show failure reaches the event listener but marks nothing, so the base state
                // still reads as not shown.
                final AdEventListener eventListener = getData();
                if (eventListener != null) {
                    eventListener.onAdShowFailed();
                }
            }

            public void onRewardVerify(RewardItem rewardItem) {
                Intrinsics.checkNotNull(rewardItem, StringDecoder.jpegQuality(""));
                // Reward details are only logged; nothing is forwarded.
                AdLogger.instance.info(getTag(), describeOf(InterstitialFullAdapter.this) + StringDecoder.jpegQuality("") + rewardItem.rewardVerify() + StringDecoder.jpegQuality("") + rewardItem.getRewardName() + StringDecoder.jpegQuality("") + rewardItem.getAmount() + StringDecoder.jpegQuality("") + rewardItem.getCustomData() + ")");
            }

            // Skip and completion events are log-only.
            public void onSkippedVideo() {
                AdLogger.instance.info(getTag(), Intrinsics.stringPlus(describeOf(InterstitialFullAdapter.this), StringDecoder.jpegQuality("")));
            }

            public void onVideoComplete() {
                AdLogger.instance.info(getTag(), Intrinsics.stringPlus(describeOf(InterstitialFullAdapter.this), StringDecoder.jpegQuality("")));
            }

            public void onVideoError() {
                // Video errors are logged through the same default-level path as prepare and are
                // not forwarded.
                AdLogger.logWithDefaults(AdLogger.instance, getTag(), Intrinsics.stringPlus(describeOf(InterstitialFullAdapter.this), StringDecoder.jpegQuality("")), null, 4, null);
            }
        };

        // The listener must be set before showAd so callbacks raised during showing reach it.
        ad.setAdInterstitialFullListener(listener);
        ad.showAd(activity);
    }
}
