/*
 * Static helpers that forward to ScreenLauncher.INSTANCE: openDetail always passes true plus the
 * movie fields, and openAd passes the dialog flag and null.
 */
package app.adapter.list.bind.callbacks.BaseCallback;

import android.app.Activity;

import app.api.Callback2.RendererBean.ScreenLauncher;

public class RendererBean {
    public static void openDetail(Activity mContext, String movieId, String movieName, String playUrl) {
        ScreenLauncher.INSTANCE.showDetail(mContext, true, movieId, movieName, playUrl);
    }

    public static void openAd(Activity mContext, boolean showDialog) {
        ScreenLauncher.INSTANCE.showAd(mContext, showDialog, null);
    }
}
