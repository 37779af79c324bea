package app.ads.image.dialog.ads.banner;

import android.content.Context;
import android.graphics.Bitmap;

// Blurs a picture: each pixel becomes the mean of the square of pixels around it, once across and once down.
public final class BoxBlur {
    private BoxBlur() {
    }

    public static Bitmap blur(Context context, Bitmap bitmap, int radius) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] across = new int[pixels.length];
        pass(pixels, across, width, height, 1, width, radius);
        pass(across, pixels, height, width, width, 1, radius);
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        out.setPixels(pixels, 0, width, 0, 0, width, height);
        return out;
    }

    // Means along lines of the given length; step goes along a line, lineStep from one line to the next.
    private static void pass(int[] in, int[] out, int length, int lines, int step, int lineStep, int radius) {
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                for (int j = Math.max(0, i - radius); j <= Math.min(length - 1, i + radius); j++) {
                    int p = in[base + j * step];
                    a += p >>> 24;
                    r += p >> 16 & 255;
                    g += p >> 8 & 255;
                    b += p & 255;
                    n++;
                }
                out[base + i * step] = a / n << 24 | r / n << 16 | g / n << 8 | b / n;
            }
        }
    }
}
