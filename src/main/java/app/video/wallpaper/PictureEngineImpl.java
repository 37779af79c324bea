/*
 * Renders one still image onto the wallpaper surface and, when asked, broadcasts whether the draw
 * worked. The surface callbacks store the latest SurfaceHolder and redraw from the file location
 * given by StringDecoder.linkedDir without reporting a result. handleConfigChange instead draws
 * the path carried in an Intent and reports the outcome. Drawing decodes the file, scales it
 * uniformly to the screen height read at construction, clears the canvas and posts one frame.
 * Result broadcasts are limited to this app's package and carry the current wallpaper token and a
 * numeric result code.
 */
package app.video.wallpaper;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;

import app.wallpaper.live.service.api.Callback2;
import app.wallpaper.live.util.ScreenUtils;
import app.wallpaper.setter.settings.store.RendererBean;
import app.wallpaper.util.storage.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

public final class PictureEngineImpl extends Callback2.Adapter {

    public static final boolean debugLogging = false;
    public final Context context;
    public final Matrix matrix;
    public final Paint paint;
    /**
     * Screen height in pixels, read once when the engine is built; drawPicture always scales to
     * this value, so a later change in screen size is not picked up by this instance.
     */
    public final int targetHeight;
    /**
     * Latest holder passed in by surfaceCreated or surfaceChanged; it stays null until the first
     * surface arrives, and until then drawPicture returns false.
     */
    public SurfaceHolder surfaceHolder;

    public PictureEngineImpl(Context context) {
        this.context = context;
        this.paint = new Paint();
        this.matrix = new Matrix();
        this.targetHeight = ScreenUtils.INSTANCE.getScreenSize().y;
        this.paint.setAntiAlias(true);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(5.0f);
    }

    // Reports a failed update to the sender when a result was requested
    public final void broadcastFailure(boolean sendDiffResponse, String error, String filePath) {
        if (debugLogging) {
            Log.e("PictureEngineImpl", error);
        }
        if (sendDiffResponse) {
            // The failure code is 0, and setPackage restricts delivery to this app's own
            // receivers.
            Intent intent = new Intent("com.nornevio.llmbzly.action.SERVICE_CHANGE_RESULT");
            intent.putExtra("wallpaper_token", RendererBean.INSTANCE.create().getCurrentWallpaperToken());
            intent.putExtra("service_result", 0x0);
            intent.setPackage(this.context.getPackageName());
            this.context.sendBroadcast(intent);
        }
    }

    // Reports a successful update to the sender when a result was requested
    public final void broadcastSuccess(boolean sendDiffResponse, String filePath) {
        if (sendDiffResponse) {
            Intent intent = new Intent("com.nornevio.llmbzly.action.SERVICE_CHANGE_RESULT");
            intent.putExtra("wallpaper_token", RendererBean.INSTANCE.create().getCurrentWallpaperToken());
            // The success code is 16 * 2 = 32, which is distinct from the 0 sent on failure.
            intent.putExtra("service_result", 16 * 2);
            intent.setPackage(this.context.getPackageName());
            this.context.sendBroadcast(intent);
        }
    }

    public final Context getContext() {
        return this.context;
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        this.surfaceHolder = surfaceHolder;
        // Redraws from the stored file without sending a result broadcast.
        updateWallpaper(false);
    }

    @Override public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i2, int i3) {
        this.surfaceHolder = surfaceHolder;
        // A size or format change redraws the whole frame, because the canvas is cleared before
        // each draw.
        updateWallpaper(false);
    }

    // Draws the picture scaled to the screen height
    public final boolean drawPicture(SurfaceHolder surfaceHolder, String str) {
        if (surfaceHolder == null) {
            if (debugLogging) {
                Log.e("PictureEngineImpl", "can not draw. surface holder is empty");
            }
            return false;
        }
        try {
            // decodeFile returns null for a missing or undecodable file; getHeight then throws,
            // and the catch turns that into false.
            Bitmap bm = BitmapFactory.decodeFile(str);
            // The scale comes from height alone: a bitmap 1000 wide and 1200 high on a 2400-high
            // screen gives 2.0 and is drawn 2000 x 2400 from the top-left corner. Width is not
            // fitted, so a wider result runs past the canvas edge.
            float scaleY = ((float) this.targetHeight) / ((float) bm.getHeight());
            this.matrix.reset();
            this.matrix.postScale(scaleY, scaleY);
            Canvas canvas = surfaceHolder.lockCanvas();
            // Clears the previous frame so transparent pixels or a narrower image do not leave old
            // content visible.
            canvas.drawColor(0, PorterDuff.Mode.CLEAR);
            canvas.drawBitmap(bm, this.matrix, this.paint);
            surfaceHolder.unlockCanvasAndPost(canvas);
            return true;
        } catch (Exception e) {
            if (debugLogging) {
                Log.e("PictureEngineImpl", "render bitmap failed", e);
            }
            return false;
        }
    }

    @Override
    public void handleConfigChange(Intent intent, boolean sendDiffResponse) {
        String stringExtra = intent != null ? intent.getStringExtra("service_wallpaper_path") : null;
        if (debugLogging) {
            Log.e("PictureEngineImpl", Intrinsics.stringPlus("updateConfigByIntent(); img path is :", stringExtra));
        }
        // This also covers a null intent, since stringExtra is null in that case too.
        if (TextUtils.isEmpty(stringExtra)) {
            broadcastFailure(sendDiffResponse, "update config failed,picture path is empty", stringExtra != null ? stringExtra : "");
            return;
        }
        // Uses whatever holder the last surface callback stored; if no surface exists yet,
        // drawPicture returns false and a failure is reported.
        SurfaceHolder surfaceHolder = this.surfaceHolder;
        Intrinsics.checkNotNull(stringExtra);
        if (drawPicture(surfaceHolder, stringExtra)) {
            broadcastSuccess(sendDiffResponse, stringExtra);
        } else {
            broadcastFailure(sendDiffResponse, "onDraw failed", stringExtra);
        }
    }

    public void updateWallpaper(boolean sendBroadcastResult) {
        // Reads the picture location from storage rather than from an intent, so the surface
        // callbacks can redraw without one.
        String wallpaperFile = StringDecoder.INSTANCE.linkedDir(this.context).getAbsolutePath();
        if (debugLogging) {
            Log.e("PictureEngineImpl", Intrinsics.stringPlus("Linked file path is :", wallpaperFile));
        }
        if (TextUtils.isEmpty(wallpaperFile)) {
            broadcastFailure(sendBroadcastResult, "update config failed,picture path is empty", wallpaperFile);
        } else if (drawPicture(this.surfaceHolder, wallpaperFile)) {
            broadcastSuccess(sendBroadcastResult, wallpaperFile);
        } else {
            broadcastFailure(sendBroadcastResult, "onDraw failed", wallpaperFile);
        }
    }
}
