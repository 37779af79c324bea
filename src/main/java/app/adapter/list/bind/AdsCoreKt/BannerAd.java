/*
 * Wraps the screen size from ScreenUtil in an android.util.Size, read afresh on each invoke of
 * this shared singleton lambda.
 */
package app.adapter.list.bind.AdsCoreKt;

import android.util.Size;

import app.adapter.list.bind.util.ScreenUtil;

import kotlin.jvm.functions.Function0;

public final class BannerAd extends kotlin.jvm.internal.Lambda<Size> implements Function0<Size> {
    public static final BannerAd INSTANCE = new BannerAd();

    @Override
    public final Size invoke() {
        return new Size(ScreenUtil.getScreenSize().x, ScreenUtil.getScreenSize().y);
    }

    public BannerAd() {
        super(0);
    }
}
