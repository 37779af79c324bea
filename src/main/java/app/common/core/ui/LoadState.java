package app.common.core.ui;

// What a list shows after its items: nothing more, more to load, or the end.
public enum LoadState {
    NONE, HAS_MORE, NO_MORE
}
