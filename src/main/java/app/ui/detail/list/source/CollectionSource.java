package app.ui.detail.list.source;

import app.ui.detail.page.config.MediaSource;

// The media of one collection, its videos or its pictures.
public final class CollectionSource implements MediaSource {
    public final String value;
    public final boolean video;

    public CollectionSource(String value, boolean video) {
        this.value = value;
        this.video = video;
    }
}
