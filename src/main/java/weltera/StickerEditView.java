/*
 * Wraps a StickerLayout taken from an inflated layout and forwards configuration, background and
 * color-adjustment calls to it. The constructor runs initViews, so stickerLayout is assigned
 * before any other method is used. A background goes from setBitmap or setBackgroundBitmap into
 * the layout, and then loadDefaultBackground applies a fixed resource-based filter on the first
 * call only, guarded by the shared initialized flag.
 */
package weltera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.nornevio.llmbzly.R;
import com.bramerel.edit.free.CameraApp;

import java.util.List;

import app.core.sticker.sticker.sticker.app.ColorAdjustment;
import app.editor.sticker.layer.element.BaseCallback;
import app.common.core.util.sticker.model.item.StickerType;
import app.common.core.util.sticker.model.item.StickerItemIds;
import app.common.core.util.sticker.model.item.StickerItem;
import app.editor.sticker.layer.view.model.WatermarkLayer;

public class StickerEditView extends FrameLayout {

    /**
     * Holds the last non-null bitmap given to setBackgroundBitmap, the same one handed to the
     * StickerLayout.
     */
    public Bitmap backgroundBitmap;

    public StickerLayout stickerLayout;

    /**
     * One-shot guard for loadDefaultBackground: once true, later background changes do not
     * re-apply the default filter.
     */
    public boolean initialized = false;

    public StickerEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    public Bitmap getBackgroundBitmap() {
        return backgroundBitmap;
    }

    public WatermarkLayer getCurrentSelectSticker() {
        if (stickerLayout != null) {
            return stickerLayout.getHandingGroupLayer();
        } else {
            return null;
        }
    }

    /**
     * Never returns null. With no layout, or no adjustment in it, a fresh ColorAdjustment is
     * returned but not stored, so changes to it reach the layout only if passed back through
     * setEditRendererBean.
     */
    public ColorAdjustment getEditRendererBean() {
        if (stickerLayout == null) {
            return new ColorAdjustment();
        }
        ColorAdjustment backgroundEditRendererBean = stickerLayout.getBackgroundEditRendererBean();
        return backgroundEditRendererBean == null ? new ColorAdjustment() : backgroundEditRendererBean;
    }

    public StickerLayout getStickerLayout() {
        return stickerLayout;
    }

    public List<WatermarkLayer> getStickerList() {
        return getStickerLayout().getStickerView().getLayersList();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void setBitmap(Bitmap bitmap) {
        setBackgroundBitmap(bitmap, false);
    }

    /**
     * The border and the icons are switched together by the same flag.
     */
    public void setBorder(boolean isBorder) {
        if (stickerLayout != null) {
            stickerLayout.setBorder(isBorder);
            stickerLayout.setIcons(isBorder);
        }
    }

    public void setEditRendererBean(ColorAdjustment editRendererBean) {
        if (stickerLayout == null) {
            return;
        }
        stickerLayout.setBackgroundEditRendererBean(editRendererBean);
    }

    public void setPreviewMode(boolean isPreviewMode) {
        stickerLayout.setPreviewMode(isPreviewMode);
    }

    public void setZoomable(boolean isZoomable) {
        stickerLayout.setZoomable(isZoomable);
    }

    public final void loadDefaultBackground() {
        if (initialized) {
            return;
        }
        initialized = true;
        // The flag is set before decoding, so whatever decodeResource returns, this path does not
        // run again.
        StickerItem stringGroup = new StickerItem(StickerItemIds.offset, R.drawable.axv, R.drawable.axv, StickerType.MODE);
        Bitmap decodeResource = BitmapFactory.decodeResource(CameraApp.getGlobalContext().getResources(), stringGroup.getResId());
        stickerLayout.getStickerView().applyFilter(decodeResource, true, false, stringGroup, false);
    }

    /**
     * A null bitmap is ignored and the previous background stays. Otherwise the layout receives
     * the bitmap first, then the default filter is applied on top of it.
     */
    public void setBackgroundBitmap(@Nullable Bitmap bitmap, boolean isCustomMode) {
        if (bitmap == null) {
            return;
        }
        backgroundBitmap = bitmap;
        stickerLayout.setBitmap(bitmap, isCustomMode);
        loadDefaultBackground();
    }

    public BaseCallback createBackgroundBean(String path) {
        // The element comes from the background layer's own create(), and the caller gets it with
        // its url set to path.
        BaseCallback addPath = stickerLayout.getStickerView().getBackgroundLayerElement().create();
        addPath.url = path;
        return addPath;
    }

    public void resetLayout() {
        stickerLayout.reset();
    }

    public final void initViews(Context context, @Nullable AttributeSet attrs) {
        inflate(context, R.layout.a3s, this);
        stickerLayout = findViewById(R.id.ard);
        stickerLayout.setZoomable(false);
        stickerLayout.setSelectable(true);
        stickerLayout.setLockedLayersEdit(true);
        stickerLayout.getStickerView().setTouchable(false);
        // The GL clear color is RGBA in 0 to 1, so 0.07 × 255 ≈ 18 per channel: an opaque
        // near-black grey.
        stickerLayout.setGLBackgroundColor(new float[]{0.07f, 0.07f, 0.07f, 1.0f});
    }
}
