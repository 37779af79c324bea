package app.editor.sticker.layer.data.blend.mode;

import android.graphics.PorterDuff;

/**
 * How a layer blends with what is under it: the mode (none is normal drawing), its opacity in
 * percent, and how many blend edits were made.
 */
public class LayerBlend {
    public PorterDuff.Mode mode;
    public int alpha = 100;
    public int count;

    public PorterDuff.Mode getMode() {
        return mode;
    }
}
