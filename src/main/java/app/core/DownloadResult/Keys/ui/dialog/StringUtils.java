/*
 * A dialog shows a centered card with a watch-video row, a close icon, a hidden subscribe row and
 * a banner ad in its ad frame. The host may set two optional callbacks before showing it. Clicking
 * watch-video or subscribe first dismisses the dialog and then runs the matching callback if one
 * is set. onCreateView sets up the window and inflates the layout, then onViewCreated adjusts the
 * views, requests the ad and wires the click listeners.
 */
package app.core.DownloadResult.Keys.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import com.nornevio.llmbzly.R;

import app.core.common.feature.analytics.BaseCallback;
import app.adapter.list.bind.StringDecoder;
import common.base.core.module.ad.BannerAd;
import common.base.core.module.ad.unit.AdUnits;
import app.login.sdk.ui.util.ScreenUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StringUtils extends DialogFragment {
    /**
     * Runs after a watch-video click; null means the click only dismisses.
     */
    public Function0<Unit> CACHE_KEY_PREFIX;
    /**
     * Banner used for the ad frame if set; otherwise onViewCreated builds its own.
     */
    public BannerAd LAST_CLEAN_TIME_KEY;
    /**
     * Runs after a subscribe click; null means the click only dismisses.
     */
    public Function0<Unit> URL_FORMAT;

    public static final boolean onKey(StringUtils pdfFragment, DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // Key code 4 is the Back key, so Back closes the dialog.
        if (keyCode == 4) {
            pdfFragment.dismissAllowingStateLoss();
        }
        // Returns true for every key, so the dialog reports each key event as handled.
        return true;
    }

    public static final void onWatchVideoClick(StringUtils pdfFragment, View view) {
        pdfFragment.dismissAllowingStateLoss();
        // Dismisses before the callback runs, so the callback never sees this dialog still
        // showing.
        Function0<Unit> getCacheKeyPrefix = pdfFragment.getCacheKeyPrefix();
        if (getCacheKeyPrefix != null) {
            getCacheKeyPrefix.invoke();
        }
    }

    public static final void onCloseClick(StringUtils pdfFragment, View view) {
        pdfFragment.dismissAllowingStateLoss();
    }

    public static final void onSubscribeClick(StringUtils pdfFragment, View view) {
        pdfFragment.dismissAllowingStateLoss();
        Function0<Unit> getUrlFormat = pdfFragment.getUrlFormat();
        if (getUrlFormat != null) {
            getUrlFormat.invoke();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Window window;
        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            // Feature 1 removes the title bar; it must be requested before the content is added.
            dialog2.requestWindowFeature(1);
        }
        Dialog dialog3 = getDialog();
        if (!(dialog3 == null || (window = dialog3.getWindow()) == null)) {
            // Adds 30dp of side padding to the decor view, so the full-width window leaves a
            // margin on each side.
            int screenWidth = (int) ScreenUtils.dpToPx(window.getContext(), 30.0f);
            window.getDecorView().setPadding(screenWidth, 0, screenWidth, 0);
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Sets width to match the parent and height to wrap the content.
            attributes.width = -1;
            attributes.height = -2;
            // Gravity 17 centers the window on screen.
            attributes.gravity = 17;
            // A transparent background lets the layout's own shape show instead of the default
            // dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        Dialog dialog4 = getDialog();
        if (dialog4 != null) {
            dialog4.setOnKeyListener((dialogInterface, keyCode, keyEvent) -> onKey(this, dialogInterface, keyCode, keyEvent));
        }
        // Inflates without attaching, since the dialog attaches the view itself.
        return layoutInflater.inflate(R.layout.rz, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ((FrameLayout) (getView() == null ? null : getView().findViewById(com.filter.camera.lite.R.id.shot_ad_view))).setVisibility(View.VISIBLE);
        ((LinearLayout) (getView() == null ? null : getView().findViewById(com.filter.camera.lite.R.id.ll_subscribe))).setVisibility(View.GONE);
        // This 20dp is later applied as the watch-video row's top margin.
        int dp = (int) ScreenUtils.dpToPx(view.getContext(), 20.0f);
        ViewGroup.LayoutParams layoutParams = ((RelativeLayout) (getView() == null ? null : getView().findViewById(com.filter.camera.lite.R.id.ll_watch_video))).getLayoutParams();
        // The margin is set only when the row sits in a ConstraintLayout; any other parent leaves
        // it unchanged.
        if (!(layoutParams instanceof ConstraintLayout.LayoutParams)) {
            layoutParams = null;
        }
        ConstraintLayout.LayoutParams layoutParams2 = (ConstraintLayout.LayoutParams) layoutParams;
        if (layoutParams2 != null) {
            layoutParams2.topMargin = dp;
        }
        BannerAd adLoader = this.LAST_CLEAN_TIME_KEY;
        if (adLoader == null) {
            // The new banner renders into the ad frame that was made visible above.
            adLoader = new BannerAd(view.getContext(), 63, AdUnits.getUnitId(63), BannerAd.Style.DEFAULT, (FrameLayout) (getView() == null ? null : getView().findViewById(com.filter.camera.lite.R.id.shot_ad_view)));
        }
        // Requests the ad each time the view is created.
        adLoader.requestAd(null);
        BaseCallback.load$default(StringDecoder.getMaxId(""), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 65534, null);
        ((LinearLayout) (getView() == null ? null : getView().findViewById(com.filter.camera.lite.R.id.ll_subscribe))).setOnClickListener(clickedView -> onSubscribeClick(this, clickedView));
        ((RelativeLayout) (getView() == null ? null : getView().findViewById(com.filter.camera.lite.R.id.ll_watch_video))).setOnClickListener(clickedView -> onWatchVideoClick(this, clickedView));
        ((ImageView) (getView() == null ? null : getView().findViewById(com.filter.camera.lite.R.id.iv_close))).setOnClickListener(clickedView -> onCloseClick(this, clickedView));
    }

    public final void setCacheKeyPrefix(Function0<Unit> callback2) {
        this.CACHE_KEY_PREFIX = callback2;
    }

    public final void setUrlFormat(Function0<Unit> callback2) {
        this.URL_FORMAT = callback2;
    }

    public final Function0<Unit> getUrlFormat() {
        return this.URL_FORMAT;
    }

    public final Function0<Unit> getCacheKeyPrefix() {
        return this.CACHE_KEY_PREFIX;
    }
}
