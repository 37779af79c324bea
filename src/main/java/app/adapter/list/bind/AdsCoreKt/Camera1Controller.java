package app.adapter.list.bind.AdsCoreKt;

import android.graphics.Rect;
import android.hardware.Camera;
import android.os.HandlerThread;
import android.util.Size;

import app.adapter.list.bind.camera.AdConfig;

// The Camera1 side of the camera switch (CameraSwitch): the Camera1 engine (camera/AdConfig) under the
// names that the switch calls; a taken picture goes to the renderer's onFrame.
public class Camera1Controller extends AdConfig {
    public CameraSwitch.Callback2 cameraCallback;
    public CameraSwitch.RendererBean renderer;

    public Camera1Controller(HandlerThread thread) {
        super(thread);
        setCompanion(new app.adapter.list.bind.camera.Camera1Callbacks.Companion() {
            @Override
            public void onStart() {
                if (renderer != null) {
                    renderer.onCreated();
                }
                if (cameraCallback != null) {
                    cameraCallback.onOpened();
                }
            }

            @Override
            public void resetFocus() {
                Camera1Controller.this.resetFocus();
            }
        });
    }

    public void setCameraCallback(CameraSwitch.Callback2 callback) {
        cameraCallback = callback;
    }

    public void setFront(boolean front) {
        setKeyPrefix(front);
    }

    public void openCamera(int cameraId) {
        try {
            open(cameraId);
        } catch (RuntimeException e) {
            if (cameraCallback != null) {
                cameraCallback.onFailed();
            }
        }
    }

    public void closeCamera() {
        release();
    }

    public Size[] getSupportedPreviewSizes() {
        return getPreviewSizes();
    }

    public Size[] getSupportedPictureSizes() {
        return getPictureSizes();
    }

    public void setRenderer(CameraSwitch.RendererBean renderer) {
        this.renderer = renderer;
    }

    public int getDisplayOrientation(int degrees, int cameraId) {
        return getDisplayRotation(degrees, cameraId);
    }

    public void focusOnPoint(int x, int y, Rect viewBounds, Rect viewSize) {
        configure(x, y, viewBounds, viewSize);
    }

    public void setTemplateEnabled(boolean flashOn) {
        setFlashEnabled(flashOn);
    }

    public Camera.Parameters getParameters() {
        return getInstance();
    }

    public void setParameters(Camera.Parameters parameters) {
        applyParameters(parameters);
    }

    // Focuses, takes the picture and hands its JPEG bytes to the renderer.
    public void takePicture() {
        requestPicture(new app.adapter.list.bind.camera.Camera1Callbacks.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data) {
                if (renderer != null) {
                    renderer.onFrame(data);
                }
            }

            @Override
            public void onFinished() {
            }
        });
    }
}
