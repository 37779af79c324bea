/*
 * Callback contract with three methods, one of which receives a MaterialItem.
 */
package app.ads.image.dialog.fragment.material;

import app.ads.image.dialog.fragment.model.MaterialItem;

public interface AlbumPreviewFragment {
    void CACHE_KEY_PREFIX();
    void cameraManager(MaterialItem item);
    void onDismiss();
}
