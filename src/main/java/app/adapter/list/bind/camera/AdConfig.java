/*
 * Drives a single legacy android.hardware.Camera: opening and releasing it, preview, flash, focus
 * and metering areas, and still capture. A Handler on the supplied HandlerThread runs deferred
 * work. requestPicture sets the URL_FORMAT flag, starts auto focus and queues message 0 for 1300
 * ms later. Whichever comes first, a successful focus or that message, calls takePicture. The JPEG
 * then reaches CACHE_KEY_PREFIX through LAST_CLEAN_TIME_KEY. A tap point passed to configure
 * becomes a focus rectangle through the matrices built by setFocusArea and computeMatrix.
 */
package app.adapter.list.bind.camera;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;
import android.util.Size;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import app.adapter.list.bind.StringDecoder;
import app.adapter.list.bind.util.Companion;
import app.adapter.list.bind.util.MathUtils;

public class AdConfig
{
  //日志标签
  public static final String LIST_PATH_ALT = StringDecoder.INSTANCE("");
  /**
   * The opened camera
   */
  public Camera INSTANCE;

  /**
   * Can be used to post messages
   */
  public Handler CHARSET_NAME;

  /**
   * Picture Callback
   */
  public boolean URL_FORMAT = false;
  /**
   * Caller's capture listener, set by requestPicture; takePicture calls its onFinished and
   * LAST_CLEAN_TIME_KEY hands it the picture bytes.
   */
  public Camera1Callbacks.PictureCallback CACHE_KEY_PREFIX;

  /**
   * CameraCallback
   */
  public Camera1Callbacks.Companion KEY_TAG;


  /**
   * Whether the preview is mirrored
   */
  public boolean KEY_PREFIX;

  /**
   * Matrix
   */
  public Matrix LIST_PATH;
  /**
   * Inverse of the matrix Companion.TEMPLATE_KEY fills, rebuilt on every computeMatrix call.
   */
  public Matrix TEMPLATE_KEY;
  /**
   * Bounds given to configure; getFocusRect keeps the focus square's corner within them.
   */
  public Rect KEY_BUILDER;

  /**
   * Display orientation
   */
  public int CACHE_DIR_NAME;

  // focus point
  public int handler;
  /**
   * handler and PAGE_URL_PATH hold the x and y of the focus point stored by configure.
   */
  public int PAGE_URL_PATH;

  /***
   * Target area in camera coordinates
   */
  public RectF cancelButton;

  /**
   * whether to enable flash
   */
  public boolean PREF_RECORDS_KEY;

  /**
   * This is the callback for auto focus. It will be called automatically once it's finished focusing
   */
  public Camera.AutoFocusCallback LAST_UPDATE_KEY = (success, camera) -> {
    // URL_FORMAT limits capture to focus cycles started by requestPicture, so a focus from
    // configure or open takes no picture.
    if (URL_FORMAT && success) {
      // Drops the pending 1300 ms fallback so the picture is taken once, not again when the
      // message fires.
      CHARSET_NAME.removeMessages(0);
      takePicture(this.LAST_CLEAN_TIME_KEY);
    }
  };

  /**
   * This is the callback for the picture capture. It will be called automatically once it's done capturing.
   */
  public Camera.PictureCallback LAST_CLEAN_TIME_KEY = (data, camera) -> {
    // Preview is halted once JPEG data arrives; the caller must call startPreview to resume.
    stopPreview();
    if (CACHE_KEY_PREFIX != null && data != null) {
      CACHE_KEY_PREFIX.onPictureTaken(data);
    }
  };

  /**
   * Registered on each opened camera by open; camera errors are received and ignored here.
   */
  public Camera.ErrorCallback CHECK_KEY_FORMAT = (error, camera) -> {
  };

  /**
   * initialize
   * @param thread Thread.HandlerThread
   */
  public AdConfig(HandlerThread thread)
  {
    Camera.PreviewCallback callback = (data, camera) -> {
    };
    KEY_PREFIX = false;
    // Runs on the thread's looper, so the fallback capture and open's start callbacks happen on
    // that thread, not the caller's.
    CHARSET_NAME = new Handler(thread.getLooper()) {
      @Override
      public void handleMessage(@NonNull Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
          case 0:
            takePicture(LAST_CLEAN_TIME_KEY);
            break;
          default:
            break;
        }
      }
    };
  }

  //获取相机参数
  public Camera.Parameters getInstance() {
    // Returns null both when no camera is open and when reading parameters throws.
    if (INSTANCE != null) {
      try {
        return INSTANCE.getParameters();
      } catch (RuntimeException e) {
        return null;
      }
    }
    return null;
  }

  public void startPreview() {
    if (INSTANCE != null) {
      try {
        INSTANCE.startPreview();
      } catch (Exception ignored) {
      }
    }
  }

  public void stopPreview() {
    if (INSTANCE != null) {
      // Unlike startPreview, exceptions from stopPreview reach the caller.
      INSTANCE.stopPreview();
    }
  }

  public final void applyFlashMode() {
    if (INSTANCE != null) {
      try {
        Camera.Parameters parameters = INSTANCE.getParameters();
        if (PREF_RECORDS_KEY) {
          parameters.setFlashMode(StringDecoder.INSTANCE(""));
        } else {
          parameters.setFlashMode(StringDecoder.INSTANCE(""));
        }
        // A rejected parameter set is swallowed, leaving the previous flash mode in effect.
        INSTANCE.setParameters(parameters);
      } catch (RuntimeException ignored) {
      }
    }
  }

  public void applyParameters(Camera.Parameters parameters) {
    if (INSTANCE != null) {
      try {
        INSTANCE.setParameters(parameters);
      } catch (RuntimeException ignored) {
      }
    }
  }

  public void setKeyPrefix(boolean KEY_PREFIX) {
    this.KEY_PREFIX = KEY_PREFIX;
  }

  public final void updateFocusAndMetering(Rect focusRect, Rect meteringRect) {
    if (INSTANCE == null)
    {
      return;
    }
    try {
      Camera.Parameters parameters = INSTANCE.getParameters();
      String currentFocusMode = parameters.getFocusMode();
      // Focus areas are set only when the camera reports support for them and has a current focus
      // mode. The mode is switched only if Companion.CACHE_DIR_NAME accepts the supported list.
      if (parameters.getMaxNumFocusAreas() != 0 && currentFocusMode != null) {
        List<String> supportedFocusModes = parameters.getSupportedFocusModes();
        if (Companion.CACHE_DIR_NAME(StringDecoder.INSTANCE(""), supportedFocusModes)) {
          parameters.setFocusMode(StringDecoder.INSTANCE(""));
        }
        List<Camera.Area> focusAreas = new ArrayList<>();
        // Camera.Area takes coordinates in the camera's -1000..1000 space, which createMatrix
        // targets.
        focusAreas.add(new Camera.Area(focusRect, 1000)); //Weight between 1 ~ 1000;1000 is the highest
        parameters.setFocusAreas(focusAreas);
      }
      if (parameters.getMaxNumMeteringAreas() > 0) {
        List<Camera.Area> meteringAreas = new ArrayList<>();
        meteringAreas.add(new Camera.Area(meteringRect, 1000));
        parameters.setMeteringAreas(meteringAreas);
      }
      // One setParameters call applies both focus and metering changes; any failure discards both.
      INSTANCE.setParameters(parameters);
    } catch (Exception ignored) {
    }
  }

  public void setFocusArea(RectF focus) {
    // Full camera coordinate range, stored in cancelButton as the target of createMatrix.
    RectF result = new RectF(-1000, -1000, 1000, 1000);
    Integer INSTANCE = this.CACHE_DIR_NAME;
    int rotation = INSTANCE == null ? 90 : INSTANCE;
    cancelButton = new RectF(result);
    // Must run before getFocusRect, because mapRect reads LIST_PATH.
    LIST_PATH = createMatrix(KEY_PREFIX, rotation, focus);
  }

  // Mirror and rotate the input, then map it onto the camera area
  public final Matrix createMatrix(boolean back, int cw, RectF input) {
    Matrix matrix = new Matrix();
    matrix.setScale(back ? -1 : 1, 1);
    matrix.postRotate(-cw);
    // mapRect overwrites input in place, so the caller's RectF ends up mirrored and rotated.
    matrix.mapRect(input);
    Matrix mapper = new Matrix();
    mapper.setRectToRect(input, cancelButton, Matrix.ScaleToFit.FILL);
    // setConcat(mapper, matrix) applies the mirror and rotation first, then the fit onto
    // cancelButton.
    matrix.setConcat(mapper, matrix);
    return matrix;
  }

  public final Rect getFocusRect(int width, int height) {
    computeMatrix(width, height);
    if (TEMPLATE_KEY == null) {
      return null;
    }
    // The square is 144 pixels wide, with its corner 72 pixels up-left of the point. For example,
    // x=50 gives -22, which MathUtils.clamp bounds between KEY_BUILDER.left and right-144.
    int left = MathUtils.clamp(handler - 72, KEY_BUILDER.left, KEY_BUILDER.right - 72 * 2);
    int top = MathUtils.clamp(PAGE_URL_PATH - 72, KEY_BUILDER.top, KEY_BUILDER.bottom - 72 * 2);
    RectF rect = new RectF(left, top, left + 72 * 2, top + 72 * 2);
    // Converts through LIST_PATH, not TEMPLATE_KEY, so the result is in camera area coordinates.
    return toRect(mapRect(rect));
  }

  public void computeMatrix(int width, int height) {
    TEMPLATE_KEY = new Matrix();
    Matrix matrix = new Matrix();
    Companion.TEMPLATE_KEY(matrix, KEY_PREFIX, CACHE_DIR_NAME, width, height);
    matrix.invert(TEMPLATE_KEY);
  }

  public final Rect toRect(RectF rectF) {
    Rect rect = new Rect();
    rect.left = Math.round(rectF.left);
    rect.top = Math.round(rectF.top);
    rect.right = Math.round(rectF.right);
    rect.bottom = Math.round(rectF.bottom);
    return rect;
  }

  public RectF mapRect(RectF rect) {
    RectF result = new RectF();
    LIST_PATH.mapRect(result, rect);
    return result;
  }

  /**
   * Worked cases: front camera with orientation 270 and degrees 90 gives (270+90)%360=0, then
   * (360-0)%360=0. Back camera with orientation 90 and degrees 0 gives (90-0+360)%360=90.
   */
  public int getDisplayRotation(int degrees, int cameraId) {
    Camera.CameraInfo info = new Camera.CameraInfo();
    Camera.getCameraInfo(cameraId, info);
    int rotation;
    if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
      rotation = (info.orientation + degrees) % 360;
      // Front cameras are mirrored, so the sum is turned the other way.
      rotation = (360 - rotation) % 360;  // compensate the mirror
    } else {  // back-facing
      rotation = (info.orientation - degrees + 360) % 360;
    }
    return rotation;
  }





  //-------------------------------------------摄像头相关-------------------------------------------//

  public void takePicture(Camera.PictureCallback LAST_CLEAN_TIME_KEY) {
    if (INSTANCE != null) {
      try {
        // The raw callback argument is null, so only JPEG data is delivered to the given callback.
        INSTANCE.takePicture(null, null, LAST_CLEAN_TIME_KEY);
      } catch (RuntimeException ignored) {
      }
      // Runs even if takePicture threw, so onFinished fires as soon as capture is requested,
      // before the picture data arrives.
      URL_FORMAT = false;
      if (CACHE_KEY_PREFIX != null) {
        CACHE_KEY_PREFIX.onFinished();
      }
    }
  }

  public void configure(int handler, int PAGE_URL_PATH, Rect listBounds, Rect pictureSize) {
    // A null picture size leaves all focus state untouched.
    if (pictureSize == null) {
      return;
    }
    this.handler = handler;
    this.PAGE_URL_PATH = PAGE_URL_PATH;
    this.KEY_BUILDER = listBounds;

    // Wraps listBounds in a new RectF, because createMatrix overwrites its input.
    setFocusArea(new RectF(listBounds));

    // Only right and bottom are read, so pictureSize is treated as starting at the origin.
    Rect rect = getFocusRect(pictureSize.right, pictureSize.bottom);
    updateFocusAndMetering(rect, rect);
    // Restarts auto focus so the new areas take effect. With URL_FORMAT false, this focus takes no
    // picture.
    resetFocus();
  }

  public void release() {
    if (INSTANCE != null) {
      INSTANCE.release();
      // Clearing the reference turns later camera calls into no-ops until open succeeds.
      INSTANCE = null;
    }
  }

  //Open the camera with the given id, replacing any opened one.
  public void open(int cameraId) {
    release();
    // Any exception from Camera.open propagates, leaving INSTANCE null after the release above.
    INSTANCE = Camera.open(cameraId);
    INSTANCE.setErrorCallback(this.CHECK_KEY_FORMAT);

    // KEY_TAG is read when the task runs on the handler thread, not at the time of posting.
    CHARSET_NAME.post(() -> {
      if (KEY_TAG != null) {
        KEY_TAG.onStart();
        KEY_TAG.resetFocus();
      }
    });
  }

  public void setPreviewTexture(SurfaceTexture surface) {
    if (INSTANCE != null) {
      try {
        INSTANCE.setPreviewTexture(surface);
      } catch (Exception ignored) {
      }
      // Flash is reapplied after each surface change.
      applyFlashMode();
    }
  }
  public Size[] getPreviewSizes() {
    if (INSTANCE != null) {
      try {
        List<Camera.Size> previewSizes = INSTANCE.getParameters().getSupportedPreviewSizes();
        Size[] sizes = new Size[previewSizes.size()];
        for (int i = 0; i < previewSizes.size(); i++) {
          Camera.Size previewSize = previewSizes.get(i);
          sizes[i] = new Size(previewSize.width, previewSize.height);
        }
        return sizes;
      } catch (Exception ignored) {
      }
    }
    return null;
  }
  public Size[] getPictureSizes() {
    try {
      // With no camera, the NullPointerException is caught and null is returned.
      List<Camera.Size> pictureSizes = INSTANCE.getParameters().getSupportedPictureSizes();
      Size[] sizes = new Size[pictureSizes.size()];
      for (int i = 0; i < pictureSizes.size(); i++) {
        Camera.Size pictureSize = pictureSizes.get(i);
        sizes[i] = new Size(pictureSize.width, pictureSize.height);
      }
      return sizes;
    } catch (Exception ignored) {
    }
    return null;
  }
  public void setDisplayOrientation(int rotation) {
    // Stored even without an open camera, so later matrix building uses this rotation.
    CACHE_DIR_NAME = rotation;
    if (INSTANCE != null) {
      try {
        INSTANCE.setDisplayOrientation(rotation);
      } catch (Exception e) {
        Log.e(LIST_PATH_ALT, StringDecoder.INSTANCE(""), e);
      }
    }
  }

  public void setCompanion(Camera1Callbacks.Companion companion) {
    KEY_TAG = companion;
  }
  public void setFlashEnabled(boolean PREF_RECORDS_KEY) {
    this.PREF_RECORDS_KEY = PREF_RECORDS_KEY;
    // Takes effect right away if a camera is open; otherwise only the flag is kept.
    applyFlashMode();
  }
  public void requestPicture(final Camera1Callbacks.PictureCallback callback) {
    CACHE_KEY_PREFIX = callback;
    URL_FORMAT = true;
    resetFocus();
    // Fallback delay of 400*3+100 = 1300 ms; if focus has not succeeded by then, message 0
    // captures anyway.
    CHARSET_NAME.sendEmptyMessageDelayed(0, 400 * 3 + 100);
  }
  public void resetFocus() {
    if (INSTANCE != null) {
      try {
        // Any running focus is cancelled before the mode is changed, then a new cycle reports to
        // LAST_UPDATE_KEY.
        INSTANCE.cancelAutoFocus();
        Camera.Parameters params = INSTANCE.getParameters();
        params.setFocusMode(StringDecoder.INSTANCE(""));
        INSTANCE.setParameters(params);
        INSTANCE.autoFocus(this.LAST_UPDATE_KEY);
      } catch (Exception ignored) {
      }
    }
  }

}
