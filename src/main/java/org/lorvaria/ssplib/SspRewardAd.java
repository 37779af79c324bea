/*
 * Wraps one loaded SSP offer as a reward ad. It reports the offer's bidding price as eCPM and
 * converts its expiry from seconds to milliseconds. On show it stores itself in
 * SspRewardAdCacheHelper under the offer's placement id, then starts SspRewardActivity with that
 * same id as an intent extra, so the id in the intent is the key the ad is cached under. The event
 * listener is only stored here, through setEventListener or its setter.
 */
package org.lorvaria.ssplib;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.adapter.list.bind.StringDecoder;

public final class SspRewardAd implements IRewardAd {
    public final SspAdOffer sspAdOffer;
    public IRewardAdEventListener iRewardAdEventListener;
    /**
     * Holds the same reference as sspAdOffer (set from it in the constructor); only
     * getExpireTimeMills reads it.
     */
    public final SspAdOffer mSspAdOffer;
    public final Context context;
    /**
     * Intent extra key under which show passes the placement id to SspRewardActivity.
     */
    public static final String SSP_REWARD_PLACEMENT_ID_KEY = StringDecoder.jpegQuality("");
    public static final Companion Companion = new Companion(null);

    public SspRewardAd(SspAdOffer sspAdOffer, Context context) {
        Intrinsics.checkParameterIsNotNull(context , StringDecoder.jpegQuality(""));
        this.sspAdOffer = sspAdOffer;
        this.context = context;
        this.mSspAdOffer = this.sspAdOffer;
    }

    public final SspAdOffer getSspAdOffer() {
        return this.sspAdOffer;
    }

    public final SspAdOffer getMSspAdOffer() {
        return this.mSspAdOffer;
    }

    public final IRewardAdEventListener getIRewardAdEventListener() {
        return this.iRewardAdEventListener;
    }

    public final void setIRewardAdEventListener(IRewardAdEventListener iRewardAdEventListener) {
        this.iRewardAdEventListener = iRewardAdEventListener;
    }

    @Override
    public Integer eCPM() {
        SspAdOffer sspAdOffer = this.sspAdOffer;
        // With no offer there is no price, so eCPM is null rather than zero.
        return sspAdOffer != null ? sspAdOffer.getBiddingPrice() : null;
    }

    @Override
    public void setEventListener(IRewardAdEventListener listener) {
        Intrinsics.checkParameterIsNotNull(listener , StringDecoder.jpegQuality(""));
        this.iRewardAdEventListener = listener;
    }

    @Override
    public void show() {
        // Without an offer nothing is cached and no activity starts; in debug builds only a log
        // line is written.
        if (null == this.sspAdOffer) {
            if (SspSdkKt.DEBUG) {
                Log.d(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality(""));
            }

        } else {
            // The ad is cached before the activity is started, so the entry exists by the time the
            // launched screen can read it. A second show for the same placement id replaces the
            // earlier ad in the map.
            SspRewardAdCacheHelper.INSTANCE.putAd(this.sspAdOffer.getAdPlacementId(), this);
            try {
                Context context = this.context;
                // Starting an activity from a Context that is not an Activity, such as the
                // application context, needs the new-task flag set below.
                Intent intent = new Intent();
                // Intent.FLAG_ACTIVITY_NEW_TASK
                intent.setFlags(268435456);

                try {
                    intent.putExtra(SSP_REWARD_PLACEMENT_ID_KEY, this.sspAdOffer.getAdPlacementId());
                    intent.setClass(this.context, SspRewardActivity.class);
                    context.startActivity(intent);
                } catch (Exception ex) {
                    // A failed launch is swallowed and logged only in debug builds; the ad stays
                    // in the cache.
                    if (SspSdkKt.DEBUG) {
                        Log.d(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality(""), ex);
                    }
                }
            } catch (Exception e) {
                if (SspSdkKt.DEBUG) {
                    Log.d(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality(""), e);
                }
            }

        }
    }

    @Override
    public void destroy() {
        SspAdOffer sspAdOffer = this.sspAdOffer;
        if (sspAdOffer != null) {
            // Releases only the offer; this does not remove any cache entry made by show.
            sspAdOffer.destroy();
        }

    }

    @Override
    public long getExpireTimeMills() {
        Long expireTimeSec;
        SspAdOffer offer = this.mSspAdOffer;
        if (null != offer) {
            expireTimeSec = offer.getExpireTimeSec$camera_app();
        } else {
            expireTimeSec = null;
        }

        // Throws NullPointerException when there is no offer or the offer carries no expiry,
        // rather than returning a default.
        if (null == expireTimeSec) {
            Intrinsics.throwNpe();
            throw null;
        }

        // Seconds to milliseconds, e.g. 1800 becomes 1,800,000.
        return expireTimeSec * 1000L;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
