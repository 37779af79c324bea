package app.ads.image.dialog.fragment.widget;

import android.content.Context;

import app.ads.image.dialog.fragment.material.BannerLoadingViewFactory;

// The full-screen loading view of a scene.
public final class LoadingViewFactory {
    private LoadingViewFactory() {
    }

    public static FullScreenLoadingView create(Context context, String sceneId) {
        return BannerLoadingViewFactory.create(context, sceneId);
    }
}
