package app.ui.slot.adlist;

// The state of a list's last row: more can be loaded, loading failed, or the list has ended.
public enum LoadMoreStatus {
    COMPLETE, FAIL, END
}
