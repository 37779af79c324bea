package app.adapter.list.bind;

import app.sdk.core.config.model.ImageLoader;

/**
 * Callbacks for one list item; onItemBound receives the item and its position.
 */
public interface MediaItem2 {
    void onItemBound(ImageLoader item, int position);

    void onLoadFailed();

    void onRefresh();

    void onVisibilityChanged(boolean visible);

    void onAdClicked();

    void onAdClosed();

}
