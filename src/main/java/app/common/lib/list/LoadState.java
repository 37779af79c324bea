package app.common.lib.list;

// The state of loading more of a list, shown at its end.
public enum LoadState {
    SUCCESS,
    FAILED,
    NO_MORE
}
