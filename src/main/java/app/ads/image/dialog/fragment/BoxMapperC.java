package app.ads.image.dialog.fragment;

import app.ads.image.dialog.upload.BitmapTransitionView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BoxMapperC extends Lambda<BitmapTransitionView<KeyInfo>> implements Function1<Object, BitmapTransitionView<KeyInfo>> {
    public static final BoxMapperC INSTANCE = new BoxMapperC();

    @Override
    public final BitmapTransitionView<KeyInfo> invoke(Object obj) {
        return ApiService.mapImageItem(ApiService.INSTANCE, obj);
    }

    public BoxMapperC() {
        super(1);
    }
}
