package app.core.lib.common.util;

import android.hardware.Camera;

// Whether the device has a front (selfie) camera; the info is filled with each camera's in turn.
public final class CameraHelper {
    private CameraHelper() {
    }

    @SuppressWarnings("deprecation")
    public static boolean isCameraFacing(Camera.CameraInfo info) {
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return true;
            }
        }
        return false;
    }
}
