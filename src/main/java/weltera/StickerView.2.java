package weltera;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.widget.ImageView;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import java.util.ArrayList;
import java.util.List;
import app.editor.sticker.layer.curl.CurlParams;
import weltera.StickerEditor;
import app.editor.sticker.layer.view.element.MenuActionListener;

public class StickerView
        extends AppCompatImageView
        implements StickerEditor {

    public final List<Sticker> stickers = new ArrayList<>();

    public Sticker selectedSticker;

    public DrawHelper bitmapLoader;


    public int doubleClickTimeout;
    public float baseScale;

    public ActionMode actionListener;
    public ImageState changeListener;

    public Bitmap currentBitmap;

    public int activeColor;
    public ColorFilter colorFilter;

    public EditRendererBean editRendererBean;

    public final Rect clipBounds;

    public TextSticker backgroundLayerMask;
    public WatermarkSticker topSticker;


    public float currentScale;


    public boolean transparentBackground;

    public int drawMode = 0;

    public static ImageState getChangeListener(StickerView view) {
        return view.changeListener;
    }

    public static float getBaseScale(StickerView view) {
        return view.baseScale;
    }

    // Stores the scale and hands it back to the caller.
    public static float setCurrentScale(StickerView view, float scale) {
        view.currentScale = scale;
        return scale;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {


        super.dispatchDraw(canvas);
    }

    @Override
    public float getScale() {
        // bitmapLoader must be assigned before this or any other delegating getter is called.
        return bitmapLoader.getScale();
    }


    @Override
    @Nullable
    public ActionMode getLayerOperationListener() {
        return actionListener;
    }


    @Override
    public ImageView.ScaleType getScaleType() {
        return bitmapLoader.getScaleType();
    }


    @Override
    public Rect getStickerClipRect() {
        return clipBounds;
    }


    @Override
    public Matrix getImageMatrix() {
        return bitmapLoader.getImageMatrix();
    }

    public RectF getDisplayRect() {
        return bitmapLoader.getDisplayRect();
    }

    /**
     * A selected sticker decides the bean. A layer bean is checked before a text bean, so a
     * sticker that is both uses its layer bean. Any other selected sticker gets a new, unstored
     * bean on each call, so edits to it are not kept. With nothing selected, the view's own bean
     * is used, then the background bean, which is created on first use. This method never returns
     * null.
     */
    @Override
    public EditRendererBean getEditRendererBean() {
        if (selectedSticker != null) {
            if (selectedSticker instanceof MenuActionListener) {
                return ((MenuActionListener) selectedSticker).getEditRendererBean();
            }
            if (selectedSticker instanceof TextSticker) {
                return ((TextSticker) selectedSticker).getTextRendererBean();
            }

            return new EditRendererBean();
        }
        if (editRendererBean != null) {
            return editRendererBean;
        }
        if (loadBitmapFallback.editRendererBean == null) {
            loadBitmapFallback.editRendererBean=new EditRendererBean();
        }
        return loadBitmapFallback.editRendererBean;
    }


    @Override
    public List<Sticker> getLayersList() {
        // This is the live list, not a copy, so changes made by callers affect this view.
        return stickers;
    }

    @Override
    public int getStickerCount() {
        return stickers.size();
    }

    @Override
    public Sticker getHandingLayer() {
        return selectedSticker;
    }


    @Override
    public Sticker getBackgroundLayerMask() {
        return backgroundLayerMask;
    }

    @Override
    public CurlParams getBackgroundLayerElement() {
        return loadBitmapFallback;
    }

    public String getBackgroundBitmapToCacheKey() {
        return loadBitmapFallback.bitmapCacheKey;
    }

    @Override
    public EditRendererBean getBackgroundEditRendererBean() {
        return loadBitmapFallback.editRendererBean;
    }

    @Override
    @Nullable
    public Sticker getHandingGroupLayer() {
        if (selectedSticker != null) {
            // A group id of 0 means the sticker has no group. Otherwise the sticker whose layer id
            // matches is returned. If there is no match, or no group, the selected sticker itself
            // is returned, and that may be null.
            int groupId = selectedSticker.getGroupId();
            if (groupId != 0) {
                for (Sticker sticker : stickers) {
                    if (sticker.getLayerId() == groupId) {
                        return sticker;
                    }
                }
            }
        }
        return selectedSticker;
    }


    @Override
    public MenuActionListener getCurrentEffectsSticker() {
        if (stickers != null) {
            for (Sticker sticker : stickers) {
                // Returns the first sticker with type 3 that also has a layer bean.
                if (sticker.stickerType == 3 && sticker instanceof MenuActionListener) {
                    return (MenuActionListener) sticker;
                }
            }
        }
        return null;
    }


    @Override
    public List<MenuActionListener> getCutoutLayerList() {
        List<MenuActionListener> layerSetBeans = new ArrayList<>();
        for (Sticker sticker : stickers) {
            if (sticker instanceof MenuActionListener && !sticker.isHidden()) {
                CurlParams layerSetBean = sticker.getLayerElement();
                // The continue keeps a layer with both flags set to 1 from being added twice.
                // Hidden layers are skipped, and the list follows the order of stickers.
                if (layerSetBean.topLayer == 1) {
                    layerSetBeans.add((MenuActionListener) sticker);
                    continue;
                }
                if (layerSetBean.firstPosition == 1) {
                    layerSetBeans.add((MenuActionListener) sticker);
                }
            }
        }
        return layerSetBeans;
    }

    // A top layer wins at once; otherwise the first layer in first position is used.
    @Override
    public MenuActionListener getMainCutoutSticker() {
        MenuActionListener mainSticker = null;
        for (Sticker sticker : stickers) {
            if (sticker instanceof MenuActionListener && !sticker.isHidden()) {
                CurlParams layerSetBean = sticker.getLayerElement();
                if (layerSetBean.topLayer == 1) {
                    return (MenuActionListener) sticker;
                }
                // Only the earliest first-position layer is kept, but the scan goes on because a
                // later top layer still takes priority.
                if (mainSticker == null && layerSetBean.firstPosition == 1) {
                    mainSticker = (MenuActionListener) sticker;
                }
            }
        }
        return mainSticker;
    }

    @Override
    @Nullable
    public Sticker getWatermarkLayer() {
        return topSticker;
    }


    @Override
    public int getImageAlphaVal() {
        return getImageAlpha();

    }

    public int getMinClickDelayTime() {
        return doubleClickTimeout;
    }




    @Override
    public int getSelectMode() {
        return drawMode;
    }

    @Override
    public ColorFilter getColorFilter() {
        // A filter set on this view overrides the inherited one.
        return colorFilter != null ? colorFilter : super.getColorFilter();
    }

    public Bitmap getGraffitiBitmap() {
        // The drawing cache stays enabled after this call, and the returned bitmap belongs to the
        // view's cache.
        setDrawingCacheEnabled(true);
        buildDrawingCache(true);
        Bitmap bitmap = getDrawingCache(true);
        return bitmap;
    }
    @Override
    public boolean getTransparentBackground() {
        return transparentBackground;
    }


}
