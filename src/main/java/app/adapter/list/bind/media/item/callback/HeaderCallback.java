package app.adapter.list.bind.media.item.callback;

// Told that the media list's header was tapped.
public interface HeaderCallback {
    void onHeaderClick();
}
