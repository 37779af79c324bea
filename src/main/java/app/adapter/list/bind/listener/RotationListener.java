package app.adapter.list.bind.listener;

// Told the device's rotation in degrees (0, 90, 180 or 270) when it changes.
public interface RotationListener {
    void onOrientationChanged(int orientation);
}
