package weltera;

import android.graphics.RectF;

// A button that the sticker view (StickerView) shows over the photo; a tap in its bounds goes to
// the view's listener.
public class ControlButton {
    public final RectF bounds = new RectF();

    public RectF getBounds() {
        return bounds;
    }
}
