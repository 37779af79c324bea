package com.jd.ad.sdk.nativead2;

import android.content.Context;

import com.jd.ad.sdk.app.Constants;
import com.jd.ad.sdk.core.an.JadNativeAdCallback;
import com.jd.ad.sdk.material.AdMaterial;
import com.jd.ad.sdk.model.AdResponse;
import com.jd.ad.sdk.model.JadNativeSlot;

// Stand-in for the JD ad SDK's ad loading contract (the SDK's core is not served here): an ad
// for a template ad's material, or a native ad for a slot.
public interface AdSdkConfig {
    interface AdCallback {
        void onSuccess(AdResponse response);

        void onError(int code, String message);
    }

    void loadAdBySlot(Context context, AdMaterial slotInfo, AdCallback callback, Constants.AdType adType);

    void loadAdByPlacement(Context context, JadNativeSlot slot, JadNativeAdCallback callback, String requestId,
                           Constants.AdType adType);
}
