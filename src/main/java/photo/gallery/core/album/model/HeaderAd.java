package photo.gallery.core.album.model;

import android.view.View;

// The ad above the album's pictures.
public interface HeaderAd {
    boolean isReady();

    void show(View container);
}
