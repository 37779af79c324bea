package weltera;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import androidx.appcompat.widget.AppCompatImageView;

import java.util.ArrayList;
import java.util.List;
import app.editor.sticker.layer.filter.FilterRendererBean;
import app.editor.sticker.layer.model.CurlParams;
import app.editor.sticker.layer.view.IStickerView;
import app.editor.sticker.layer.view.menu.MenuActionListener;

public class StickerView extends AppCompatImageView implements IStickerView {
    public DrawHelper bitmapLoader;
    public GestureDetector gestureDetector;
    public float downX, downY;
    public Bitmap currentBitmap;
    public final Rect clipBounds;
    public Rect dirtyRect;
    public int touchMode = 0, drawMode = 0;
    public boolean deleteIconEnable = true, backgroundDeleteEnable = true, addOneEnable = true;
    public boolean border, drawBorder;

    public TextSticker backgroundLayerMask;

    public Sticker selectedSticker;
    public final List<Sticker> stickers = new ArrayList<>();
    public boolean enableDoubleClickTip = false;
    public EditRendererBean editRendererBean;
    public int dragOffset;
    public float bounceX;
    public BitmapChangeListener topSticker;
    public int pointerCount;
    public ValueAnimator animator;
    public final Matrix matrix2;


    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public void onDraw(Canvas canvas) {
        drawBackgroundLayer(canvas);

        // 绘制原图
        Bitmap bm = currentBitmap;
        // Drawing a recycled bitmap throws, so the image and the mask are skipped for a null or
        // recycled bitmap.
        if (bm != null && !bm.isRecycled()) {
            super.onDraw(canvas);
            if (backgroundLayerMask != null && !backgroundLayerMask.hidden) {
                canvas.save();
                // The mask is drawn only inside the overlap of dirtyRect and clipBounds. restore()
                // undoes both clips.
                canvas.clipRect(dirtyRect);
                canvas.clipRect(clipBounds, Region.Op.INTERSECT);
                // Only a selected mask uses the current draw mode. Otherwise it is drawn in mode
                // 0.
                if (selectedSticker == backgroundLayerMask) {
                    backgroundLayerMask.draw(canvas, drawMode);
                } else {
                    backgroundLayerMask.draw(canvas, 0);
                }

                canvas.restore();
            }
        }

        if (bitmapLoader != null && topSticker != null) {
            topSticker.onDrawStateChanged(bitmapLoader.getDrawState());
        }


        // Mode 2 draws stickers. Mode 1 and any other value draw content.
        switch (drawMode) {
            case 1:
                drawContent(canvas);
                break;

            case 2:
                drawStickers(canvas);
                break;

            default:
                drawContent(canvas);
                break;
        }

        // These are drawn last so they sit above the image and stickers.
        drawHandlingGroup(canvas);
        drawOverlay(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Masking drops the pointer-index bits, so POINTER_DOWN and POINTER_UP match whichever
        // finger changed.
        int action = (event.getAction() & MotionEvent.ACTION_MASK);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                // DOWN always starts a new gesture, so the count is reset rather than incremented.
                // A stale count from a lost UP cannot carry over.
                pointerCount = 1;
                checkTopLeft(downX, downY);
                break;

            case MotionEvent.ACTION_UP:
                pointerCount = 1;
                // A nonzero dragOffset means eraser mode. Lifting the finger cancels the running
                // animation and closes the gesture before the next redraw.
                if (dragOffset != 0) {
                    animator.cancel();
                    finishGesture();
                    invalidate();
                }
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                pointerCount++;
                // A second finger in eraser mode ends the one-finger gesture so the stroke stops
                // and multi-touch takes over.
                if (dragOffset != 0) {
                    animator.cancel();
                    finishGesture();
                }
                break;

            case MotionEvent.ACTION_POINTER_UP:
                pointerCount--;
                break;
        }

        // The count is pushed to the loader before the detector and handlers run, so they all see
        // this event's value.
        bitmapLoader.setPointerCount(pointerCount);
        gestureDetector.setIsLongpressEnabled(false);
        gestureDetector.onTouchEvent(event);

        // In eraser mode single-finger events reach only the gesture detector. Only multi-finger
        // events are forwarded to the loader.
        if (dragOffset == 0) {
            if (touchMode == 1 || selectedSticker != null) {
                handleTouch(event);
            } else {
                handleNormalTouch(event);
            }
        } else {
            if (pointerCount > 1) {
                bitmapLoader.onMultiTouch(event);
            }
        }
        // Returning true on every action keeps the rest of the touch stream coming to this view
        // after DOWN.
        return true;
    }

    @Override
    public boolean setFrame(int l, int t, int r, int b) {
        boolean frame = super.setFrame(l, t, r, b);
        // The loader updates only when the frame actually changed.
        if (frame) {
            bitmapLoader.update();
        }
        return frame;
    }

    @Override
    public void setIcons(boolean border) {
        this.drawBorder = border;
        postInvalidate();
    }

    @Override
    public void setBringToFrontCurrentSticker(Sticker sticker) {
        // Matching is by reference. The break stops iteration right after the removal, and the
        // sticker is appended even if it was absent, so it draws on top.
        for (Sticker temp : stickers) {
            if (temp == sticker) {
                stickers.remove(temp);
                break;
            }
        }

        stickers.add(sticker);
        invalidate();
    }

    @Override
    public void setDeleteIconEnable(boolean action) {
        deleteIconEnable = action;
    }

    @Override
    public void setBackgroundDeleteEnable(boolean action) {
        backgroundDeleteEnable = action;
    }

    @Override
    public void setDrawMode(int drawMode) {
        this.drawMode = drawMode;
        invalidate();
    }
    @Override
    public void setEnableDoubleClickTip(boolean enableDoubleClickTip) {
        this.enableDoubleClickTip = enableDoubleClickTip;
    }

    @Override
    public void setBackgroundFilterData(FilterRendererBean filterLayerFilterBean) {
        this.loadBitmapFallback.filterData = filterLayerFilterBean;
    }

    @Override
    public void setBackgroundEditRendererBean(EditRendererBean data) {
        this.loadBitmapFallback.rendererBean = data;
        updateColorFilter();
    }

    @Override
    public void setBackgroundLayerElement(CurlParams renderer) {
        if (renderer != null) {
            this.loadBitmapFallback = renderer;
        }
    }

    @Override
    public void setEditRendererBean(EditRendererBean filterLayerFilterBean) {
        // A null bean changes nothing.
        if (filterLayerFilterBean == null) {
            return;
        }

        // Mode 0 applies to every sticker, their masks, the background mask and the view's own
        // bean. Mode 1 applies only to the selection, mode 2 only to the view's bean, and other
        // modes are ignored.
        switch (touchMode) {
            case 0:
                for (Sticker sticker : stickers) {
                    if (sticker instanceof MenuActionListener) {
                        MenuActionListener listener = (MenuActionListener) sticker;

                        listener.applyRendererBean(filterLayerFilterBean);
                        TextSticker textSticker =listener.getMaskSticker();
                        if (textSticker != null) {
                            textSticker.setRendererBean(filterLayerFilterBean);
                        }

                    }
                }

                if(backgroundLayerMask!=null){
                    backgroundLayerMask.setRendererBean(filterLayerFilterBean);
                }

                // The bean is created once and filled by copyFrom. The caller's object is never
                // stored here.
                if (editRendererBean == null) {
                    editRendererBean = new EditRendererBean();
                }

                editRendererBean.copyFrom(filterLayerFilterBean);
                updateColorFilter();
                break;
            case 1:
                if (selectedSticker != null) {
                    if (selectedSticker instanceof MenuActionListener) {
                        MenuActionListener listener = (MenuActionListener) selectedSticker;
                        listener.applyRendererBean(filterLayerFilterBean);
                    } else {
                        if (selectedSticker instanceof TextSticker) {
                            ((TextSticker) selectedSticker).setRendererBean(filterLayerFilterBean);
                        }
                    }
                    invalidate();
                }
                break;
            case 2:
                if (editRendererBean == null) {
                    editRendererBean = new EditRendererBean();
                }
                editRendererBean.copyFrom(filterLayerFilterBean);
                updateColorFilter();
                break;
        }
    }

    public void setAddOneEnable(boolean addOne) {
        this.addOneEnable = addOne;
    }


    @Override
    public void setEraserType(int type) {
        dragOffset = type;
        // Any nonzero type enables the eraser. The value also switches touch routing through
        // dragOffset.
        if (type == 0) {
            bitmapLoader.setEraserEnabled(false);
        } else {
            bitmapLoader.setEraserEnabled(true);
        }
    }

    @Override
    public void setBgImageBitmap(Bitmap bitmap) {
        setImageBitmap(bitmap);
    }

    @Override
    public void setBorder(boolean border) {
        this.border = border;
        invalidate();
    }

    @Override
    public void setBackgroundLayerMask(TextSticker textSticker) {
        // Selection follows the mask when it is replaced, so it never points at the old mask. A
        // null mask clears it.
        if (selectedSticker == backgroundLayerMask) {
            selectedSticker = textSticker;
        }
        backgroundLayerMask = textSticker;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // This can run before bitmapLoader is assigned, so null is checked.
        if (bitmapLoader != null) {
            bitmapLoader.onImageChanged();
        }
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        // The listener is notified before currentBitmap is overwritten so the old and new bitmaps
        // can be compared.
        if (topSticker != null && isBitmapChanged(currentBitmap, bitmap)) {
            topSticker.onBitmapChanged();
        }

        this.currentBitmap = bitmap;
        super.setImageBitmap(bitmap);
        if (bitmapLoader != null) {
            bitmapLoader.onImageChanged();
        }
    }


    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        if (bitmapLoader != null) {
            bitmapLoader.update();
        }
    }

}
