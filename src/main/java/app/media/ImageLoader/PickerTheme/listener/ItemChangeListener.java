/*
 * Adds to ItemCallback a notification for a change at one position, plus a query for whether it is
 * enabled.
 */
package app.media.ImageLoader.PickerTheme.listener;

import app.media.ImageLoader.PickerTheme.item.ItemCallback;

public interface ItemChangeListener extends ItemCallback {

    void onItemChanged(int position);

    boolean isEnabled();
}
