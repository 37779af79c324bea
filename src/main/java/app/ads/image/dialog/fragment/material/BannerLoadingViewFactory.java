package app.ads.image.dialog.fragment.material;

import android.content.Context;

import app.ads.image.dialog.fragment.fragment.BaseLoadingView;
import app.ads.image.dialog.fragment.fragment.BannerLoadingView;

public final class BannerLoadingViewFactory {

    /**
     * Builds a new BannerLoadingView on every call; nothing is reused.
     */
    public static final BaseLoadingView create(Context context, String str) {
        return new BannerLoadingView(context, str);
    }
}
