package app.adapter.list.bind.impl.prefetch.view;

// A prefetch target that shows its items again when asked.
public interface RefreshableTarget {
    void refresh();
}
