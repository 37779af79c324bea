package app.editor.sticker.layer.element;

import app.core.sticker.sticker.sticker.app.ColorAdjustment;
import app.editor.sticker.layer.filter.FilterData;

// In the layer editor's contract: the element of the background layer: its picture (where it
// comes from and the keys it is cached under), its colour adjustment and filter, and whether one
// finger may move the layers over it (fingerMode 1: not).
public class BaseCallback {
    public String url;
    public String bitmapCacheKey;
    public String thumbnailKey;
    public ColorAdjustment editRendererBean;
    public FilterData filterData;
    public int fingerMode;

    // A new element of the same background: its keys and adjustments, with no picture yet.
    public BaseCallback create() {
        BaseCallback element = new BaseCallback();
        element.bitmapCacheKey = bitmapCacheKey;
        element.thumbnailKey = thumbnailKey;
        element.filterData = filterData;
        element.fingerMode = fingerMode;
        if (editRendererBean != null) {
            element.editRendererBean = new ColorAdjustment();
            element.editRendererBean.copyFrom(editRendererBean);
        }
        return element;
    }
}
