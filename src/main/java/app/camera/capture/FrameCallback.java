/*
 * Callback that passes an orientation value together with a selected CacheKey entry.
 */
package app.camera.capture;

public interface FrameCallback {
    void onFrameSelected(int orientation, CacheKey frameId);
}
