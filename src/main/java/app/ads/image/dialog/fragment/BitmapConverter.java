package app.ads.image.dialog.fragment;

import app.ads.image.dialog.upload.BitmapTransitionView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BitmapConverter extends Lambda<BitmapTransitionView<KeyInfo>> implements Function1<Object, BitmapTransitionView<KeyInfo>> {
    public static final BitmapConverter INSTANCE = new BitmapConverter();

    @Override
    public final BitmapTransitionView<KeyInfo> invoke(Object it) {
        return ApiService.convertImage(ApiService.INSTANCE, it);
    }

    public BitmapConverter() {
        super(1);
    }
}
