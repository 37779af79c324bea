/*
 * A one-argument Kotlin function object that passes its argument, plus outWidth and outHeight from
 * the BitmapFactory.Options captured at construction, to ApiService.convertImageSized and returns
 * the resulting ItemList of EffectResult.
 */
package app.ads.image.dialog.fragment;

import android.graphics.BitmapFactory;

import app.ads.image.dialog.upload.ItemList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SizedBitmapConverter extends Lambda<ItemList<EffectResult>> implements Function1<Object, ItemList<EffectResult>> {
    public final BitmapFactory.Options options;

    @Override
    public final ItemList<EffectResult> invoke(Object it) {
        // The options object is held by reference, so its dimensions are read fresh on each call.
        return ApiService.convertImageSized(ApiService.INSTANCE, it, options.outWidth, options.outHeight);
    }

    public SizedBitmapConverter(final BitmapFactory.Options options) {
        super(1);
        this.options = options;
    }
}
