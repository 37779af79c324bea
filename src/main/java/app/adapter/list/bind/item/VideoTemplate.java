package app.adapter.list.bind.item;

import java.io.Serializable;

import app.adapter.list.bind.video.Item;

// A video template of a template category (item/VideoCategory): a video of its list.
public final class VideoTemplate extends Item implements Serializable {
    public VideoTemplate(int id, String coverUrl) {
        super(id, coverUrl);
    }
}
