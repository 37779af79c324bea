/*
 * Sits between the ad loader and the app's callback and moves both load and failure notices onto
 * the main thread. A null load result becomes a failure with code 20008 instead of a load notice.
 * The loaded ad is stored in a field, and the posted main-thread task reads that field when it
 * runs.
 */
package com.jd.ad.sdk.nativead;

import com.jd.ad.sdk.core.an.JadNativeAd;
import com.jd.ad.sdk.core.an.JadNativeAdCallback;
import com.jd.ad.sdk.device.MainThreadUtil;
import com.jd.ad.sdk.model.error.JadError;
import com.jd.ad.sdk.model.error.JadErrorBuilder;

import app.adapter.list.bind.StringDecoder;

public class NativeAdCallbackWrapper implements JadNativeAdCallback {

    public JadNativeAdCallback callback;
    public JadNativeAd nativeAd;

    public NativeAdCallbackWrapper(JadNativeAdCallback richAdCallback) {
        callback = richAdCallback;
    }

    @Override
    public void nativeAdDidLoad(final JadNativeAd richAd) {
        if (richAd == null) {
            JadError error = JadErrorBuilder.buildError(20008, StringDecoder.decode(""));
            // The failure path passes null as the ad, so the app callback must accept a null ad on
            // failure.
            nativeAdDidFail(null, error);
            return;
        }
        this.nativeAd = richAd;

        MainThreadUtil.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // The callback is checked inside the posted task, so clearing it before the task
                // runs silently drops the notice.
                if (callback != null) {
                    callback.nativeAdDidLoad(nativeAd);
                }
            }
        });
    }

    @Override
    public void nativeAdDidFail(final JadNativeAd richAd, final JadError error) {

        // Failures take the same main-thread hop as loads, so both kinds of notice arrive in the
        // order they were posted.
        MainThreadUtil.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.nativeAdDidFail(richAd, error);
                }
            }
        });
    }
}
