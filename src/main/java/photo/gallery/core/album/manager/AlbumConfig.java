package photo.gallery.core.album.manager;

import java.util.ArrayList;
import java.util.List;

import photo.gallery.core.album.anim.AnimationConfig;
import photo.gallery.core.album.model.AdProvider;

// The album's settings: its ads (no ad network is given in this build), its loading animation
// (none) and the pictures picked so far.
public class AlbumConfig {
    private final List<Long> selectedIds = new ArrayList<>();

    public AdProvider getAdProvider() {
        return null;
    }

    public AnimationConfig getAnimationConfig() {
        return null;
    }

    public List<Long> getSelectedIds() {
        return selectedIds;
    }
}
