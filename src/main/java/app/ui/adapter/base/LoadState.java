package app.ui.adapter.base;

// What the footer of a list that loads more shows: loading, nothing more, a failed load (tapped to
// try again), done, or nothing.
public enum LoadState {
    URL_FORMAT,
    CACHE_KEY_PREFIX,
    LAST_CLEAN_TIME_KEY,
    LAST_UPDATE_KEY,
    CHECK_KEY_FORMAT
}
