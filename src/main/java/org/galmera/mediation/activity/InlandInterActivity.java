/*
 * Shows a cached interstitial ad for the placement id passed in the intent, and keeps this
 * activity alive only while the ad needs a host. onCreate looks the ad up through Toaster.getAd,
 * attaches a listener that finishes the activity on dismissal, and calls show. Depending on the
 * ad's source tag, the activity may instead finish right after show, or in onResume after a click.
 * onDestroy releases the cache entry and then the ad itself.
 */
package org.galmera.mediation.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.adapter.list.bind.StringDecoder;

import com.nornevio.llmbzly.R;
import adsdk.mediation.core.ads.interstitial.RendererBean;
import adsdk.mediation.core.ads.cache.Callback2;
import adsdk.mediation.core.ads.cache.Toaster;
import adsdk.mediation.core.listener.AdEventListener;

@SuppressLint({"LongLogTag"})
public class InlandInterActivity extends Activity {
    public static final String TAG = StringDecoder.decode("");
    public static final boolean DEBUG = false;
    public static final String INTENT_PLACEMENTID = StringDecoder.decode("");
    // Kept in a field so onDestroy can release the cache entry by placement id even when the
    // lookup returned no ad.
    public String mPlacementId;
    public RendererBean mBaseInterstitialAd;

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.interstitial_layout);
        if (this.getIntent() != null) {
            String placementId = this.getIntent().getStringExtra(INTENT_PLACEMENTID);
            this.mPlacementId = placementId;
            // An empty or missing placement id leaves nothing to show, so the activity closes at
            // once.
            if (TextUtils.isEmpty(placementId)) {
                this.finish();
                return;
            } else {
                Callback2 wrapper = Toaster.getAd(placementId);
                if (wrapper != null) {
                    this.mBaseInterstitialAd = wrapper.rendererBean;
                    // Only dismissal affects the activity; show and click events are ignored by
                    // this listener.
                    this.mBaseInterstitialAd.setInnerrEventListener(new AdEventListener() {
                        @Override
                        public void onAdShow() {
                        }

                        @Override
                        public void onAdDismissed() {
                            InlandInterActivity.this.finish();
                        }

                        @Override
                        public void onAdClicked() {
                        }
                    });
                    this.mBaseInterstitialAd.show();
                    // If the source tag matches neither decoded value, the activity stays open
                    // until onAdDismissed; a match finishes it right after show.
                    if (!TextUtils.equals(this.mBaseInterstitialAd.sourceTypeTag, StringDecoder.decode("")) && !TextUtils.equals(this.mBaseInterstitialAd.sourceTypeTag, StringDecoder.decode(""))) {
                        return;
                    }

                    this.finish();
                    return;
                } else {
                    this.finish();
                    return;
                }
            }
        } else {
            this.finish();
        }
    }

    @Override
    public void onDestroy() {
        // Runs before the null check because the cache entry is keyed by placement id, not by the
        // ad object.
        Toaster.destroyAd(this.mPlacementId);
        if (this.mBaseInterstitialAd != null) {
            // The listener is cleared before destroy so that callbacks raised during teardown no
            // longer reach this activity's finish call.
            this.mBaseInterstitialAd.setInnerrEventListener((AdEventListener)null);
            this.mBaseInterstitialAd.destroy();
            this.mBaseInterstitialAd = null;
        }

        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back to the activity after a click on an ad with the matching source tag closes
        // it.
        if (this.mBaseInterstitialAd != null && StringDecoder.decode("").equals(this.mBaseInterstitialAd.sourceTypeTag) && this.mBaseInterstitialAd.isClicked()) {
            this.finish();
        }

    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
