/*
 * Deprecated interstitial wrapper: the constructor logs an error, stamps the interstitial ad type
 * onto the params and builds a BannerAdContainer, and loadAd, showInterstitialAd and destroy
 * forward to that container.
 */
package com.jd.ad.sdk.imp.interstitial;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.jd.ad.sdk.app.Constants;
import com.jd.ad.sdk.banner.BannerAdContainer;
import com.jd.ad.sdk.device.Logger;
import com.jd.ad.sdk.imp.JadListener;
import com.jd.ad.sdk.work.JadPlacementParams;

import app.adapter.list.bind.StringDecoder;

@Deprecated
public class InterstitialAd {

    public BannerAdContainer mInterstitial;

    public InterstitialAd(Context context, @NonNull JadPlacementParams params, JadListener listener) {
        // isUsingDeprecated returns true, so this error is logged on every construction unless a
        // subclass overrides it.
        if (isUsingDeprecated()) {
            Logger.error(StringDecoder.decode(""));
        }

        if (params != null) {
            params.setType(Constants.AdType.INTERSTITIAL.getValue());
        } else {
            Logger.error(StringDecoder.decode(""));
        }
        mInterstitial = new BannerAdContainer(context, params, listener);
    }

    public boolean isUsingDeprecated() {
        return true;
    }

    public void loadAd() {
        if (mInterstitial != null) {
            mInterstitial.loadAd();
        }
    }

    /**
     * Unlike the other wrappers, display takes an Activity rather than a ViewGroup and goes
     * through showAdInActivity.
     */
    public void showInterstitialAd(Activity activity) {
        if (mInterstitial != null) {
            mInterstitial.showAdInActivity(activity);
        }
    }

    public void destroy() {
        if (mInterstitial != null) {
            mInterstitial.destroy();
        }
    }
}
