/*
 * A shared identity function that returns whatever it is given, null included, unchanged.
 */
package app.core.DownloadResult.Keys.feature.template.repository;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BaseCallback$14 extends Lambda<Object> implements Function1<Object, Object> {
    public static final BaseCallback$14 URL_FORMAT = new BaseCallback$14();

    public BaseCallback$14() {
        super(1);
    }

    @Override
    public final Object invoke(Object object) {
        // No copy is made, so callers get the same reference back.
        return object;
    }
}
