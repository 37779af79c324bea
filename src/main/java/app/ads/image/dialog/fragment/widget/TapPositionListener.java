package app.ads.image.dialog.fragment.widget;

import app.ads.image.dialog.fragment.fragment.EffectListListener;

// What the photo-effect page hears from its effect list; the bottom tools switch full screen.
public interface TapPositionListener extends EffectListListener {
    void onFullScreen();

    @Override
    default void onBottomTools() {
        onFullScreen();
    }
}
