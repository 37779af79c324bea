/*
 * Chooses per camera between a Camera2 and a Camera1 controller, then forwards preview, focus,
 * sizing and lifecycle calls to the active one. The constructor starts one handler thread that
 * both controllers share. findCameras then records the first front and back camera ids with their
 * characteristics and leaves the back camera current. switchCamera picks front or back, sets
 * CACHE_DIR_NAME from isResolutionSupported, and opens the camera through Camera2 when that is
 * true or through Camera1 otherwise. Most forwarding methods branch on that flag, which stays
 * false (Camera1) until switchCamera runs. chooseSize reduces a list of supported sizes to one
 * preview or picture size.
 */
package app.adapter.list.bind.AdsCoreKt;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Size;
import android.view.Surface;
import android.view.WindowManager;

import app.adapter.list.bind.StringDecoder;
import app.adapter.list.bind.util.ScreenUtil;

public class CameraSwitch {

    /**
     * Camera2 controller, used while CACHE_DIR_NAME is true; it also supplies the CameraManager.
     */
    public final Camera2Controller PREF_RECORDS_KEY;
    /**
     * Camera1 controller, used while CACHE_DIR_NAME is false; camera ids are parsed as integers
     * for it.
     */
    public final Camera1Controller KEY_PREFIX;

    /**
     * Id of the first front-facing camera; isFrontCamera and currentCharacteristics compare the
     * current id against it.
     */
    public String CHARSET_NAME;
    /**
     * Id of the first back-facing camera, also used as the fallback current id.
     */
    public String URL_FORMAT;
    /**
     * Id of the selected camera, initially the back camera.
     */
    public String LAST_CLEAN_TIME_KEY;
    /**
     * CameraManager from the Camera2 controller; findCameras returns early when it is null.
     */
    public final CameraManager INSTANCE;
    public final Context CHECK_KEY_FORMAT;
    /**
     * Back camera characteristics, paired with URL_FORMAT.
     */
    public CameraCharacteristics CACHE_KEY_PREFIX;
    /**
     * Front camera characteristics, paired with CHARSET_NAME.
     */
    public CameraCharacteristics KEY_TAG;
    /**
     * True when the current camera goes through Camera2; only switchCamera assigns it.
     */
    public boolean CACHE_DIR_NAME;

    public HandlerThread LAST_UPDATE_KEY;
    /**
     * Last template flag, kept so switchCamera can replay it on whichever controller becomes
     * active.
     */
    public boolean TEMPLATE_KEY;

    public CameraSwitch(final Context context, BaseCallback Runnable, final Callback2 callback) {
        this.CHECK_KEY_FORMAT = context;

        LAST_UPDATE_KEY = new HandlerThread(StringDecoder.decode(""));
        // Started before either controller receives the thread.
        LAST_UPDATE_KEY.start();

        PREF_RECORDS_KEY = new Camera2Controller(context, LAST_UPDATE_KEY);
        PREF_RECORDS_KEY.setCameraCallback(callback);

        KEY_PREFIX = new Camera1Controller(LAST_UPDATE_KEY);

        KEY_PREFIX.setCameraCallback(callback);

        // Must be set before findCameras, which lists cameras through it.
        this.INSTANCE = PREF_RECORDS_KEY.getCameraManager();
        this.findCameras();
    }

    /**
     * With Camera2 the candidates are the current camera's SurfaceTexture output sizes, with
     * Camera1 the supported preview sizes; passing true caps candidate heights at 1.5 times the
     * requested size's shorter side.
     */
    public Size getPreviewSize(Size Size, double aspectRatio) {
        return chooseSize(
            CACHE_DIR_NAME ?
                currentCharacteristics().get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
                    .getOutputSizes(SurfaceTexture.class)
                : KEY_PREFIX.getSupportedPreviewSizes(),
            Size,
            aspectRatio,
            true
        );
    }

    /**
     * Returns false for null or legacy-level hardware; otherwise true only if some SurfaceTexture
     * output size has a longer side at least as long as the screen's longer side. Example: with a
     * 1080x2340 screen and a largest size of 1920x1080, the result is false because 1920 < 2340.
     */
    public boolean isResolutionSupported(CameraCharacteristics characteristics) {
        if (characteristics == null) {
            return false;
        }
        if (characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL) == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY) {
            return false;
        }
        boolean hasSize = false;
        Point screenSize = ScreenUtil.getScreenSize();
        int biggest = Math.max(screenSize.x, screenSize.y);
        StreamConfigurationMap streamConfigurationMap = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        Size[] sizes = streamConfigurationMap.getOutputSizes(SurfaceTexture.class);
        for (Size size : sizes) {
            // Each iteration overwrites hasSize, so the loop has to stop at the first match or a
            // later smaller size would reset it.
            hasSize =  biggest <= Math.max(size.getHeight(), size.getWidth());
            if (hasSize) {
                break;
            }
        }
        return hasSize;
    }

    public int getSensorOrientation() {
        return currentCharacteristics().get(CameraCharacteristics.SENSOR_ORIENTATION);
    }

    /**
     * true selects the front camera, false the back camera.
     */
    public void switchCamera(final boolean z) {
        CameraCharacteristics cameraCharacteristic2;
        if (z) {
            LAST_CLEAN_TIME_KEY = CHARSET_NAME;
            cameraCharacteristic2 = KEY_TAG;
        } else {
            LAST_CLEAN_TIME_KEY = URL_FORMAT;
            cameraCharacteristic2 = CACHE_KEY_PREFIX;
        }
        // 相机切换的分辨率
        CACHE_DIR_NAME = isResolutionSupported(cameraCharacteristic2);
        // Runs after CACHE_DIR_NAME is recomputed, so the stored flag reaches the controller that
        // is about to open.
        setTemplateEnabled(TEMPLATE_KEY);
        if (CACHE_DIR_NAME) {
            PREF_RECORDS_KEY.setFront(z);
            PREF_RECORDS_KEY.openCamera(LAST_CLEAN_TIME_KEY, cameraCharacteristic2);
        } else {
            // Camera1 needs an integer id; a non-numeric id or an open failure is caught and
            // ignored.
            try {
                KEY_PREFIX.setFront(z);
                KEY_PREFIX.openCamera(Integer.parseInt(LAST_CLEAN_TIME_KEY));
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * True only when a current id exists and equals the front id; if no front camera was found the
     * result is false.
     */
    public boolean isFrontCamera() {
        String str = this.LAST_CLEAN_TIME_KEY;
        return str != null && str.equals(this.CHARSET_NAME);
    }

    /**
     * Returns the front characteristics only when the current id equals the front id, and the back
     * characteristics otherwise, including when no id is current.
     */
    public CameraCharacteristics currentCharacteristics() {
        CameraCharacteristics cameraCharacteristic2;
        if (!TextUtils.isEmpty(LAST_CLEAN_TIME_KEY)) {
            if (LAST_CLEAN_TIME_KEY.equals(CHARSET_NAME)) {
                cameraCharacteristic2 = KEY_TAG;
            } else {
                cameraCharacteristic2 = CACHE_KEY_PREFIX;
            }
        } else {
            cameraCharacteristic2 = CACHE_KEY_PREFIX;
        }
        return cameraCharacteristic2;
    }

    /**
     * Same selection as getPreviewSize, but over JPEG or Camera1 picture sizes and with the looser
     * 2x height cap.
     */
    public Size getPictureSize(Size Size, double aspectRatio) {
        return chooseSize(
            CACHE_DIR_NAME
                ? currentCharacteristics().get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP).getOutputSizes(ImageFormat.JPEG)
                : KEY_PREFIX.getSupportedPictureSizes(),
            Size,
            aspectRatio,
            false
        );
    }

    public void startPreview() {
        if (CACHE_DIR_NAME) {
            PREF_RECORDS_KEY.closeCamera();
        } else {
            KEY_PREFIX.closeCamera();
        }
    }

    /**
     * Unlike the other forwarding methods, this acts on both controllers whatever CACHE_DIR_NAME
     * says.
     */
    public void releaseCamera() {
        PREF_RECORDS_KEY.releaseCamera();
        KEY_PREFIX.closeCamera();
    }

    public void setRenderer(RendererBean renderer) {
        if (CACHE_DIR_NAME) {
            PREF_RECORDS_KEY.setRenderer(renderer);
        } else {
            KEY_PREFIX.setRenderer(renderer);
        }
    }

    public void setPreviewTexture(SurfaceTexture texture) {
        if (CACHE_DIR_NAME) {
            PREF_RECORDS_KEY.setPreviewTexture(texture);
        } else {
            KEY_PREFIX.setPreviewTexture(texture);
        }
    }

    /**
     * Keeps only the first LENS_FACING_FRONT (0) and first LENS_FACING_BACK (1) camera; later
     * cameras with the same facing, and external ones, are ignored.
     */
    public final void findCameras() {
        CameraManager cameraManager = this.INSTANCE;
        if (cameraManager == null) {
            return;
        }
        try {
            String[] cameraIdList = cameraManager.getCameraIdList();
            if (cameraIdList != null && cameraIdList.length > 0) {
                for (String str : cameraIdList) {
                    CameraCharacteristics cameraCharacteristics = INSTANCE.getCameraCharacteristics(str);
                    if (cameraCharacteristics.get(CameraCharacteristics.LENS_FACING) == 0) {
                        if (TextUtils.isEmpty(this.CHARSET_NAME)) {
                            this.CHARSET_NAME = str;
                            KEY_TAG = cameraCharacteristics;
                        }
                    } else if (cameraCharacteristics.get(CameraCharacteristics.LENS_FACING) == 1 && TextUtils.isEmpty(this.URL_FORMAT)) {
                        this.URL_FORMAT = str;
                        this.LAST_CLEAN_TIME_KEY = str;
                        CACHE_KEY_PREFIX = cameraCharacteristics;
                    }
                }
            }
        } catch (CameraAccessException e) {
            // Ids found before the failure are kept and the rest stay null.
            e.printStackTrace();
        }
    }

    public void configureDisplay() {
        if (CACHE_DIR_NAME) {
            PREF_RECORDS_KEY.startPreview();
        } else {
            // Camera1 path: display rotation in degrees, then the controller's orientation for the
            // current camera, with 0 used if the id is not numeric or the call throws.
            int i = rotationToDegrees(((WindowManager) CHECK_KEY_FORMAT.getSystemService(StringDecoder.decode(""))).getDefaultDisplay().getRotation());
            int i2 = 0;
            try {
                i2 = KEY_PREFIX.getDisplayOrientation(i, Integer.parseInt(currentCameraId()));
            } catch (Exception ignored) {
            }
            KEY_PREFIX.setDisplayOrientation(i2);
            KEY_PREFIX.startPreview();
        }
    }

    public String currentCameraId() {
        // Falls back to the back camera id and stores it as current.
        if (TextUtils.isEmpty(this.LAST_CLEAN_TIME_KEY)) {
            this.LAST_CLEAN_TIME_KEY = this.URL_FORMAT;
        }
        return this.LAST_CLEAN_TIME_KEY;
    }

    public void setFocusAndMeteringArea(int x, int y, Rect previewSize, Rect sensorSize) {
        if (CACHE_DIR_NAME) {
            // Camera2 maps the point with the sensor rectangle and the current characteristics;
            // Camera1 uses the sensor and preview rectangles.
            PREF_RECORDS_KEY.focusOnPoint(x, y, sensorSize, currentCharacteristics());
        } else {
            KEY_PREFIX.focusOnPoint(x, y, sensorSize, previewSize);
        }
    }

    public void release() {
        if (CACHE_DIR_NAME) {
            PREF_RECORDS_KEY.release();
        } else {
            KEY_PREFIX.release();
        }
    }

    // Closest aspect ratio within the height bounds first, then with looser bounds.
    public final Size chooseSize(Size[] sizes, Size size, double aspectRatio, boolean flag) {
        // An absent list gives null, not a fallback size.
        if (sizes == null) {
            return null;
        }
        // Height bounds are measured from the shorter requested side, e.g. 1080 for 1080x1920.
        int minSize = Math.min(size.getWidth(), size.getHeight());
        double Long = Double.MAX_VALUE;
        Size size2 = null;

        // Height cap factor is 2 for pictures and 1.5 for previews, so a 1080 minimum allows
        // heights up to 2160 or 1620.
        float f = 2;
        if (flag) {
            f = 1.5F;
        }
        double Long2 = Long;
        for (Size size3 : sizes) {
            double aspectRatio2 = (((double) size3.getWidth()) / ((double) size3.getHeight())) - aspectRatio;
            // First pass needs a width/height ratio within 0.01 of the target and a height in
            // [minSize, minSize*f]. Example: target 16/9, minSize 1080, preview: 1920x1080 passes,
            // 1440x1080 fails on ratio, 3840x2160 fails on height.
            if (Math.abs(aspectRatio2) > 0.01f
                    || size3.getHeight() < minSize
                    || size3.getHeight() > minSize * f) {
                continue;
            }
            // The smaller ratio gap wins; on a tie the taller size replaces the current pick.
            if (Math.abs(aspectRatio2) < Long2) {
                Long2 = Math.abs(aspectRatio2);
                size2 = size3;
            } else if (Math.abs(aspectRatio2) == Long2) {
                if (size2.getHeight() >= size3.getHeight()) {
                    continue;
                }
                Long2 = Math.abs(aspectRatio2);
                size2 = size3;
            }
        }
        // Second pass keeps the height bounds, drops the ratio tolerance and takes the closest
        // ratio.
        if (size2 == null) {
            double Long3 = Double.MAX_VALUE;
            for (Size size4 : sizes) {
                if (size4.getHeight() <= minSize * f && size4.getHeight() >= minSize) {
                    double aspectRatio3 = (((double) size4.getWidth()) / ((double) size4.getHeight())) - aspectRatio;
                    if (Math.abs(aspectRatio3) < Long3) {
                        Long3 = Math.abs(aspectRatio3);
                        size2 = size4;
                    } else if (Math.abs(aspectRatio3) == Long3) {
                        if (size2.getHeight() >= size4.getHeight()) {
                            continue;
                        }
                        Long3 = Math.abs(aspectRatio3);
                        size2 = size4;
                    }
                }
            }
        }
        // Third pass drops the upper height cap; Long2 is still Double.MAX_VALUE here because only
        // a first-pass pick changes it.
        if (size2 == null) {
            for (Size size5 : sizes) {
                if (size5.getHeight() >= minSize) {
                    double aspectRatio4 = (((double) size5.getWidth()) / ((double) size5.getHeight())) - aspectRatio;
                    if (Math.abs(aspectRatio4) < Long2) {
                        Long2 = Math.abs(aspectRatio4);
                        size2 = size5;
                    } else if (Math.abs(aspectRatio4) == Long2) {
                        if (size2.getHeight() >= size5.getHeight()) {
                            continue;
                        }
                        Long2 = Math.abs(aspectRatio4);
                        size2 = size5;
                    }
                }
            }
        }
        if (size2 == null) {
            // Used when no size is at least minSize tall.
            size2 = sizes[0];
        }
        return size2;
    }

    public void setTemplateEnabled(boolean flag) {
        // Stored even while being dispatched, so switchCamera can replay it after the active
        // controller changes.
        TEMPLATE_KEY = flag;
        if (CACHE_DIR_NAME) {
            PREF_RECORDS_KEY.setTemplateEnabled(flag);
        } else {
            KEY_PREFIX.setTemplateEnabled(flag);
        }
    }

    public void setPreviewAndPictureSize(Point previewSize, Point pictureSize) {
        if (CACHE_DIR_NAME) {
            PREF_RECORDS_KEY.setPictureSize(pictureSize);
            PREF_RECORDS_KEY.setPreviewSize(previewSize);
        } else {
            // Camera1 path reads the parameters, sets both sizes as x by y, and writes them back;
            // it does nothing if the parameters are null.
            Camera.Parameters parameters = KEY_PREFIX.getParameters();
            if (parameters != null) {
                parameters.setPreviewSize(previewSize.x, previewSize.y);
                parameters.setPictureSize(pictureSize.x, pictureSize.y);
                KEY_PREFIX.setParameters(parameters);
            }
        }
    }

    /**
     * ROTATION_0 and any unknown value map to 0.
     */
    public int rotationToDegrees(int rotation) {
        if (rotation == Surface.ROTATION_90) {
            return 90;
        } else if (rotation == Surface.ROTATION_180) {
            return 180;
        } else {
            if (rotation == Surface.ROTATION_270) {
                return 270;
            }
            return 0;
        }
    }

    public interface BaseCallback {
    }

    public interface Callback2 {

        void onOpened();

        void onFailed();
    }

    public interface RendererBean {

        void onCreated();

        void onFrame(byte[] data);
    }

    static {
        StringDecoder.decode("");
    }
}
