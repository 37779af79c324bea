package app.adapter.list.bind.camera;

// The callbacks of the Camera1 engine (AdConfig): the picture's bytes, and the camera's start.
public final class Camera1Callbacks {

    public interface PictureCallback {
        void onPictureTaken(byte[] data);

        void onFinished();
    }

    public interface Companion {
        void onStart();

        void resetFocus();
    }
}
