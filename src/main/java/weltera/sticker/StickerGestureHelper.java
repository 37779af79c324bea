package weltera.sticker;

// The guide lines of the sticker view (weltera.StickerView) while a sticker is moved: lineMode 1
// a horizontal line at centerY, 2 a vertical one at centerX, 3 both; 4 to 7 the left, top, right
// or bottom edge of the photo (startX, startY, endX, endY), 8 to 11 two of them at a corner.
public final class StickerGestureHelper {
    public int lineMode;
    public float centerX;
    public float centerY;
    public float startX;
    public float startY;
    public float endX;
    public float endY;

    // Nothing lines up any more: no guide is drawn.
    public void refresh() {
        lineMode = 0;
    }
}
