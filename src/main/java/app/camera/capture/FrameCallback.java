package app.camera.capture;

public interface FrameCallback {
    void onFrameSelected(int orientation, FrameItem frameId);
}
