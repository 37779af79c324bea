/*
 * Static helpers that each take a Function2 first. Only clearCurrentLayer acts on it, by passing
 * null to setCurrentLayer. setEnabled returns the same view, isInside answers false,
 * getColorFilter answers null, and the rest return without touching the view.
 */
package app.editor.sticker.layer.view;

import android.graphics.ColorFilter;
import android.widget.ImageView;

import app.editor.sticker.layer.view.model.WatermarkLayer;

public final class StringUtils {
    /**
     * The view argument is dereferenced here, so passing null throws NullPointerException.
     */
    public static void clearCurrentLayer(Function2 layerOperateView) {
        layerOperateView.setCurrentLayer(null);
    }

    /**
     * The flag b is ignored, and the argument comes back as is, so the call can sit inside a
     * chain.
     */
    public static Function2 setEnabled(Function2 layerOperateView, boolean b) {
        return layerOperateView;
    }

    public static void setIndex(Function2 layerOperateView, int index) {
    }

    public static void setVisible(Function2 layerOperateView, boolean b) {
    }

    /**
     * Ignores every input and answers false for any point and offset.
     */
    public static boolean isInside(Function2 layerOperateView, int x, int y, int offsetX, int offsetY) {
        return false;
    }

    public static void setPosition(Function2 layerOperateView, int position) {

    }

    public static void addLayer(Function2 layerOperateView, WatermarkLayer watermarkInfoLayer) {
    }
    public static void setShowBorder(Function2 layerOperateView, boolean showBorder) {

    }

    public static void setShowDelete(Function2 layerOperateView, boolean showDelete) {
    }

    public static void setShowRotate(Function2 layerOperateView, boolean showRotate) {
    }
    /**
     * Returns null rather than the view's own getColorFilter result, so callers must handle a null
     * filter.
     */
    public static ColorFilter getColorFilter(Function2 layerOperateView) {

        return null;
    }

    public static void setScaleType(Function2 layerOperateView, ImageView.ScaleType center) {

    }

    public static void clearAll(Function2 layerOperateView) {

    }
}
