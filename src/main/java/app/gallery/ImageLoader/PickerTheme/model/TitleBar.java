package app.gallery.ImageLoader.PickerTheme.model;

// The picker's title bar setting: whether its top bar shows.
public class TitleBar {
    public boolean visible;

    public boolean isVisible() {
        return visible;
    }
}
