package app.adapter.list.bind.filter;

import java.io.File;

import app.media.list.gallery.model.Item;

public final class ItemFilter {

    // A picture that is still there to be shown.
    public static boolean isValid(Item item) {
        return item != null && item.getValue() != null && new File(item.getValue()).isFile();
    }
}
