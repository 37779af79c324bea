/*
 * Declares what a layer editing view offers its callers, so they can drive background, cutout,
 * sticker and watermark layers without depending on the concrete view. Layers pass in and out as
 * WatermarkLayer or MenuActionListener values. Bitmaps enter through createMediaItem,
 * createBackgroundMask, setBgImageBitmap and applyFilter. The view reports back through listener
 * objects handed to its setters. Several setters return a Function2, so their calls can be
 * chained. The interface itself fixes no order of calls.
 */
package app.editor.sticker.layer.view;

import android.graphics.Bitmap;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import app.core.sticker.sticker.sticker.app.ColorAdjustment;
import app.editor.sticker.layer.element.BaseCallback;
import app.editor.sticker.layer.filter.FilterData;
import app.editor.sticker.layer.item.source.config.ItemConfig;
import app.editor.sticker.layer.listener.ApiException;
import app.editor.sticker.layer.listener.MediaListener;
import app.editor.sticker.layer.listener.ResourceIds;
import app.editor.sticker.layer.view.model.MediaItem2;
import app.editor.sticker.layer.view.model.MenuActionListener;
import app.editor.sticker.layer.view.model.StringDecoder;
import app.editor.sticker.layer.view.model.WatermarkLayer;

public interface Function2 {
    boolean getTransparentBackground();

    void setTransparentBackground(boolean v);

    void setTransparentBackgroundResId(int resID);

    void setBgImageBitmap(Bitmap mBgBitmap);

    Matrix getImageMatrix();

    void setApplyTemplateFlag(boolean b);

    int getStickerCount();

    void setDrawMode(int mode);

    void setPenType(int penType);

    void setPenSize(int penSize);

    void setDeleteIconEnable(boolean enable);

    void setOperationIconTurnDownEnable(boolean enable);

    void setEnableSingleClickTip(boolean v);

    void setEnableDoubleClickTip(boolean v);

    void setEraserType(int type);

    void setTemplateMode(int templateMode);

    float getScale();

    int getSelectMode();

    ColorAdjustment getEditRendererBean();

    void setEditRendererBean(ColorAdjustment rendererBean);

    List<MenuActionListener> getCutoutLayerList();

    MenuActionListener getMainCutoutSticker();

    ColorAdjustment getBackgroundEditRendererBean();

    void setBackgroundEditRendererBean(ColorAdjustment rendererBean);

    void setBackgroundFilterData(FilterData filterData);

    BaseCallback getBackgroundLayerElement();

    void setBackgroundLayerElement(BaseCallback element);

    /**
     * Builds a MediaItem2 from a cutout sticker and a bitmap. Its result suits
     * setBackgroundLayerMask, which takes a MediaItem2, while getBackgroundLayerMask hands back a
     * WatermarkLayer, so the value read back has a different declared type from the one set.
     */
    MediaItem2 createBackgroundMask(MenuActionListener sticker, Bitmap bitmap);

    WatermarkLayer getBackgroundLayerMask();

    void setBackgroundLayerMask(MediaItem2 backgroundEditorItem);

    void setBackgroundDeleteEnable(boolean enable);

    void setBackgroundLayerSelectEnable(boolean enable);

    Layer getLayerOperationListener();

    void setIcons(boolean b);

    ColorFilter getColorFilter();

    List<WatermarkLayer> getLayersList();

    void setBringToFrontCurrentSticker(WatermarkLayer currentEditLayer);

    void setLockedHandlingLayer(boolean b);

    void setOnViewDragListener(ApiException apiException);

    void setEditable(boolean allowEdit);

    void setBorder(boolean border);

    void setWatermarkClickEnable(boolean b);

    Rect getStickerClipRect();

    boolean isTouchEnabled();

    Function2 setSelectedLayer(@NonNull WatermarkLayer layer);

    Function2 setLayerListener(@Nullable Layer listener);

    boolean canUndo();

    void updateLayer(WatermarkLayer layer);

    void deleteLayer(@NonNull WatermarkLayer layer);

    void setOnScaleChangeListener(ResourceIds scaleChangeListener);

    void setZoomable(boolean b);

    Function2 setMovable(boolean b);

    MediaItem2 createMediaItem(Bitmap bitmap);

    void setBackgroundMedia(float v, MediaListener listener);

    void clearMedia();

    boolean hasBackground();

    boolean hasCutout();

    void setCurrentLayer(WatermarkLayer layer);

    WatermarkLayer getWatermarkLayer();

    WatermarkLayer getSelectedLayer();

    void clearLayerSelection();

    void clearStickers();

    WatermarkLayer getHandingGroupLayer();

    void clearCutout();

    WatermarkLayer getHandingLayer();

    int getImageAlphaVal();

    void selectLayer(WatermarkLayer layer);

    void bringLayerToFront(WatermarkLayer layer);

    void sendLayerToBack(WatermarkLayer layer);

    /**
     * Takes the point and an offset as separate ints, so callers pass raw coordinates plus the
     * shift to apply rather than a pre-adjusted point.
     */
    boolean isPointInside(int x, int y, int offsetX, int offsetY);

    void moveLayer(WatermarkLayer layer, float dx, float dy);

    void finishEdit();

    /**
     * The two unnamed flags b and b1 are passed positionally, so callers must keep their order.
     * The config and allowEdit travel with the bitmap, and the result comes back as a
     * StringDecoder.
     */
    StringDecoder applyFilter(Bitmap resultBitmap, boolean b, boolean b1, ItemConfig config, boolean allowEdit);

    /**
     * Requires a non-null event. handleMove also takes a MotionEvent, so both paths see the raw
     * touch data.
     */
    void onTouch(@NonNull MotionEvent event);

    void setViewVisibility(int visibility);

    /**
     * Alpha is an int and the animation duration a float. The call returns a Function2 for
     * chaining.
     */
    Function2 setLayerAlpha(@NonNull WatermarkLayer layer, int alpha, float animDuration);

    void clearCurrentLayer();

    /**
     * Inserts at a caller-chosen index rather than appending. getLayerIndex reads a layer's
     * position back.
     */
    Function2 addLayer(@NonNull WatermarkLayer layer, int index);

    void restoreState();

    void clearSelection();

    void moveToTop(WatermarkLayer layer);

    void setCropRect(int left, int top, int right, int bottom);

    void removeLayer(WatermarkLayer layer);

    /**
     * Scale, rotation angle and translation tx, ty come as one call, so a single gesture step can
     * update all four together.
     */
    void transformLayer(WatermarkLayer layer, float scale, float angle, float tx, float ty);

    Function2 setLayerVisible(@NonNull WatermarkLayer layer, boolean visible);

    int getLayerIndex(WatermarkLayer layer);

    void clearAll();

    Function2 setAllowEdit(boolean allowEdit);

    MenuActionListener getCurrentEffectsSticker();

    void onAdjust();

    boolean isLocked();

    void invalidateView();

    /**
     * Accepts any ImageView.ScaleType despite the parameter's name.
     */
    void setScaleType(ImageView.ScaleType centerCrop);

    void resetSelection();

    void resetZoom();

    void refreshView();

    void send(WatermarkLayer layer);

    boolean isLayerVisible(@Nullable WatermarkLayer layer);

    void reset();

    boolean isLayerSelected(WatermarkLayer layer);

    boolean isBackgroundEnabled();

    void redraw();

    boolean isEditing();

    void refreshLayer();

    void handleMove(MotionEvent event);

    void renderLayer();

    void updateHandles();
}
