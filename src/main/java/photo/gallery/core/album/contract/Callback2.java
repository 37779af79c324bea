package photo.gallery.core.album.contract;

import java.util.List;

// The album grid as its controller sees it.
public interface Callback2 {
    void onLoadStart();

    void onDataLoaded(List<? extends Object> data);

    void onDataChanged(List<Object> data);
}
