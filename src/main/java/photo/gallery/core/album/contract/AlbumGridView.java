package photo.gallery.core.album.contract;

import java.util.List;

// The album grid as its controller sees it.
public interface AlbumGridView {
    void onLoadStart();

    void onDataLoaded(List<? extends Object> data);

    void onDataChanged(List<Object> data);
}
