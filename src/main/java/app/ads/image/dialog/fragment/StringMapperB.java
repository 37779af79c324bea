/*
 * Wraps ApiService.URL_FORMAT as a shared one-argument Kotlin function that turns a raw object
 * into a String.
 */
package app.ads.image.dialog.fragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StringMapperB extends Lambda<String> implements Function1<Object, String> {
    public static final StringMapperB INSTANCE = new StringMapperB();

    @Override
    public final String invoke(Object obj) {
        return ApiService.URL_FORMAT(ApiService.INSTANCE, obj);
    }

    public StringMapperB() {
        // Arity 1 matches invoke's single parameter.
        super(1);
    }
}
