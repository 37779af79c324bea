/*
 * Provides a singleton no-argument lambda that builds a fresh default Paint on every invoke,
 * serving as a Paint factory.
 */
package app.adapter.list.bind.AdsCoreKt;

import android.graphics.Paint;

import kotlin.jvm.functions.Function0;

public final class Function2 extends kotlin.jvm.internal.Lambda<Paint> implements Function0<Paint> {
    public static final Function2 INSTANCE = new Function2();

    @Override
    public final Paint invoke() {
        return new Paint();
    }

    public Function2() {
        super(0);
    }
}
