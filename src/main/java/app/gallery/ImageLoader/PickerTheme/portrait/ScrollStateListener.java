package app.gallery.ImageLoader.PickerTheme.portrait;

// Told when the portrait picker's grid starts flinging and when it comes to rest.
public interface ScrollStateListener {
    void onPause();

    void onIdle();
}
