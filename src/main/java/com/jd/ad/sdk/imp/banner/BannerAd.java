/*
 * Deprecated banner wrapper: the constructor stamps the banner ad type onto the placement params
 * and builds one BannerAdView, and loadAd, showAd and destroy each forward to that view.
 */
package com.jd.ad.sdk.imp.banner;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.jd.ad.sdk.app.Constants;
import com.jd.ad.sdk.banner.BannerAdView;
import com.jd.ad.sdk.device.Logger;
import com.jd.ad.sdk.imp.JadListener;
import com.jd.ad.sdk.work.JadPlacementParams;

import app.adapter.list.bind.StringDecoder;

@Deprecated
public class BannerAd {
    public BannerAdView mBanner;

    public BannerAd(Context context, @NonNull JadPlacementParams params, JadListener listener) {

        // A null params still reaches the BannerAdView constructor; only the type stamping is
        // skipped and an error is logged.
        if (params != null) {
            params.setType(Constants.AdType.BANNER.getValue());
        } else {
            Logger.error(StringDecoder.decode(""));
        }

        mBanner = new BannerAdView(context, params, listener);
    }

    @Deprecated
    public void showAd(ViewGroup group) {
        if (mBanner != null) {
            mBanner.showAd(group);
        }
    }

    public void loadAd() {
        if (mBanner != null) {
            mBanner.loadAd();
        }
    }

    public void destroy() {
        if (mBanner != null) {
            mBanner.destroy();
        }
    }
}
