package weltera;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.nornevio.llmbzly.R;

import java.util.ArrayList;
import java.util.List;
import app.editor.sticker.layer.StringCodec;
import app.editor.sticker.layer.view.StickerHost;
import app.editor.sticker.layer.view.action.BaseCallback;
import app.editor.sticker.layer.view.action.CancelAction;
import app.editor.sticker.layer.view.action.DeleteAction;
import app.editor.sticker.layer.view.action.EditAction;
import app.editor.sticker.layer.view.action.FlipAction;
import app.editor.sticker.layer.view.action.ItemAction;
import app.editor.sticker.layer.view.action.ModeAction;

public class StickerView extends AppCompatImageView implements StickerHost {
    // 圆点基准 Y 坐标
    public float baseScale;
    // 圆点中心 X 坐标
    public float scaleFactor;
    public float downX;
    public float downY;


    public final Matrix savedMatrix = new Matrix();
    public final Matrix drawMatrix = new Matrix();

    public Handle activeHandle;
    public final List<Handle> handles = new ArrayList<>(4);

    public Sticker selectedSticker;
    public final List<Sticker> stickers = new ArrayList<>();


    public Paint guidePaint;
    public Paint handler;
    public Drawable deleteIcon;
    public Handle deleteIcon2;
    public Handle closeAnimator;
    public Handle initialMode;
    public Handle matrix;
    public Handle flipIcon;
    public Handle editType;
    public Handle cancelable;

    public CurlParams cropState;
    public RectF contentRect = new RectF();

    public int graffitiMode;
    public String label;
    public int actionState;
    public int handleSize2;
    public final int layerId;
    public float bounceY;
    public boolean enabled;
    @Nullable
    public ActionMode actionListener;
    public Handle itemListener;
    public boolean enableDoubleClickTip = false;
    public boolean operationIconTurnDownEnable = false;
    @Nullable
    public PointF centerPoint;
    public final float[] touchCoords = new float[2];
    public final float[] pointBuffer;
    public final Rect clipBounds;
    @Nullable
    public Rect dirtyRect;

    @Override
    public int indexOfSticker(Sticker sticker) {
        if (sticker == null) {
            return -1;
        }
        return stickers.indexOf(sticker);
    }

    @Override
    @NonNull
    public StickerHost addSticker(@NonNull final Sticker sticker) {
        if (!sticker.topSticker()) {
            selectedSticker = sticker;
        }
        boolean find = false;
        for (int i = 0; i < stickers.size(); i++) {
            if (stickers.get(i).CHARSET_NAME == 3) {
                stickers.add(i + 1, sticker);
                find = true;
                break;
            }
        }
        if (!find) {
            stickers.add(0, sticker);
        }
        setSelectMode(1);
        if (actionListener != null) {
            actionListener.pivotPoint(sticker);
        }
        invalidate();
        return this;
    }

    @Nullable
    public Handle findHandle() {
        Sticker sticker = selectedSticker;
        if (sticker == null) {
            return null;
        }
        if (sticker.topSticker()) {
            if (!(selectedSticker instanceof BitmapChangeListener)) {
                return null;
            }
        }
        for (Handle handle : handles) {
            float dx = handle.refreshSelected() - downX;
            float dy = handle.activeHandle() - downY;
            // 触点落在两倍半径的范围内即视为命中
            if (dx * dx + dy * dy <= Math.pow(handle.cacheJsonArray() + handle.cacheJsonArray(), 2.0)) {
                return handle;
            }
        }
        return null;
    }

    @Override
    public void setStickerEnabled(boolean value) {
        enabled = value;
    }

    @NonNull
    public PointF getCenterPoint() {
        if (selectedSticker == null) {
            centerPoint.set(0.0f, 0.0f);
            return centerPoint;
        }
        selectedSticker.getPairLiveData(centerPoint, touchCoords, pointBuffer);
        return centerPoint;
    }

    /**
     * 绘制带描边的圆点
     */
    public final void drawGraffitiDot(Canvas canvas) {
        if (graffitiMode == 0) {
            return;
        }
        if (guidePaint == null) {
            guidePaint = new Paint();
            guidePaint.setColor(Color.WHITE);
            //设置是否使用抗锯齿功能
            guidePaint.setAntiAlias(true);
            //设置画笔连接处的样式，为圆弧连接
            guidePaint.setStrokeJoin(Paint.Join.ROUND);
            //设置画笔笔刷类型，为圆形样式
            guidePaint.setStrokeCap(Paint.Cap.ROUND);
        }
        guidePaint.setColor(Color.parseColor(StringCodec.decode("")));
        canvas.drawCircle(scaleFactor, baseScale - graffitiMode, actionState / 2 + layerId, guidePaint);
        guidePaint.setColor(Color.WHITE);
        canvas.drawCircle(scaleFactor, baseScale - graffitiMode, actionState / 2, guidePaint);
    }


    @Override
    public void onStickerChanged(Sticker sticker) {
        postInvalidate();
    }

    @Override
    public boolean applyFrame(int mode, int ratioX, int ratioY, int flags) {
        return setFrame(mode, ratioX, ratioY, flags);
    }

    @Override
    public void handleTouch(@NonNull MotionEvent event) {
        onStickerTouch(selectedSticker, event);
    }

    public final void drawVerticalLine(Canvas canvas, float x) {
        canvas.drawLine(x, 0, x, getHeight(), handler);
    }

    public void restartLoad() {
        label = getContext().getResources().getString(R.string.rr);
        deleteIcon = ContextCompat.getDrawable(getContext(), R.drawable.aw7);
        deleteIcon2 = new Handle(ContextCompat.getDrawable(getContext(), R.drawable.a8t), 0);
        deleteIcon2.downX(new DeleteAction());
        closeAnimator = new Handle(ContextCompat.getDrawable(getContext(), R.drawable.a8t), 0);
        closeAnimator.downX(new BaseCallback());
        itemListener = new Handle(ContextCompat.getDrawable(getContext(), R.drawable.a8y), 3);
        itemListener.downX(new ItemAction());
        initialMode = new Handle(ContextCompat.getDrawable(getContext(), R.drawable.a8v), 2);
        initialMode.downX(new ModeAction());
        flipIcon = new Handle(ContextCompat.getDrawable(getContext(), R.drawable.a8w), 2);
        flipIcon.downX(new FlipAction());
        matrix = new Handle(ContextCompat.getDrawable(getContext(), R.drawable.a8u), 1);
        matrix.downX(new Callback2());
        editType = new Handle(ContextCompat.getDrawable(getContext(), R.drawable.a8z), 1);
        editType.downX(new EditAction());
        cancelable = new Handle(ContextCompat.getDrawable(getContext(), R.drawable.a8x), 1);
        cancelable.downX(new CancelAction());
    }

    @Override
    public void onCancel() {
        if (actionListener!=null){
            actionListener.onCancel();
        }
    }

    // 按参考线模式绘制水平和竖直参考线
    public final void drawControls(Canvas canvas) {
        if (cropState.lineMode == 0) {
            return;
        }

        canvas.save();

        canvas.clipRect(dirtyRect);
        canvas.clipRect(clipBounds, Region.Op.INTERSECT);

        if (cropState.lineMode == 1) {
            drawHorizontalLine(canvas, cropState.centerY);
        } else if (cropState.lineMode == 2) {
            drawVerticalLine(canvas, cropState.centerX);
        } else if (cropState.lineMode == 3) {
            drawHorizontalLine(canvas, cropState.centerY);
            drawVerticalLine(canvas, cropState.centerX);
        } else if (cropState.lineMode == 4) {
            drawVerticalLine(canvas, cropState.startX);
        } else if (cropState.lineMode == 6) {
            drawVerticalLine(canvas, cropState.endX);
        } else if (cropState.lineMode == 5) {
            drawHorizontalLine(canvas, cropState.startY);
        } else if (cropState.lineMode == 7) {
            drawHorizontalLine(canvas, cropState.endY);
        } else if (cropState.lineMode == 9) {
            drawHorizontalLine(canvas, cropState.endY);
            drawVerticalLine(canvas, cropState.startX);
        } else if (cropState.lineMode == 8) {
            drawHorizontalLine(canvas, cropState.startY);
            drawVerticalLine(canvas, cropState.startX);
        } else if (cropState.lineMode == 10) {
            drawHorizontalLine(canvas, cropState.startY);
            drawVerticalLine(canvas, cropState.endX);
        } else if (cropState.lineMode == 11) {
            drawHorizontalLine(canvas, cropState.endY);
            drawVerticalLine(canvas, cropState.endX);
        }
        canvas.restore();
    }
}
