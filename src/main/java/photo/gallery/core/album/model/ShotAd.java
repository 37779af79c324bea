package photo.gallery.core.album.model;

import android.content.Context;
import android.widget.FrameLayout;

// The ad shown over a long album.
public interface ShotAd {
    void show(Context context, FrameLayout container);
}
