package app.adapter.list.bind.AdsCoreKt;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.HandlerThread;

import app.adapter.list.bind.camera.bind.BaseCallback;
import app.adapter.list.bind.camera.bind.MenuActionListener;
import app.adapter.list.bind.camera.bind.RendererBean;
import app.camera.list.size.model.Toaster;

// The Camera2 side of the camera switch (CameraSwitch), on the camera facade: the Camera2 facade
// (camera/bind/BaseCallback), or the Camera1 facade (camera/bind/RendererBean) when the Camera2
// one refuses the camera; a taken picture goes to the renderer's onFrame.
public class Camera2Controller {
    public final Context context;
    public final HandlerThread thread;
    public MenuActionListener facade;
    public CameraSwitch.Callback2 cameraCallback;
    public CameraSwitch.RendererBean renderer;
    public boolean front;
    public boolean flashOn;

    public Camera2Controller(Context context, HandlerThread thread) {
        this.context = context;
        this.thread = thread;
    }

    public CameraManager getCameraManager() {
        return context.getSystemService(CameraManager.class);
    }

    public void setCameraCallback(CameraSwitch.Callback2 callback) {
        cameraCallback = callback;
    }

    public void setFront(boolean front) {
        this.front = front;
    }

    public void openCamera(String cameraId, CameraCharacteristics characteristics) {
        releaseCamera();
        int id = Integer.parseInt(cameraId);
        try {
            facade = new BaseCallback(id);
        } catch (MenuActionListener.Callback2 unsupported) {
            facade = new RendererBean(id);
        }
        setTemplateEnabled(flashOn);
        if (renderer != null) {
            renderer.onCreated();
        }
        if (cameraCallback != null) {
            cameraCallback.onOpened();
        }
    }

    public void setRenderer(CameraSwitch.RendererBean renderer) {
        this.renderer = renderer;
    }

    public void setPreviewTexture(SurfaceTexture texture) {
        if (facade != null) {
            facade.setPreviewTexture(texture);
        }
    }

    public void startPreview() {
        if (facade != null) {
            try {
                facade.startPreview();
            } catch (java.io.IOException ignored) {
            }
        }
    }

    public void closeCamera() {
        if (facade instanceof BaseCallback) {
            ((BaseCallback) facade).closeSession();
        } else if (facade != null) {
            facade.stopPreview();
        }
    }

    public void releaseCamera() {
        if (facade != null) {
            facade.release();
            facade = null;
        }
    }

    public void release() {
        releaseCamera();
    }

    // Focuses on the touched point (x, y of the view).
    public void focusOnPoint(int x, int y, Rect viewSize, CameraCharacteristics characteristics) {
        if (facade instanceof BaseCallback) {
            ((BaseCallback) facade).setResultView(new Rect(0, 0, x, y));
        }
        if (facade != null) {
            facade.autoFocus(null);
        }
    }

    // Flash on (fired with each picture) or off.
    public void setTemplateEnabled(boolean flashOn) {
        this.flashOn = flashOn;
        if (facade != null) {
            facade.setFlashMode(flashOn ? 2 : 1);
        }
    }

    public void setPictureSize(Point size) {
        if (facade instanceof BaseCallback) {
            ((BaseCallback) facade).setToasterOutput(new Toaster(size.x, size.y));
        } else if (facade != null) {
            Camera.Parameters parameters = facade.getParameters();
            parameters.setPictureSize(size.x, size.y);
            facade.setParameters(parameters);
        }
    }

    public void setPreviewSize(Point size) {
        if (facade instanceof BaseCallback) {
            ((BaseCallback) facade).setToaster(new Toaster(size.x, size.y));
        } else if (facade != null) {
            Camera.Parameters parameters = facade.getParameters();
            parameters.setPreviewSize(size.x, size.y);
            facade.setParameters(parameters);
        }
    }

    public void takePicture() {
        if (facade != null) {
            facade.takePicture(null, null, (data, camera) -> {
                if (renderer != null) {
                    renderer.onFrame(data);
                }
            });
        }
    }
}
