package photo.gallery.core.album.model;

import androidx.recyclerview.widget.RecyclerView;

// Loads the ads that go among the album's pictures.
public interface AdLoader {
    void load(RecyclerView list, String placement, AdCallback callback);
}
