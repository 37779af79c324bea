package app.adapter.list.bind.camera.bind;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

// The capture results of the Camera2 facade: follows the focus state, answers a tap-to-focus run
// once the focus locks, and moves a still capture on from the focus lock (state 2) through the
// exposure precapture (state 3) to the picture.
public final class PreviewCaptureCallback extends CameraCaptureSession.CaptureCallback {
    public static final long FOCUS_TIMEOUT_MS = 3000L;

    public final BaseCallback camera;

    public PreviewCaptureCallback(BaseCallback camera) {
        this.camera = camera;
    }

    @Override
    public void onCaptureProgressed(CameraCaptureSession session, CaptureRequest request, CaptureResult partialResult) {
        process(partialResult);
    }

    @Override
    public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
        process(result);
    }

    public final void process(CaptureResult result) {
        Integer afState = BaseCallback.setAfState(camera, result.get(CaptureResult.CONTROL_AF_STATE));
        boolean locked = afState != null && (afState == CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED
                || afState == CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED);
        boolean timedOut = System.currentTimeMillis() - BaseCallback.getLastFocusTime(camera) > FOCUS_TIMEOUT_MS;
        if (afState != null && afState != BaseCallback.getBaseBitmap(camera)) {
            BaseCallback.setBaseBitmap(camera, afState);
            if (BaseCallback.getAdHolder(camera) != null) {
                BaseCallback.getAdHolder(camera).onAutoFocusMoving(afState == CaptureResult.CONTROL_AF_STATE_PASSIVE_SCAN, null);
            }
        }
        if (BaseCallback.getDismissOnTouch(camera) == 5 && !BaseCallback.isCtaText(camera) && locked) {
            BaseCallback.setCta(camera, true);
            boolean focused = afState == CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED;
            BaseCallback.setBlurredBitmap(camera, focused);
            if (BaseCallback.getAutoDismiss(camera) != null) {
                BaseCallback.getAutoDismiss(camera).onAutoFocus(focused, null);
            }
        }
        switch (BaseCallback.getFetchGroupedPairs(camera)) {
            case 2:
                if (locked || timedOut) {
                    BaseCallback.setFetchGroupedPairs(camera, 0);
                    BaseCallback.runCheckFocus(camera);
                }
                break;
            case 3:
                Integer aeState = result.get(CaptureResult.CONTROL_AE_STATE);
                if (aeState == null || aeState != CaptureResult.CONTROL_AE_STATE_PRECAPTURE || timedOut) {
                    BaseCallback.setFetchGroupedPairs(camera, 0);
                    camera.captureStillImage();
                }
                break;
            default:
                break;
        }
    }
}
