package app.media.ImageLoader.PickerTheme.selection;

import java.util.ArrayList;
import java.util.List;

// The ids of the pictures picked in this picking session, in the order they were picked.
public final class SelectionStore {
    public final List<Long> selectedIds = new ArrayList<>();

    public List<Long> getSelectedIds() {
        return selectedIds;
    }
}
