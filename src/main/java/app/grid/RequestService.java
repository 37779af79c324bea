/*
 * Declares three operations that take a BitmapTransitionView or an Activity, and
 * Defaults.loadDefault, which resolves a defaulted argument before calling load on the given
 * service.
 */
package app.grid;

import android.app.Activity;

public interface RequestService {

    void load(int value, BitmapTransitionView view);
    void open(Activity activity, int first, int second, String text, int third);

    void loadAsync(int first, int second, int third, boolean flag, BitmapTransitionView view);

    final class Defaults {
        public static void loadDefault(RequestService service, int value,
                BitmapTransitionView view, int mask, Object marker) {
            // A non-null marker throws before load is reached, so only null is accepted.
            if (marker != null) {
                throw new UnsupportedOperationException(app.adapter.list.bind.StringDecoder.jpegQuality(""));
            }
            // bit 0 of the mask replaces the value with its default
            service.load((mask & 1) != 0 ? 3 : value, view);
        }
    }
}
