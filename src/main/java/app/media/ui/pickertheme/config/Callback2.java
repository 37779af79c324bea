/*
 * Callback for a grid item being clicked, or checked or unchecked, at a position.
 */
package app.media.ui.pickertheme.config;

import app.gallery.select.grid.model.MediaItem2;

public interface Callback2 {

    void onItemClick(int position, MediaItem2 item);

    void onItemCheck(int position, MediaItem2 item, boolean isCheck);

}
