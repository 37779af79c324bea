/*
 * Wraps ApiService.mapAlbumListener as a shared one-argument Kotlin function that turns a raw
 * object into an ItemList of ImageAlbum.
 */
package app.ads.image.dialog.fragment;

import app.ads.image.dialog.upload.ItemList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BoxListMapper extends Lambda<ItemList<ImageAlbum>> implements Function1<Object, ItemList<ImageAlbum>> {
    public static final BoxListMapper INSTANCE = new BoxListMapper();

    @Override
    public final ItemList<ImageAlbum> invoke(Object obj) {
        return ApiService.mapAlbumListener(ApiService.INSTANCE, obj);
    }

    public BoxListMapper() {
        // Arity 1 matches invoke's single parameter.
        super(1);
    }
}
