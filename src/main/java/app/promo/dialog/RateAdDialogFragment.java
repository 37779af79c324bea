/*
 * Shows a dialog with two text buttons and a banner ad, where allowRequestAd selects the ad slot,
 * the request argument and the logged event names. Callers create it through FACTORY.newInstance()
 * and set the flag with setDismissible before the view is built, because onViewCreated reads the
 * flag to log, wires both buttons and then calls initAd. initAd builds the BannerAd once and
 * requests an ad. The ad container is shown when an ad loads and set to GONE when the ad is
 * closed. onDestroyView releases the banner and clears the field so that a recreated view builds a
 * fresh one.
 */
package app.promo.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.nornevio.llmbzly.R;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import app.adapter.list.bind.StringDecoder;
import app.core.common.feature.analytics.BaseCallback;
import common.base.core.module.ad.AdClickTracker;
import common.base.core.module.ad.BannerAd;
import common.base.core.module.ad.unit.AdUnits;
import common.base.core.module.ui.BaseDialogFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.AppContextHolder;

public final class RateAdDialogFragment extends BaseDialogFragment {

    public static final Factory FACTORY;

    public boolean allowRequestAd;

    public BannerAd bannerAd;

    // Read when the ad is made, after the caller has set the flag
    public final int getAdSlotId() {
        // For example, allowRequestAd true gives slot 108 and false gives 109; initAd passes the
        // same number to AdUnits.getUnitId to get the unit id.
        return allowRequestAd ? 108 : 109;
    }

    static {
        StringDecoder.decode("");
        // The null marker overload simply delegates to the no-argument constructor.
        FACTORY = new Factory(null);
    }

    public static final void onYesClicked(RateAdDialogFragment fragment, View view) {
        BaseCallback.logShare(StringDecoder.decode(fragment.isEnabledFlag() ? "" : ""), null, null, null, null, null, null,
                null, null, null, null, null, null,
                StringDecoder.decode(""), null, null, null, 122878, null);

        Activity activity = fragment.getActivity();
        if (activity != null) {
            // Yes finishes the whole host activity, not only the dialog; getActivity() is null
            // once the fragment is detached, hence the guard.
            activity.finish();
        }
    }

    public static final void onThinkAgainClicked(RateAdDialogFragment fragment, View view) {
        BaseCallback.logShare(StringDecoder.decode(fragment.isEnabledFlag() ? "" : ""), null, null, null, null, null, null,
                null, null, null, null, null, null,
                StringDecoder.decode(""), null, null, null, 122878, null);

        // Think-again only dismisses the dialog; allowing state loss lets the dismissal run even
        // after the host has saved its state.
        fragment.dismissAllowingStateLoss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        BannerAd bannerAd = this.bannerAd;
        if (bannerAd != null) {
            bannerAd.release();
        }
        // Clearing the field makes initAd build a new BannerAd for the next view instead of
        // reusing one tied to the destroyed container.
        this.bannerAd = null;
    }

    public static final void hideAdContainer(RateAdDialogFragment fragment) {
        View view = fragment.getView();
        FrameLayout flAdContainer = view == null ? null : (FrameLayout) view.findViewById(com.filter.camera.lite.R.id.fl_ad_container);
        flAdContainer.setVisibility(8);
    }

    public final void initAd() {
        // Only the first call builds the banner; later calls reuse it and only request again.
        if (bannerAd == null) {
            Context context = AppContextHolder.getContext();
            int i = getAdSlotId();
            View view = getView();
            BannerAd bannerAd = new BannerAd(context, i, AdUnits.getUnitId(i), BannerAd.Style.DEFAULT,
                    (FrameLayout) (view == null ? null : view.findViewById(com.filter.camera.lite.R.id.fl_ad_container)));
            // When the user closes the ad, its container is set to GONE so the dialog collapses
            // around it.
            bannerAd.setCloseListener(() -> hideAdContainer(this));
            bannerAd.setAdListener(new BannerAd.AdListener() {
                @Override
                public void onAdLoaded() {
                    View view = getView();
                    FrameLayout layout = (FrameLayout) (view == null ? null : view.findViewById(com.filter.camera.lite.R.id.fl_ad_container));
                    if (layout != null) {
                        // 0 is View.VISIBLE, so the container appears only once an ad has actually
                        // loaded.
                        layout.setVisibility(0);
                    }
                }

                @Override
                public void onAdClick() {
                    AdClickTracker.track(this);
                }

                @Override
                public void onAdClose() {
                }
            });
            this.bannerAd = bannerAd;
        }

        BannerAd bannerAd = this.bannerAd;
        if (bannerAd != null) {
            // Runs on every initAd call, including the first one right after the banner is built.
            bannerAd.requestAd(StringDecoder.decode(allowRequestAd ? "" : ""));
        }
    }

    public final boolean isEnabledFlag() {
        return this.allowRequestAd;
    }

    public final void setDismissible(boolean z) { this.allowRequestAd = z; }

    @Override
    public int getLayoutId() {
        return R.layout.rf;
    }

    @Override
    public void onViewCreated(View v, Bundle bundle) {
        super.onViewCreated(v, bundle);

        View yesView = getView();
        ((TextView) (yesView == null ? null : yesView.findViewById(com.filter.camera.lite.R.id.tvYes)))
                .setOnClickListener(clicked -> onYesClicked(this, clicked));
        View thinkAgainView = getView();
        ((TextView) (thinkAgainView != null ? thinkAgainView.findViewById(com.filter.camera.lite.R.id.tvThinkAgain) : null))
                .setOnClickListener(clicked -> onThinkAgainClicked(this, clicked));

        BaseCallback.logError(StringDecoder.decode(allowRequestAd ? "" : ""), null, null, null, null, null, null,
                null, null, null, null, null, null, 4094, null);

        ImmersionBar msgBarParser = ImmersionBar.with(this);
        msgBarParser.hideBar(BarHide.FLAG_HIDE_BAR);
        msgBarParser.fitsSystemWindows(false);
        msgBarParser.init();

        // Called last, after super.onViewCreated, so that getView() returns the inflated layout
        // and the ad container lookup can find it.
        initAd();
    }

    public static final class Factory {
        public Factory() {
        }

        public final RateAdDialogFragment newInstance() {
            return new RateAdDialogFragment();
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }
}
