package app.data.DownloadResult.Keys.helpers.preload;

import com.bumptech.glide.Glide;

import app.AppContextHolder;
import app.data.DownloadResult.Keys.helpers.FilterItem;

// Fetches an item's picture ahead of time, so that it shows at once when the page opens.
public final class ItemPreloader {
    public static final ItemPreloader INSTANCE = new ItemPreloader();

    private ItemPreloader() {
    }

    public final void preload(FilterItem item) {
        if (item.getIcon() != null && !item.getIcon().isEmpty()) {
            Glide.with(AppContextHolder.getContext()).load(item.getIcon()).preload();
        }
    }
}
