package app.ads.image.dialog.fragment;

import app.ads.image.dialog.model.BitmapTransitionView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BoxMapper extends Lambda<BitmapTransitionView<ImageItem>> implements Function1<Object, BitmapTransitionView<ImageItem>> {
    public static final BoxMapper INSTANCE = new BoxMapper();

    @Override
    public final BitmapTransitionView<ImageItem> invoke(Object obj) {
        return ApiService.mapImageItem(ApiService.INSTANCE, obj);
    }

    public BoxMapper() {
        super(1);
    }
}
