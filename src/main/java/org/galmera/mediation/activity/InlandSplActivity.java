/*
 * Hosts a cached splash ad for the placement id in the launch intent, and forwards the ad's show
 * and click events to the listeners stored with its cache entry. onCreate fetches the entry
 * through Toaster.getAd, then posts the listener setup and the show call to the root view, so they
 * run after the layout is set. A caller can first register a custom layout with setSplashView; it
 * is used only when its view has no parent and a container id is set, otherwise the ad fills the
 * root view. A click, time-over, skip or onStop finishes the activity. onDestroy then reports
 * dismissal, clears the cache and registry entries keyed by the ad's hash code, and resets the
 * static view fields.
 */
package org.galmera.mediation.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.adapter.list.bind.StringDecoder;

import com.nornevio.llmbzly.R;
import adsdk.mediation.core.splash.Continuation;
import adsdk.mediation.core.splash.ClickGuard;
import adsdk.mediation.core.ads.cache.AdRegistry;
import adsdk.mediation.core.ads.cache.Callback2;
import adsdk.mediation.core.ads.cache.Toaster;
import adsdk.mediation.core.listener.AdEventListener;
import adsdk.mediation.core.listener.Features;
import adsdk.mediation.core.listener.PhotoView2;
import adsdk.mediation.core.listener.RewardVideoEventListener;

public class InlandSplActivity extends AppCompatActivity {
    public static final String TAG = StringDecoder.decode("");
    public static final boolean DEBUG = false;
    public static final String INTENT_PLACEMENTID = StringDecoder.decode("");
    public String mPlacementId;
    public Callback2 mBaseStaticaAdsWrapper;
    public AdEventListener eventListener = null;
    /**
     * Stays empty until a splash ad is found; onDestroy checks this to decide whether cache and
     * registry cleanup is needed.
     */
    public String mSplashAdHashCode = "";
    public RewardVideoEventListener rewardVideoEventListener = null;
    /**
     * Static so that setSplashView can be called before the activity exists; onDestroy always
     * calls releaseView, which clears it, so a binder has to be set again before each launch.
     */
    public static Continuation mSplashViewBinder;
    public static ViewGroup mSplashView;

    public static void releaseView() {
        mSplashView = null;
        mSplashViewBinder = null;
    }

    public static void setSplashView(Continuation splashViewBinder) {
        mSplashViewBinder = splashViewBinder;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.splash_layout);
        if (this.getIntent() != null) {
            this.mPlacementId = this.getIntent().getStringExtra(INTENT_PLACEMENTID);
            if (!TextUtils.isEmpty(this.mPlacementId)) {
                Callback2 wrapper = Toaster.getAd(this.mPlacementId);
                // An entry without a splash ad falls through to the finish call below, as does any
                // exception thrown while posting.
                if (wrapper != null && wrapper.splashAd != null) {
                    this.mBaseStaticaAdsWrapper = wrapper;
                    this.eventListener = wrapper.getEventListener();
                    this.rewardVideoEventListener = this.mBaseStaticaAdsWrapper.getRewardVideoEventListener();
                    // This hash code string is the key onDestroy passes to Toaster.destroyAd and
                    // AdRegistry.unregister; it is separate from the placement id used for the
                    // lookup.
                    this.mSplashAdHashCode = "" + wrapper.splashAd.hashCode();
                    mSplashView = (ViewGroup)this.findViewById(R.id.root_view);

                    try {
                        // The return after this call skips the finish below only when posting
                        // succeeded; the posted code then runs from the root view's message queue.
                        mSplashView.post(new Runnable() {
                            @Override
                            public void run() {
                                if (InlandSplActivity.this.mBaseStaticaAdsWrapper == null) {
                                    InlandSplActivity.this.finish();
                                } else {
                                    // onStop may already have finished the activity between the
                                    // post and this run, in which case no listener is attached and
                                    // nothing is shown.
                                    if (InlandSplActivity.this.isFinishing()) {
                                        return;
                                    }

                                    // Each event goes to both the general and the reward listener
                                    // when they are present; a click, time-over or skip ends the
                                    // activity, and onDestroy then sends the dismissal callbacks.
                                    InlandSplActivity.this.mBaseStaticaAdsWrapper.splashAd.setEventListener(new PhotoView2() {
                                        @Override
                                        public void onAdShow() {
                                            if (InlandSplActivity.this.eventListener != null) {
                                                InlandSplActivity.this.eventListener.onAdShow();
                                            }

                                            if (InlandSplActivity.this.rewardVideoEventListener != null) {
                                                InlandSplActivity.this.rewardVideoEventListener.onAdShow();
                                            }

                                        }

                                        @Override
                                        public void onAdClicked() {
                                            if (InlandSplActivity.this.eventListener != null) {
                                                InlandSplActivity.this.eventListener.onAdClicked();
                                            }

                                            if (InlandSplActivity.this.rewardVideoEventListener != null) {
                                                InlandSplActivity.this.rewardVideoEventListener.onAdClicked();
                                            }

                                            InlandSplActivity.this.finish();
                                        }

                                        @Override
                                        public void onAdTimeOver() {
                                            InlandSplActivity.this.finish();
                                        }

                                        @Override
                                        public void onAdSkip() {
                                            InlandSplActivity.this.finish();
                                        }
                                    });
                                    // A binder with no view, or with a zero container id, cannot
                                    // supply a container, so the ad goes straight into the root
                                    // view.
                                    if (InlandSplActivity.mSplashViewBinder != null && InlandSplActivity.mSplashViewBinder.view != null && InlandSplActivity.mSplashViewBinder.containerId != 0) {
                                        // Use the custom splash layout only when its view is not attached elsewhere
                                        if (InlandSplActivity.mSplashViewBinder.view.getParent() == null) {
                                            try {
                                                // The root is emptied before the custom view is
                                                // added, so the ad's container is the only content;
                                                // if findViewById or show throws, the code falls
                                                // through to showing the ad in the root view.
                                                InlandSplActivity.mSplashView.removeAllViews();
                                                InlandSplActivity.mSplashView.addView(InlandSplActivity.mSplashViewBinder.view);
                                                ViewGroup container = (ViewGroup)InlandSplActivity.mSplashViewBinder.view.findViewById(InlandSplActivity.mSplashViewBinder.containerId);
                                                InlandSplActivity.this.mBaseStaticaAdsWrapper.show(container);
                                                return;
                                            } catch (Exception e) {
                                            }
                                        }

                                        // Reached when the custom view already has a parent, or
                                        // when the custom-layout path threw.
                                        InlandSplActivity.this.mBaseStaticaAdsWrapper.show(InlandSplActivity.mSplashView);
                                    } else {
                                        InlandSplActivity.this.mBaseStaticaAdsWrapper.show(InlandSplActivity.mSplashView);
                                    }

                                }
                            }
                        });
                        return;
                    } catch (Exception e) {
                    }
                }

                this.finish();
            } else {
                this.finish();
            }
        } else {
            this.finish();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleanup by hash code runs only when onCreate got as far as finding a splash ad.
        if (!TextUtils.isEmpty(this.mSplashAdHashCode)) {
            Toaster.destroyAd(this.mSplashAdHashCode);
            AdRegistry.unregister(this.mSplashAdHashCode);
        }

        if (this.eventListener != null) {
            // Dismissal is reported from here rather than from the ad callbacks, so it fires once
            // however the activity ended, including through onStop; the field is then nulled.
            this.eventListener.onAdDismissed();
            this.eventListener = null;
        }

        if (this.rewardVideoEventListener != null) {
            // A listener that is a Features instance is released first; every reward listener then
            // gets a fresh ClickGuard before onAdDismissed.
            if (this.rewardVideoEventListener instanceof Features) {
                ((Features)this.rewardVideoEventListener).release();
            }

            this.rewardVideoEventListener.setClickGuard(new ClickGuard());
            this.rewardVideoEventListener.onAdDismissed();
            this.rewardVideoEventListener = null;
        }

        if (this.mBaseStaticaAdsWrapper != null) {
            this.mBaseStaticaAdsWrapper.destroy();
            this.mBaseStaticaAdsWrapper = null;
        }

        // Clearing the statics here stops a destroyed activity's root view from being held in a
        // static field.
        releaseView();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Whenever the activity stops being visible it finishes, which leads to onDestroy and the
        // dismissal callbacks.
        this.finish();
    }
}
