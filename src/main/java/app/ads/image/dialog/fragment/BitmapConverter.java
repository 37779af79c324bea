package app.ads.image.dialog.fragment;

import app.ads.image.dialog.view.BitmapTransitionView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BitmapConverter extends Lambda<BitmapTransitionView<Model>> implements Function1<Object, BitmapTransitionView<Model>> {
    public static final BitmapConverter INSTANCE = new BitmapConverter();

    @Override
    public final BitmapTransitionView<Model> invoke(Object it) {
        return ApiService.convertImage(ApiService.INSTANCE, it);
    }

    public BitmapConverter() {
        super(1);
    }
}
