/*
 * Computes crop sizes in the target's aspect ratio that never exceed the source: each method keeps
 * the source size and shrinks at most one side, using truncating int division.
 */
package app.wallpaper.util;

import android.graphics.Point;

public final class SizeUtils {
    public static final SizeUtils INSTANCE = new SizeUtils();

    /**
     * Example: 1500x2000 for 1080x1920 gives width 1080*2000/1920 = 1125, and the height stays
     * 2000.
     */
    public final Point fitWidthByHeight(int sourceWidth, int sourceHeight, int targetWidth, int targetHeight) {
        int destWidth = (float) sourceWidth * targetHeight / sourceHeight > targetWidth
                ? targetWidth * sourceHeight / targetHeight
                : sourceWidth;
        return new Point(destWidth, sourceHeight);
    }

    /**
     * Sources narrower than 0.7 width per height only ever lose width.
     */
    public final Point fitAdaptive(int sourceWidth, int sourceHeight, int targetWidth, int targetHeight) {
        return (float) sourceWidth / sourceHeight < 0.7F
                ? fitWidthByHeight(sourceWidth, sourceHeight, targetWidth, targetHeight)
                : fitWithin(sourceWidth, sourceHeight, targetWidth, targetHeight);
    }

    /**
     * Example: 4000x3000 for 1080x1920 gives width 1080*3000/1920 = 1687 after truncation, and the
     * height stays 3000.
     */
    public final Point fitWithin(int sourceWidth, int sourceHeight, int targetWidth, int targetHeight) {
        int newWidth = sourceWidth;
        int newHeight = sourceHeight;

        var ratioTargetW = (float) sourceHeight * targetWidth / sourceWidth;
        var ratioTargetH = (float) sourceWidth * targetHeight / sourceHeight;
        if (ratioTargetH > (float) targetWidth) {
            newWidth = targetWidth * sourceHeight / targetHeight;
        } else if (ratioTargetW > (float) targetHeight) {
            newHeight = targetHeight * sourceWidth / targetWidth;
        }

        return new Point(newWidth, newHeight);
    }

    /**
     * Compares the width ratio with the height ratio; equal ratios return the source size
     * unchanged.
     */
    public final Point fitInside(int sourceWidth, int sourceHeight, int targetWidth, int targetHeight) {
        int newWidth = sourceWidth;
        int newHeight = sourceHeight;

        var ratioSource = (float) sourceWidth / targetWidth;
        var ratioTarget = (float) sourceHeight / targetHeight;
        if (ratioSource > ratioTarget) {
            newWidth = sourceHeight * targetWidth / targetHeight;
        } else if (ratioSource < ratioTarget) {
            newHeight = sourceWidth * targetHeight / targetWidth;
        }

        return new Point(newWidth, newHeight);
    }
}
