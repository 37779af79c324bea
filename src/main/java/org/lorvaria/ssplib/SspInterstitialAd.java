/*
 * Exposes an interstitial ad built on an SspAdOffer that may be null, returning the offer's click
 * type, bidding price and expiry. show() caches this object in SspInterstitialAdCacheHelper under
 * the offer's placement ID and then starts SspInterstitialActivity with that ID as an extra, so
 * the ad can be looked up by that key. destroy() releases the offer and drops the event listener.
 */
package org.lorvaria.ssplib;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import app.adapter.list.bind.StringDecoder;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 插屏广告
 */
public final class SspInterstitialAd implements IInterstitialAd {

    public final static Companion Companion = new Companion(null);
    /**
     * Extra key under which show() passes the placement ID to SspInterstitialActivity.
     */
    public final static String SSP_INTERSTITIAL_PLACEMENT_ID_KEY = StringDecoder.jpegQuality("");

    public final SspAdOffer mSspAdOffer;
    public final Context context;
    public IInterstitialAdEventListener mEventListener;

    public SspInterstitialAd(SspAdOffer sspAdOffer, Context context) {
        mSspAdOffer = sspAdOffer;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, StringDecoder.jpegQuality(""));
        this.context = context;
    }

    @Override
    public void setAdEventListener(IInterstitialAdEventListener listener) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listener, StringDecoder.jpegQuality(""));
        this.mEventListener = listener;
    }

    @Override
    public String getClickType() {
        return String.valueOf(mSspAdOffer == null ? null : mSspAdOffer.getClickType$camera_app());
    }

    @Override
    public Integer eCPM() {
        // Returns null when there is no offer instead of a price.
        return mSspAdOffer == null ? null : mSspAdOffer.getBiddingPrice();
    }

    @Override
    public long getExpireTimeMills() {
        Long expireTimeSec = mSspAdOffer == null ? null : mSspAdOffer.getExpireTimeSec$camera_app();
        // A missing offer or expiry throws rather than returning a default, so callers need an
        // offer that has an expiry.
        if (expireTimeSec == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        }
        // Converts seconds to milliseconds; for example, 300 s gives 300000 ms.
        return expireTimeSec * 1000;
    }

    @Override
    public void show() {
        if (mSspAdOffer == null) {
            if (SspSdkKt.DEBUG) {
                Log.d(StringDecoder.jpegQuality(""),
                        StringDecoder.jpegQuality(""));
            }
            return;
        }

        // The ad is cached before the activity starts so the entry already exists when that ID is
        // looked up; showing another ad with the same placement ID replaces it.
        SspInterstitialAdCacheHelper.INSTANCE.putAd(mSspAdOffer.getAdPlacementId(), this);
        try {
            Intent intent = new Intent();
            // NEW_TASK is required because the stored context may not be an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            intent.putExtra(SSP_INTERSTITIAL_PLACEMENT_ID_KEY, mSspAdOffer.getAdPlacementId());
            intent.setClass(context, SspInterstitialActivity.class);
            context.startActivity(intent);
        } catch (Exception e) {
            if (SspSdkKt.DEBUG) {
                Log.d(StringDecoder.jpegQuality(""),
                        StringDecoder.jpegQuality(""), e);
            }
        }
    }

    @Override
    public void destroy() {
        if (mSspAdOffer != null) {
            mSspAdOffer.destroy();
        }
        // Clearing the listener means no further events reach it after destroy.
        mEventListener = null;
    }


    public final SspAdOffer getMSspAdOffer() { return this.mSspAdOffer; }


    public final IInterstitialAdEventListener getMEventListener() { return this.mEventListener; }


    public final void setMEventListener(IInterstitialAdEventListener listener) { this.mEventListener = listener; }


    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
