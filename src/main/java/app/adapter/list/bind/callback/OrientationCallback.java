package app.adapter.list.bind.callback;

// Told the device angle, in degrees, each time it changes.
public interface OrientationCallback {
    void onOrientation(int orientation);
}
