/*
 * Displays a cached native ad full-screen, found by an id passed in the launching intent, and
 * tears it down when the activity is destroyed. onCreate reads the id, fetches the wrapper from
 * AdWrapperCache and checks that its source is native. It then picks one of two paths: a
 * layout-defined view (renderNativeView) or a caller-supplied view held in the static
 * mInterViewBinder (renderInterView). Each path installs a NativeEventListener that forwards click
 * and show events to the wrapper's listeners, fills a NativeViewHolder, binds the ad and starts
 * the CTA effect. onDestroy releases the ad, notifies listeners, destroys the wrapper, removes the
 * cache entry and clears the static binder.
 */
package org.galmera.mediation.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import org.diversion.utility.ui.AnimationEffectButton;

import app.common.ui.utils.StatusBarUtils;
import app.adapter.list.bind.StringDecoder;

import com.nornevio.llmbzly.R;
import sdk.nativead.ui.holder.ClickGuard;
import sdk.nativead.ui.holder.InterViewBinder;
import sdk.nativead.ui.holder.NativeAdData;
import sdk.nativead.ui.holder.NativeViewBinder;
import sdk.nativead.ui.core.store.AdWrapperCache;
import sdk.nativead.ui.core.store.BaseStaticAdsWrapper;
import sdk.nativead.ui.listener.AdEventListener;
import sdk.nativead.ui.listener.NativeEventListener;
import sdk.nativead.ui.listener.ReleasableVideoListener;
import sdk.nativead.ui.listener.RewardVideoEventListener;

public class InlandNatActivity extends Activity {
    public static final String TAG = StringDecoder.decode("");

    /**
     * Both close views are looked up in findView; onCreate hides mBtnClose and shows mExpressClose
     * when the wrapper's ad style matches the decoded style value.
     */
    public View mBtnClose;
    public View mExpressClose;
    public ViewGroup mNativeAdRootView;
    /**
     * Assigned only inside the two render methods, because the local of the same name in onCreate
     * shadows it; onDestroy detaches, destroys and nulls it.
     */
    public NativeAdData mNativeAd;
    public String mAdPositionId;

    /**
     * Copied from the wrapper in onCreate and stay null if the activity finishes earlier;
     * onDestroy reports dismissal to each and then nulls it.
     */
    public AdEventListener eventListener = null;
    public RewardVideoEventListener rewardVideoEventListener = null;
    public BaseStaticAdsWrapper mBaseStaticaAdsWrapper;

    public static final boolean DEBUG = false;

    /**
     * Key of the intent extra that carries the AdWrapperCache id.
     */
    public static final String INTENT_PLACEMENTID = StringDecoder.decode("");

    /**
     * Set in onCreate when the source type tag matches; a true value forces the layout-defined
     * render path even if a supplied view is ready.
     */
    public boolean isSSPSplashAd = false;

    /**
     * Static, so it is shared by every instance and must be set through setInterView before the
     * activity starts; onDestroy of any instance clears it.
     */
    public static InterViewBinder mInterViewBinder = null;
    public ViewGroup rootView, rl_normal_ad;
    public ViewGroup rl_drawnative_view;

    @Override
    public void onCreate(final @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.native_layout);
        StatusBarUtils.applyTranslucentStatus(this);
        StatusBarUtils.applyStatusBarTextMode(this);
        // The padding is applied before the intent is checked, so the layout already clears the
        // translucent status bar even on the early-finish paths.
        View view = findViewById(R.id.rl_normal_ad);
        setHeightAndPadding(this, view);
        if (getIntent() == null) {
            finish();
            return;
        }
        mAdPositionId = getIntent().getStringExtra(INTENT_PLACEMENTID);
        // A missing or empty id falls through to the else branch and finishes without rendering.
        if (!TextUtils.isEmpty(mAdPositionId)) {
            BaseStaticAdsWrapper baseStaticaAdsWrapper = AdWrapperCache.get(mAdPositionId);
            if (baseStaticaAdsWrapper == null || baseStaticaAdsWrapper.adSource == null || !baseStaticaAdsWrapper.adSource.isNative()) {
                finish();
                return;
            }
            // findView must run before the ad-style check below, because that check changes the
            // visibility of the close views it assigns.
            findView();
            if (baseStaticaAdsWrapper.getAdStyle().equals(StringDecoder.decode(""))) {
                mBtnClose.setVisibility(View.GONE);
                mExpressClose.setVisibility(View.VISIBLE);
            }
            this.mBaseStaticaAdsWrapper = baseStaticaAdsWrapper;
            if (baseStaticaAdsWrapper != null) {
                eventListener = baseStaticaAdsWrapper.getEventListener();
                rewardVideoEventListener = mBaseStaticaAdsWrapper.getRewardVideoListener();
            }

            if (baseStaticaAdsWrapper.adSource.sourceTypeTag.equals(StringDecoder.decode(""))) {
                isSSPSplashAd = true;
            }
            // Built from the wrapper's source; the render method chosen below stores it in the
            // field and owns it from then on.
            NativeAdData mNativeAd = new NativeAdData(getApplicationContext(), baseStaticaAdsWrapper.adSource);
            // The supplied inter view is only used when it is available and not attached to another parent
            if (mInterViewBinder == null || !mInterViewBinder.isReady() || isSSPSplashAd || mInterViewBinder.view == null || mInterViewBinder.view.getParent() != null) {
                renderNativeView(mNativeAd);
            } else if (!TextUtils.equals(StringDecoder.decode(""), mNativeAd.getAdType())
                    && !TextUtils.equals(StringDecoder.decode(""), mNativeAd.getAdType())) {
                renderInterView(mNativeAd);
            } else {
                renderNativeView(mNativeAd);
            }
        } else {
            finish();
        }
    }

    /**
     * Stores the binder that the next onCreate may render into; it stays set until releaseView
     * runs.
     */
    public static void setInterView(InterViewBinder mBinder) {
        mInterViewBinder = mBinder;
    }

    public static void releaseView() {
        mInterViewBinder = null;
    }

    /**
     * Adds the status bar height on top of the view's existing top padding. For example, a top
     * padding of 8 and a status bar of 24 gives 32. The other three sides are kept, and the method
     * does nothing if either argument is null.
     */
    private void setHeightAndPadding(Context context, View bottomView) {
        if (context != null && bottomView != null) {
            int statusBarHeight = StatusBarUtils.getStatusBarHeight(context);
            int top = bottomView.getPaddingTop();
            int left = bottomView.getPaddingLeft();
            int right = bottomView.getPaddingRight();
            int bottom = bottomView.getPaddingBottom();
            bottomView.setPadding(left, statusBarHeight + top, right, bottom);
        }
    }

    /**
     * The color argument is a resource id resolved through getResources, and nothing is changed
     * below API 21.
     */
    public void setStatusBarColor(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(color));
        }
    }

    /**
     * In this path onAdDismissed only finishes; the listeners are told of dismissal later, in
     * onDestroy.
     */
    private void renderNativeView(final NativeAdData nativeAd) {
        mNativeAd = nativeAd;
        mNativeAd.setEventListener(new NativeEventListener() {
            @Override
            public void onAdClicked() {
                if (eventListener != null) {
                    eventListener.onAdClicked();
                }

                if (rewardVideoEventListener != null) {
                    rewardVideoEventListener.onAdClicked();
                }
            }

            @Override
            public void onAdDismissed() {
                finish();
            }

            @Override
            public void onAdShow() {
                if (eventListener != null) {
                    eventListener.onAdShow();
                }
                if (rewardVideoEventListener != null) {
                    rewardVideoEventListener.onAdShow();
                }
            }
        });

        // The ad type decides whether the draw container or the normal container is filled.
        if (TextUtils.equals(nativeAd.getAdType(), StringDecoder.decode(""))) {
            prepareDrawNativeView(nativeAd);
        } else {
            prepareNormalView(nativeAd);
        }
        // startCTAEffect returns without effect when the bound ad exposes no view holder or CTA
        // text view.
        startCTAEffect(nativeAd);
    }

    /**
     * Unlike renderNativeView, its onAdDismissed reports dismissal to eventListener before
     * finishing. For ad types that match the decoded value it still uses the draw layout.
     */
    private void renderInterView(final NativeAdData nativeAd) {
        mNativeAd = nativeAd;
        mNativeAd.setEventListener(new NativeEventListener() {
            @Override
            public void onAdClicked() {
                if (eventListener != null) {
                    eventListener.onAdClicked();
                }

                if (rewardVideoEventListener != null) {
                    rewardVideoEventListener.onAdClicked();
                }
            }

            @Override
            public void onAdDismissed() {
                if (eventListener != null) {
                    eventListener.onAdDismissed();
                }
                finish();
            }

            @Override
            public void onAdShow() {
                if (eventListener != null) {
                    eventListener.onAdShow();
                }
                if (rewardVideoEventListener != null) {
                    rewardVideoEventListener.onAdShow();
                }
            }
        });

        if (TextUtils.equals(nativeAd.getAdType(), StringDecoder.decode(""))) {
            prepareDrawNativeView(nativeAd);
        } else {
            prepareInterView(nativeAd);
        }
        startCTAEffect(nativeAd);
    }

    /**
     * Needs both containers and finishes if either is missing. It shows the draw container and
     * hides the normal one, then registers the ad with a single click view, rl_ad_view.
     */
    private void prepareDrawNativeView(final NativeAdData nativeAd) {
        if (rl_drawnative_view == null || rl_normal_ad == null) {
            finish();
            return;
        }

        rl_drawnative_view.setVisibility(View.VISIBLE);
        rl_normal_ad.setVisibility(View.GONE);
        List<View> clickViews = new ArrayList<>();
        clickViews.add(findViewById(R.id.rl_ad_view));

        NativeViewBinder.NativeViewHolder viewHolder = new NativeViewBinder.NativeViewHolder((ViewGroup) findViewById(R.id.fl_native_ad_container));
        viewHolder.setTitle(R.id.tv_native_ad_title);
        viewHolder.setDescription(R.id.tv_native_ad_desc);
        viewHolder.setIcon(R.id.iv_native_icon);
        viewHolder.setMediaView(R.id.fl_native_mediaview);
        viewHolder.setCtaView(R.id.btn_native_ctr);
        viewHolder.setChoiceView(R.id.ads_choice);
        viewHolder.setPlayBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.hulk_player_center_play));
        // The play icon is drawn from the bundled center-play drawable at size 40 and made
        // visible.
        viewHolder.setPlayIconSize(40);
        viewHolder.setPlayIconVisible(true);

        nativeAd.registerView(viewHolder.getView(), clickViews);
        // The skip view is optional in the layout; when present, tapping it just finishes.
        if (findViewById(R.id.skip_view) != null) {
            findViewById(R.id.skip_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    /**
     * Any exception while looking up or casting views finishes the activity. Fields not reached by
     * then stay null, and later steps check for that.
     */
    private void findView() {
        try {
            rootView = (ViewGroup) findViewById(R.id.root_view);
            mNativeAdRootView = (ViewGroup) findViewById(R.id.native_root_view);
            rl_normal_ad = (ViewGroup) findViewById(R.id.rl_normal_ad);
            rl_drawnative_view = (ViewGroup) findViewById(R.id.rl_drawnative_view);
            mBtnClose = findViewById(R.id.button_close);
            mExpressClose = findViewById(R.id.close_draw_express);
            if (mExpressClose != null) {
                mExpressClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
            }
        } catch (Exception e) {
            finish();
        }
    }

    /**
     * The ad's listener is detached before destroy, so callbacks raised after this point do not
     * reach this activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mNativeAd != null) {
            mNativeAd.setEventListener(null);
            mNativeAd.destroy();
            mNativeAd = null;
        }

        if (rewardVideoEventListener != null) {
            // A releasable reward listener is released first, then given a new ClickGuard before
            // dismissal is reported to it.
            if (rewardVideoEventListener instanceof ReleasableVideoListener) {
                ((ReleasableVideoListener) rewardVideoEventListener).release();
            }
            rewardVideoEventListener.setClickGuard(new ClickGuard());
            rewardVideoEventListener.onAdDismissed();
            rewardVideoEventListener = null;
        }

        if (eventListener != null) {
            eventListener.onAdDismissed();
            eventListener = null;
        }

        if (mBaseStaticaAdsWrapper != null) {
            mBaseStaticaAdsWrapper.destroy();
            mBaseStaticaAdsWrapper = null;
        }

        // Removes the entry so the same id is not shown again; mAdPositionId can still be null
        // here when onCreate finished early.
        AdWrapperCache.remove(mAdPositionId);

        // Clears the static binder, so a supplied view must be set again before the next launch.
        releaseView();
    }

    /**
     * Binds the ad to the ids inside native_root_view. The close button reports dismissal to
     * eventListener and then finishes.
     */
    private void prepareNormalView(NativeAdData nativeAd) {
        NativeViewBinder.NativeViewHolder viewHolder = new NativeViewBinder.NativeViewHolder((ViewGroup) findViewById(R.id.native_root_view));

        viewHolder.setTitle(R.id.textview_title);
        viewHolder.setDescription(R.id.textview_summary);
        viewHolder.setIcon(R.id.imageView_icon);
        viewHolder.setMediaView(R.id.imageView_mediaview_banner);
        viewHolder.setCtaView(R.id.button_install);
        viewHolder.setChoiceView(R.id.ad_choice);
        nativeAd.bindView(viewHolder.getView());

        if (mBtnClose != null) {
            mBtnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (eventListener != null) {
                        eventListener.onAdDismissed();
                    }
                    finish();
                }
            });
        }
    }

    /**
     * Replaces every child of rootView with the supplied view, then binds the ad to the ids the
     * binder supplies. It relies on mInterViewBinder being non-null, which the onCreate branch
     * ensures.
     */
    private void prepareInterView(NativeAdData nativeAd) {
        if (rootView == null) {
            finish();
            return;
        }

        rootView.removeAllViews();
        rootView.addView(mInterViewBinder.view);
        NativeViewBinder.NativeViewHolder viewHolder = new NativeViewBinder.NativeViewHolder(mInterViewBinder.view);
        viewHolder.setTitle(mInterViewBinder.title);
        viewHolder.setDescription(mInterViewBinder.description);
        viewHolder.setIcon(mInterViewBinder.icon);
        viewHolder.setMediaView(mInterViewBinder.mediaView);
        viewHolder.setCtaView(mInterViewBinder.ctaView);
        viewHolder.setChoiceView(mInterViewBinder.choiceView);
        nativeAd.bindView(viewHolder.getView());

        // A closeId of 0 means no close view. Otherwise the view is looked up after the supplied
        // view has been attached, so ids inside it can be found.
        if (mInterViewBinder.closeId != 0) {
            View closeView = findViewById(mInterViewBinder.closeId);
            if (closeView != null) {
                closeView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (eventListener != null) {
                            eventListener.onAdDismissed();
                        }

                        finish();
                    }
                });
            }
        }
    }

    /**
     * Only a CTA text view that is an AnimationEffectButton gets the ad's CTA effect; any other
     * text view is left unchanged.
     */
    private void startCTAEffect(NativeAdData nativeAdData) {
        if (null != nativeAdData && nativeAdData.getAdViewHolder() != null) {
            if (nativeAdData.getAdViewHolder().getMNativeStaticViewHolder() != null) {
                TextView tv = nativeAdData.getAdViewHolder().getMNativeStaticViewHolder().textView;
                if (tv == null) {
                    return;
                }
                if (tv instanceof AnimationEffectButton) {
                    AnimationEffectButton ctaBtn = (AnimationEffectButton) tv;
                    ctaBtn.applyCtaEffect(nativeAdData.getCtaEffect());
                }
            }
        }
    }

    /**
     * Only delegates to the superclass; all teardown happens in onDestroy.
     */
    @Override
    public void onStop() {
        super.onStop();
    }
}
