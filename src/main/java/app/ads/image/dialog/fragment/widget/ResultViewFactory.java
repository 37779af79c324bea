package app.ads.image.dialog.fragment.widget;

import android.content.Context;

// The result view of a scene.
public final class ResultViewFactory {
    private ResultViewFactory() {
    }

    public static ResultView create(Context context, String sceneId) {
        return new ResultView(context);
    }
}
