/*
 * Deprecated splash wrapper that stamps the splash ad type onto the placement params and hands
 * load, show and destroy to an AdViewWrapper created once in the constructor.
 */
package com.jd.ad.sdk.imp.splash;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.jd.ad.sdk.app.Constants;
import com.jd.ad.sdk.banner.AdViewWrapper;
import com.jd.ad.sdk.device.Logger;
import com.jd.ad.sdk.imp.JadListener;
import com.jd.ad.sdk.work.JadPlacementParams;

import app.adapter.list.bind.StringDecoder;

@Deprecated
public class SplashAd {
    public AdViewWrapper splashAdImp;

    public SplashAd(Context context, @NonNull JadPlacementParams params, JadListener listener) {

        // When params is null the wrapper is still built with it, and the error log is the only
        // sign.
        if (params != null) {
            params.setType(Constants.AdType.SPLASH.getValue());
        } else {
            Logger.error(StringDecoder.decode(""));
        }

        splashAdImp = new AdViewWrapper(context, params, listener);
    }

    @Deprecated
    public void showAd(ViewGroup group) {
        // Calls become no-ops only if the public splashAdImp field has been cleared from outside.
        if (splashAdImp != null) {
            splashAdImp.showAd(group);
        }
    }

    public void loadAd() {
        if (splashAdImp != null) {
            splashAdImp.loadAd();
        }
    }

    public void destroy() {
        if (splashAdImp != null) {
            splashAdImp.destroy();
        }
    }
}
