package app.ads.image.dialog.fragment;

import app.ads.image.dialog.model.BitmapTransitionView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BoxMapperC extends Lambda<BitmapTransitionView<ImageItem>> implements Function1<Object, BitmapTransitionView<ImageItem>> {
    public static final BoxMapperC INSTANCE = new BoxMapperC();

    @Override
    public final BitmapTransitionView<ImageItem> invoke(Object obj) {
        return ApiService.mapImageItem(ApiService.INSTANCE, obj);
    }

    public BoxMapperC() {
        super(1);
    }
}
