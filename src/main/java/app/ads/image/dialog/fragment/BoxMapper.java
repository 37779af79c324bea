/*
 * Wraps ApiService.mapImageItem as a shared one-argument Kotlin function that turns a raw object
 * into an ItemList of KeyInfo.
 */
package app.ads.image.dialog.fragment;

import app.ads.image.dialog.upload.ItemList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BoxMapper extends Lambda<ItemList<KeyInfo>> implements Function1<Object, ItemList<KeyInfo>> {
    public static final BoxMapper INSTANCE = new BoxMapper();

    @Override
    public final ItemList<KeyInfo> invoke(Object obj) {
        return ApiService.mapImageItem(ApiService.INSTANCE, obj);
    }

    public BoxMapper() {
        // Arity 1 matches invoke's single parameter.
        super(1);
    }
}
