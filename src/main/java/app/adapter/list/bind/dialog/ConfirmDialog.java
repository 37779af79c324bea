/*
 * Shows a two-button confirmation dialog whose title, message and button labels travel in the
 * fragment arguments, which the static Companion factory newInstance sets. onViewCreated reads the
 * four strings back, fills the matching TextViews and wires each button to a static handler. Each
 * handler dismisses the dialog, then calls the listener stored in a public field. The flag
 * computed in the constructor decides whether the ad frame is hidden or a banner is sized and
 * loaded after layout.
 */
package app.adapter.list.bind.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nornevio.llmbzly.R;
import com.filter.camera.lite.R.id;

import app.adapter.list.bind.MediaItem2;
import app.adapter.list.bind.StringDecoder;
import app.adapter.list.bind.base.BaseDialog;
import app.adapter.list.bind.ads.BannerAd;
import app.adapter.list.bind.ads.core.Continuation;
import app.ads.image.dialog.common.banner.BannerUnits;
import app.adapter.list.bind.ShareDialogFragment.ClickGuard;
import app.adapter.list.list.DeviceTraits;
import app.adapter.list.util.display.ScreenUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ConfirmDialog extends BaseDialog {

    /**
     * Single factory instance, created in the static initializer.
     */
    public static final Callback2 Companion;
    /**
     * Passed both to the refresh check in the constructor and as the banner placement in
     * setupBanner.
     */
    public final int CACHE_KEY_PREFIX = 99;
    /**
     * True hides the ad frame in onViewCreated; false lets setupBanner run.
     */
    public boolean PREF_RECORDS_KEY;
    /**
     * Invoked by onConfirmClick after dismissal; null means a confirm click only dismisses.
     */
    public View.OnClickListener CHECK_KEY_FORMAT;
    /**
     * If already set when setupBanner runs, this banner is loaded instead of a new one being
     * built.
     */
    public BannerAd bannerAd;
    /**
     * Set through setCancelListener and invoked by onCancelClick after dismissal.
     */
    public View.OnClickListener PREF_RECORDS_KEY_1;

    public ConfirmDialog() {
        // Fixed at construction, so later changes to device state or refresh policy do not affect
        // an existing instance.
        this.PREF_RECORDS_KEY = DeviceTraits.isLowEndDevice()
            || !Continuation.handler().shouldRefresh(CACHE_KEY_PREFIX);
    }

    @Override
    public int getLayoutId() {
        return R.layout.rb;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Each string is read with the same key expression that newInstance uses, in the same
        // order. Without arguments the value is null, and a missing key yields the "" default.
        Bundle titleArgs = getArguments();
        String title = titleArgs == null ? null :
            titleArgs.getString(StringDecoder.jpegQuality(""), "");
        Bundle contentArgs = getArguments();
        String content = contentArgs == null ? null :
            contentArgs.getString(StringDecoder.jpegQuality(""), "");
        Bundle confirmArgs = getArguments();
        String confirm = confirmArgs == null ? null :
            confirmArgs.getString(StringDecoder.jpegQuality(""), "");
        Bundle cancelArgs = getArguments();
        String cancel = cancelArgs == null ? null :
            cancelArgs.getString(StringDecoder.jpegQuality(""), "");

        View titleRoot = getView();
        TextView tvTitle = titleRoot == null ? null :
            titleRoot.findViewById(id.tvTitle);
        if (tvTitle != null) {
            // setText treats null as empty text, so a missing title leaves the view blank.
            tvTitle.setText(title);
        }

        View contentRoot = getView();
        TextView tvContent = contentRoot == null ? null :
            contentRoot.findViewById(id.tvContent);
        if (tvContent != null) {
            tvContent.setText(content);
        }

        View confirmRoot = getView();
        TextView tvConfirm = confirmRoot == null ? null :
            confirmRoot.findViewById(id.tvConfirm);
        if (tvConfirm != null) {
            // The lambda captures this dialog so the static handler can reach its listener field.
            tvConfirm.setOnClickListener(v -> onConfirmClick(this, v));
            tvConfirm.setText(confirm);
        }

        View cancelRoot = getView();
        TextView tvCancel = cancelRoot == null ? null :
            cancelRoot.findViewById(id.tvCancel);
        if (tvCancel != null) {
            tvCancel.setOnClickListener(v -> onCancelClick(this, v));
            tvCancel.setText(cancel);
        }

        View adRoot = getView();
        FrameLayout adContainer = adRoot == null ? null :
            adRoot.findViewById(id.ad_view_layout);
        if (adContainer != null) {
            if (PREF_RECORDS_KEY) {
                adContainer.setVisibility(View.GONE);
            } else {
                View containerRoot = getView();
                LinearLayout llContainer = containerRoot == null ? null :
                    containerRoot.findViewById(id.llContainer);
                if (llContainer != null) {
                    // Posting delays setup until llContainer has been laid out, so setupBanner
                    // reads its measured width rather than zero.
                    llContainer.post(() -> setupBanner(adContainer, this));
                }
            }
        }

        if (DeviceTraits.isEnabled()) {
            ScreenUtils.dp(getContext(), 110);
        }
    }

    public final void setCancelListener(View.OnClickListener listener) {
        this.PREF_RECORDS_KEY_1 = listener;
    }

    public static final void setupBanner(FrameLayout container, ConfirmDialog dialog) {
        container.setVisibility(View.VISIBLE);
        // Fallback width is the screen width less 48 dp on each side, used only when llContainer
        // is not found.
        int maxBannerWidth = ScreenUtils.getScreenSize(
            container.getContext()).x
            - ScreenUtils.dp(container.getContext(), 48f)
            - ScreenUtils.dp(container.getContext(), 48f);

        View llContainer = dialog.getView();
        LinearLayout llContainerReal = (LinearLayout) (llContainer == null ? null :
            llContainer.findViewById(id.llContainer));
        // Size the ad container to the dialog width with a 672:349 aspect ratio
        int llContainerWidth = llContainerReal != null ? llContainerReal.getWidth() : maxBannerWidth;
        // Example: if llContainer is 600 px wide and dp(24) gives 48 px, bannerW is 648. Then
        // 648*349/672 is 336 after integer division, and adding dp(58) of 116 px gives bannerH
        // 452.
        int bannerW = llContainerWidth + ScreenUtils.dp(container.getContext(), 24f);
        int bannerH = (bannerW * 349 / 672) + ScreenUtils.dp(container.getContext(), 58f);

        // Writes into the frame's existing LayoutParams, so the new size applies on its next
        // layout pass.
        container.getLayoutParams().width = bannerW;
        container.getLayoutParams().height = bannerH;

        BannerAd banner = dialog.bannerAd;
        if (banner == null) {
            int placement = dialog.CACHE_KEY_PREFIX;
            banner = new BannerAd(container.getContext(),
                placement,
                BannerUnits.dataSource(placement),
                BannerAd.Type.DIALOG,
                container);
        }
        banner.load();
    }

    // Event handlers
    public static final void onConfirmClick(ConfirmDialog dialog, View v) {
        // A click that ClickGuard rejects does nothing: no dismissal and no listener call.
        if (!ClickGuard.isClick()) return;
        // Allowing state loss avoids an IllegalStateException if the host has already saved its
        // state. The listener then runs with the clicked view.
        dialog.dismissAllowingStateLoss();
        View.OnClickListener listener = dialog.CHECK_KEY_FORMAT;
        if (listener != null) {
            listener.onClick(v);
        }
    }

    public static final void onCancelClick(ConfirmDialog dialog, View v) {
        if (!ClickGuard.isClick()) return;
        // Set only on the cancel path, before dismissal; confirm leaves it untouched.
        MediaItem2.INSTANCE.setKeyTag(true);
        dialog.dismissAllowingStateLoss();
        View.OnClickListener listener = dialog.PREF_RECORDS_KEY_1;
        if (listener != null) {
            listener.onClick(v);
        }
    }

    /**
     * Factory holding newInstance; the marker constructor only delegates to the no-argument one
     * and serves the static initializer.
     */
    public static final class Callback2 {

        public Callback2() {
        }

        public final ConfirmDialog newInstance(String title,
            String content, String confirm, String cancel) {
            // Arguments set here survive fragment re-creation and are read back in onViewCreated.
            ConfirmDialog dialog = new ConfirmDialog();
            Bundle args = new Bundle();
            // Keys are written in title, content, confirm, cancel order, matching the reads in
            // onViewCreated.
            String key = StringDecoder.jpegQuality("");
            args.putString(key, title);
            key = StringDecoder.jpegQuality("");
            args.putString(key, content);
            key = StringDecoder.jpegQuality("");
            args.putString(key, confirm);
            key = StringDecoder.jpegQuality("");
            args.putString(key, cancel);
            dialog.setArguments(args);
            return dialog;
        }

        public Callback2(DefaultConstructorMarker marker) {
            this();
        }
    }

    static {
        StringDecoder.jpegQuality("");
        // Builds the shared factory once, when the class loads.
        Companion = new Callback2(null);
    }
}
