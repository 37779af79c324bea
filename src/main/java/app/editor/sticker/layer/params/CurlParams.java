package app.editor.sticker.layer.params;

import android.graphics.Bitmap;

import app.core.sticker.sticker.sticker.app.ColorAdjustment;
import app.editor.sticker.layer.data.blend.mode.LayerBlend;

/**
 * The edit parameters of a layer: its kind, the picture it comes from, its blend, colour
 * adjustment and mask, whether it is mirrored, and the keys its pictures are cached under.
 */
public class CurlParams {
    public int type;
    public String id;
    public String sourceId;
    public String cacheKey;
    public LayerBlend toaster;
    public ColorAdjustment rendererBean;
    public Bitmap maskBitmap;
    // Keys of the filter and of the erased strokes applied to the layer, when there are.
    public String KEY_BUILDER;
    public String CACHE_DIR_NAME;
    public boolean enabled = true;
    public boolean flipped;
    // What the layer editing view reads: a cut-out that stands on top or first, a layer that one
    // finger may not move (fingerMode 1), and the layer's category.
    public int topLayer;
    public int firstPosition;
    public int fingerMode;
    public int category;

    public CurlParams getCurlParams() {
        CurlParams copy = new CurlParams();
        copy.type = type;
        copy.id = id;
        copy.sourceId = sourceId;
        copy.cacheKey = cacheKey;
        if (toaster != null) {
            copy.toaster = new LayerBlend();
            copy.toaster.mode = toaster.mode;
            copy.toaster.alpha = toaster.alpha;
            copy.toaster.count = toaster.count;
        }
        if (rendererBean != null) {
            copy.rendererBean = new ColorAdjustment();
            copy.rendererBean.copyFrom(rendererBean);
        }
        copy.maskBitmap = maskBitmap;
        copy.KEY_BUILDER = KEY_BUILDER;
        copy.CACHE_DIR_NAME = CACHE_DIR_NAME;
        copy.enabled = enabled;
        copy.flipped = flipped;
        copy.topLayer = topLayer;
        copy.firstPosition = firstPosition;
        copy.fingerMode = fingerMode;
        copy.category = category;
        return copy;
    }
}
