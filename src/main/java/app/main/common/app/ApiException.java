package app.main.common.app;

// Told which colour was picked in the colour list.
public interface ApiException {
    void onColorSelected(int color);
}
