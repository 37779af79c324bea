/*
 * Extends Toaster with a visibility-change notification, so implementers handle three callbacks.
 */
package app.ad.slot.adlist.ad.callback;

public interface WatermarkLayer extends Toaster {
    void onVisibilityChanged(boolean visibility);
}
