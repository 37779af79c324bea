/*
 * Runs a promotional screen with a banner ad, a pulsing call-to-action label and two tap targets.
 * Tapping the background logs a share event and starts the interstitial flow: a progress spinner
 * is shown, and the activity opens MainActivity and finishes when the ad's hide callback fires.
 * Tapping close shows a rating dialog and sets dialogShown, which stops onDestroy from logging its
 * exit event. The banner and interstitial objects are created lazily and kept in fields; onDestroy
 * releases the banner and calls showAd on any existing interstitial.
 */
package weltera;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.filter.camera.lite.R;

import app.ads.core.config.PromotionSwitch;
import app.core.common.base.BaseLayoutActivity;
import app.core.common.toast.Toaster;
import app.adapter.list.bind.StringDecoder;
import app.adapter.list.bind.ShareDialogFragment.ClickGuard;
import app.core.common.feature.analytics.BaseCallback;
import app.ads.core.util.unit.InterstitialCache;
import app.ads.core.util.unit.AdConfig;
import common.base.core.module.ad.BannerAd;
import common.base.core.module.ad.unit.AdUnits;
import app.statusbar.style.StatusBarStyler;
import common.ad.core.load.error.AdError;
import app.AppContextHolder;
import kotlin.Lazy;
import kotlin.LazyKt;
import app.promo.dialog.RateAdDialogFragment;

public final class SplashAdActivity extends BaseLayoutActivity {

    /**
     * Used both as the banner's position and as the key for looking up its unit id.
     */
    public final int bannerPosition = 108;

    /**
     * Created on the first loadBannerAd call, then released and cleared in onDestroy.
     */
    public BannerAd bannerAd;

    public ScaleAnimation pulseAnimation;

    public boolean fromExtra;

    /**
     * Set only by onCloseClick, so a close tap suppresses the exit log in onDestroy.
     */
    public boolean dialogShown;

    public final String adUnitId = StringDecoder.decode("");

    /**
     * Stays null until the first background tap, so onBackPressed and onDestroy skip showAd until
     * then.
     */
    public AdConfig interstitialAd;

    public static final String EXTRA_FLAG = StringDecoder.decode("");

    public final Lazy remoteFlag;

    static {
        StringDecoder.decode("");
    }

    public SplashAdActivity() {
        // The lambda runs once, on the first isRemoteEnabled call, and later calls reuse that
        // result.
        remoteFlag = LazyKt.lazy(() -> PromotionSwitch.isEnabled());
    }

    @Override
    public int getLayoutResId() {
        return com.nornevio.llmbzly.R.layout.bv;
    }

    public static final void onBgClick(SplashAdActivity activity, View view) {
        // When the guard rejects the tap, nothing happens: no ad and no log.
        if (!ClickGuard.isClick()) {
            return;
        }
        activity.showInterstitialAd();
        // The trailing int is the mask of arguments left to their defaults.
        BaseCallback.logShare(StringDecoder.decode(""),
                null, null, null, null, null, null, null, null, null, null, null, null,
                StringDecoder.decode(""), null, null, null, 122878, null);
    }

    public static final void onCloseClick(SplashAdActivity activity, View view) {
        RateAdDialogFragment dialog = RateAdDialogFragment.FACTORY.newInstance();
        dialog.setDismissible(true);
        dialog.show(activity.getSupportFragmentManager(), StringDecoder.decode(""));
        activity.dialogShown = true;
        // Mask 122878 has only bits 0 and 13 clear, which match the two decoded strings passed in;
        // every other argument keeps its default.
        BaseCallback.logShare(StringDecoder.decode(""),
                null, null, null, null, null, null, null, null, null, null, null, null,
                StringDecoder.decode(""), null, null, null, 122878, null);
    }

    @Override
    public void onBackPressed() {
        // Back presses are consumed here and do not close the activity. Only while the spinner is
        // running do they hide it and call showAd on an existing interstitial.
        if (((CircleProgressBar) findViewById(R.id.circle_progress_bar)).isRunning()) {
            ((CircleProgressBar) findViewById(R.id.circle_progress_bar)).hide();
            if (interstitialAd != null) {
                interstitialAd.showAd(adUnitId);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to false when the extra is absent, and chooses which decoded label goes into
        // the open log below.
        fromExtra = getIntent().getBooleanExtra(EXTRA_FLAG, false);

        loadBannerAd();

        ((ImageView) findViewById(R.id.ivClose)).setOnClickListener(v -> onCloseClick(SplashAdActivity.this, v));

        ((ImageView) findViewById(R.id.ivBg)).setOnClickListener(v -> onBgClick(SplashAdActivity.this, v));

        // When the remote switch is off, the interstitial cache is called with this unit id before
        // any tap.
        if (!isRemoteEnabled()) {
            InterstitialCache.interstitialAd(adUnitId);
        }

        // Mask 4092 leaves bits 0 and 1 clear, so only the first two arguments are passed.
        BaseCallback.logError(StringDecoder.decode(""),
                StringDecoder.decode(fromExtra ? "" : ""), null, null, null, null, null, null,
                null, null, null, null, 4092, null);

        startPulseAnimation((TextView) findViewById(R.id.tvParticipate));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (!dialogShown) {
            // Mask 131068 likewise clears only bits 0 and 1, matching the two strings passed.
            BaseCallback.logShare(StringDecoder.decode(""), StringDecoder.decode(""),
                    null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, 131068, null);
        }
        if (bannerAd != null) {
            bannerAd.release();
        }
        bannerAd = null;
        if (interstitialAd != null) {
            interstitialAd.showAd(adUnitId);
        }
    }

    public final void showInterstitialAd() {
        // Mask 4094 clears only bit 0, so just the first argument is used.
        BaseCallback.logError(StringDecoder.decode(""), null, null, null, null, null, null, null,
                null, null, null, null, 4094, null);

        ((CircleProgressBar) findViewById(R.id.circle_progress_bar)).show();

        // Repeated taps reuse one AdConfig instead of building a new one.
        if (interstitialAd == null) {
            interstitialAd = new AdConfig();
        }

        // Every callback hides the spinner. Only hide moves on to MainActivity, and an error shows
        // a toast and leaves the user on this screen.
        interstitialAd.show(this, new AdConfig.Callback2() {
            @Override
            public void hide() {
                ((CircleProgressBar) findViewById(R.id.circle_progress_bar)).hide();
                Intent intent = new Intent(SplashAdActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void isShowing() {
                ((CircleProgressBar) findViewById(R.id.circle_progress_bar)).hide();
            }

            @Override
            public void show(AdError error) {
                ((CircleProgressBar) findViewById(R.id.circle_progress_bar)).hide();
                Toaster.show(SplashAdActivity.this, com.nornevio.llmbzly.R.string.ar_);
            }

            @Override
            public void onAdImpression() {

            }
        });
        // The callbacks are registered before load, so they are in place before any load result.
        interstitialAd.load(StringDecoder.decode(""), adUnitId);
    }

    @Override
    public void applyStatusBarStyle() {
        StatusBarStyler helper = StatusBarStyler.create(this);
        helper.setVisible(false);
        helper.setTextColor(android.R.color.white);
        helper.apply();
    }

    public final boolean isRemoteEnabled() {
        return (Boolean) remoteFlag.getValue();
    }

    public final void startPulseAnimation(View view) {
        if (view == null) return;
        if (pulseAnimation == null) {
            // Scales from 100% to 90% around the view's center. With reverse mode and infinite
            // repeats, one shrink-and-grow cycle takes 1200 ms, built once and reused.
            pulseAnimation = new ScaleAnimation(1.0f, 0.9f, 1.0f, 0.9f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            pulseAnimation.setDuration(600);
            pulseAnimation.setRepeatMode(Animation.REVERSE);
            pulseAnimation.setRepeatCount(Animation.INFINITE);
        }
        view.startAnimation(pulseAnimation);
    }

    public final void loadBannerAd() {
        ((FrameLayout) findViewById(R.id.fl_ad_container)).setVisibility(View.VISIBLE);
        // The banner is built only once, but a new ad request is made on every call.
        if (bannerAd == null) {
            bannerAd = new BannerAd(AppContextHolder.getContext(), bannerPosition,
                    AdUnits.getUnitId(bannerPosition),
                    BannerAd.Style.DEFAULT, (FrameLayout) findViewById(R.id.fl_ad_container));
            bannerAd.setCloseListener(SplashAdActivity::doNothing);
        }
        if (bannerAd != null) {
            bannerAd.requestAd(StringDecoder.decode(""));
        }
    }

    /**
     * Close listener for the banner, which ignores close events.
     */
    public static final void doNothing() {
    }

}
