/*
 * Callback through which a camera screen hands back a captured image as a file path or bitmap, and
 * supplies its current image.
 */
package app.feature.ImageLoader.PickerTheme.album.callback;

import android.graphics.Bitmap;

/**
 * Note：通用相机接口 <p>
 */
public interface CameraImageCallback {

    /**
     * 返回图片路径
     */
    void onImagePath(String filePath);

    void onBitmapReady(Bitmap bitmap);
    Bitmap getCurrentImage();
}
