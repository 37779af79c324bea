package app.gallery.select.grid.loader;

import app.gallery.select.grid.model.MediaListener;

// The settings that the media grid is loaded with.
public final class LoaderConfig {
    public final MediaListener listener;

    public LoaderConfig(MediaListener listener) {
        this.listener = listener;
    }

    public MediaListener getListener() {
        return listener;
    }
}
