package app.ads.image.dialog.fragment;

import app.ads.image.dialog.upload.BitmapTransitionView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BoxMapperB extends Lambda<BitmapTransitionView<KeyInfo>> implements Function1<Object, BitmapTransitionView<KeyInfo>> {
    public static final BoxMapperB INSTANCE = new BoxMapperB();

    @Override
    public final BitmapTransitionView<KeyInfo> invoke(Object obj) {
        return ApiService.mapImageItem(ApiService.INSTANCE, obj);
    }

    public BoxMapperB() {
        super(1);
    }
}
