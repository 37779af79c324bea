/*
 * A stateless singleton Kotlin function object that hands its argument, with the shared ApiService
 * instance, to ApiService.convertImage and returns the ItemList of KeyInfo that call builds.
 */
package app.ads.image.dialog.fragment;

import app.ads.image.dialog.upload.ItemList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BitmapConverter extends Lambda<ItemList<KeyInfo>> implements Function1<Object, ItemList<KeyInfo>> {
    public static final BitmapConverter INSTANCE = new BitmapConverter();

    @Override
    public final ItemList<KeyInfo> invoke(Object it) {
        return ApiService.convertImage(ApiService.INSTANCE, it);
    }

    public BitmapConverter() {
        // Arity 1 tells the Kotlin Lambda base that invoke takes one argument.
        super(1);
    }
}
