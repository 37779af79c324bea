package app.editor.sticker.layer.view.util;

import android.graphics.PointF;

import app.editor.sticker.layer.view.model.WatermarkLayer;

// Another layer that a moved sticker of the sticker view (weltera.StickerView) lines up with: its
// centre, size and turn as shown.
public class Continuation {
    public WatermarkLayer sticker;

    public void setSticker(WatermarkLayer sticker) {
        this.sticker = sticker;
    }

    public PointF getCenter() {
        return sticker.getCenter();
    }

    public PointF getCenterPoint() {
        return sticker.getCenter();
    }

    public float getRotation() {
        return sticker.getRotation(sticker.getMatrix());
    }

    public float getWidth() {
        return sticker.getWidth() * sticker.getScaleFactor(sticker.getMatrix());
    }

    public float getHeight() {
        return sticker.getHeight() * sticker.getScaleFactor(sticker.getMatrix());
    }
}
