package theme.mode;

// How a page shows in the dark theme.
public enum DisplayMode {
    NONE,
    RECYCLER
}
