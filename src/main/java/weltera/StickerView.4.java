package weltera;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import java.util.ArrayList;
import java.util.List;

import app.editor.widget.sticker.core.IStickerView;
import app.editor.widget.sticker.core.factory.StickerFactory;
import app.editor.widget.sticker.core.model.BaseSticker;
import app.editor.widget.sticker.core.model.NinePatchTextSticker;
import app.editor.widget.sticker.core.model.PlainTextSticker;
import app.editor.widget.sticker.listener.ViewDragListener;

/**
 * @desc 带贴图功能
 */
public class StickerView extends AppCompatImageView implements IStickerView {

    public Sticker selectedSticker;
    public TopSticker topSticker;
    public final List<Sticker> stickers = new ArrayList<>();

    public float clipHeight;//窗口选框高度
    public int penType;

    public int handleSize;
    public int actionState;//线大小
    public int activePointerId;
    public final Matrix matrix2;
    public float downX;
    public float downY;
    public int borderWidth;//窗口边框大小


    public Paint borderPaint;

    public Bitmap backgroundBitmap;
    public boolean transparentBackground;
    public BitmapShader shader;
    public int handleSize2;

    public float scaleFactor;
    public float midPointValue;
    public float borderWidth2;
    public boolean flipped;
    public int right;


    /**
     * 绘制笔涂
     */
    public final void drawGraffiti(Canvas canvas) {
        if (graffitiMode == 0)
            return;


        // Skip when the point (scaleFactor, midPointValue) lies within half the pen size of any
        // view edge. With a pen size of 40 nothing is drawn unless 20 < x < width - 20 and 20 < y
        // < height - 20.
        if (scaleFactor <= actionState / 2d || scaleFactor >= getWidth() - actionState / 2d || midPointValue <= actionState / 2d || midPointValue >= getHeight() - actionState / 2d) {
            return;
        }

        Bitmap bitmap = getGraffitiBitmap();
        if (bitmap == null) {
            return;
        }

        // When flipped, the magnifier window is anchored at the right side, activePointerId in
        // from right, rather than activePointerId in from the left.
        if (flipped) {
            canvas.drawRect(right - borderWidth2 - activePointerId, handleSize2, right - activePointerId, handleSize2 + clipHeight, borderPaint);
            // The shader is rebuilt on every draw so it always samples the current graffiti
            // bitmap. CLAMP repeats edge pixels when the window reaches past the bitmap.
            shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            Paint paint = new Paint();
            paint.setShader(shader);
            matrix2.reset();
            // Scaling by 2 about this pivot maps bitmap point x to 2x - pivot, which puts the
            // touched point at the window centre. With scaleFactor 100 and the window at x 0..200,
            // the pivot is 100 and the point lands at 100.
            matrix2.postScale(2, 2, (scaleFactor * 2) + borderWidth2 / 2 - ((right) - activePointerId), (midPointValue * 2) - (clipHeight / 2) - (handleSize2));
            paint.getShader().setLocalMatrix(matrix2);

            // Inset by borderWidth on every side so the borderPaint rectangle drawn first stays
            // visible as a frame.
            canvas.drawRect(right - borderWidth2 - activePointerId + borderWidth, handleSize2 + borderWidth, right - activePointerId - borderWidth, handleSize2 + clipHeight - borderWidth, paint);

        } else {
            canvas.drawRect(activePointerId, handleSize2, activePointerId + borderWidth2, handleSize2 + clipHeight, borderPaint);
            shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            Paint paint = new Paint();
            paint.setShader(shader);
            matrix2.reset();
            // Same centring as the flipped branch, with the window centre at activePointerId +
            // borderWidth2 / 2.
            matrix2.postScale(2, 2, (scaleFactor * 2) - borderWidth2 / 2 - activePointerId, (midPointValue * 2) - (clipHeight / 2) - handleSize2);
            paint.getShader().setLocalMatrix(matrix2);
            canvas.drawRect(activePointerId + borderWidth, handleSize2 + borderWidth, borderWidth2 - borderWidth + activePointerId, handleSize2 + clipHeight - borderWidth, paint);

        }
    }


    public BitmapLoader bitmapLoader;

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        if (bitmapLoader != null)
            bitmapLoader.update();
    }


    public boolean operationIconTurnDownEnable = false;

    @Override
    public void setOperationIconTurnDownEnable(boolean turnDown) {

        this.operationIconTurnDownEnable = turnDown;
    }


    @Override
    public void setZoomable(boolean zoomable) {

        // bitmapLoader is used here without a null check, so it must be set before this call.
        bitmapLoader.setZoomable(zoomable);
    }

    @Override
    public void setTransparentBackground(boolean transparentBackground) {
        this.transparentBackground = transparentBackground;
    }

    @Override
    public void setTransparentBackgroundResId(int resId) {
        this.handleSize = resId;
        // resId must name a bitmap drawable, or this cast throws.
        BitmapDrawable drawable = (BitmapDrawable) getResources().getDrawable(handleSize);
        backgroundBitmap = drawable.getBitmap();

    }

    @Override
    public void setPenSize(int penSize) {
        this.actionState = penSize;
    }

    @Override
    public TextSticker addSticker(StickerFactory stickerFactory, final Bitmap bitmap) {
        if (stickerFactory == null) {
            return null;
        }

        if (bitmap == null) {
            return null;
        }

        TextSticker sticker = stickerFactory.createSticker(bitmap);
        selectedSticker = sticker;
        alignSticker(sticker, 1);
        Rect clipRect = getStickerClipRect();
        // A zero-width clip rect would give scale 0, so scaling is skipped.
        if (clipRect.width() != 0) {
            float widthDiff = (clipRect.width() * 1f) / bitmap.getWidth();
            float heightDiff =(clipRect.height() * 1f) / bitmap.getHeight();
            // The smaller ratio fits the whole bitmap inside the clip rect and keeps its aspect.
            // Clip 300x200 with bitmap 600x100 gives min(0.5, 2) = 0.5.
            float scale = Math.min(widthDiff, heightDiff);
            sticker.getMatrix().postScale(scale, scale, getWidth() / 2, getHeight() / 2);
        }

        invalidate();
        return sticker;
    }

    @Override
    public void setPenType(int penType) {
        this.penType = penType;
    }


    public int graffitiMode;
    public boolean hideControls = false;

    /**
     * 设置图层锁定
     */
    @Override
    public void setLockedHandlingLayer(boolean isLocked) {
        // Nothing changes, so the redraw is skipped.
        if (hideControls == isLocked) {
            return;
        }
        hideControls = isLocked;
        this.invalidate();
    }


    @Override
    public void setOnViewDragListener(ViewDragListener onViewDragListener) {
        bitmapLoader.setViewDragListener(onViewDragListener);
    }

    @Override
    public void setOnScaleChangeListener(ScaleChangeListener onScaleChangeListener) {
        bitmapLoader.setScaleChangeListener(onScaleChangeListener);
    }

    @Override
    public void setViewVisibility(int visibility) {
        setVisibility(visibility);
    }

    @Override
    public void setScaleType(ImageView.ScaleType type) {
        if (bitmapLoader == null) {
            // Kept until bitmapLoader exists.
            pendingScaleType = type;
        } else {
            bitmapLoader.setScaleType(type);
        }
    }

    public Drawable drawable;

    @Override
    @NonNull
    public IStickerView dismissOnTouch(boolean dismissOnTouch) {
        postInvalidate();
        return this;
    }

    public ImageView.ScaleType pendingScaleType;


    public final boolean isSupportedSticker(Handle handle) {

        if (handle == null)
            return false;
        BaseSticker sticker = handle.getSticker();

        if (sticker instanceof PlainTextSticker || sticker instanceof NinePatchTextSticker) {
            return true;
        }
        return false;
    }

    @Nullable
    public Sticker findStickerAt() {
        if (selectedSticker != null && containsPoint(selectedSticker, downX, downY)) {
            return selectedSticker;
        }

        if (topSticker != null && containsPoint(topSticker, downX, downY) && !topSticker.gestureDetector) {
            return topSticker;
        }

        for (int i = 0; i < stickers.size(); i++) {
            int state = stickers.get(i).CHARSET_NAME - 1;
            if (state != 2 && !stickers.get(i).ctaText() && containsPoint(stickers.get(i), downX, downY)) {
                return stickers.get(i);
            }
        }

        return null;
    }


    public final float getMatrixScale(@NonNull Matrix matrix) {
        // sqrt(scaleX² + skewY²) gives the scale whatever the rotation. Scale 2 rotated 90° has
        // MSCALE_X 0 and MSKEW_Y 2, giving 2.
        return (float) Math.sqrt(Math.pow(getMatrixValue(matrix, Matrix.MSCALE_X), 2)
                + Math.pow(getMatrixValue(matrix, Matrix.MSKEW_Y), 2));
    }


}
