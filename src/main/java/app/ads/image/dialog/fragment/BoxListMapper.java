package app.ads.image.dialog.fragment;

import app.ads.image.dialog.upload.BitmapTransitionView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BoxListMapper extends Lambda<BitmapTransitionView<ImageAlbum>> implements Function1<Object, BitmapTransitionView<ImageAlbum>> {
    public static final BoxListMapper INSTANCE = new BoxListMapper();

    @Override
    public final BitmapTransitionView<ImageAlbum> invoke(Object obj) {
        return ApiService.mapAlbumListener(ApiService.INSTANCE, obj);
    }

    public BoxListMapper() {
        super(1);
    }
}
