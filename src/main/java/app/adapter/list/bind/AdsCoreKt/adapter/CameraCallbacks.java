package app.adapter.list.bind.AdsCoreKt.adapter;

// The clicks of the camera screen's controls (weltera.ElementViewGroup).
public interface CameraCallbacks {
    void onGridToggled(boolean visible);

    void onCaptureReset();

    void onCloseRequested();

    void onFilterChanged(boolean plus, int index);

    void onPictureEvent(boolean isVideo);

    void onModeChanged(int mode);

    void onFlashChanged();

    void onRingSelected(int mode);

    void onGalleryClick();

    void onTabSelected(int mode);
}
