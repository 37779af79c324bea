/*
 * Declares a camera facade over android.hardware.Camera operations: preview setup and start/stop,
 * parameters, flash, zoom, focus, face detection, picture capture and lock/unlock/release.
 * Abstract methods must be implemented, while most optional hooks default to no-ops or to null or
 * true results. Loading the interface runs initialize once to set the initialized field.
 */
package app.adapter.list.bind.camera.bind;

import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.List;

import app.adapter.list.bind.StringDecoder;
import app.common.list.renderer.model.Size;
import app.core.list.device.model.CameraItem;

public interface MenuActionListener {
    /**
     * Calls StringDecoder.jpegQuality, discards its result and always returns true; if that call
     * throws, interface initialization fails instead.
     */
    static boolean initialize() {
        StringDecoder.jpegQuality("");

        return true;
    }

    /**
     * Empty checked exception type that adds nothing to Exception.
     */
    class Callback2 extends Exception {
    }

    // Evaluated once, when the interface is initialized.
    boolean initialized = initialize();

    void setPreviewCallback(final Camera.PreviewCallback callback);

    int getFlashMode();

    void addCallbackBuffer(final byte[] callbackBuffer);

    void setDisplayOrientation(final int degrees);

    /**
     * Ignores the format by default, so implementations that do not override this keep their
     * current preview format.
     */
    default void setPreviewFormat(final int format) {
    }

    void setPreviewTexture(final SurfaceTexture surfaceTexture);

    void setErrorCallback(final Camera.ErrorCallback errorCallback);

    /**
     * Declares IOException, so callers must handle a preview that fails to start.
     */
    void startPreview() throws IOException;

    void unlock();

    void setZoomChangeListener(final Camera.OnZoomChangeListener listener);

    default void stopFaceDetection() {
    }

    void stopPreview();

    void setParameters(final Camera.Parameters parameters);

    default void setFocusListener(final CameraItem listener) {
    }

    void release();

    default void close() {
    }

    default void setItem(final CameraItem item) {
    }

    void setPreviewDisplay(final SurfaceHolder holder) throws IOException;

    default void setUserData(Object data) {
    }

    /**
     * Reports ready by default; only overriding implementations can report false.
     */
    default boolean isReady() {
        return true;
    }

    void takePicture(Camera.ShutterCallback shutterCallback, Camera.PictureCallback rawCallback, Camera.PictureCallback jpegCallback);

    void cancelAutoFocus();

    /**
     * Returns null by default, so callers must check the result before reading extras.
     */
    default Bundle getExtras() {
        return null;
    }

    default void setEnabled(boolean enabled) {
    }

    void setFlashMode(final int flashMode);

    default void setFocusArea(android.graphics.Rect rect) {
    }

    default void setOneShotPreviewCallback(final Camera.PreviewCallback callback) {
    }

    default void setTag(final Object tag) {
    }

    default void setListener(CameraItem listener) {
    }

    void lock();

    default void setTarget(Object target) {
    }

    default void setMessageListener(CameraItem listener) {
    }

    void setZoom(float zoom);

    default void startFaceDetection() {
    }

    Camera.Parameters getParameters();

    float getMaxZoom();

    /**
     * Both list getters default to null rather than an empty list, so callers must check for null.
     */
    default List<CameraItem> getItems() {
        return null;
    }

    default List<CameraItem> getSizes() {
        return null;
    }

    // Members that both facades (Camera1: RendererBean, Camera2: BaseCallback) give.
    void autoFocus(Object callback);

    void reconnect();

    void setAutoFocusMoveCallback(Object callback);

    void setPreviewCallbackWithBuffer(Camera.PreviewCallback callback);

    /**
     * Returns the app's Size type rather than Camera.Size.
     */
    List<? extends Size> getSupportedPreviewSizes();

    List<? extends Size> getSupportedPictureSizes();
}
