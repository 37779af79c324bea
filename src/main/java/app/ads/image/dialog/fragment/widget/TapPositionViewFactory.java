package app.ads.image.dialog.fragment.widget;

import android.content.Context;

import app.ads.image.dialog.fragment.fragment.EffectListFactory;

// The effect list of a scene.
public final class TapPositionViewFactory {
    private TapPositionViewFactory() {
    }

    public static TapPositionView create(Context context, String sceneId) {
        return EffectListFactory.create(context, sceneId);
    }
}
