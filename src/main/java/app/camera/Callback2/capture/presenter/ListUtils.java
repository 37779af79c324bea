package app.camera.Callback2.capture.presenter;

// The photo picker's presenter: the picture taken or picked, and the page's reset.
public interface ListUtils {
    void dismiss();

    void handleCameraResult(String uri);

    void handleGalleryResult(String uri);
}
