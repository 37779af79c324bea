/*
 * Wraps a GroMore rewarded ad in the app's AdBase type so callers can read its price, eCPM, id and
 * readiness, show it, and destroy it. Each call to show first registers a listener on the wrapped
 * ad and then asks the ad to display. That listener turns SDK events into impression and click
 * records on the base class, into AdEventListener calls through getListener(), and, on reward
 * verification, into a RewardInfo passed to the caller's RewardCallback. destroy clears that
 * listener before destroying the ad, and every method reads the same final rewardAd field.
 */
package ads.ads.mediation.mediation;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;

import app.network.request.AdEventListener;
import app.ads.util.AdLogger;
import ads.ads.mediation.api.reward.AdSlot;
import ads.ads.mediation.api.reward.RewardCallback;
import ads.ads.mediation.api.reward.RewardInfo;
import ads.ads.mediation.api.reward.base.AdBase;
import ads.ads.mediation.mediation.util.AdHelper;
import ads.ads.mediation.mediation.util.AdPlatform;
import kotlin.jvm.internal.Intrinsics;
import app.adapter.list.bind.StringDecoder;
public final class GroMoreRewardAd extends AdBase {
    /**
     * Every query, show and destroy delegates to this one ad, and the anonymous listener built in
     * show reaches it through the outer instance.
     */
    public final GMRewardAd rewardAd;

    public GroMoreRewardAd(GMRewardAd ad, AdSlot adWrapper) {
        // The check runs inside the super(...) expression because a constructor must call super
        // first, so a null ad or slot fails before AdBase receives the slot.
        super(checkArguments(ad, adWrapper));
        this.rewardAd = ad;
    }

    // Both arguments are checked before the base class is built.
    private static AdSlot checkArguments(GMRewardAd ad, AdSlot adWrapper) {
        Intrinsics.checkNotNullParameter(ad, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(adWrapper, StringDecoder.decode(""));
        // Returns the slot unchanged so the check can sit in the super call's argument.
        return adWrapper;
    }

    // Accessors used by the reward listener.
    public static final void access$recordClick(GroMoreRewardAd watermarkLayer) {
        // Each accessor only forwards to the instance method, adding no logic of its own.
        watermarkLayer.recordClick();
    }

    public static final String access$getAdType(GroMoreRewardAd watermarkLayer) {
        return watermarkLayer.getAdType();
    }

    public static final void access$recordImpression(GroMoreRewardAd watermarkLayer) {
        watermarkLayer.recordImpression();
    }

    @Override
    public final String getEcpm() {
        GMAdEcpmInfo showEcpm = this.rewardAd.getShowEcpm();
        // When the SDK reports no show eCPM info, this returns null rather than passing null into
        // AdHelper.ecpmOf.
        return showEcpm == null ? null : AdHelper.ecpmOf(showEcpm, AdPlatform.GROMORE);
    }

    @Override
    public final void destroy() {
        AdLogger.warn$default(AdLogger.instance, logTag(), Intrinsics.stringPlus(getAdType(), StringDecoder.decode("")), null, 4, null);
        // The listener is cleared before the ad is destroyed, so the wrapped ad no longer holds
        // the listener created in show.
        this.rewardAd.setRewardAdListener(null);
        this.rewardAd.destroy();
    }

    @Override
    public final Integer getRewardType() {
        // The result depends only on the platform constant, not on this particular ad.
        return AdHelper.rewardTypeOf(AdPlatform.GROMORE);
    }

    @Override
    public final String getAdId() {
        return AdHelper.adIdOf(this.rewardAd);
    }

    @Override
    public final boolean isReady() {
        // show does not call this, so callers must check readiness themselves before showing.
        return this.rewardAd.isReady();
    }

    @Override
    public final Double getPrice() {
        return AdHelper.adPriceOf(this.rewardAd);
    }

    @Override
    public final void show(Activity activity, final RewardCallback rewardCallback) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        // Each show call builds a fresh listener that captures this instance and the given
        // rewardCallback.
        GMRewardedAdListener rewardListener = new GMRewardedAdListener() {
            @Override
            public final void onRewardClick() {
                AdLogger.instance.info(GroMoreRewardAd.this.logTag(), GroMoreRewardAd.access$getAdType(GroMoreRewardAd.this) + StringDecoder.decode("") + GroMoreRewardAd.this.getPrice() + StringDecoder.decode("") + GroMoreRewardAd.this.getAdId());
                // The click is recorded on the base class before the external listener is told.
                GroMoreRewardAd.access$recordClick(GroMoreRewardAd.this);
                AdEventListener listener = GroMoreRewardAd.this.getListener();
                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            @Override
            public final void onRewardVerify(final RewardItem rewardItem) {
                Intrinsics.checkNotNullParameter(rewardItem, StringDecoder.decode(""));
                AdLogger.instance.info(GroMoreRewardAd.this.logTag(), GroMoreRewardAd.access$getAdType(GroMoreRewardAd.this) + StringDecoder.decode("") + rewardItem.rewardVerify() + StringDecoder.decode("") + rewardItem.getRewardName() + StringDecoder.decode("") + rewardItem.getAmount() + StringDecoder.decode("") + rewardItem.getCustomData() + ")");
                // Dispatch does not depend on rewardItem.rewardVerify(), whose result is only
                // logged, and a null callback means the reward is logged and nothing more.
                RewardCallback callback = rewardCallback;
                if (callback != null) {
                    callback.dispatch(new RewardInfo() {
                        @Override
                        public String getType() {
                            // The name is read from the SDK item only when the callback calls
                            // getType, and a null name throws at that point through
                            // checkNotNullExpressionValue.
                            String rewardName = rewardItem.getRewardName();
                            Intrinsics.checkNotNullExpressionValue(rewardName, StringDecoder.decode(""));
                            return rewardName;
                        }
                    });
                }
            }

            @Override
            public final void onRewardedAdClosed() {
                AdLogger.instance.info(GroMoreRewardAd.this.logTag(), GroMoreRewardAd.access$getAdType(GroMoreRewardAd.this) + StringDecoder.decode("") + GroMoreRewardAd.this.getPrice() + StringDecoder.decode("") + GroMoreRewardAd.this.getAdId());
                // Closing reports a dismissal but records nothing on the base class, unlike the
                // show and click events.
                AdEventListener listener = GroMoreRewardAd.this.getListener();
                if (listener != null) {
                    listener.onAdDismissed();
                }
            }

            @Override
            public final void onRewardedAdShow() {
                AdLogger.instance.info(GroMoreRewardAd.this.logTag(), GroMoreRewardAd.access$getAdType(GroMoreRewardAd.this) + StringDecoder.decode("") + GroMoreRewardAd.this.getPrice() + StringDecoder.decode("") + GroMoreRewardAd.this.getAdId() + ".");
                // The impression is recorded on the base class before the external listener hears
                // of it.
                GroMoreRewardAd.access$recordImpression(GroMoreRewardAd.this);
                AdEventListener listener = GroMoreRewardAd.this.getListener();
                if (listener != null) {
                    listener.onAdImpression();
                }
            }

            @Override
            public final void onRewardedAdShowFail(AdError adError) {
                Intrinsics.checkNotNullParameter(adError, StringDecoder.decode(""));
                AdLogger.warn$default(AdLogger.instance, GroMoreRewardAd.this.logTag(), GroMoreRewardAd.access$getAdType(GroMoreRewardAd.this) + StringDecoder.decode("") + GroMoreRewardAd.this.getPrice() + StringDecoder.decode("") + GroMoreRewardAd.this.getAdId() + StringDecoder.decode("") + adError, null, 4, null);
                // A show failure is logged and forwarded only, and no impression is recorded for
                // it.
                AdEventListener listener = GroMoreRewardAd.this.getListener();
                if (listener != null) {
                    listener.onAdShowFail();
                }
            }

            @Override
            public final void onSkippedVideo() {
                // Skip, completion and video error events are only logged and reach neither the
                // AdEventListener nor the reward callback.
                AdLogger.instance.info(GroMoreRewardAd.this.logTag(), Intrinsics.stringPlus(GroMoreRewardAd.access$getAdType(GroMoreRewardAd.this), StringDecoder.decode("")));
            }

            @Override
            public final void onVideoComplete() {
                AdLogger.instance.info(GroMoreRewardAd.this.logTag(), Intrinsics.stringPlus(GroMoreRewardAd.access$getAdType(GroMoreRewardAd.this), StringDecoder.decode("")));
            }

            @Override
            public final void onVideoError() {
                AdLogger.warn$default(AdLogger.instance, GroMoreRewardAd.this.logTag(), Intrinsics.stringPlus(GroMoreRewardAd.access$getAdType(GroMoreRewardAd.this), StringDecoder.decode("")), null, 4, null);
            }
        };
        // The listener is set before showRewardAd so that the show event and every later callback
        // find it in place.
        this.rewardAd.setRewardAdListener(rewardListener);
        this.rewardAd.showRewardAd(activity);
    }

    @Override
    public final String logTag() {
        // The same tag is used for every log line in this class, including those written from the
        // listener.
        return StringDecoder.decode("");
    }
}
