package app.feature.core.ui.data.tracking;

import app.common.core.ui.core.ContentItem;

// The id under which a piece of content is reported.
public final class ItemTracker {
    public static final ItemTracker INSTANCE = new ItemTracker();

    private ItemTracker() {
    }

    public final String getTrackingId(ContentItem item) {
        return String.valueOf(item.id);
    }
}
