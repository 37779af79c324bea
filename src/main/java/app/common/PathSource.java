package app.common;

import app.ui.detail.page.config.MediaSource;

// The media of one path.
public final class PathSource implements MediaSource {
    public final String path;

    public PathSource(String path) {
        this.path = path;
    }
}
