package app.gallery.ImageLoader.PickerTheme.app;

// The picker's loading animation: a raw animation resource, or 0 for none.
public class LoadingResources {
    public int loadingState;

    public int getLoadingState() {
        return loadingState;
    }
}
