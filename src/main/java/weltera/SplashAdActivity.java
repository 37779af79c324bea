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

import app.ads.core.config.AbstractCacheBase;
import app.ads.core.screen.BaseActivity;
import app.ads.core.toast.Toaster;
import app.ads.core.util.StringDecoder;
import app.ads.core.util.click.ClickGuard;
import app.ads.core.util.track.AlbumListener;
import app.ads.core.util.unit.AdCacheManager;
import app.ads.core.util.unit.AdConfig;
import app.ads.core.util.unit.BannerAd;
import app.ads.core.util.unit.ids.AdIdDecoder;
import weltera.DrawHelper;
import weltera.EditRendererBean;
import common.ad.core.load.error.AdError;
import common.runtime.core.context.AppContextHolder;
import lang.LazyValue;
import lang.ResourceIds;
import app.promo.dialog.RateAdDialogFragment;

public final class SplashAdActivity extends BaseActivity {

    public final int bannerPosition = 108;

    public BannerAd bannerAd;

    public ScaleAnimation pulseAnimation;

    public boolean fromExtra;

    public boolean dialogShown;

    public final String adUnitId = StringDecoder.decode("");

    public AdConfig interstitialAd;

    public static final String EXTRA_FLAG = StringDecoder.decode("");

    public final LazyValue remoteFlag;

    static {
        StringDecoder.decode("");
    }

    public SplashAdActivity() {
        remoteFlag = ResourceIds.pageCreator(() -> AbstractCacheBase.isEnabled());
    }

    @Override
    public int getLayoutResId() {
        return com.nornevio.llmbzly.R.layout.bv;
    }

    public static final void onBgClick(SplashAdActivity activity, View view) {
        if (!ClickGuard.isClickAllowed()) {
            return;
        }
        activity.showInterstitialAd();
        // The trailing int is the mask of arguments left to their defaults.
        AlbumListener.logShare(StringDecoder.decode(""),
                null, null, null, null, null, null, null, null, null, null, null, null,
                StringDecoder.decode(""), null, null, null, 122878, null);
    }

    public static final void onCloseClick(SplashAdActivity activity, View view) {
        RateAdDialogFragment dialog = RateAdDialogFragment.FACTORY.newInstance();
        dialog.setDismissible(true);
        dialog.show(activity.getSupportFragmentManager(), StringDecoder.decode(""));
        activity.dialogShown = true;
        AlbumListener.logShare(StringDecoder.decode(""),
                null, null, null, null, null, null, null, null, null, null, null, null,
                StringDecoder.decode(""), null, null, null, 122878, null);
    }

    @Override
    public void onBackPressed() {
        if (((CircleProgressView) findViewById(R.id.circle_progress_bar)).isShowing()) {
            ((CircleProgressView) findViewById(R.id.circle_progress_bar)).hide();
            if (interstitialAd != null) {
                interstitialAd.showAd(adUnitId);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fromExtra = getIntent().getBooleanExtra(EXTRA_FLAG, false);

        loadBannerAd();

        ((ImageView) findViewById(R.id.ivClose)).setOnClickListener(v -> onCloseClick(SplashAdActivity.this, v));

        ((ImageView) findViewById(R.id.ivBg)).setOnClickListener(v -> onBgClick(SplashAdActivity.this, v));

        if (!isRemoteEnabled()) {
            AdCacheManager.interstitialAd(adUnitId);
        }

        AlbumListener.logError(StringDecoder.decode(""),
                StringDecoder.decode(fromExtra ? "" : ""), null, null, null, null, null, null,
                null, null, null, null, 4092, null);

        startPulseAnimation((TextView) findViewById(R.id.tvParticipate));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (!dialogShown) {
            AlbumListener.logShare(StringDecoder.decode(""), StringDecoder.decode(""),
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
        AlbumListener.logError(StringDecoder.decode(""), null, null, null, null, null, null, null,
                null, null, null, null, 4094, null);

        ((CircleProgressView) findViewById(R.id.circle_progress_bar)).show();

        if (interstitialAd == null) {
            interstitialAd = new AdConfig();
        }

        interstitialAd.show(this, new AdConfig.Callback2() {
            @Override
            public void hide() {
                ((CircleProgressView) findViewById(R.id.circle_progress_bar)).hide();
                Intent intent = new Intent(SplashAdActivity.this, HomeActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void isShowing() {
                ((CircleProgressView) findViewById(R.id.circle_progress_bar)).hide();
            }

            @Override
            public void show(AdError error) {
                ((CircleProgressView) findViewById(R.id.circle_progress_bar)).hide();
                Toaster.show(SplashAdActivity.this, com.nornevio.llmbzly.R.string.ar_);
            }

            @Override
            public void onAdImpression() {

            }
        });
        interstitialAd.load(StringDecoder.decode(""), adUnitId);
    }

    @Override
    public void setupSystemBars() {
        DrawHelper helper = DrawHelper.attach(this);
        helper.setFlags(EditRendererBean.FLAG_HIDE_BAR);
        helper.setStatusBarLight(false);
        helper.apply();
    }

    public final boolean isRemoteEnabled() {
        return (Boolean) remoteFlag.getValue();
    }

    public final void startPulseAnimation(View view) {
        if (view == null) return;
        if (pulseAnimation == null) {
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
        if (bannerAd == null) {
            bannerAd = new BannerAd(AppContextHolder.getContext(), bannerPosition,
                    AdIdDecoder.decode(bannerPosition),
                    BannerAd.BannerSize.BANNER_SIZE, (FrameLayout) findViewById(R.id.fl_ad_container));
            bannerAd.setListener(SplashAdActivity::doNothing);
        }
        if (bannerAd != null) {
            bannerAd.load(StringDecoder.decode(""));
        }
    }

    public static final void doNothing() {
    }

}
