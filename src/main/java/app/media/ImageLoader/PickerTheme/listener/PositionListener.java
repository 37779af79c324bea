/*
 * Contract for receiving an integer position and for clearing it again.
 */
package app.media.ImageLoader.PickerTheme.listener;

public interface PositionListener {

    void setPosition(int position);

    void reset();

}
