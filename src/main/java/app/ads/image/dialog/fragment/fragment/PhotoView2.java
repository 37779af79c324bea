/*
 * Callbacks that report a result with image paths, errors, loading, clicks, showing and closing to
 * an implementer.
 */
package app.ads.image.dialog.fragment.fragment;

import java.util.List;

public interface PhotoView2 {

    void onResult(boolean isSuccess, List<String> imagePaths);

    void onError();

    void onLoaded(boolean isAutoShow);

    void onClick();

    void onShow();

    void onClose();
}
