/*
 * Draws a framed spotlight around a detected face onto a copy of a photo. The face box is rescaled
 * to the bitmap's width and widened to a centered square. That square bounds two drawables: a mask
 * that punches a hole through a full-image color overlay, and a frame drawn over it. The input
 * bitmap itself is never drawn on.
 */
package app.camera.capture;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.nornevio.llmbzly.R;
import com.bramerel.edit.free.CameraApp;

import app.adapter.list.bind.StringDecoder;
import app.core.common.base.model.FaceRect;
import app.core.common.base.model.DetectedFace;

public class FrameCropper {
    static {
        StringDecoder.jpegQuality("");
    }

    /**
     * Returns null for a null bitmap, and the same bitmap, uncopied, when no face is given.
     */
    public static Bitmap cropWithFrame(Bitmap bitmap, DetectedFace categoryFragment) {
        if (bitmap == null) {
            return null;
        }
        if (categoryFragment == null) {
            return bitmap;
        }
        FaceRect header = categoryFragment.getHeader();
        int left = header.getLeft();
        int right = header.getRight();
        int top = header.getTop();
        int bottom = header.getBottom();
        // Every coordinate, vertical ones included, is scaled by the width ratio; a zero image
        // width skips scaling rather than divide by zero. For example, bitmap width 1000, image
        // width 500 and left 100 give left 200.
        if (bitmap.getWidth() != categoryFragment.getImageWidth() && categoryFragment.getImageWidth() != 0) {
            left = (bitmap.getWidth() * left) / categoryFragment.getImageWidth();
            right = (bitmap.getWidth() * right) / categoryFragment.getImageWidth();
            top = (bitmap.getWidth() * top) / categoryFragment.getImageWidth();
            bottom = (bitmap.getWidth() * bottom) / categoryFragment.getImageWidth();
        }
        Rect rect = new Rect(0, 0, right - left, bottom - top);
        rect.offset(left, top);
        // Works on a mutable ARGB_8888 copy, which may come back null.
        Bitmap copy = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        if (copy == null) {
            return null;
        }
        Canvas canvas = new Canvas(copy);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // Squares the face box around its center: a 200x100 box at (100,50) has center (200,100)
        // and becomes 200x200, spanning x 100..300 and y 0..200.
        int max = Math.max(rect.width(), rect.height());
        Rect rect2 = new Rect(0, 0, max, max);
        rect2.offset(rect.centerX() - (max / 2), rect.centerY() - (max / 2));
        Drawable drawable = ContextCompat.getDrawable(CameraApp.getGlobalContext(), R.drawable.auf);
        if (drawable != null) {
            drawable.setBounds(rect2);
        }
        Drawable drawable2 = ContextCompat.getDrawable(CameraApp.getGlobalContext(), R.drawable.awx);
        if (drawable2 != null) {
            drawable2.setBounds(rect2);
        }
        // Fill with a color, punch the mask shape out of it, then draw the frame on top
        int saveLayer = canvas.saveLayer(0.0f, 0.0f, canvas.getWidth(), canvas.getHeight(), paint);
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        canvas.drawColor(Color.parseColor(StringDecoder.jpegQuality("")));
        Paint paint2 = new Paint();
        paint2.setAntiAlias(true);
        // With DST_OUT, this layer erases the outer overlay wherever the mask drawable is opaque
        // once the layer is restored.
        paint2.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        int saveLayer2 = canvas.saveLayer(0.0f, 0.0f, canvas.getWidth(), canvas.getHeight(), paint2);
        if (drawable != null) {
            drawable.draw(canvas);
        }
        // Restoring the mask layer cuts the hole into the overlay, then restoring the outer layer
        // lays the holed overlay over the photo.
        canvas.restoreToCount(saveLayer2);
        canvas.restoreToCount(saveLayer);
        // Drawn after both restores so the frame sits on top of the overlay and is not cut by the
        // mask.
        if (drawable2 != null) {
            drawable2.draw(canvas);
        }
        return copy;
    }
}
