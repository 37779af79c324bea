package app.ads.image.dialog.fragment.widget;

import app.ads.image.dialog.fragment.fragment.AlbumPreviewFragment;

// What the photo-effect page hears from its effect list; the bottom tools switch full screen.
public interface TapPositionListener extends AlbumPreviewFragment {
    void onFullScreen();

    @Override
    default void onBottomTools() {
        onFullScreen();
    }
}
