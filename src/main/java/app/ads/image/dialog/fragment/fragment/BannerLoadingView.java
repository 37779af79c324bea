/*
 * Full-screen loading view that hosts a banner ad. The constructor records the function type,
 * inflates the loading layout and posts a task that sizes the top spacer from VIP status and ad
 * load state. It then builds a full-screen BannerAd in the ad container whose close callback sets
 * isAdClosed. release undoes this by cancelling the posted task, clearing the handler and
 * destroying the ad.
 */
package app.ads.image.dialog.fragment.fragment;

import com.nornevio.llmbzly.R;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.ads.image.dialog.common.banner.BannerAd;
import app.ads.image.dialog.common.banner.BannerUnits;
import app.ads.image.dialog.fragment.GuideDialog;
import app.ads.image.dialog.fragment.HeightProvider;
import app.AppContextHolder;
import app.core.base.vip.VipManager;

import kotlin.jvm.internal.Intrinsics;

@SuppressLint("ViewConstructor")
public final class BannerLoadingView extends BaseLoadingView {

    public final String functionType;

    public final int adPosition;

    public final Handler handler;

    public Runnable topSpaceRunnable;

    public BannerAd bannerAd;

    public boolean isAdClosed;

    public BannerLoadingView(final Context context, final String functionType) {
        // Mask 6 sets both fallback bits in BaseLoadingView, so attrs become null and the style
        // becomes zero.
        super(context, null, 0, 6, null);

        this.functionType = functionType;

        adPosition = GuideDialog.INSTANCE.getPosition(functionType);

        GuideDialog.INSTANCE.recordFunction(this.functionType);

        handler = new Handler(Looper.getMainLooper());

        LayoutInflater.from(context).inflate(R.layout.general_full_screen_loading_view, this);

        // Posting to the spacer delays sizing until after the constructor has finished and the ad
        // object exists.
        topSpaceRunnable = () -> updateTopSpace(this);
        final View topSpaceView = findViewById(R.id.v_full_screen_top_space);
        if (topSpaceView != null) {
            topSpaceView.post(topSpaceRunnable);
        }
        // The field is still null during construction, so exactly one ad is created per view.
        if (bannerAd == null) {
            bannerAd = new BannerAd(AppContextHolder.getContext(),
                    adPosition, BannerUnits.dataSource(adPosition), BannerAd.Style.FULL_SCREEN,
                    (FrameLayout) findViewById(R.id.fl_ad_container));
            bannerAd.setOnAdClosed(() -> markAdClosed(this));
        }
    }

    public static final void markAdClosed(final BannerLoadingView textListener) {
        textListener.isAdClosed = true;
    }

    /**
     * The height flag is true when the user is VIP or the ad is not reported loaded, and a null ad
     * or a null isLoaded counts as not loaded. For example, a non-VIP user with a loaded ad passes
     * false.
     */
    public static final void updateTopSpace(final BannerLoadingView textListener) {
        final View topSpaceView = textListener.findViewById(R.id.v_full_screen_top_space);
        final ViewGroup.LayoutParams params = topSpaceView == null ? null : topSpaceView.getLayoutParams();
        if (params != null) {
            params.height = HeightProvider.INSTANCE.getHeight(
                    AppContextHolder.getContext(),
                    VipManager.INSTANCE.isVip()
                            || !Intrinsics.areEqual(textListener.bannerAd == null ? null : textListener.bannerAd.isLoaded(), Boolean.TRUE));
        }
    }

    public final String getFunctionType() {
        return functionType;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public void release() {
        // The posted task is removed before its reference is dropped, so it cannot run after the
        // ad is destroyed.
        View topSpaceView = findViewById(R.id.v_full_screen_top_space);
        if (topSpaceView != null) {
            topSpaceView.removeCallbacks(topSpaceRunnable);
        }
        topSpaceRunnable = null;
        handler.removeCallbacksAndMessages(null);

        if (bannerAd != null) {
            bannerAd.destroy();
        }
        // Nulling the ad makes a second release skip destroy.
        bannerAd = null;
    }
}
