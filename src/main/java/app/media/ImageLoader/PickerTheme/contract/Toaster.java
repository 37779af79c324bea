package app.media.ImageLoader.PickerTheme.contract;

// The media picker's presenter: it reads the pictures again, and acts on the one picked.
public interface Toaster {
    void refresh();

    void selectPosition(int position);
}
