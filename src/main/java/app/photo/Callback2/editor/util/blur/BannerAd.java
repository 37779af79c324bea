package app.photo.Callback2.editor.util.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

// The blurs of a picture: the whole picture blurred by a radius, and the blurred picture with a
// sharp circle (radial) or a sharp band (linear, turned by an angle) left around a centre.
public final class BannerAd {
    private BannerAd() {
    }

    // Scaled down by the radius and back up with filtering, which blurs it.
    public static Bitmap images(Context context, Bitmap bitmap, int radius) {
        int scale = Math.max(1, radius);
        Bitmap small = Bitmap.createScaledBitmap(bitmap, Math.max(1, bitmap.getWidth() / scale),
                Math.max(1, bitmap.getHeight() / scale), true);
        Bitmap blurred = Bitmap.createScaledBitmap(small, bitmap.getWidth(), bitmap.getHeight(), true);
        if (small != blurred && small != bitmap) {
            small.recycle();
        }
        return blurred;
    }

    public static Bitmap preview(Context context, Bitmap source, Bitmap blurred, float radius, float centerX, float centerY) {
        Path sharp = new Path();
        sharp.addCircle(centerX, centerY, radius, Path.Direction.CW);
        return compose(source, blurred, sharp);
    }

    public static Bitmap description(Context context, Bitmap source, Bitmap blurred, float lineHeight, float angle,
            float centerX, float centerY) {
        Path sharp = new Path();
        float reach = source.getWidth() + source.getHeight();
        sharp.addRect(centerX - reach, centerY - lineHeight / 2, centerX + reach, centerY + lineHeight / 2, Path.Direction.CW);
        android.graphics.Matrix turn = new android.graphics.Matrix();
        turn.setRotate(angle, centerX, centerY);
        sharp.transform(turn);
        return compose(source, blurred, sharp);
    }

    private static Bitmap compose(Bitmap source, Bitmap blurred, Path sharp) {
        Bitmap result = blurred.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        canvas.clipPath(sharp);
        canvas.drawBitmap(source, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));
        return result;
    }
}
