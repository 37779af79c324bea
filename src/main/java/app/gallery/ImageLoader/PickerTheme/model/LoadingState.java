package app.gallery.ImageLoader.PickerTheme.model;

// Where the portrait picker's loading block stands.
public enum LoadingState {
    IDLE, CHECKING, LOADING, SHOWING, HIDING
}
