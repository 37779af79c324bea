/*
 * Provides the entry points for loading banner, feed, interstitial and splash native ads. Each
 * load method first rejects a null context or slot. It then stamps the slot's load time and checks
 * device identifiers through the controller held by JadYunSdk. Only after both checks pass does it
 * hand the same arguments to the matching JadAdNative singleton method. Failures reach the caller
 * through nativeAdDidFail with a null ad, and only when a callback was given. A single shared
 * instance is reached through getInstance.
 */
package com.jd.ad.sdk;

import android.content.Context;
import android.text.TextUtils;

import com.jd.ad.sdk.core.an.JadNativeAdCallback;
import com.jd.ad.sdk.device.Logger;
import com.jd.ad.sdk.model.JadNativeSlot;
import com.jd.ad.sdk.model.error.JadError;
import com.jd.ad.sdk.widget.JadCustomController;

import app.adapter.list.bind.StringDecoder;

public class JadNative {
    // Checks whether the custom controller provides at least one usable device identifier
    private boolean checkDeviceIds() {
        JadCustomController controller = JadYunSdk.getController();
        if(controller == null) {
            Logger.error(StringDecoder.decode(""));
        } else {
            String oaid = controller.getOaid();
            boolean canUsePhoneState = controller.isCanUsePhoneState();
            String devImei = controller.getDevImei();
            if(TextUtils.isEmpty(oaid)) {
                Logger.error(StringDecoder.decode(""));
                Logger.debug(StringDecoder.decode(""));
            } else {
                Logger.debug(StringDecoder.decode(""));
            }
            // An empty IMEI counts against the device only when phone-state access is also
            // disallowed; with access allowed, this branch is skipped even if devImei is empty.
            if(!canUsePhoneState && TextUtils.isEmpty(devImei)) {
                Logger.error(StringDecoder.decode(""));
                Logger.debug(StringDecoder.decode(""));
            } else {
                Logger.debug(StringDecoder.decode(""));
            }
            // Example: oaid "", canUsePhoneState false and devImei "" gives false. Changing
            // canUsePhoneState to true, or oaid to any non-empty value, gives true.
            if(TextUtils.isEmpty(oaid) && !canUsePhoneState && TextUtils.isEmpty(devImei)) {
                return false;
            }
        }
        return true;
    }

    /**
     * A null callback is allowed: failures are then dropped silently, and success depends on how
     * JadAdNative treats it. The other three load methods follow the same steps and differ only in
     * the JadAdNative method they call.
     */
    public void loadBannerAd(final Context context, final JadNativeSlot jadNativeSlot, final JadNativeAdCallback jadNativeAdCallback) {
        if(context == null || jadNativeSlot == null) {
            Logger.error(StringDecoder.decode(""));
            if(jadNativeAdCallback != null) {
                jadNativeAdCallback.nativeAdDidFail(null, new JadError(StringDecoder.decode("")));
            }
            return;
        }
        // The load time is written before the device check, so a slot rejected here still carries
        // the new timestamp.
        jadNativeSlot.setLoadTime(System.currentTimeMillis());
        if(!checkDeviceIds()) {
            if(jadNativeAdCallback != null) {
                // The device-check failure carries code 20045, while the null-argument failure
                // above builds its JadError from a message alone.
                jadNativeAdCallback.nativeAdDidFail(null, new JadError(20045, StringDecoder.decode("")));
            }
            return;
        } else {
            JadAdNative.getInstance().loadBannerAd(context, jadNativeSlot, jadNativeAdCallback);
            return;
        }
    }

    /**
     * The holder class is initialised by the JVM on first access, so the instance is created
     * lazily and exactly once.
     */
    public static JadNative getInstance() {
        return InstanceHolder.instance;
    }

    public void loadFeedAd(final Context context, final JadNativeSlot jadNativeSlot, final JadNativeAdCallback jadNativeAdCallback) {
        if(context == null || jadNativeSlot == null) {
            Logger.error(StringDecoder.decode(""));
            if(jadNativeAdCallback != null) {
                jadNativeAdCallback.nativeAdDidFail(null, new JadError(StringDecoder.decode("")));
            }
            return;
        }
        jadNativeSlot.setLoadTime(System.currentTimeMillis());
        if(!checkDeviceIds()) {
            if(jadNativeAdCallback != null) {
                jadNativeAdCallback.nativeAdDidFail(null, new JadError(20045, StringDecoder.decode("")));
            }
            return;
        } else {
            JadAdNative.getInstance().loadFeedAd(context, jadNativeSlot, jadNativeAdCallback);
            return;
        }
    }

    public void loadInterstitialAd(final Context context, final JadNativeSlot jadNativeSlot, final JadNativeAdCallback jadNativeAdCallback) {
        if(context == null || jadNativeSlot == null) {
            Logger.error(StringDecoder.decode(""));
            if(jadNativeAdCallback != null) {
                jadNativeAdCallback.nativeAdDidFail(null, new JadError(StringDecoder.decode("")));
            }
            return;
        }
        jadNativeSlot.setLoadTime(System.currentTimeMillis());
        if(!checkDeviceIds()) {
            if(jadNativeAdCallback != null) {
                jadNativeAdCallback.nativeAdDidFail(null, new JadError(20045, StringDecoder.decode("")));
            }
            return;
        } else {
            JadAdNative.getInstance().loadInterstitialAd(context, jadNativeSlot, jadNativeAdCallback);
            return;
        }
    }

    public void loadSplashAd(final Context context, final JadNativeSlot jadNativeSlot, final JadNativeAdCallback jadNativeAdCallback) {
        if(context == null || jadNativeSlot == null) {
            Logger.error(StringDecoder.decode(""));
            if(jadNativeAdCallback != null) {
                jadNativeAdCallback.nativeAdDidFail(null, new JadError(StringDecoder.decode("")));
            }
            return;
        }
        jadNativeSlot.setLoadTime(System.currentTimeMillis());
        if(!checkDeviceIds()) {
            if(jadNativeAdCallback != null) {
                jadNativeAdCallback.nativeAdDidFail(null, new JadError(20045, StringDecoder.decode("")));
            }
            return;
        } else {
            JadAdNative.getInstance().loadSplashAd(context, jadNativeSlot, jadNativeAdCallback);
            return;
        }
    }

    public JadNative() {
    }

    /**
     * The public constructor still allows other instances besides this shared one.
     */
    public static class InstanceHolder {
        public static JadNative instance = new JadNative();
    }
}
