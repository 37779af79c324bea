/*
 * A stateless singleton Kotlin function that forwards any argument, with the shared ApiService
 * instance, to ApiService.convert and returns the String it produces.
 */
package app.ads.image.dialog.fragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StringConverter extends Lambda<String> implements Function1<Object, String> {
    public static final StringConverter INSTANCE = new StringConverter();

    @Override
    public final String invoke(Object it) {
        return ApiService.convert(ApiService.INSTANCE, it);
    }

    public StringConverter() {
        super(1);
    }
}
