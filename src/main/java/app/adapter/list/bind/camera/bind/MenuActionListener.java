package app.adapter.list.bind.camera.bind;

import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.List;

import app.adapter.list.bind.StringDecoder;
import app.core.list.device.model.CameraItem;

public interface MenuActionListener {
    static boolean initialize() {
        StringDecoder.jpegQuality("");

        return true;
    }

    class Callback2 extends Exception {
    }

    // Evaluated once, when the interface is initialized.
    boolean initialized = initialize();

    void setPreviewCallback(final Camera.PreviewCallback callback);

    int getFlashMode();

    void addCallbackBuffer(final byte[] callbackBuffer);

    void setDisplayOrientation(final int degrees);

    void setPreviewFormat(final int format);

    void setPreviewTexture(final SurfaceTexture surfaceTexture);

    void setErrorCallback(final Camera.ErrorCallback errorCallback);

    void startPreview() throws IOException;

    void unlock();

    void setZoomChangeListener(final Camera.OnZoomChangeListener listener);

    void stopFaceDetection();

    void stopPreview();

    void setParameters(final Camera.Parameters parameters);

    void setFocusListener(final CameraItem listener);

    void release();

    void close();

    void setItem(final CameraItem item);

    void setPreviewDisplay(final SurfaceHolder holder) throws IOException;

    void setUserData(Object data);

    boolean isReady();

    void takePicture(Camera.ShutterCallback shutterCallback, Camera.PictureCallback rawCallback, Camera.PictureCallback jpegCallback);

    void cancelAutoFocus();

    Bundle getExtras();

    void setEnabled(boolean enabled);

    void setFlashMode(final int flashMode);

    void setFocusArea(android.graphics.Rect rect);

    void setOneShotPreviewCallback(final Camera.PreviewCallback callback);

    void setTag(final Object tag);

    void setListener(CameraItem listener);

    void lock();

    void setTarget(Object target);

    void setMessageListener(CameraItem listener);

    void setZoom(float zoom);

    void startFaceDetection();

    Camera.Parameters getParameters();

    float getMaxZoom();

    List<CameraItem> getItems();

    List<CameraItem> getSizes();
}
