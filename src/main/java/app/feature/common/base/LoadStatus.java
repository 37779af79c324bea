package app.feature.common.base;

// Where the loading of a list stands, shown at its foot.
public enum LoadStatus {
    LOADING, COMPLETE, END, ERROR
}
