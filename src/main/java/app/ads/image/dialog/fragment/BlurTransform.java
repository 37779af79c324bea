/*
 * Loads a bitmap for a url and blurs bitmaps. load asks a shared fetch instance for a future,
 * waits on it, then decodes the returned bytes. It decodes with the fetched object's own params
 * when they report ready, and otherwise decodes at screen size. blur hands the work to BoxBlur.
 */
package app.ads.image.dialog.fragment;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import app.ads.image.BaseCallback.util.BitmapDecoder;
import app.ads.image.BaseCallback.util.ScreenSize;
import app.ads.image.dialog.ads.banner.BoxBlur;
import app.BaseRouter.Callback2.util.BaseCallback;
import app.BaseRouter.Callback2.MediaItem2.media.Callback2.CurlParams;
import app.BaseRouter.Callback2.MediaItem2.media.Callback2.WatermarkLayer;

import kotlin.jvm.internal.Intrinsics;
public final class BlurTransform implements SubscriptionInfo {

    // The requested radius is ignored; a fixed radius of 25 is used.
    @Override
    public Bitmap blur(Context context, Bitmap bitmap, int radius) {
        return BoxBlur.blur(context, bitmap, 25);
    }

    @Override
    public Bitmap load(Context context, String url) throws InterruptedException, ExecutionException {
        Future<WatermarkLayer> future = BaseCallback.getInstance().fetch(url);
        // get() blocks the calling thread until the fetch finishes, and any failure surfaces as
        // the declared ExecutionException.
        WatermarkLayer facade = future == null ? null : future.get();
        byte[] bytes = facade == null ? null : facade.getBytes();
        CurlParams params = facade == null ? null : facade.getParams();
        Bitmap bitmap = null;
        // Comparing against true makes a null isReady result, or null params, take the byte path.
        if (Intrinsics.areEqual(params == null ? null : params.isReady(), true)) {
            bitmap = params.decode(bytes);
        } else if (bytes != null) {
            // Decoding is bounded by the screen's width and height. If the params are not ready
            // and the bytes are null, the bitmap stays null, so callers must expect a null return.
            bitmap = BitmapDecoder.decode(bytes, ScreenSize.width(context), ScreenSize.height(context), true);
        }
        return bitmap;
    }
}
