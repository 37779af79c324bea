package weltera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

// The dots under the home banners: one a page, the current one in the checked colour.
public class BannerIndicator extends View {
    public IndicatorOptions indicatorOptions = new IndicatorOptions();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BannerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIndicatorOptions(IndicatorOptions options) {
        indicatorOptions = options;
        refreshIndicator();
    }

    public IndicatorOptions getIndicatorOptions() {
        return indicatorOptions;
    }

    public void refreshIndicator() {
        requestLayout();
        invalidate();
    }

    public void onPageSelected(int position) {
        indicatorOptions.currentPosition = position;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        IndicatorOptions o = indicatorOptions;
        int width = (int) (o.pageSize * o.radius * 2 + Math.max(0, o.pageSize - 1) * o.gap);
        setMeasuredDimension(width, (int) (o.radius * 2));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        IndicatorOptions o = indicatorOptions;
        for (int i = 0; i < o.pageSize; i++) {
            paint.setColor(i == o.currentPosition ? o.checkedColor : o.normalColor);
            canvas.drawCircle(o.radius + i * (o.radius * 2 + o.gap), o.radius, o.radius, paint);
        }
    }

    public static class IndicatorOptions {
        public int pageSize;
        public int currentPosition;
        public int normalColor;
        public int checkedColor;
        public float radius;
        public float gap;

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }
}
