package app.ads.image.dialog.fragment.widget;

import android.content.Context;

import app.ads.image.dialog.fragment.banner.Callback2.view.ApiException;
import app.ads.image.dialog.fragment.banner.Callback2.view.Continuation;

// The result view of a scene.
public final class ResultViewFactory {
    private ResultViewFactory() {
    }

    public static ResultView create(Context context, String sceneId) {
        ApiException view = Continuation.INSTANCE(context, sceneId, null, null);
        view.setListener(view::requestUnlock);
        return view;
    }
}
