package app.main.core.module.wallpaper;

// The extra that tells the preview screen how it is shown, and the value that closes it at once.
public final class DisplayUtil {
    private DisplayUtil() {
    }

    public static String getOrientationExtra() {
        return "orientation";
    }

    public static int getFinishOrientation() {
        return -1;
    }
}
