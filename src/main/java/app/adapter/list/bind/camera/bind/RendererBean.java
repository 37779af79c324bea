/*
 * Wraps one android.hardware.Camera opened by index and forwards most MenuActionListener calls to
 * it, with null-guarded calls doing nothing, or getters returning null, once the camera has been
 * released. Supported picture and preview size lists are copied into the app's own Size type. The
 * setters for picture size, preview size and fallback mode only store values, and setParameters
 * reads them. In fallback mode 2 it reapplies those sizes and retries after the framework rejects
 * a parameter set. Calling release makes later null-guarded calls no-ops.
 */
package app.adapter.list.bind.camera.bind;

import android.annotation.TargetApi;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.List;

import app.adapter.list.bind.StringDecoder;
import app.common.list.renderer.model.Size;

/** A facade for a {@link Camera} object.
 * @see MenuActionListener */
public class RendererBean implements MenuActionListener {

    /**
     * Camera handle from Camera.open; release sets it to null, and that null is what the checks in
     * the other methods test for.
     */
    public Camera INSTANCE;
    /**
     * Picture size stored by setPictureSize and reapplied only in the mode-2 retry inside
     * setParameters.
     */
    public Size URL_FORMAT;
    /**
     * Preview size stored by setFallbackPreviewSize and reapplied only in the same mode-2 retry.
     */
    public Size KEY_TAG;
    /**
     * Fallback mode stored by setFallbackMode; it starts at 0, so the retry in setParameters stays
     * off until it is set to 2.
     */
    public int CHARSET_NAME = 0;

    static {
        StringDecoder.decode("");
    }

    public RendererBean(int index) {
        // Camera.open throws a RuntimeException when the camera cannot be opened, so construction
        // fails rather than leaving INSTANCE null.
        this.INSTANCE = Camera.open(index);
    }

    @Override
    public Camera.Parameters getParameters() {
        return INSTANCE != null ? INSTANCE.getParameters() : null;
    }

    @Override
    public void lock() {
        if (INSTANCE != null) INSTANCE.lock();
    }

    @Override
    public void release() {
        if (INSTANCE != null) {
            INSTANCE.release();
            // Clearing the field after release turns later guarded calls into no-ops and makes a
            // second release harmless.
            INSTANCE = null;
        }
    }

    @Override
    public void unlock() {
        if (INSTANCE != null) INSTANCE.unlock();
    }

    @Override
    public List<Size> getSupportedPictureSizes() {
        if (INSTANCE == null) return null;
        // Each call fetches a fresh Parameters object from the camera, and the result is a new
        // ArrayList, so editing the returned list does not change the camera.
        List<Camera.Size> viewSizes = INSTANCE.getParameters().getSupportedPictureSizes();
        List<Size> sizes = new ArrayList<>();
        for (Camera.Size viewSize : viewSizes) {
            sizes.add(new Size(viewSize.width, viewSize.height));
        }
        return sizes;
    }

    public void setPictureSize(Size size) {
        this.URL_FORMAT = size;
    }

    @Override
    public void setErrorCallback(Camera.ErrorCallback cb) {
        if (INSTANCE != null) INSTANCE.setErrorCallback(cb);
    }

    @TargetApi(17)
    public void setShutterSoundEnabled(boolean enabled) {
        if (INSTANCE != null)  INSTANCE.enableShutterSound(enabled);

    }

    @Override
    public void reconnect() {
        try {
            // The IOException from reconnect is swallowed, so the caller gets no signal when
            // regaining the camera fails.
            if (INSTANCE != null) INSTANCE.reconnect();
        } catch (IOException ignored) { }
    }

    public void setFallbackPreviewSize(Size size) {
        this.KEY_TAG = size;
    }

    @Override
    public void setPreviewDisplay(SurfaceHolder surfaceHolder) {
        try {
            // The checked IOException is rethrown unchecked, so the interface method needs no
            // throws clause.
            INSTANCE.setPreviewDisplay(surfaceHolder);
        } catch (IOException e) { throw new RuntimeException(e); }
    }

    @Override
    public void cancelAutoFocus() {
        if (INSTANCE != null) INSTANCE.cancelAutoFocus();
    }

    @Override
    @TargetApi(16)
    public void setAutoFocusMoveCallback(Object cb) {
        // The cast throws ClassCastException unless the object is a Camera.AutoFocusMoveCallback.
        if (INSTANCE != null) INSTANCE.setAutoFocusMoveCallback((Camera.AutoFocusMoveCallback) cb);
    }

    @Override
    public void addCallbackBuffer(byte[] data) {
        if (INSTANCE != null) INSTANCE.addCallbackBuffer(data);
    }

    @Override
    public void setDisplayOrientation(int displayOrientation) {
        if (INSTANCE != null) INSTANCE.setDisplayOrientation(displayOrientation);
    }

    @Override
    public void startPreview() {
        if (INSTANCE != null) INSTANCE.startPreview();
    }

    @Override
    public void takePicture(Camera.ShutterCallback shutterCallback,
                            Camera.PictureCallback rawCallback, Camera.PictureCallback jpegCallback) {
        if (INSTANCE != null) INSTANCE.takePicture(shutterCallback, rawCallback, jpegCallback);
    }

    @Override
    public void setPreviewCallback(Camera.PreviewCallback cb) {
        if (INSTANCE != null) INSTANCE.setPreviewCallback(cb);
    }

    @Override
    public void autoFocus(Object cb) {
        if (INSTANCE != null) INSTANCE.autoFocus((Camera.AutoFocusCallback) cb);
    }

    @Override
    public void setPreviewCallbackWithBuffer(Camera.PreviewCallback cb) {
        if (INSTANCE != null) INSTANCE.setPreviewCallbackWithBuffer(cb);
    }

    @Override
    public void setZoomChangeListener(Camera.OnZoomChangeListener listener) {
        if (INSTANCE != null) INSTANCE.setZoomChangeListener(listener);
    }

    @Override
    public void stopPreview() {
        if (INSTANCE != null) INSTANCE.stopPreview();
    }

    @Override
    public void setPreviewTexture(SurfaceTexture surfaceTexture) {
        try {
            if (INSTANCE != null) INSTANCE.setPreviewTexture(surfaceTexture);
        } catch (IOException e) {
            // Same unchecked rethrow as setPreviewDisplay.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void startFaceDetection() {
        if (INSTANCE != null) INSTANCE.startFaceDetection();
    }

    @Override
    public Bundle getExtras() {
        return null;
    }

    @Override
    public void setParameters(Camera.Parameters params) {
        if (INSTANCE == null) return;
        try {
            // A ConcurrentModificationException is ignored, and the parameters are then simply not
            // applied.
            INSTANCE.setParameters(params);
        } catch (ConcurrentModificationException ignored) {
        } catch (RuntimeException e) {
            // In fallback mode 2, retry with the stored preview and picture sizes.
            if (CHARSET_NAME == 2) {
                // Example: in mode 2 with KEY_TAG at 640x480, a rejected set is retried with
                // preview 640x480 and the picture size from URL_FORMAT, and a null size leaves
                // that value in params unchanged. In any other mode the RuntimeException is
                // swallowed and nothing is applied.
                if (KEY_TAG != null) params.setPreviewSize(KEY_TAG.getWidth(), KEY_TAG.getHeight());
                if (URL_FORMAT != null) params.setPictureSize(URL_FORMAT.getWidth(), URL_FORMAT.getHeight());
                // The retry is not caught, so a second rejection reaches the caller.
                INSTANCE.setParameters(params);
            }
        }
    }

    public void setFallbackMode(int fallbackMode) {
        this.CHARSET_NAME = fallbackMode;
    }

    public void setFaceDetectionListener(Object listener) {
        // The cast throws ClassCastException unless the object is a Camera.FaceDetectionListener.
        if (INSTANCE != null) INSTANCE.setFaceDetectionListener((Camera.FaceDetectionListener) listener);
    }

    @Override
    public void stopFaceDetection() {
        if (INSTANCE != null) INSTANCE.stopFaceDetection();
    }

    public boolean isSmoothZoomSupported() {
        return false;
    }

    @Override
    public float getMaxZoom() {
        return 0;
    }

    @Override
    public void setZoom(float zoomValue) {

    }

    @Override
    public List<Size> getSupportedPreviewSizes() {
        if (INSTANCE == null) return null;
        List<Camera.Size> viewSizes = INSTANCE.getParameters().getSupportedPreviewSizes();
        List<Size> sizes = new ArrayList<>();
        // Converts each entry the same way getSupportedPictureSizes does, into a new list of app
        // Size values.
        for (Camera.Size viewSize : viewSizes) sizes.add(new Size(viewSize.width, viewSize.height));
        return sizes;
    }

    @Override
    public int getFlashMode() {
        return -1;
    }

    @Override
    public void setFlashMode(int mode) {

    }

    @Override
    public void setFocusArea(Rect focusArea) {

    }

    public void setPreviewSizeLimit(Size size) {

    }

    public void setPictureSizeLimit(Size size) {

    }

}
