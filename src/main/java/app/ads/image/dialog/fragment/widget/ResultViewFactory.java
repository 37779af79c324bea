package app.ads.image.dialog.fragment.widget;

import android.content.Context;

import app.ads.image.dialog.fragment.banner.Callback2.view.BannerResultView;
import app.ads.image.dialog.fragment.banner.Callback2.view.ResultViewPicker;

// The result view of a scene.
public final class ResultViewFactory {
    private ResultViewFactory() {
    }

    public static ResultView create(Context context, String sceneId) {
        BannerResultView view = ResultViewPicker.INSTANCE(context, sceneId, null, null);
        view.setListener(view::requestUnlock);
        return view;
    }
}
