/*
 * Captures this layout's current drawing as a new bitmap. getWidthAndHeight writes the size into
 * the two public int fields, and getBitmap reads them back, picks a pixel format, and draws the
 * view into a bitmap of that size, shifted by the scroll offset. If the view has not been laid
 * out, a 3:4 portrait size is derived from the width or the screen width. A non-positive size
 * yields null, and any exception returns whatever bitmap had been created by then.
 */
package weltera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public class BitmapConstraintLayout extends ConstraintLayout {
    /**
     * Width in pixels, rewritten by every getBitmap call.
     */
    public int URL_FORMAT = 0;
    /**
     * Height in pixels, rewritten together with the width.
     */
    public int CACHE_KEY_PREFIX = 0;
    public BitmapConstraintLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
    private void getWidthAndHeight() {
        this.URL_FORMAT = getRight() - getLeft();
        int bottom = getBottom() - getTop();
        this.CACHE_KEY_PREFIX = bottom;
        if (bottom != 0 && this.URL_FORMAT != 0) {
            return;
        }
        // Not laid out yet: fall back to a 3:4 box from the width or the screen width.
        if (this.URL_FORMAT > 0) {
            // Integer maths truncates: a width of 300 gives 400, a width of 301 gives 401.
            this.CACHE_KEY_PREFIX = (this.URL_FORMAT * 4) / 3;
        } else if (getContext() != null) {
            // Also reached when the width is zero but the height is not, so a measured height is
            // then replaced by the screen-based one.
            this.URL_FORMAT = getContext().getResources().getDisplayMetrics().widthPixels;
            this.CACHE_KEY_PREFIX = (this.URL_FORMAT * 4) / 3;
        }
    }
    public Bitmap getBitmap() {
        Bitmap bitmap = null;
        try {
            getWidthAndHeight();
            int i = this.URL_FORMAT;
            int i2 = this.CACHE_KEY_PREFIX;
            // Only possible when the bounds are zero and there is no context, or the bounds are
            // negative.
            if (i <= 0 || i2 <= 0) {
                return null;
            }
            // With a background colour or an opaque view no alpha channel is needed, so the 16-bit
            // RGB_565 format is used instead of 32-bit ARGB_8888.
            boolean z = getDrawingCacheBackgroundColor() != 0 || isOpaque();
            Bitmap.Config config;
            if (z) {
                config = Bitmap.Config.RGB_565;
            } else {
                // The returned quality is discarded and does not affect the chosen format.
                getDrawingCacheQuality();
                config = Bitmap.Config.ARGB_8888;
            }
            bitmap = Bitmap.createBitmap(getResources().getDisplayMetrics(), i, i2, config);
            // Tags the bitmap with the screen density so it scales like the view when drawn
            // elsewhere.
            bitmap.setDensity(getResources().getDisplayMetrics().densityDpi);
            boolean z2 = getDrawingCacheBackgroundColor() != 0;
            Canvas canvas = new Canvas(bitmap);
            if (z2) {
                // Fills the bitmap with the background colour first, because the view's own
                // drawing may leave areas untouched.
                bitmap.eraseColor(getDrawingCacheBackgroundColor());
            }
            computeScroll();
            int save = canvas.save();
            // Shifting by minus the scroll offset puts the currently visible content at the bitmap
            // origin.
            canvas.translate((float) (-getScrollX()), (float) (-getScrollY()));
            draw(canvas);
            canvas.restoreToCount(save);
            canvas.setBitmap(null);
            return bitmap;
        } catch (Exception e) {
            // May be null if creation failed, or a bitmap that is only partly drawn.
            return bitmap;
        }
    }
}
