package weltera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.core.sticker.sticker.sticker.app.ColorAdjustment;
import app.editor.sticker.layer.view.model.WatermarkLayer;

// The frame of the sticker edit view (StickerEditView): it holds the sticker view (StickerView)
// over its background colour and hands the edit view's settings on to it.
public class StickerLayout extends FrameLayout {
    public final StickerView stickerView;
    public boolean selectable = true;
    public boolean previewMode;

    public StickerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        stickerView = new StickerView(context, null);
        addView(stickerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public StickerView getStickerView() {
        return stickerView;
    }

    public WatermarkLayer getHandingGroupLayer() {
        return stickerView.getHandingGroupLayer();
    }

    public ColorAdjustment getBackgroundEditRendererBean() {
        return stickerView.getBackgroundEditRendererBean();
    }

    public void setBackgroundEditRendererBean(ColorAdjustment bean) {
        stickerView.setBackgroundEditRendererBean(bean);
    }

    public void setBorder(boolean border) {
        stickerView.setBorder(border);
    }

    public void setIcons(boolean icons) {
        stickerView.setIcons(icons);
    }

    public void setZoomable(boolean zoomable) {
        stickerView.setZoomable(zoomable);
    }

    // In preview, or when not selectable, a touch edits no sticker.
    public void setPreviewMode(boolean previewMode) {
        this.previewMode = previewMode;
        stickerView.setAllowEdit(selectable && !previewMode);
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
        stickerView.setAllowEdit(selectable && !previewMode);
    }

    public void setLockedLayersEdit(boolean locked) {
        stickerView.setLockedHandlingLayer(locked);
    }

    // The colour behind the photo, as red, green, blue and alpha from 0 to 1.
    public void setGLBackgroundColor(float[] rgba) {
        setBackgroundColor(Color.argb(Math.round(rgba[3] * 255), Math.round(rgba[0] * 255),
                Math.round(rgba[1] * 255), Math.round(rgba[2] * 255)));
    }

    // The photo to put stickers on; a custom background shows the checker under it.
    public void setBitmap(Bitmap bitmap, boolean isCustomMode) {
        stickerView.setTransparentBackground(isCustomMode);
        stickerView.setImageBitmap(bitmap);
    }

    public void reset() {
        stickerView.clearAll();
        stickerView.reset();
    }
}
