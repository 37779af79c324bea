/*
 * Adapts Delay.colorsOf into a one-argument Kotlin function, so callers can hand over a shared
 * mapper that turns any input object into a ColorScheme.
 */
package app.adapter.list.bind.ShareDialogFragment;

import app.core.DownloadResult.Keys.ShareDialogFragment.Delay;
import app.core.DownloadResult.Keys.ShareDialogFragment.ColorScheme;

public final class ColorsMapper extends kotlin.jvm.internal.Lambda<ColorScheme> implements kotlin.jvm.functions.Function1<Object, ColorScheme> {
    public static final ColorsMapper INSTANCE = new ColorsMapper();

    public ColorsMapper() {
        super(1);
    }

    @Override
    public final ColorScheme invoke(Object it) {
        // The Delay singleton is passed explicitly as the helper's first argument.
        return Delay.colorsOf(Delay.INSTANCE, it);
    }
}
