/*
 * A singleton one-argument function object, reached through INSTANCE, that returns whatever String
 * ApiService.convert yields for the given argument and the shared ApiService instance.
 */
package app.ads.image.dialog.fragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StringConverterCopy extends Lambda<String> implements Function1<Object, String> {
    public static final StringConverterCopy INSTANCE = new StringConverterCopy();

    @Override
    public final String invoke(Object it) {
        return ApiService.convert(ApiService.INSTANCE, it);
    }

    public StringConverterCopy() {
        super(1);
    }
}
