/*
 * Runs a wallpaper service whose engines pass each overridden lifecycle callback on to a Callback2
 * chosen by BaseCallback when the engine is built. onCreate registers a receiver for the
 * config-change action, and that receiver hands each matching intent to the current engine. The
 * engine passes the intent to its delegate with result reporting turned on. liveEngines and the
 * engine field together track which surviving engine counts as current. When an engine is
 * destroyed, the newest remaining engine takes its place.
 */
package app.wallpaper.picture;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.service.wallpaper.WallpaperService;
import android.util.Log;
import android.view.SurfaceHolder;

import java.util.ArrayList;

import app.wallpaper.live.service.api.Callback2;
import app.wallpaper.live.service.api.EngineCallback;
import app.video.wallpaper.BaseCallback;

import kotlin.jvm.internal.Intrinsics;

public final class PictureWallpaperService extends WallpaperService {

    public static final boolean debugLogging = false;

    // Forwards wallpaper config changes to the current engine
    public final BroadcastReceiver configReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intrinsics.areEqual(intent.getAction(), "com.nornevio.llmbzly.action.SERVICE_WALLPAPER_CONFIG_CHANGE")) {
                final PictureEngine engine = PictureWallpaperService.engineOf(PictureWallpaperService.this);
                if (engine != null) {
                    engine.onConfigIntent(intent);
                }
            }
        }
    };

    /**
     * Holds only the most recently created engine that is still alive. An earlier engine that is
     * still alive receives config intents only once every newer engine has been destroyed.
     */
    public PictureEngine engine;

    /**
     * Holds engines in creation order, minus those destroyed; the last element is always the
     * newest survivor, which onDestroy uses to refill the engine field.
     */
    private final ArrayList<PictureEngine> liveEngines = new ArrayList<>();

    public static final PictureEngine engineOf(PictureWallpaperService service) {
        return service.engine;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        final IntentFilter filter = new IntentFilter("com.nornevio.llmbzly.action.SERVICE_WALLPAPER_CONFIG_CHANGE");
        // RECEIVER_NOT_EXPORTED exists only from API 33, so older versions fall back to the
        // two-argument registration.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(this.configReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(this.configReceiver, filter);
        }
    }

    @Override
    public android.service.wallpaper.WallpaperService.Engine onCreateEngine() {
        final PictureEngine engine = new PictureEngine();
        // The engine is added to liveEngines before it becomes current, so a later destroy can
        // find a replacement from the list.
        this.liveEngines.add(engine);
        this.engine = engine;
        Intrinsics.checkNotNull(engine);
        return engine;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (debugLogging) {
            Log.e("MangoWallPaperService", "onDestroy");
        }
        try {
            // unregisterReceiver throws IllegalArgumentException when the receiver is not
            // registered; the catch lets shutdown continue.
            unregisterReceiver(this.configReceiver);
        } catch (Exception e) {
            if (debugLogging) {
                Log.d("MangoWallPaperService", "unregisterReceiver failed", e);
            }
        }
    }

    public final class PictureEngine extends Engine {
        public Callback2 delegate;

        public PictureEngine() {
            // The delegate is chosen once, from the wallpaper type stored at this moment; changing
            // the type later does not replace the delegate of an existing engine.
            this.delegate = BaseCallback.create(PictureWallpaperService.this);
        }

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            final EngineCallback callback2 = this.delegate;
            if (callback2 != null) {
                callback2.onCreate(surfaceHolder);
            }
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            final ArrayList<PictureEngine> live = PictureWallpaperService.this.liveEngines;
            live.remove(this);
            // Only destroying the current engine triggers reassignment. With engines A then B
            // alive, destroying B makes A current; destroying A first leaves B current and just
            // drops A from the list.
            if (PictureWallpaperService.this.engine == this) {
                PictureWallpaperService.this.engine = live.isEmpty() ? null : live.get(live.size() - 1);
            }
            // The bookkeeping runs first, so once the delegate is torn down this engine is already
            // out of the list and no longer current.
            final EngineCallback callback2 = this.delegate;
            if (callback2 != null) {
                callback2.onDestroy();
            }
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder surfaceHolder, int n, int n2, int n3) {
            super.onSurfaceChanged(surfaceHolder, n, n2, n3);
            final EngineCallback callback2 = this.delegate;
            if (callback2 != null) {
                callback2.surfaceChanged(surfaceHolder, n, n2, n3);
            }
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder surfaceHolder) {
            super.onSurfaceCreated(surfaceHolder);
            final EngineCallback callback2 = this.delegate;
            if (callback2 != null) {
                callback2.surfaceCreated(surfaceHolder);
            }
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder surfaceHolder) {
            super.onSurfaceDestroyed(surfaceHolder);
            final EngineCallback callback2 = this.delegate;
            if (callback2 != null) {
                callback2.surfaceDestroyed(surfaceHolder);
            }
        }

        @Override
        public void onVisibilityChanged(boolean b) {
            super.onVisibilityChanged(b);
            final EngineCallback callback2 = this.delegate;
            if (callback2 != null) {
                callback2.onVisibilityChanged(b);
            }
        }

        public final void onConfigIntent(Intent intent) {
            final Callback2 callback2 = this.delegate;
            if (callback2 != null) {
                // Passes true so the delegate broadcasts a result for intent-driven changes; the
                // surface-driven redraws in PictureEngineImpl pass false.
                callback2.handleConfigChange(intent, true);
            }
        }
    }
}
