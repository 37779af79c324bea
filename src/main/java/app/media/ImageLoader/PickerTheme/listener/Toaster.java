package app.media.ImageLoader.PickerTheme.listener;

public interface Toaster {

    void setPosition(int position);

    void reset();

}
