/*
 * An image view that also serves as a StickerView, keeping no sticker logic of its own. Each
 * interface method forwards to a matching static StickerViewHelper method, passing this view and
 * any argument. It exposes two public fields, touchCoords and centerPoint, for other code to read
 * or write.
 */
package weltera;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import app.editor.sticker.layer.view.StickerView;
import app.editor.sticker.layer.view.StickerViewHelper;
import app.editor.sticker.layer.view.model.WatermarkLayer;

public class StickerImageView extends AppCompatImageView
        implements StickerView {

    /**
     * Final two-element array; the reference never changes, only its entries can be written.
     */
    public final float[] touchCoords = new float[2];
    /**
     * Starts null; nothing in this class assigns it.
     */
    public PointF centerPoint;

    /**
     * The two-argument constructor is the form Android uses when inflating the view from an XML
     * layout.
     */
    public StickerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // The StickerView behaviour is shared through the static helper.
    @Override
    public void setBackgroundLayerSelectEnable(boolean enable) {
        StickerViewHelper.applyBackgroundLayerSelectEnable(this, enable);
    }

    @Override
    public void setEnableSingleClickTip(boolean enable) {
        StickerViewHelper.applySingleClickTip(this, enable);
    }

    @Override
    public void setTemplateMode(int mode) {
        StickerViewHelper.applyTemplateMode(this, mode);
    }

    @Override
    public void setWatermarkClickEnable(boolean enabled) {
        StickerViewHelper.applyWatermarkClickEnable(this, enabled);
    }

    @Override
    public void resetTouch() {
        StickerViewHelper.applyResetTouch(this);
    }

    @Override
    public void setTouchInfo(@NonNull WatermarkLayer watermarkLayer) {
        // The @NonNull mark means callers must not pass null.
        StickerViewHelper.applyTouchInfo(this, watermarkLayer);
    }
}
