package com.bramerel.edit.free.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.hardware.camera2.CameraCharacteristics;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Size;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import androidx.exifinterface.media.ExifInterface;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.nornevio.llmbzly.R;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import app.adapter.list.bind.AdsCoreKt.CameraSwitch;
import app.adapter.list.bind.AdsCoreKt.callback.CaptureListener;
import app.common.list.RendererBean.model.TakenPhoto;
import app.common.list.RendererBean.size.AspectRatio;
import app.filter.list.list.list.data.FilterEntry;

// The camera preview of the capture screen, on the camera switch (CameraSwitch: Camera2 where the device
// gives it, else Camera1): preview in a TextureView sized to the chosen aspect ratio, grid, tap to
// focus, flash, front/back switch, the filter's colour on the preview and the saved photo, and
// timed captures saved as JPEG files (with the device's rotation in their EXIF).
public class CameraXView extends FrameLayout implements TextureView.SurfaceTextureListener, CameraSwitch.Callback2, CameraSwitch.RendererBean {

    public interface CameraViewStatusListener {
        void onCameraEvent();
    }

    public final TextureView preview;
    public final View gridView;
    public final View focusView;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public CameraSwitch camera;
    public SurfaceTexture surfaceTexture;
    public CameraViewStatusListener statusListener;
    public boolean front;
    public boolean flashOn;
    public boolean fromGallery;
    public int orientation;
    public FilterEntry filter;
    public int filterPercent = 100;
    public AspectRatio ratio;
    public Uri captureTarget;
    public CaptureListener captureCallback;

    public CameraXView(Context context, AttributeSet attrs) {
        super(context, attrs);
        preview = new TextureView(context);
        preview.setSurfaceTextureListener(this);
        addView(preview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        gridView = new View(context);
        gridView.setBackgroundResource(R.drawable.camera_grid);
        gridView.setVisibility(GONE);
        addView(gridView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        int ring = (int) (64 * getResources().getDisplayMetrics().density);
        focusView = new View(context);
        focusView.setBackgroundResource(R.drawable.camera_focus_ring);
        focusView.setVisibility(GONE);
        addView(focusView, new LayoutParams(ring, ring));
    }

    public final void setCameraViewStatusListener(CameraViewStatusListener listener) {
        statusListener = listener;
    }

    public final void setFromGallery(boolean fromGallery) {
        this.fromGallery = fromGallery;
    }

    public final void setCameraFront(boolean front) {
        this.front = front;
    }

    public final void setGridViewVisible(boolean visible) {
        gridView.setVisibility(visible ? VISIBLE : GONE);
    }

    public final void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    // Closes the camera while the screen is paused, opens it again on resume, frees it at the end.
    public final void bindLifecycle(LifecycleOwner owner) {
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (camera == null) {
                return;
            }
            if (event == Lifecycle.Event.ON_PAUSE) {
                camera.startPreview();
            } else if (event == Lifecycle.Event.ON_RESUME && !isCameraOpen()) {
                openCamera();
            } else if (event == Lifecycle.Event.ON_DESTROY) {
                camera.releaseCamera();
                camera.LAST_UPDATE_KEY.quitSafely();
                camera = null;
            }
        });
    }

    public final void initCamera() {
        if (camera == null) {
            camera = new CameraSwitch(getContext(), null, this);
        }
        openCamera();
    }

    public final void openCamera() {
        camera.setTemplateEnabled(flashOn);
        camera.switchCamera(front);
        camera.setRenderer(this);
        startPreview();
    }

    public final boolean isCameraOpen() {
        return camera != null && (camera.CACHE_DIR_NAME ? camera.PREF_RECORDS_KEY.facade != null : camera.KEY_PREFIX.INSTANCE != null);
    }

    public final void startPreview() {
        if (camera == null || surfaceTexture == null || !isCameraOpen()) {
            return;
        }
        double aspect = ratio != null ? ratio.toDouble() : (double) Math.max(getHeight(), 1) / Math.max(getWidth(), 1);
        aspect = aspect < 1 ? 1 / aspect : aspect;
        Size view = new Size(Math.max(getWidth(), 1), Math.max(getHeight(), 1));
        Size previewSize = camera.getPreviewSize(view, aspect);
        Size pictureSize = camera.getPictureSize(view, aspect);
        if (previewSize != null && pictureSize != null) {
            camera.setPreviewAndPictureSize(new Point(previewSize.getWidth(), previewSize.getHeight()),
                    new Point(pictureSize.getWidth(), pictureSize.getHeight()));
        }
        camera.setPreviewTexture(surfaceTexture);
        camera.configureDisplay();
    }

    public final void resumePreview() {
        if (camera != null && isCameraOpen()) {
            camera.configureDisplay();
        }
    }

    // The camera page's back goes on when this is true: the preview holds back for nothing, open or not.
    public final boolean isFocusTouchable() {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && isCameraOpen()) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            Rect bounds = new Rect(0, 0, getWidth(), getHeight());
            camera.setFocusAndMeteringArea(x, y, bounds, bounds);
            focusView.setX(x - focusView.getWidth() / 2f);
            focusView.setY(y - focusView.getHeight() / 2f);
            focusView.setVisibility(VISIBLE);
            focusView.postDelayed(() -> focusView.setVisibility(GONE), 800L);
            return true;
        }
        return event.getAction() == MotionEvent.ACTION_DOWN || super.onTouchEvent(event);
    }

    public final void setFlashMode(boolean on) {
        flashOn = on;
        if (camera != null) {
            camera.setTemplateEnabled(on);
        }
    }

    // The flash button: flash on or off.
    public final void toggleFlashMode() {
        setFlashMode(!flashOn);
    }

    // The switch button: stops the camera in use and opens the one on the other side.
    public final void stopFocus() {
        front = !front;
        if (camera != null) {
            camera.startPreview();
            openCamera();
        }
    }

    public final Boolean isSupportedFlash() {
        if (!isCameraOpen()) {
            return null;
        }
        if (camera.CACHE_DIR_NAME) {
            return Boolean.TRUE.equals(camera.currentCharacteristics().get(CameraCharacteristics.FLASH_INFO_AVAILABLE));
        }
        Camera.Parameters parameters = camera.KEY_PREFIX.getParameters();
        return parameters != null && parameters.getSupportedFlashModes() != null && !parameters.getSupportedFlashModes().isEmpty();
    }

    public final void setFilter(FilterEntry filter) {
        this.filter = filter;
        applyFilter();
    }

    public final void setFilterPercent(int percent) {
        filterPercent = percent;
        applyFilter();
    }

    // The filter's saturation, scaled by its strength; null for none.
    public final ColorMatrixColorFilter colorFilter() {
        if (filter == null || filter.saturation == 1f) {
            return null;
        }
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(1f + (filter.saturation - 1f) * filterPercent / 100f);
        return new ColorMatrixColorFilter(matrix);
    }

    public final void applyFilter() {
        ColorMatrixColorFilter colorFilter = colorFilter();
        Paint paint = null;
        if (colorFilter != null) {
            paint = new Paint();
            paint.setColorFilter(colorFilter);
        }
        preview.setLayerType(paint == null ? LAYER_TYPE_NONE : LAYER_TYPE_HARDWARE, paint);
    }

    public final void animateHint(float from, float to) {
        focusView.setRotation(from);
        focusView.animate().rotation(to).setDuration(200L).start();
    }

    // The preview's aspect ratio: mode 0 fills the view, mode 1 fits the ratio to its width.
    public final void setPreviewState(boolean manual, int mode, AspectRatio ratio) {
        this.ratio = ratio;
        LayoutParams params = (LayoutParams) preview.getLayoutParams();
        params.height = mode == 0 || getWidth() == 0 ? LayoutParams.MATCH_PARENT : getWidth() * ratio.y / ratio.x;
        preview.setLayoutParams(params);
        if (manual) {
            startPreview();
        }
    }

    // Takes a photo after the delay and saves it at the target; the callback is told each step.
    public final void captureDelay(long delay, Uri target, CaptureListener callback, boolean multiple) {
        if (!isCameraOpen()) {
            return;
        }
        captureTarget = target;
        captureCallback = callback;
        callback.setHidden();
        postDelayed(() -> {
            if (!isCameraOpen()) {
                callback.onCameraEvent();
            } else if (camera.CACHE_DIR_NAME) {
                camera.PREF_RECORDS_KEY.takePicture();
            } else {
                camera.KEY_PREFIX.takePicture();
            }
        }, delay);
    }

    @Override
    public void onOpened() {
        mainHandler.post(() -> {
            if (statusListener != null) {
                statusListener.onCameraEvent();
            }
        });
    }

    @Override
    public void onFailed() {
    }

    @Override
    public void onCreated() {
    }

    // A picture's JPEG bytes: filtered, saved with its rotation, and handed to the capture's callback.
    @Override
    public void onFrame(byte[] data) {
        Uri target = captureTarget;
        CaptureListener callback = captureCallback;
        if (target == null || callback == null) {
            return;
        }
        captureTarget = null;
        boolean saved = save(data, target.getPath());
        mainHandler.post(() -> {
            if (saved) {
                callback.onPhotoAdded(new TakenPhoto(target));
            }
            callback.onCameraEvent();
        });
    }

    public final boolean save(byte[] data, String path) {
        ColorMatrixColorFilter colorFilter = colorFilter();
        Bitmap bitmap = colorFilter == null || data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
        if (bitmap != null) {
            Bitmap filtered = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Paint paint = new Paint();
            paint.setColorFilter(colorFilter);
            new Canvas(filtered).drawBitmap(bitmap, 0, 0, paint);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            filtered.compress(Bitmap.CompressFormat.JPEG, 95, out);
            data = out.toByteArray();
        }
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(data == null ? new byte[0] : data);
        } catch (IOException e) {
            return false;
        }
        try {
            ExifInterface exif = new ExifInterface(path);
            exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(orientation == 90 ? ExifInterface.ORIENTATION_ROTATE_90
                    : orientation == 180 ? ExifInterface.ORIENTATION_ROTATE_180
                    : orientation == 270 ? ExifInterface.ORIENTATION_ROTATE_270 : ExifInterface.ORIENTATION_NORMAL));
            exif.saveAttributes();
        } catch (IOException ignored) {
        }
        return true;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        surfaceTexture = surface;
        startPreview();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        surfaceTexture = null;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
