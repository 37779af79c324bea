/*
 * Shows a full-screen dialog holding one ad image, loaded by Glide, plus a close button, and
 * reports what happens to an optional IDialogEventListener. The constructor stretches the window
 * to fill the screen and centres it, then initDialog inflates the layout, routes both image views
 * to onClick and installs a dismiss listener. Tapping the main image reports a click but leaves
 * the dialog open, while tapping close dismisses it. Every dismissal, whatever triggers it,
 * reports onAdClose.
 */
package org.lorvaria.ssplib;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import app.adapter.list.bind.StringDecoder;

import android.text.TextUtils;

public final class InterstitialDialog extends Dialog implements View.OnClickListener {

    public final Activity activity;
    public final int themeInt;
    public final String mainImageUrl;

    /**
     * Null until the setter is called, and each callback site checks for null, so events that fire
     * before a listener is set are dropped.
     */
    public IDialogEventListener iDialogEventListener;

    /**
     * themeInt goes to Dialog first, so the window adjusted below already carries that style.
     */
    public InterstitialDialog(final Activity activity, final int themeInt, final String mainImageUrl) {
        super(activity, themeInt);
        this.activity = activity;
        this.themeInt = themeInt;
        this.mainImageUrl = mainImageUrl;
        WindowManager.LayoutParams layoutParams = null;
        final Window window = getWindow();
        if (window != null) {
            layoutParams = window.getAttributes();
        }
        if (layoutParams != null) {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        if (layoutParams != null) {
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        if (layoutParams != null) {
            layoutParams.gravity = Gravity.CENTER;
        }
        final Window window2 = getWindow();
        if (window2 != null) {
            window2.setAttributes(layoutParams);
        }
        initDialog();
    }

    private final void initDialog() {
        setContentView(R.layout.layout_interstitial_view);
        ((ImageView)findViewById(R.id.interstitial_main_image)).setOnClickListener(this);
        ((ImageView)findViewById(R.id.interstitial_close)).setOnClickListener(this);
        // Taps outside the image do not close the ad.
        setCanceledOnTouchOutside(false);
        // Fires for the close button and for any other dismissal path, so onAdClose is reported
        // once per dismissal.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public final void onDismiss(DialogInterface dialog) {
                InterstitialDialog.IDialogEventListener iDialogEventListener = InterstitialDialog.this.iDialogEventListener;
                if (iDialogEventListener != null) {
                    iDialogEventListener.onAdClose();
                }
            }
        });
        // A null or empty URL skips loading, and the image view keeps whatever the layout gives
        // it.
        if (!TextUtils.isEmpty(mainImageUrl)) {
            Glide.with(activity).load(mainImageUrl).into((ImageView)findViewById(R.id.interstitial_main_image));
        }
    }

    @Override
    public void onClick(final View view) {
        // The id is boxed so that a null view yields null instead of throwing, and both branches
        // check for null before comparing.
        final Integer viewId = (view != null ? view.getId() : null);
        final int interstitial_main_image = R.id.interstitial_main_image;

        if (viewId != null && viewId == interstitial_main_image) {
            if (SspSdkKt.DEBUG) {
                Log.d(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality(""));
            }
            final IDialogEventListener iDialogEventListener = this.iDialogEventListener;
            if (iDialogEventListener != null) {
                iDialogEventListener.onAdClick();
                // A click on the main image does not dismiss the dialog, so closing is left to the
                // listener or the close button.
                return;
            }
            return;
        }
        final int interstitial_close = R.id.interstitial_close;
        if (viewId != null) {
            if (viewId == interstitial_close) {
                if (SspSdkKt.DEBUG) {
                    Log.d(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality(""));
                }
                // This dismissal runs the listener installed in initDialog, which is where
                // onAdClose gets reported.
                dismiss();
            }
        }
    }

    public final void setOnICloseListener$ssplib_1_6_6_glide4xRelease(final IDialogEventListener iDialogEventListener) {
        this.iDialogEventListener = iDialogEventListener;
    }

    public interface IDialogEventListener {
        void onAdClose();
        void onAdClick();
    }
}
