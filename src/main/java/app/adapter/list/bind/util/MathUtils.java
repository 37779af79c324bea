package app.adapter.list.bind.util;

public final class MathUtils {

    public static int clamp(int value, int min, int max) {
        return value > max ? max : Math.max(value, min);
    }
}
