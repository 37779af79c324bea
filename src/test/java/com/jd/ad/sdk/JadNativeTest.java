package com.jd.ad.sdk;

import static org.junit.Assert.assertEquals;

import com.jd.ad.sdk.app.Constants;
import com.jd.ad.sdk.core.an.JadNativeAd;
import com.jd.ad.sdk.core.an.JadNativeAdCallback;
import com.jd.ad.sdk.model.JadNativeSlot;
import com.jd.ad.sdk.model.error.JadError;
import com.jd.ad.sdk.nativead.SplashNativeAd;
import com.jd.ad.sdk.widget.JadCustomController;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class JadNativeTest {
    private int failWith(JadCustomController controller) {
        JadYunSdk.mCustomController = controller;
        final int[] code = {0};
        JadNative.getInstance().loadFeedAd(RuntimeEnvironment.getApplication(), new JadNativeSlot("feed-1", 300, 200, false), new JadNativeAdCallback() {
            @Override
            public void nativeAdDidLoad(JadNativeAd ad) {
            }

            @Override
            public void nativeAdDidFail(JadNativeAd ad, JadError error) {
                code[0] = error.getCode();
            }
        });
        return code[0];
    }

    @After
    public void forgetController() {
        JadYunSdk.mCustomController = null;
    }

    @Test
    public void adsAreRefusedUntilThePrivacyControllerAllowsADeviceId() {
        assertEquals(20045, failWith(new JadCustomController() {
            @Override
            public boolean isCanUsePhoneState() {
                return false;
            }
        }));
        assertEquals(JadAdNative.NO_FILL, failWith(new JadCustomController() {
            @Override
            public String getOaid() {
                return "oaid-1";
            }
        }));
    }

    @Test
    public void aSplashAdIsOfTheSplashType() {
        assertEquals(Constants.AdType.SPLASH.getValue(), new SplashNativeAd(null, new JadNativeSlot("splash-1", 1080, 1920, false), "r-1").getAdType());
    }
}
