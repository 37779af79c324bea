package app.feature.ImageLoader.PickerTheme.manager;

// The modes whose start times Continuation keeps, one event each.
public enum ResourceIds {
    holders, CACHE_KEY_PREFIX, LAST_CLEAN_TIME_KEY
}
