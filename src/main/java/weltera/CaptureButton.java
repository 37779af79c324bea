package weltera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import java.util.List;

import app.adapter.list.bind.AdsCoreKt.capture.FilterListener;
import app.adapter.list.bind.AdsCoreKt.capture.ValueChangeListener;
import app.filter.list.list.list.data.FilterEntry;
import app.filter.list.list.list.data.FilterRepository;

// The camera screen's shutter: a tap takes the photo, a sideways swipe picks the next or previous
// filter (FilterRepository), the bar below sets the filter's strength. In the multi-shot modes a
// ring of segments around it counts the photos taken.
public class CaptureButton extends LinearLayout {
    public final SeekBar strengthBar;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final GestureDetector gestures;
    public FilterListener mListener;
    public ValueChangeListener valueChangeListener;
    public List<FilterEntry> filters;
    public int filterIndex;
    public int ringCount;
    public int selectedRingCount;
    public boolean ringVisible = true;
    public int progressBackground = 2;

    public CaptureButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setWillNotDraw(false);
        strengthBar = new SeekBar(context);
        strengthBar.setMax(100);
        strengthBar.setProgress(100);
        strengthBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (valueChangeListener != null) {
                    valueChangeListener.onValueChanged(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (valueChangeListener != null) {
                    valueChangeListener.onValueCommitted(seekBar.getProgress());
                }
            }
        });
        addView(strengthBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (mListener != null) {
                    mListener.onCaptureClick();
                }
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (filters != null && Math.abs(velocityX) > Math.abs(velocityY)) {
                    int next = filterIndex + (velocityX < 0 ? 1 : -1);
                    selectFilter((next + filters.size()) % filters.size(), false, true);
                }
                return true;
            }
        });
        setOnTouchListener((view, event) -> gestures.onTouchEvent(event));
    }

    public final void setMListener(FilterListener listener) {
        mListener = listener;
    }

    public final void setValueChangeListener(ValueChangeListener listener) {
        valueChangeListener = listener;
    }

    public final void init() {
        filters = FilterRepository.INSTANCE.getFilters();
        selectFilter(0, true, false);
    }

    public final void selectFilter(int index, boolean silent, boolean showTitle) {
        if (filters == null) {
            filters = FilterRepository.INSTANCE.getFilters();
        }
        filterIndex = index;
        FilterEntry entry = filters.get(index);
        if (mListener != null) {
            mListener.onItemSelected(entry, index, silent, showTitle);
            mListener.onFilterSelected(entry);
        }
    }

    public final void setFilterId(int filterId) {
        List<FilterEntry> all = FilterRepository.INSTANCE.getFilters();
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i).id == filterId) {
                selectFilter(i, false, true);
                return;
            }
        }
    }

    // The first filter of the category (-1: keeps the filter in use).
    public final void setCategory(int categoryId, boolean silent) {
        List<FilterEntry> all = FilterRepository.INSTANCE.getFilters();
        for (int i = 0; categoryId != -1 && i < all.size(); i++) {
            if (all.get(i).categoryId == categoryId) {
                selectFilter(i, silent, true);
                return;
            }
        }
    }

    public final void setCategoryId(int categoryId) {
        setCategory(categoryId, false);
    }

    public static void setCategoryDefault(CaptureButton button, int categoryId, boolean silent, int mask, Object marker) {
        if ((mask & 2) != 0) {
            silent = true;
        }
        button.setCategory(categoryId, silent);
    }

    // 1: the square mode's lighter disc; 2: the full disc.
    public final void setProgressBackground(int style) {
        progressBackground = style;
        invalidate();
    }

    public final void setRingCount(int count) {
        ringCount = count;
        selectedRingCount = 0;
        invalidate();
    }

    public final void setSelectedRingCount(int count) {
        selectedRingCount = count;
        invalidate();
    }

    public final void resetRing() {
        setSelectedRingCount(0);
    }

    // The camera page's back goes on when this is true: no shot of a series is taken yet.
    public final boolean isRingSelected() {
        return selectedRingCount == 0;
    }

    public final void resetProgress() {
        resetRing();
        setVisibility(VISIBLE);
    }

    public final void showRing() {
        ringVisible = true;
        invalidate();
    }

    public final void hideRing() {
        ringVisible = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float top = strengthBar.getBottom();
        float size = Math.min(getWidth(), getHeight() - top);
        if (size <= 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = top + (getHeight() - top) / 2f;
        float radius = size * 0.35f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(progressBackground == 1 ? Color.LTGRAY : Color.WHITE);
        canvas.drawCircle(cx, cy, radius, paint);
        if (!ringVisible || ringCount == 0) {
            return;
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(size * 0.05f);
        RectF ring = new RectF(cx - size * 0.45f, cy - size * 0.45f, cx + size * 0.45f, cy + size * 0.45f);
        float sweep = 360f / ringCount;
        for (int i = 0; i < ringCount; i++) {
            paint.setColor(i < selectedRingCount ? Color.YELLOW : Color.GRAY);
            canvas.drawArc(ring, -90 + i * sweep + 2, sweep - 4, false, paint);
        }
    }
}
