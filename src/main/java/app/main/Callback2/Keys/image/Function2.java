/*
 * Produces an image file from a source string off the main thread and reports the saved path back
 * on the UI thread. loadAsync records the source and watermark id. startLoad then runs generate in
 * a Bolts background task and hands its result to the listener through Function2$1. generate
 * blocks on the renderer load, decodes the bytes, layers any overlays through applyWatermark and
 * saves the result with toBase64. setUrl and isLoadable track the last saved path, which reload
 * either regenerates from the stored request or returns directly.
 */
package app.main.Callback2.Keys.image;

import android.graphics.Bitmap;
import android.util.Log;

import androidx.lifecycle.ViewModel;

import bolts.Task;

import java.util.List;
import java.util.concurrent.ExecutionException;

import app.ads.image.common.util.ScreenUtils;
import app.effects.Callback2.Callback2.Callback2.config.LayerConfig;
import app.effects.Callback2.Callback2.Callback2.config.WatermarkConfig;
import app.effects.Callback2.Callback2.Callback2.config.WatermarkManager;
import app.effects.Callback2.Callback2.Callback2.layer.LayerCanvas;
import app.effects.Callback2.Callback2.Callback2.layer.OverlayLayer;
import app.adapter.list.bind.StringDecoder;
import app.main.Callback2.Keys.config.KeySettings;
import app.main.Callback2.Keys.util.FileUtils;
import app.main.Callback2.graphics.bitmap.BitmapUtils;
import app.ads.image.BaseCallback.util.BitmapDecoder;
import app.ui.DownloadResult.Keys.manager.FileSaver;
import app.renderer.Callback2.loader.RendererLoader;
import app.renderer.Callback2.model.data.Callback2.RenderResult;
import app.renderer.Callback2.model.data.Callback2.Renderer;

import app.AppContextHolder;

import debug.config.build.BuildFlags;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class Function2 extends ViewModel {

    /**
     * Copied from BuildFlags.DEBUG once at class load, and it gates every log call in this class.
     */
    public static final boolean debug;

    public boolean loaded;

    public String outputPath = "";

    /**
     * source and KEY_TAG keep the last loadAsync arguments so that reload can repeat the same
     * request.
     */
    public String source = "";

    public int KEY_TAG;

    public static final String CACHE_KEY_PREFIX;

    static {
        CACHE_KEY_PREFIX = StringDecoder.decode("");
        debug = BuildFlags.DEBUG;
    }

    // Renders the source, applies its layers and the selected watermark, and returns the saved file path ("" when no image was produced).
    public static final String generate(String str, Function2 function2, int i)
            throws InterruptedException, ExecutionException {
        Bitmap bitmap;
        // get() blocks until the renderer load finishes, so this must run off the UI thread, which
        // startLoad ensures through Task.callInBackground.
        RenderResult renderResult = (RenderResult) RendererLoader.fetch().load(str).get();
        byte[] data = renderResult.getData();
        Renderer renderer = renderResult.getRenderer();
        // A ready renderer decodes the bytes itself and may add prefix and suffix overlays.
        // Otherwise the raw bytes are decoded to fit the screen size, and with no bytes there is
        // no image.
        if (renderer != null && renderer.isReady()) {
            bitmap = renderer.decode(data);
            if (renderer.getPrefix() != null && bitmap != null) {
                bitmap = function2.applyWatermark(renderer.getPrefix(), bitmap);
            }
            if (renderer.getSuffix() != null && bitmap != null) {
                bitmap = function2.applyWatermark(renderer.getSuffix(), bitmap);
            }
        } else if (data != null) {
            bitmap = BitmapDecoder.decode(data, ScreenUtils.getScreenWidth(AppContextHolder.getContext()), ScreenUtils.getScreenHeight(AppContextHolder.getContext()), true);
        } else {
            bitmap = null;
        }
        WatermarkConfig watermarkConfig = WatermarkManager.INSTANCE.getConfig(AppContextHolder.getContext(), i);
        // The selected watermark is skipped when i equals the current status id. With status id 3
        // and i = 3, for example, no overlay is drawn even if a config exists for 3.
        if (i != WatermarkManager.INSTANCE.getStatus().id && bitmap != null && watermarkConfig != null) {
            bitmap = function2.applyWatermark(watermarkConfig, bitmap);
        }
        if (debug) {
            Log.d(CACHE_KEY_PREFIX, Intrinsics.stringPlus(StringDecoder.decode(""), bitmap));
        }
        // A null bitmap at any earlier step yields the empty string instead of a path.
        return bitmap != null ? function2.toBase64(bitmap) : "";
    }

    public static final boolean isDebug() {
        return debug;
    }

    public final void startLoad(String str, int i, Function1<? super String, Unit> extractListener) {
        // The continuation runs on Task.UI_THREAD_EXECUTOR, so the listener is invoked on the main
        // thread.
        Task.callInBackground(() -> generate(str, this, i)).continueWith(new Function2$1(extractListener), Task.UI_THREAD_EXECUTOR);
    }

    public final Bitmap applyWatermark(LayerConfig rendererConfig, Bitmap bitmap) {
        try {
            // Draws the config as an overlay onto a canvas the size of the input and takes the
            // canvas bitmap as the result.
            OverlayLayer overlayLayer = new OverlayLayer(rendererConfig);
            LayerCanvas layer = new LayerCanvas(bitmap.getWidth(), bitmap.getHeight());
            layer.setLayer(overlayLayer);
            overlayLayer.draw(bitmap, false);
            Bitmap result = layer.getBitmap();
            // Cleanup runs only on success. An OutOfMemoryError skips it, and the input bitmap is
            // returned unchanged.
            rendererConfig.recycle();
            overlayLayer.release();
            layer.clear();
            bitmap = result;
        } catch (OutOfMemoryError unused) {
            // keep the unmodified bitmap when memory runs out
        }
        return bitmap;
    }

    public final String toBase64(Bitmap bitmap) {
        // Builds a path with FileSaver, writes the bitmap there through BitmapUtils.save and
        // returns that path.
        String createFile = FileSaver.buildPath(AppContextHolder.getContext(), StringDecoder.decode(""));
        BitmapUtils.save(AppContextHolder.getContext(), bitmap, createFile, 100);
        return createFile;
    }

    public final void setUrl(String str, boolean z) {
        this.outputPath = str;
        this.loaded = z;
    }

    /**
     * True only after setUrl marked a result as loaded and the stored path is not empty according
     * to FileUtils.isEmpty.
     */
    public final boolean isLoadable() {
        if (this.loaded) {
            return !FileUtils.isEmpty(this.outputPath);
        }
        return false;
    }

    public final void loadAsync(String str, int i, Function1<? super String, Unit> extractListener) {
        // Records the request before starting it so that reload reuses the same source and
        // watermark id. outputPath is not updated here.
        this.source = str;
        this.KEY_TAG = i;
        startLoad(str, i, extractListener);
    }

    // Loads again with the last source when a result exists, otherwise hands back the stored path.
    public final void reload(Function1<? super String, Unit> listener) {
        // With a usable stored result, the image is regenerated from the saved request. The new
        // path is stored through setUrl before the caller's listener runs.
        if (isLoadable()) {
            if (debug) {
                Log.d(CACHE_KEY_PREFIX, StringDecoder.decode(""));
            }
            startLoad(this.source, this.KEY_TAG, new Function1<String, Unit>() {
                @Override
                public Unit invoke(String str2) {
                    onLoaded(str2);
                    return Unit.INSTANCE;
                }

                public void onLoaded(String str2) {
                    if (Function2.isDebug()) {
                        Log.d(StringDecoder.decode(""), Intrinsics.stringPlus(StringDecoder.decode(""), str2));
                    }
                    Function2.this.setUrl(str2, true);
                    Function1<? super String, Unit> extractListener = listener;
                    if (extractListener != null) {
                        extractListener.invoke(str2);
                    }
                }
            });
            return;
        }
        if (debug) {
            Log.d(CACHE_KEY_PREFIX, Intrinsics.stringPlus(StringDecoder.decode(""), this.outputPath));
        }
        // Otherwise the stored path goes to the listener at once, on the calling thread, with no
        // background work.
        if (listener != null) {
            listener.invoke(this.outputPath);
        }
    }

    // Configured keys, or the built-in defaults when the configured list is empty.
    public final List<String> getKeys() {
        List keyList = CollectionsKt.listOf(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
        String keyString = KeySettings.getKeyString();
        // The split runs even when the defaults are returned.
        List of = StringsKt.split(keyString, new String[]{StringDecoder.decode("")}, false, 0);
        return keyString.isEmpty() ? keyList : of;
    }
}
