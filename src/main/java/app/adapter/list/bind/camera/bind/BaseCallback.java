/*
 * Wraps the Camera2 API behind the MenuActionListener interface, which has old
 * android.hardware.Camera-style methods, so callers can open a camera, run a preview, zoom, focus
 * and take JPEG pictures. The constructor reads the camera's characteristics, starts a background
 * HandlerThread and opens the device asynchronously; every camera callback and capture result is
 * delivered on that thread's handler. The caller must set the sizes with setToaster and
 * setToasterOutput and the texture with setPreviewTexture, and the device must be open, before
 * startPreview builds the capture session. takePicture then runs either an AF-locking capture or
 * checkFocusState, which picks between an AE precapture and the final JPEG capture into the
 * ImageReader. canExit hands the JPEG bytes to the stored PictureCallback.
 */
package app.adapter.list.bind.camera.bind;

import android.annotation.TargetApi;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.MeteringRectangle;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.CameraProfile;
import android.media.Image;
import android.media.ImageReader;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Rational;
import android.util.Size;
import android.util.SparseIntArray;
import android.view.Surface;
import android.view.SurfaceHolder;

import androidx.annotation.NonNull;

import com.bramerel.edit.free.CameraApp;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.adapter.list.bind.util.MathUtils;
import app.adapter.list.bind.util.ScreenUtil;
import app.adapter.list.bind.StringDecoder;
import app.camera.list.size.model.Toaster;

/**
 * Holds all camera state in public mutable fields, which the static accessors also read and write
 * for code holding an instance, such as the capture callback pointX built from this object. The
 * device, session and callback fields are written from the background handler thread while other
 * methods may run on the caller's thread, and no locking covers them beyond the session-configured
 * handshake.
 */
@TargetApi(21)
public class BaseCallback implements MenuActionListener {

    /**
     * Static table mapping Surface display rotations to degree values, filled once in the static
     * initializer: ROTATION_0 to 90, ROTATION_90 to 0, ROTATION_180 to 270 and ROTATION_270 to
     * 180. Nothing in this class reads it.
     */
    public static final SparseIntArray forceFinish;

    // Last reported AF state
    public Integer handler = null;
    // 0 auto, 1 off, 2 on, 3 torch
    public int clearCleanTime = -2;
    /**
     * AE mode chosen by setFlashMode for the current flash setting. applyCommonSettings copies it
     * into each request, except a still-capture request made while flash mode 2 is selected.
     */
    public int filterAndPost = CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH;
    /**
     * Flash mode paired with filterAndPost. It stays FLASH_MODE_OFF for every setting except 3
     * (torch), and it only reaches requests when the camera reports a flash unit.
     */
    public int listCachedTemplates = CaptureRequest.FLASH_MODE_OFF;
    /**
     * Current zoom ratio set by setZoom. A value of 1.0 keeps the full active array as the crop.
     */
    public float editType = 1.0f;
    /**
     * Maximum digital zoom read from SCALER_AVAILABLE_MAX_DIGITAL_ZOOM in initCharacteristics and
     * returned by getMaxZoom. It stays 0 if reading the characteristics failed.
     */
    public float fetchFallbackPage;


    /**
     * CameraManager obtained from the application context in the constructor. It is used for
     * opening the device and for reading characteristics.
     */
    public final CameraManager URL_FORMAT;

    /**
     * Opened CameraDevice. It is set by onOpened and cleared by onClosed, onDisconnected, onError
     * and release. Request builders and capture methods treat null as "device not available".
     */
    public CameraDevice CACHE_KEY_PREFIX;
    /**
     * Active capture session. It is stored by SessionStateCallback.onConfigured and cleared on
     * configure failure, on request errors, in closeSession and in release.
     */
    public CameraCaptureSession LAST_UPDATE_KEY;
    /**
     * Preview buffer size built by setToaster. It is also the reference frame computeMeteringRect
     * uses to map the touch point into sensor coordinates.
     */
    public Size LIST_PATH;
    public Size LIST_PATH_ALT; // for still capture
    /**
     * Caller-supplied preview texture. createPreviewSession sets its default buffer size to
     * LIST_PATH and wraps it in adUnitId.
     */
    public SurfaceTexture getEntries;
    /**
     * Preview Surface made from getEntries. It is the target of the repeating preview, of the
     * AF-lock capture and of the precapture request.
     */
    public Surface adUnitId;
    /**
     * JPEG ImageReader created per preview session with room for 3 images. captureStillImage
     * targets it, and canExit drains it.
     */
    public ImageReader CHECK_KEY_FORMAT;
    /**
     * Background thread that owns the looper for isProcessing. It exists from the constructor
     * until stopBackgroundThread.
     */
    public HandlerThread saveIntegerRecord;
    /**
     * Handler on the background thread. It is passed to openCamera, createCaptureSession and every
     * capture call, and takePicture posts its work here, so all callbacks share one thread.
     */
    public Handler isProcessing;
    /**
     * Touch or focus point used by computeMeteringRect. Only its width and height are read, as the
     * point's coordinates in preview space. setToaster resets it to half the preview size, so its
     * default is the centre.
     */
    public Rect resultView;
    // True once a zoom crop region has been set
    public boolean groupByFlag = false;
    // JPEG orientation
    public int getPairLiveData = 0;
    /**
     * Numeric state code written by setFlashMode (7), setZoom (1) and autoFocus (5). It is exposed
     * through getDismissOnTouch and setDismissOnTouch.
     */
    public int dismissOnTouch=0;
    /**
     * Capture-sequence code: 2 after lockAndCapture, 3 after runPrecapture and 0 after
     * captureStillImage. It is exposed through the static accessors to code holding the instance.
     */
    public int fetchGroupedPairs=0;
    /**
     * True when the camera reports a flash unit. When false, applyCommonSettings adds no AE or
     * flash keys and setFlashMode does not touch the preview.
     */
    public boolean PREF_RECORDS_KEY;
    /**
     * True when CONTROL_MAX_REGIONS_AE is above zero. autoFocus adds AE regions only in that case,
     * because setting them on hardware with zero AE regions has no effect.
     */
    public boolean TEMPLATE_KEY;
    /**
     * Sensor active array size. computeMeteringRect falls back to it when the preview request has
     * no crop region.
     */
    public Rect CACHE_DIR_NAME;
    /**
     * Zoom crop region computed by setZoom. applyCommonSettings reapplies it only after
     * groupByFlag has been set.
     */
    public Rect closeAnimator;
    /**
     * Sensor active array size read in initCharacteristics. setZoom centres its crop on this
     * rectangle.
     */
    public Rect cancelable;
    /**
     * Integer read and written only through getBaseBitmap and setBaseBitmap. It starts at -1.
     */
    public int baseBitmap = -1;
    /**
     * Stream configuration map read in initCharacteristics. It supplies the output sizes for
     * hasLargeEnoughSize and for the two getSupported* lists, which return null while it is unset.
     */
    public StreamConfigurationMap KEY_PREFIX;
    /**
     * True between onOpened and close, disconnect, error, configure failure or release.
     * startPreview, setZoom, autoFocus and setFlashMode do nothing to the device while it is
     * false.
     */
    public boolean cancelButton = false;
    // Swap width and height of the requested sizes
    public boolean fullScreen = false;
    /**
     * Chooses takePicture's path: true runs checkFocusState (precapture or direct capture), false
     * runs lockAndCapture (AF trigger first). It is changed only through the static setter.
     */
    public boolean blurredBitmap = false;
    // JPEG quality
    public int INSTANCE = 85;
    // Camera id
    public int PAGE_URL_PATH = 0;
    // Used to wait until the capture session has been configured
    public final Object CHARSET_NAME = new Object();
    /**
     * The single session callback, reused for every session this instance creates. Its configured
     * flag is what createPreviewSession waits on.
     */
    public final SessionStateCallback isRightAligned = new SessionStateCallback();
    /**
     * Always null. It is returned by getParameters, because the legacy Camera.Parameters object
     * does not exist for a Camera2 device.
     */
    public final Camera.Parameters KEY_TAG = null;
    /**
     * AF callback stored by autoFocus. It is exposed through getAutoDismiss.
     */
    public Camera.AutoFocusCallback autoDismiss = null;
    /**
     * AF-move callback stored by setAutoFocusMoveCallback, only while the device is open and a
     * session exists.
     */
    public Camera.AutoFocusMoveCallback adHolder = null;
    /**
     * Preview callback set by setPreviewCallback. onConfigured calls its onPreviewFrame with null
     * data once the preview request has been issued.
     */
    public Camera.PreviewCallback adProvider = null;
    /**
     * JPEG callback from takePicture. canExit passes the encoded bytes to it, and
     * setPreviewCallback clears it.
     */
    public Camera.PictureCallback fullScreenLoadingView = null;
    /**
     * Wall-clock milliseconds at which lockAndCapture or runPrecapture last submitted a request.
     * It is -1 before the first one.
     */
    public long KEY_BUILDER = -1;

    /**
     * Flag cleared by autoFocus at the start of each focus request. It is readable and writable
     * through isCtaText and setCta.
     */
    public boolean ctaText = false;


    /**
     * Device lifecycle callback passed to openCamera, run on the background handler. On disconnect
     * or error it closes the device itself and clears cancelButton, so later preview and capture
     * calls return early.
     */
    public final CameraDevice.StateCallback animationPlayed = new CameraDevice.StateCallback() {
        @Override
        public void onClosed(@NonNull CameraDevice camera) {
            super.onClosed(camera);
            CACHE_KEY_PREFIX=null;
        }
        @Override
        public void onDisconnected(CameraDevice camera) {
            if (CACHE_KEY_PREFIX != null) {
                CACHE_KEY_PREFIX.close();
                CACHE_KEY_PREFIX = null;
            }
            cancelButton = false;
        }
        @Override
        public void onError(CameraDevice camera, int error) {
            if (CACHE_KEY_PREFIX != null) {
                CACHE_KEY_PREFIX.close();
                CACHE_KEY_PREFIX = null;
            }
            cancelButton = false;
        }
        @Override
        public void onOpened(CameraDevice camera) {
            CACHE_KEY_PREFIX = camera;
            cancelButton = true;
        }
    };

    /**
     * Runs on the background handler for each JPEG the reader produces. A JPEG Image has a single
     * plane, so plane 0's buffer holds the whole encoded file. The bytes are copied into an array
     * before the Image is closed, because closing returns the buffer to the reader. The finally
     * block always closes the image, so the reader's 3 slots never fill up. The Camera argument of
     * onPictureTaken is passed as null.
     */
    public ImageReader.OnImageAvailableListener canExit = reader -> {
        Image image = reader.acquireNextImage();

        if (image == null)
            return;

        try {
            int bitmap = image.getPlanes().length;
            ByteBuffer framePixelsBuffer = image.getPlanes()[0].getBuffer();
            if (framePixelsBuffer == null)
                return;

            final byte[] imageData = new byte[framePixelsBuffer.remaining()];
            framePixelsBuffer.get(imageData);
            if (fullScreenLoadingView != null)
                fullScreenLoadingView.onPictureTaken(imageData, null);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            image.close();
        }
    };

    public final CameraCaptureSession.CaptureCallback pointX = new PreviewCaptureCallback(this);

    /**
     * The call order matters. Characteristics need URL_FORMAT and may throw Callback2 before any
     * thread starts. The handler must exist before openCamera, because the device callbacks are
     * posted to it. Opening is asynchronous, so cancelButton is still false when the constructor
     * returns.
     */
    public BaseCallback(int cameraId) throws Callback2 {
        this.PAGE_URL_PATH = cameraId;
        URL_FORMAT = (CameraManager) CameraApp.getGlobalContext().getSystemService(StringDecoder.jpegQuality(""));
        initCharacteristics();
        startBackgroundThread();
        openCamera();
    }

    /**
     * Static pass-throughs that let code holding the instance, such as the anonymous Runnable in
     * takePicture or the capture callback, reach private-style state. Each setter returns the
     * value it stored.
     */
    public static void runCheckFocus(BaseCallback callback) {
        callback.checkFocusState();
    }

    public static Integer setAfState(BaseCallback callback, Integer afState) {
        callback.handler = afState;
        return afState;
    }

    public static int getFetchGroupedPairs(BaseCallback callback) {
        return callback.fetchGroupedPairs;
    }

    public static int getDismissOnTouch(BaseCallback callback) {
        return callback.dismissOnTouch;
    }

    public static void callApplyCommonSettings(BaseCallback callback, CaptureRequest.Builder builder,
            boolean stillCapture) {
        callback.applyCommonSettings(builder, stillCapture);
    }

    public static CameraCaptureSession getCaptureSession(BaseCallback callback) {
        return callback.LAST_UPDATE_KEY;
    }

    public static long getLastFocusTime(BaseCallback callback) {
        return callback.KEY_BUILDER;
    }

    public static CameraCaptureSession.CaptureCallback getCaptureCallback(BaseCallback callback) {
        return callback.pointX;
    }

    public static Camera.AutoFocusMoveCallback getAdHolder(BaseCallback callback) {
        return callback.adHolder;
    }

    public static int setBaseBitmap(BaseCallback callback, int value) {
        callback.baseBitmap = value;
        return value;
    }

    public static CameraDevice setCameraDevice(BaseCallback callback, CameraDevice device) {
        callback.CACHE_KEY_PREFIX = device;
        return device;
    }

    public static Camera.AutoFocusCallback getAutoDismiss(BaseCallback callback) {
        return callback.autoDismiss;
    }

    public static Camera.PreviewCallback getAdProvider(BaseCallback callback) {
        return callback.adProvider;
    }

    public static int setFetchGroupedPairs(BaseCallback callback, int value) {
        callback.fetchGroupedPairs = value;
        return value;
    }

    public static void callLockAndCapture(BaseCallback callback) {
        callback.lockAndCapture();
    }

    public static boolean setCancelButton(BaseCallback callback, boolean value) {
        callback.cancelButton = value;
        return value;
    }

    public static CaptureRequest.Builder getPreviewRequestBuilder(BaseCallback callback) {
        return callback.previewRequestBuilder;
    }

    public static boolean setBlurredBitmap(BaseCallback callback, boolean value) {
        callback.blurredBitmap = value;
        return value;
    }

    public static CameraDevice getCameraDevice(BaseCallback callback) {
        return callback.CACHE_KEY_PREFIX;
    }

    public static Camera.AutoFocusCallback setAutoDismiss(BaseCallback callback,
            Camera.AutoFocusCallback autoFocusCallback) {
        callback.autoDismiss = autoFocusCallback;
        return autoFocusCallback;
    }

    public static Handler getBackgroundHandler(BaseCallback callback) {
        return callback.isProcessing;
    }

    public static boolean isCtaText(BaseCallback callback) {
        return callback.ctaText;
    }

    public static boolean isBlurredBitmap(BaseCallback callback) {
        return callback.blurredBitmap;
    }

    public static boolean setCta(BaseCallback callback, boolean value) {
        return callback.ctaText = value;
    }

    public static CameraCaptureSession setCaptureSession(BaseCallback callback,
            CameraCaptureSession session) {
        callback.LAST_UPDATE_KEY = session;
        return session;
    }

    public static int getClearCleanTime(BaseCallback callback) {
        return callback.clearCleanTime;
    }

    public static long setLastFocusTime(BaseCallback callback, long lastFocusTime) {
        callback.KEY_BUILDER = lastFocusTime;
        return lastFocusTime;
    }

    public static int getBaseBitmap(BaseCallback callback) {
        return callback.baseBitmap;
    }

    public static int setDismissOnTouch(BaseCallback callback, int value) {
        callback.dismissOnTouch = value;
        return value;
    }

    public static Object getLock(BaseCallback callback) {
        return callback.CHARSET_NAME;
    }

    /**
     * Returns the flash setting code last given to setFlashMode. It is -2 if setFlashMode was
     * never called.
     */
    @Override
    public int getFlashMode() {
        return clearCleanTime;
    }

    /**
     * Always reports true, whatever the device state.
     */
    public boolean isAvailable() {
        return true;
    }

    @Override
    public float getMaxZoom() {
        return fetchFallbackPage;
    }

    @Override
    public Camera.Parameters getParameters() {
        return KEY_TAG;
    }

    /**
     * Builds a Bundle of static camera characteristics and of values currently set on the preview
     * request builder. It reads the characteristics again each call and refreshes PREF_RECORDS_KEY
     * as a side effect. Every entry is optional: a key is added only when its value is non-null.
     * Entries read from previewRequestBuilder are skipped until a preview session has been
     * created.
     */
    public Bundle getCameraInfo() {
        Bundle extrasBuilder = new Bundle();
        CameraCharacteristics characteristics;
        try {
            characteristics = URL_FORMAT.getCameraCharacteristics(String.valueOf(PAGE_URL_PATH));
        } catch (CameraAccessException e) {
            e.printStackTrace();
            characteristics = null;
        }
        Boolean available = characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
        PREF_RECORDS_KEY = available != null && available;

        /* Level */
        {
            // The hardware level comes from the characteristics, so it is present even before any
            // preview.
            Integer level = characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
            if (level != null)
                extrasBuilder.putInt(StringDecoder.jpegQuality(""), level.intValue());
        }

        /* AE Locked */
        if (previewRequestBuilder != null) {
            Boolean locked = previewRequestBuilder.get(CaptureRequest.CONTROL_AE_LOCK);
            if (locked != null)
                extrasBuilder.putBoolean(StringDecoder.jpegQuality(""), locked.booleanValue());
        }

        /* AWB Locked */
        if (previewRequestBuilder != null) {
            Boolean locked = previewRequestBuilder.get(CaptureRequest.CONTROL_AWB_LOCK);
            if (locked != null)
                extrasBuilder.putBoolean(StringDecoder.jpegQuality(""), locked.booleanValue());
        }

        /* Exposure Compensation; Step / current value */
        {
            // The step is the EV size of one compensation unit, while the preview value is the
            // count of units. A preview value of 2 with a step of 1/3 means +2/3 EV.
            Rational step = characteristics.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_STEP);
            if (step != null)
                extrasBuilder.putFloat(StringDecoder.jpegQuality(""), step.floatValue());

            Integer evCompensation = previewRequestBuilder != null ? previewRequestBuilder.get(CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION) : null;
            if (evCompensation != null)
                extrasBuilder.putInt(StringDecoder.jpegQuality(""), evCompensation.intValue());
        }

        /* Lens Focus settings */
        {
            // Static focus distances from the lens info, followed by the focus distance currently
            // on the preview request.
            Float lensFocusHyperfocal = characteristics.get(CameraCharacteristics.LENS_INFO_HYPERFOCAL_DISTANCE);
            if(lensFocusHyperfocal != null)
                extrasBuilder.putFloat(StringDecoder.jpegQuality(""), lensFocusHyperfocal.floatValue());

            Float lensFocusMin = characteristics.get(CameraCharacteristics.LENS_INFO_MINIMUM_FOCUS_DISTANCE);
            if(lensFocusMin != null)
                extrasBuilder.putFloat(StringDecoder.jpegQuality(""), lensFocusMin.floatValue());

            if (previewRequestBuilder != null) {
                Float lensDistance = previewRequestBuilder.get(CaptureRequest.LENS_FOCUS_DISTANCE);
                if(lensDistance != null)
                    extrasBuilder.putFloat(StringDecoder.jpegQuality(""), lensDistance);
            }
        }

        if (previewRequestBuilder != null) {
            /* Anti-banding settings */
            Integer antiBandingType = previewRequestBuilder.get(CaptureRequest.CONTROL_AE_ANTIBANDING_MODE);
            if (antiBandingType != null)
                extrasBuilder.putString(StringDecoder.jpegQuality(""), antibandingToString(antiBandingType));
        }

        /* Flash mode */
        if (PREF_RECORDS_KEY) {
            // The flash description follows clearCleanTime, not the request builder, and is added
            // only when a flash unit exists.
            extrasBuilder.putString(StringDecoder.jpegQuality(""), aeModeToString());
        }

        // Mode values are stored as text via the converter methods. A value with no matching case
        // becomes an empty string.
        if (previewRequestBuilder != null) {
            Integer typeObj = previewRequestBuilder.get(CaptureRequest.CONTROL_AF_MODE);
            if (typeObj != null)
                extrasBuilder.putString(StringDecoder.jpegQuality(""), afModeToString(typeObj));

            Integer sceneModeObj = previewRequestBuilder.get(CaptureRequest.CONTROL_SCENE_MODE);
            if (sceneModeObj != null)
                extrasBuilder.putString(StringDecoder.jpegQuality(""), sceneModeToString(sceneModeObj));

            Integer effectsObj = previewRequestBuilder.get(CaptureRequest.CONTROL_AWB_MODE);
            if (effectsObj != null)
                extrasBuilder.putString(StringDecoder.jpegQuality(""), awbModeToString(effectsObj));

            /* Current zoom level */
            extrasBuilder.putInt(StringDecoder.jpegQuality(""), (int)editType);

            Float lensFocalLengthObj = previewRequestBuilder.get(CaptureRequest.LENS_FOCAL_LENGTH);
            if (lensFocalLengthObj != null)
                extrasBuilder.putFloat(StringDecoder.jpegQuality(""), lensFocalLengthObj);
        }
        return extrasBuilder;
    }

    @Override
    public void lock() {
    }

    @Override
    public void unlock() {
    }



    /**
     * Reads cancelButton into a local and does nothing else.
     */
    public void refreshState() {
        boolean opened = cancelButton;
    }





    /**
     * Sets the JPEG output size. With fullScreen false, width and height are swapped: a Toaster of
     * 3000x4000 yields a 4000x3000 Size. The reader is created from this value in
     * createPreviewSession, so it must be set before startPreview. A null argument leaves the
     * previous size.
     */
    public void setToasterOutput(Toaster size) {
        if (size == null) {
            return;
        }
        // Check if the picture capture size has to be swapped or not
        if (fullScreen) {
            LIST_PATH_ALT = new Size(size.getPictureWidth(), size.getPictureHeight());
        }
        else {
            LIST_PATH_ALT = new Size(size.getPictureHeight(), size.getPictureWidth());
        }
    }

    /**
     * Sets the preview size with the same swap rule as setToasterOutput, and resets resultView to
     * half of that size so the default metering point is the centre. With picture size 1080x1920
     * and fullScreen false, LIST_PATH becomes 1920x1080 and resultView becomes Rect(0,0,540,960).
     * Must precede startPreview and computeMeteringRect.
     */
    public void setToaster(Toaster size) {
        if (size == null) {
            return;
        }
        // Check if the preview capture size has to be swapped or not
        if (fullScreen) {
            LIST_PATH = new Size(size.getPictureWidth(), size.getPictureHeight());
        }
        else {
            LIST_PATH = new Size(size.getPictureHeight(), size.getPictureWidth());
        }
        resultView = new Rect(0, 0, LIST_PATH.getHeight() / 2, LIST_PATH.getWidth()/2);
    }

    /**
     * Records the flash code and picks the AE/flash pair that applyCommonSettings will use later.
     * Codes outside 0..3 are stored, but the previous pair is kept. When a flash exists and a
     * session is running, the preview is reissued with continuous AF. The 200 ms sleep blocks the
     * calling thread after the request is queued.
     */
    @Override
    public void setFlashMode(int flash) {
        clearCleanTime = flash;
        switch (flash){
            case 0:
                filterAndPost=CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH;
                listCachedTemplates =CaptureRequest.FLASH_MODE_OFF;
                break;
            case 1:
                filterAndPost=CaptureRequest.CONTROL_AE_MODE_ON;
                listCachedTemplates =CaptureRequest.FLASH_MODE_OFF;
                break;
            case 2:
                filterAndPost=CaptureRequest.CONTROL_AE_MODE_ON_ALWAYS_FLASH;
                listCachedTemplates =CaptureRequest.FLASH_MODE_OFF;
                break;
            case 3:
                filterAndPost=CaptureRequest.CONTROL_AE_MODE_ON;
                listCachedTemplates =CaptureRequest.FLASH_MODE_TORCH;
                break;
        }

        if (PREF_RECORDS_KEY) {
            if (cancelButton && LAST_UPDATE_KEY != null) {
                try {
                    previewRequestBuilder.set(CaptureRequest.CONTROL_MODE, CaptureRequest.CONTROL_MODE_AUTO);
                    previewRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
                    if (PREF_RECORDS_KEY) {
                        previewRequestBuilder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON);
                        previewRequestBuilder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF);
                    }
                    dismissOnTouch= 7;
                    LAST_UPDATE_KEY.setRepeatingRequest(previewRequestBuilder.build(),
                        pointX, isProcessing);

                    try {
                        Thread.sleep(200);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } catch (CameraAccessException|IllegalStateException ignored){}
            }
        }
    }


    /**
     * Lists the sizes the camera can stream to a SurfaceTexture, as Toaster objects with width and
     * height in sensor order. Returns null rather than an empty list when the stream map was never
     * read.
     */
    @Override
    public List<Toaster> getSupportedPreviewSizes() {
        List<Toaster> sizeList = new ArrayList<>();
        if (KEY_PREFIX != null) {
            for (Size size : KEY_PREFIX.getOutputSizes(SurfaceTexture.class)) {
                sizeList.add(new Toaster(size.getWidth(), size.getHeight()));
            }
            return sizeList;
        }
        return null;
    }

    /**
     * Lists the JPEG output sizes in the same form. Returns null under the same condition as
     * getSupportedPreviewSizes.
     */
    @Override
    public List<Toaster> getSupportedPictureSizes() {
        List<Toaster> sizeList = new ArrayList<>();
        if (KEY_PREFIX != null) {
            for (Size size : KEY_PREFIX.getOutputSizes(ImageFormat.JPEG)) {
                sizeList.add(new Toaster(size.getWidth(), size.getHeight()));
            }
            return sizeList;
        }
        return null;
    }

    /**
     * Stores the JPEG_ORIENTATION value for captureStillImage. It also forces fullScreen to false,
     * so later setToaster and setToasterOutput calls swap width and height.
     */
    public void setJpegOrientation(int orientation) {
        fullScreen=false;
        getPairLiveData = orientation;
    }

    @Override
    public void setDisplayOrientation(int screenOrientation){
    }

    @Override
    public void setPreviewTexture(SurfaceTexture View){
        // Stores the texture only. createPreviewSession later sizes it and wraps it in a Surface,
        // so this must be called before startPreview.
        getEntries = View;
    }

    public void setPreviewDisplayObject(Object surfaceObj){
    }
    @Override
    public void setPreviewDisplay(SurfaceHolder holder){
    }


    /**
     * Replaces the focus point that computeMeteringRect maps to sensor coordinates. Only its
     * width() and height() are read, as x and y in preview space.
     */
    public void setResultView(Rect result) {
        resultView = result;
    }

    /**
     * Requests the device asynchronously; success arrives in animationPlayed.onOpened on the
     * background handler. On Android M and later the call is skipped when the permission check
     * fails, and cancelButton then stays false. An access failure is swallowed with the same
     * result.
     */
    public final void openCamera() {
        cancelButton = false;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (CameraApp.getGlobalContext()
                        .checkSelfPermission(StringDecoder.jpegQuality(""))
                        == PackageManager.PERMISSION_GRANTED) {
                    URL_FORMAT.openCamera(String.valueOf(PAGE_URL_PATH), animationPlayed, isProcessing);
                }
            }
            else {
                URL_FORMAT.openCamera(String.valueOf(PAGE_URL_PATH), animationPlayed, isProcessing);
            }
        } catch (CameraAccessException e) {
        }
    }
    /**
     * Closes the session before the ImageReader whose surface it outputs to. The device and
     * background thread stay alive, so a new session can be created.
     */
    public void closeSession() {
        if (LAST_UPDATE_KEY != null) {
            LAST_UPDATE_KEY.close();
            LAST_UPDATE_KEY = null;
        }
        if (CHECK_KEY_FORMAT != null) {
            CHECK_KEY_FORMAT.close();
            CHECK_KEY_FORMAT = null;
        }
    }
    /**
     * Tears down in dependency order: session, then device, then reader, then the thread. The
     * looper is stopped last so that close callbacks can still be posted to it.
     */
    @Override
    public void release() {
        cancelButton = false;
        if (LAST_UPDATE_KEY != null) {
            LAST_UPDATE_KEY.close();
            LAST_UPDATE_KEY = null;
        }
        if (CACHE_KEY_PREFIX != null) {
            CACHE_KEY_PREFIX.close();
            CACHE_KEY_PREFIX = null;
        }
        if (CHECK_KEY_FORMAT != null) {
            CHECK_KEY_FORMAT.close();
            CHECK_KEY_FORMAT = null;
        }
        stopBackgroundThread();
    }

    /**
     * Builds the session only once the device is open. Calling it before onOpened does nothing,
     * and nothing retries later.
     */
    @Override
    public void startPreview() {
        if (cancelButton) {
            createPreviewSession();
        }
    }

    @Override
    public void stopPreview(){
    }

    /**
     * Only the jpeg callback is kept; shutter and raw are ignored. The work is posted to the
     * background handler so that it runs on the same thread as the capture results it depends on.
     * blurredBitmap selects between checkFocusState and lockAndCapture.
     */
    @Override
    public void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw,
            Camera.PictureCallback jpeg) {
        fullScreenLoadingView = jpeg;
        isProcessing.post(new Runnable() {
            @Override
            public void run() {
                if (isBlurredBitmap(BaseCallback.this)) {
                    runCheckFocus(BaseCallback.this);
                } else {
                    callLockAndCapture(BaseCallback.this);
                }
            }
        });
    }


    @Override
    public void addCallbackBuffer(byte[] cbBuffer) {
    }
    /**
     * Setting a preview callback clears any pending JPEG callback, so a picture finishing
     * afterwards is not delivered.
     */
    @Override
    public void setPreviewCallback(Camera.PreviewCallback cb) {
        adProvider=cb;
        fullScreenLoadingView = null;
    }

    public void setVideoSize(Toaster size) {
    }

    @Override
    public void setErrorCallback(Camera.ErrorCallback callback) {
    }

    public void enableShutterSound(boolean enabled) {
    }

    public void setThumbnailSize(Toaster size) {
    }

    @Override
    public void setPreviewCallbackWithBuffer(Camera.PreviewCallback callback) {
    }

    @Override
    public void setZoomChangeListener(Camera.OnZoomChangeListener listener) {
    }

    @Override
    public void setParameters(Camera.Parameters parameters) {
    }

    @Override
    public void reconnect() {
    }

    /**
     * Session callback run on the background handler. Every outcome sets configured and notifies
     * CHARSET_NAME, which releases createPreviewSession's wait. The flag is not reset between
     * sessions.
     */
    public class SessionStateCallback extends CameraCaptureSession.StateCallback {
        public boolean configured = false;

        public static boolean isConfigured(SessionStateCallback callback) {
            return callback.configured;
        }

        @Override
        public void onConfigured(CameraCaptureSession captureSession) {
            // If the device was closed while the session was being configured, the waiter is
            // released and the session is not stored or started.
            synchronized (BaseCallback.class) {
                if (CACHE_KEY_PREFIX == null) {
                    synchronized (getLock(BaseCallback.this)) {
                        configured = true;
                        getLock(BaseCallback.this).notifyAll();
                    }
                    return;
                }
                setCaptureSession(BaseCallback.this, captureSession);
                // (Re-)start the continuous preview
                try {
                    previewRequestBuilder.set(CaptureRequest.CONTROL_MODE, CaptureRequest.CONTROL_MODE_AUTO);
                    previewRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
                    previewRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_IDLE);
                    applyCommonSettings(previewRequestBuilder, false);
                    if (LAST_UPDATE_KEY != null) {
                        LAST_UPDATE_KEY.setRepeatingRequest(previewRequestBuilder.build(),
                                getCaptureCallback(BaseCallback.this), getBackgroundHandler(BaseCallback.this));
                    }
                } catch (CameraAccessException e) {
                    setCaptureSession(BaseCallback.this, null);
                } catch (IllegalStateException ignored) {
                    setCaptureSession(BaseCallback.this, null);
                }
                synchronized (getLock(BaseCallback.this)) {
                    configured = true;
                    getLock(BaseCallback.this).notifyAll();
                }
                // Uses the preview callback with null data as a notice that the preview has
                // started.
                if (getAdProvider(BaseCallback.this) != null) {
                    getAdProvider(BaseCallback.this).onPreviewFrame(null, null);
                }
            }
        }
        @Override
        public void onClosed(@NonNull CameraCaptureSession session) {
        }
        /**
         * Releases the waiter, then marks the camera unusable and clears the session, so
         * startPreview-dependent calls stop until the camera is reopened.
         */
        @Override
        public void onConfigureFailed(CameraCaptureSession session) {
            synchronized (getLock(BaseCallback.this)) {
                configured = true;
                getLock(BaseCallback.this).notifyAll();
            }
            cancelButton = false;
            setCaptureSession(BaseCallback.this, null);
        }
    }

    /**
     * Requires setToasterOutput, setToaster, setPreviewTexture and an open device beforehand. A
     * missing one throws inside the try and is swallowed, which leaves no session. Creates the
     * JPEG reader and the preview surface, starts a preview-template builder that targets only the
     * preview surface, and requests a session with both surfaces. It then blocks until the session
     * callback runs. That callback is posted to isProcessing, so calling this on the background
     * thread itself would never return.
     */
    public final void createPreviewSession() {
        try {
            // Still capture output
            CHECK_KEY_FORMAT = ImageReader.newInstance(LIST_PATH_ALT.getWidth(),
                    LIST_PATH_ALT.getHeight(), ImageFormat.JPEG, 3);
            CHECK_KEY_FORMAT.setOnImageAvailableListener(canExit, isProcessing);
            // Preview output
            getEntries.setDefaultBufferSize(LIST_PATH.getWidth(), LIST_PATH.getHeight());
            adUnitId = new Surface(getEntries);
            previewRequestBuilder =
                    CACHE_KEY_PREFIX.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            previewRequestBuilder.set(CaptureRequest.CONTROL_CAPTURE_INTENT, CaptureRequest.CONTROL_CAPTURE_INTENT_PREVIEW);
            previewRequestBuilder.addTarget(adUnitId);
            CACHE_KEY_PREFIX.createCaptureSession(Arrays.asList(adUnitId,
                            CHECK_KEY_FORMAT.getSurface()),
                            isRightAligned, isProcessing);
            // Block until the session callback reports a result
            synchronized (CHARSET_NAME) {
                while (!SessionStateCallback.isConfigured(isRightAligned)) {
                    try {
                        CHARSET_NAME.wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        catch (CameraAccessException e) {
            LAST_UPDATE_KEY = null;
        }
        catch (Exception ignored) { }

    }
    /**
     * Chooses the next step of a picture from the flash code. Codes 1 (off) and 3 (torch) capture
     * at once. Code 0 (auto) captures at once only when the AF state is unknown or
     * PASSIVE_FOCUSED. Every other case, including code 2 and the initial -2, runs an AE
     * precapture first.
     */
    public final void checkFocusState() {
        if (LAST_UPDATE_KEY == null) {
            return;
        }
        final int i = clearCleanTime;
        if (i == 1 || i == 3) {
            captureStillImage();
            return;
        }
        boolean hasFoundTheState = handler == null
                || handler.intValue() == CaptureRequest.CONTROL_AF_STATE_PASSIVE_FOCUSED;
        if (clearCleanTime == 0 && hasFoundTheState) {
            captureStillImage();
        } else {
            runPrecapture();
        }
    }

    /**
     * Builds a crop centred on the active array whose half-size is the array's half-size divided
     * by the ratio. For a 4000x3000 array at ratio 2, the crop is Rect(1000,750,3000,2250). The
     * ratio and flag are kept even when no session exists, so later requests still get the crop
     * through applyCommonSettings. The ratio is not checked against fetchFallbackPage.
     */
    @Override
    public void setZoom(float zoomRatio) {
        editType = zoomRatio;
        groupByFlag = true;
        if (cancelButton && LAST_UPDATE_KEY != null) {
            try {
                int centerX = cancelable.width() / 2;
                int centerY = cancelable.height() / 2;
                int cropWidth = (int)(cancelable.width() / (editType * 2.0));
                int cropHeight = (int)(cancelable.height() / (editType * 2.0));
                closeAnimator = new Rect(centerX - cropWidth, centerY - cropHeight,
                        centerX + cropWidth, centerY + cropHeight);

                previewRequestBuilder.set(CaptureRequest.SCALER_CROP_REGION, closeAnimator);
                dismissOnTouch=1;
                previewRequestBuilder.set(CaptureRequest.CONTROL_MODE, CaptureRequest.CONTROL_MODE_AUTO);
                previewRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
                previewRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_IDLE);
                LAST_UPDATE_KEY.setRepeatingRequest(previewRequestBuilder.build(),
                        pointX, isProcessing);
            } catch (CameraAccessException| IllegalStateException ignored) { }
        }
    }

    /**
     * Sends a single preview-surface request that starts an AF scan at the metering rectangle. It
     * records the time and sequence code 2. The result arrives at pointX on the background
     * handler. Returns quietly without a device or session, and swallows every failure.
     */
    public final void lockAndCapture() {
        if (CACHE_KEY_PREFIX == null || LAST_UPDATE_KEY == null) {
            return;
        }
        try {
            CaptureRequest.Builder mCaptureBuilder =
                    CACHE_KEY_PREFIX.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
            mCaptureBuilder.addTarget(adUnitId);
            mCaptureBuilder.set(CaptureRequest.CONTROL_MODE, CaptureRequest.CONTROL_MODE_AUTO);
            mCaptureBuilder.set(CaptureRequest.CONTROL_CAPTURE_INTENT, CaptureRequest.CONTROL_CAPTURE_INTENT_STILL_CAPTURE);
            mCaptureBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_AUTO);
            mCaptureBuilder.set(CaptureRequest.CONTROL_AF_REGIONS, new MeteringRectangle[]{
                    new MeteringRectangle(computeMeteringRect(), MeteringRectangle.METERING_WEIGHT_MAX)});
            mCaptureBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_START);
            applyCommonSettings(mCaptureBuilder, false);
            KEY_BUILDER = System.currentTimeMillis();
            fetchGroupedPairs=2;
            LAST_UPDATE_KEY.capture(mCaptureBuilder.build(),
                    pointX,
                    isProcessing);
        } catch (Exception ignored) {
        }
    }
    /**
     * Sends one request with AE precapture START to the preview surface, with still-capture flash
     * settings (stillCapture true), so flash code 2 fires a single flash for metering. It records
     * the time and sequence code 3. Any exception is swallowed.
     */
    public final void runPrecapture() {
        if (CACHE_KEY_PREFIX == null) {
            return;
        }
        try {
            CaptureRequest.Builder precaptureRequest =
                    CACHE_KEY_PREFIX.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
            precaptureRequest.addTarget(adUnitId);
            precaptureRequest.set(CaptureRequest.CONTROL_CAPTURE_INTENT, CaptureRequest.CONTROL_CAPTURE_INTENT_STILL_CAPTURE);
            precaptureRequest.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
            precaptureRequest.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_IDLE);
            applyCommonSettings(precaptureRequest, true);
            KEY_BUILDER = System.currentTimeMillis();
            precaptureRequest.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER,
                    CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_START);
            fetchGroupedPairs=3;
            LAST_UPDATE_KEY.capture(precaptureRequest.build(),
                    pointX, isProcessing);
        } catch (Exception ignored) {

        }
    }
    /**
     * Sends the final still request to the JPEG reader, which leads to canExit. Both triggers are
     * idle so no new AF or AE scan starts. Flash code 2 sets FLASH_MODE_TORCH; every other code
     * sets FLASH_MODE_OFF. JPEG quality is the byte cast of INSTANCE, so valid values are 1 to
     * 100.
     */
    public void captureStillImage() {
        try {
            if (CACHE_KEY_PREFIX == null || LAST_UPDATE_KEY == null) {
                return;
            }
            final CaptureRequest.Builder captureBuilder =
                    CACHE_KEY_PREFIX.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
            captureBuilder.addTarget(CHECK_KEY_FORMAT.getSurface());
            captureBuilder.set(CaptureRequest.CONTROL_CAPTURE_INTENT, CaptureRequest.CONTROL_CAPTURE_INTENT_STILL_CAPTURE);
            captureBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
            applyCommonSettings(captureBuilder, false);
            captureBuilder.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_IDLE);
            captureBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_IDLE);

            if (clearCleanTime == 2) {
                captureBuilder.set(CaptureRequest.FLASH_MODE,
                        CaptureRequest.FLASH_MODE_TORCH);
            }
            else {
                captureBuilder.set(CaptureRequest.FLASH_MODE,
                        CaptureRequest.FLASH_MODE_OFF);
            }
            captureBuilder.set(CaptureRequest.JPEG_ORIENTATION, getPairLiveData);
            captureBuilder.set(CaptureRequest.JPEG_QUALITY, (byte) INSTANCE);
            fetchGroupedPairs=0;
            if (LAST_UPDATE_KEY != null) {
                LAST_UPDATE_KEY.capture(captureBuilder.build(),
                        pointX,
                        isProcessing);
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Stores the AF callback and, when the device is open and a session exists, switches the
     * preview to auto AF with a max-weight region at the focus point. AE regions are added only
     * when supported. It first reissues the preview and sends one capture with idle triggers, then
     * sets START triggers on the repeating request. The builder's AF trigger is put back to idle
     * at the end, so later builds from it do not restart the scan.
     */
    @Override
    public void autoFocus(Object autoFocusCallback) {
        if (!cancelButton || LAST_UPDATE_KEY == null) {
            return;
        }
        autoDismiss = (Camera.AutoFocusCallback) autoFocusCallback;
        try {
            dismissOnTouch=5;
            ctaText = false;
            // Set the region for the AF and AE
            previewRequestBuilder.set(CaptureRequest.CONTROL_MODE, CaptureRequest.CONTROL_MODE_AUTO);
            previewRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_AUTO);
            previewRequestBuilder.set(CaptureRequest.CONTROL_AF_REGIONS, new MeteringRectangle[]{
                    new MeteringRectangle(computeMeteringRect(), MeteringRectangle.METERING_WEIGHT_MAX)});
            if (TEMPLATE_KEY) {
                // Only set AE regions if they are supported
                previewRequestBuilder.set(CaptureRequest.CONTROL_AE_REGIONS, new MeteringRectangle[]{
                        new MeteringRectangle(computeMeteringRect(), MeteringRectangle.METERING_WEIGHT_MAX)});
            }
            applyCommonSettings(previewRequestBuilder, false);
            previewRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_IDLE);
            previewRequestBuilder.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_IDLE);
            LAST_UPDATE_KEY.setRepeatingRequest(previewRequestBuilder.build(),
                    pointX, isProcessing);
            LAST_UPDATE_KEY.capture(previewRequestBuilder.build(),
                    pointX, isProcessing);

            // Trigger the AF for this request
            previewRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_START);
            previewRequestBuilder.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_START);
            LAST_UPDATE_KEY.setRepeatingRequest(previewRequestBuilder.build(),
                    pointX, isProcessing);
            previewRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_IDLE);
        } catch (CameraAccessException| IllegalStateException ignored) { }
    }
    /**
     * Ignores the callback unless the device is open and a session exists, so a callback set
     * before the preview starts is lost.
     */
    @Override
    public void setAutoFocusMoveCallback(Object autoFocusMoveCallback) {
        if (!cancelButton || LAST_UPDATE_KEY == null) {
            return;
        }
        adHolder =
                (Camera.AutoFocusMoveCallback) autoFocusMoveCallback;
    }
    @Override
    public void cancelAutoFocus() {
    }

    // Maps the touch rectangle into sensor coordinates of the current crop region
    public final Rect computeMeteringRect() {
        // Fits the preview frame inside the crop region and maps resultView's width and height,
        // used as x and y, into sensor pixels. For preview 1920x1080 and crop 4000x3000: scale
        // 4000/1920≈2.083, relY (3000-2250)/2=375, so resultView 540x960 gives cx=1125 and
        // cy=2375. Camera id 1 flips y to 625. The result is a box of ±5% of the crop around that
        // point, here (925,2225)-(1325,2525), clamped to the crop's size.
        Rect afRect = new Rect();
        Rect cropRect = previewRequestBuilder.get(CaptureRequest.SCALER_CROP_REGION);
        if (cropRect == null) {
            cropRect = CACHE_DIR_NAME;
        }

        int relX;
        int relY;
        final float scale;

        int cropWidth = cropRect.width();
        int cropHeight = cropRect.height();

        // Compares aspect ratios by cross-multiplying. When the crop is relatively wider, height
        // sets the scale and the horizontal margin is centred. Otherwise width sets the scale and
        // the vertical margin is centred.
        if (LIST_PATH.getHeight() * cropWidth > LIST_PATH.getWidth() * cropHeight) {
            scale = (float)(cropHeight * 1.0 / LIST_PATH.getHeight());
            relX = (int)(cropWidth - scale * LIST_PATH.getWidth()) / 2;
            relY = 0;
        } else {
            scale = (float)(cropWidth * 1.0 / LIST_PATH.getWidth());
            relX = 0;
            relY = (int)(cropHeight - scale * LIST_PATH.getHeight()) / 2;
        }
        float cx = resultView.width() * scale + relX + cropRect.left;
        float cy = resultView.height() * scale + relY + cropRect.top;

        // Camera id 1 uses a flipped vertical coordinate
        if (PAGE_URL_PATH == 1) {
            cy = cropHeight - resultView.height() * scale - relY - cropRect.top;
        }

        afRect.left = MathUtils.clamp((int) (cx - cropRect.width() * 0.05), 0, cropRect.width());
        afRect.right = MathUtils.clamp((int) (cx + cropRect.width() * 0.05), 0, cropRect.width());
        afRect.top = MathUtils.clamp((int) (cy - cropRect.height() * 0.05), 0, cropRect.height());
        afRect.bottom = MathUtils.clamp((int) (cy + 0.05 * cropRect.height()), 0, cropRect.height());

        return afRect;

    }

    /**
     * quitSafely lets messages already queued run before the looper exits. join waits for the
     * thread to end. The fields are cleared only if the join finishes without interruption.
     */
    public final void stopBackgroundThread() {
        if (saveIntegerRecord == null) {
            return;
        }
        saveIntegerRecord.quitSafely();
        try {
            saveIntegerRecord.join();
            saveIntegerRecord = null;
            isProcessing = null;
        } catch (InterruptedException ignored) { }
    }

    /**
     * The handler is bound to the new thread's looper, so every callback given this handler runs
     * off the caller's thread.
     */
    public final void startBackgroundThread() {
        saveIntegerRecord = new HandlerThread(StringDecoder.jpegQuality(""));
        saveIntegerRecord.start();
        isProcessing = new Handler(saveIntegerRecord.getLooper());
    }

    static {
        StringDecoder.jpegQuality("");
        forceFinish = new SparseIntArray();
        forceFinish.append(Surface.ROTATION_0, 90);
        forceFinish.append(Surface.ROTATION_90, 0);
        forceFinish.append(Surface.ROTATION_180, 270);
        forceFinish.append(Surface.ROTATION_270, 180);
    }

    // Describes the selected flash mode
    public final String aeModeToString() {
        switch (clearCleanTime) {
            case 0:
                return StringDecoder.jpegQuality("");
            case 1:
                return StringDecoder.jpegQuality("");
            case 2:
                return StringDecoder.jpegQuality("");
            case 3:
                return StringDecoder.jpegQuality("");
        }
        return "";
    }

    //------------------------------------------------------------------------------------------------------------------
    //  					AUXILIARY METHODS FOR STRINGS/TEXT CONVERSION
    //------------------------------------------------------------------------------------------------------------------
    public final String awbModeToString(int value) {
        switch (value) {
            case CaptureRequest.CONTROL_AWB_MODE_OFF:
                return StringDecoder.jpegQuality("");
            case CaptureRequest.CONTROL_AWB_MODE_AUTO:
                return StringDecoder.jpegQuality("");
            case CaptureRequest.CONTROL_AWB_MODE_CLOUDY_DAYLIGHT:
                return StringDecoder.jpegQuality("");
            case CaptureRequest.CONTROL_AWB_MODE_DAYLIGHT:
                return StringDecoder.jpegQuality("");
            case CaptureRequest.CONTROL_AWB_MODE_FLUORESCENT:
                return StringDecoder.jpegQuality("");
            case CaptureRequest.CONTROL_AWB_MODE_INCANDESCENT:
                return StringDecoder.jpegQuality("");
            case CaptureRequest.CONTROL_AWB_MODE_SHADE:
                return StringDecoder.jpegQuality("");
            case CaptureRequest.CONTROL_AWB_MODE_TWILIGHT:
                return StringDecoder.jpegQuality("");
            case CaptureRequest.CONTROL_AWB_MODE_WARM_FLUORESCENT:
                return StringDecoder.jpegQuality("");
        }
        return "";
    }

    /**
     * Handles scene mode values 0 through 19 by number. Any other value returns an empty string.
     */
    public final String sceneModeToString(int value) {
        switch (value) {
            case 0:
                return StringDecoder.jpegQuality("");
            case 1:
                return StringDecoder.jpegQuality("");
            case 2:
                return StringDecoder.jpegQuality("");
            case 3:
                return StringDecoder.jpegQuality("");
            case 4:
                return StringDecoder.jpegQuality("");
            case 5:
                return StringDecoder.jpegQuality("");
            case 6:
                return StringDecoder.jpegQuality("");
            case 7:
                return StringDecoder.jpegQuality("");
            case 8:
                return StringDecoder.jpegQuality("");
            case 9:
                return StringDecoder.jpegQuality("");
            case 10:
                return StringDecoder.jpegQuality("");
            case 11:
                return StringDecoder.jpegQuality("");
            case 12:
                return StringDecoder.jpegQuality("");
            case 13:
                return StringDecoder.jpegQuality("");
            case 14:
                return StringDecoder.jpegQuality("");
            case 15:
                return StringDecoder.jpegQuality("");
            case 16:
                return StringDecoder.jpegQuality("");
            case 17:
                return StringDecoder.jpegQuality("");
            case 18:
                return StringDecoder.jpegQuality("");
            case 19:
                return StringDecoder.jpegQuality("");
            default:
                return "";
        }
    }


    public final String antibandingToString(int value) {
        switch (value) {
            case CaptureRequest.CONTROL_AE_ANTIBANDING_MODE_50HZ:
                return StringDecoder.jpegQuality("");
            case CaptureRequest.CONTROL_AE_ANTIBANDING_MODE_60HZ:
                return StringDecoder.jpegQuality("");
            case CaptureRequest.CONTROL_AE_ANTIBANDING_MODE_AUTO:
                return StringDecoder.jpegQuality("");
            case CaptureRequest.CONTROL_AE_ANTIBANDING_MODE_OFF:
                return StringDecoder.jpegQuality("");
            default:
                return "";
        }
    }

    public final String afModeToString(int value) {
        switch (value) {

            case CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE:
                return StringDecoder.jpegQuality("");
            case CaptureRequest.CONTROL_AF_MODE_AUTO:
                return StringDecoder.jpegQuality("");
            case CaptureRequest.CONTROL_AF_MODE_MACRO:
                return StringDecoder.jpegQuality("");
            case CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_VIDEO:
                return StringDecoder.jpegQuality("");
            case CaptureRequest.CONTROL_AF_MODE_EDOF:
                return StringDecoder.jpegQuality("");
            case CaptureRequest.CONTROL_AF_MODE_OFF:
                return StringDecoder.jpegQuality("");

        }
        return "";
    }

    /**
     * Must run after URL_FORMAT is set. JPEG quality comes from CameraProfile's high setting, with
     * 85 as the fallback. It then reads the stream map, flash availability, max zoom, active array
     * size and AE region count. It throws Callback2 when hasLargeEnoughSize rejects the camera. A
     * CameraAccessException is swallowed and leaves these fields at their defaults.
     */
    public final void initCharacteristics () throws Callback2 {
        try {
            INSTANCE =
                    CameraProfile.getJpegEncodingQualityParameter(CameraProfile.QUALITY_HIGH);
        }
        catch (RuntimeException e) {INSTANCE = 85; }
        try {
            CameraCharacteristics characteristics = URL_FORMAT.getCameraCharacteristics(String.valueOf(PAGE_URL_PATH));
            KEY_PREFIX =
                    characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);

            Boolean available = characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
            PREF_RECORDS_KEY = available != null && available;

            fetchFallbackPage = characteristics.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM).floatValue();
            cancelable = characteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
            final int levelFinal = characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL).intValue();

            CACHE_DIR_NAME = characteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
            TEMPLATE_KEY = characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AE).intValue() > 0;
            if (!hasLargeEnoughSize(levelFinal)) {
                throw new Callback2();
            }
        } catch (CameraAccessException ignored) {
        } catch (AssertionError e) {
            throw new Callback2();
        }
    }

    // False on LEGACY hardware or when no preview size covers the screen's longer side
    public final boolean hasLargeEnoughSize(int level) {
        if (level == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY) {
            return false;
        }

        Point screenSize = ScreenUtil.getScreenSize();

        int maxViewfinderDimension = Math.max(screenSize.x, screenSize.y);

        boolean found = false;
        for (Size size : KEY_PREFIX.getOutputSizes(SurfaceTexture.class)) {
            if (maxViewfinderDimension <= Math.max(size.getWidth(), size.getHeight())) {
                found = true;
                break;
            }
        }
        return found;
    }

    /**
     * Builder for the repeating preview request. It is created in createPreviewSession and changed
     * in place by setZoom, setFlashMode, autoFocus and onConfigured. It is null until the first
     * session, and getCameraInfo checks for that.
     */
    public CaptureRequest.Builder previewRequestBuilder;

    /**
     * Adds the zoom crop and flash settings shared by the preview and capture requests. The crop
     * is added only after setZoom has run, and the AE and flash keys only when a flash exists.
     * stillCapture is true only from runPrecapture, where flash code 2 becomes ALWAYS_FLASH with a
     * single flash pulse.
     */
    public final void applyCommonSettings(CaptureRequest.Builder mCaptureBuilder, boolean stillCapture){

        // Apply the zoom crop region if one was set
        if (groupByFlag) {
            mCaptureBuilder
                    .set(CaptureRequest.SCALER_CROP_REGION, closeAnimator);
        }

        if (PREF_RECORDS_KEY) {
            // Fire the flash once for a still capture with flash on
            if (clearCleanTime == 2
                    && stillCapture) {
                mCaptureBuilder
                        .set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON_ALWAYS_FLASH);
                mCaptureBuilder
                        .set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_SINGLE);

            } else {
                mCaptureBuilder
                        .set(CaptureRequest.CONTROL_AE_MODE, filterAndPost);
                mCaptureBuilder
                        .set(CaptureRequest.FLASH_MODE, listCachedTemplates);
            }

        }
    }
}
