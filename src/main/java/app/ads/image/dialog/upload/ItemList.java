package app.ads.image.dialog.upload;

import java.util.Collections;
import java.util.List;

// The items that one answer of the image server holds.
public final class ItemList<T> {
    private List<T> list = Collections.emptyList();

    public final void setList(List<T> list) {
        this.list = list;
    }

    public final List<T> getData() {
        return list;
    }
}
