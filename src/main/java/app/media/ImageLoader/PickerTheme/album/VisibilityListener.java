/*
 * Callback contract with separate notifications for being shown and for being hidden.
 */
package app.media.ImageLoader.PickerTheme.album;

public interface VisibilityListener {

    void onShow();

    void onHide();
}
