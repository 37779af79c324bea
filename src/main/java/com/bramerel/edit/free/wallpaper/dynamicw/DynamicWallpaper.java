/*
 * Runs a live wallpaper whose engine draws through a WatermarkLayer on a separate ResourceIds
 * thread, picking one of two layer types depending on whether the engine is a preview. onCreate
 * builds the layer and the thread, onSurfaceCreated binds the surface and starts the thread,
 * onVisibilityChanged pauses, resumes or replaces it, and onSurfaceDestroyed unbinds and quits it.
 * A static callback held through Companion is shared by every engine of the service: it runs after
 * each surface creation, and it is cleared by a non-preview onCreate and by every onDestroy.
 */
package com.bramerel.edit.free.wallpaper.dynamicw;

import android.os.HandlerThread;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import app.feature.core.wallpaper.live.render.ResourceIds;
import app.feature.core.wallpaper.live.render.WatermarkLayer;
import app.feature.core.wallpaper.live.render.MenuActionListener;
import app.feature.core.wallpaper.live.render.ApiException;
import app.adapter.list.bind.StringDecoder;
import app.core.common.feature.analytics.BaseCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DynamicWallpaper extends WallpaperService {
    /**
     * Singleton through which other code reads and writes the shared callback; the null argument
     * only selects the delegating constructor.
     */
    public static final Companion companion = new Companion(null);
    /**
     * Static, so one value is seen by all engines at once; it is invoked at most once per
     * onSurfaceCreated and may be null.
     */
    public static Function0<Unit> callback;

    public static final Function0<Unit> access$getCallback$cp() {
        return callback;
    }

    public static final void access$setCallback$cp(Function0<Unit> callback2) {
        callback = callback2;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final Function0<Unit> getCallback() {
            return DynamicWallpaper.access$getCallback$cp();
        }

        public final void setCallback(Function0<Unit> callback2) {
            DynamicWallpaper.access$setCallback$cp(callback2);
        }
    }

    /**
     * Each engine owns its own layer and render thread, but all engines share the static callback
     * with any other engines of this service.
     */
    public final class WallpaperEngine extends Engine {
        /**
         * Set in onCreate; every other lifecycle method throws if this is still null, so onCreate
         * must run first.
         */
        public WatermarkLayer renderer;
        /**
         * Used as a HandlerThread, so a quit or finished instance can't be started again and must
         * be replaced with a new one.
         */
        public ResourceIds renderLoop;

        @Override // android.service.wallpaper.WallpaperService.Engine
        public void onOffsetsChanged(float xOffset, float f, float f2, float f3, int i, int i2) {
            super.onOffsetsChanged(xOffset, f, f2, f3, i, i2);
            // The mask 64510 has only bits 0 and 10 clear, so only the first and eleventh
            // arguments count as given and the rest fall back to their defaults.
            BaseCallback.logEvent$default(StringDecoder.jpegQuality(""), null, null, null, null, null, null, null, null, null, StringDecoder.jpegQuality(""), null, null, null, null, null, 64510, null);
        }

        public WallpaperEngine() {
        }

        @Override // android.service.wallpaper.WallpaperService.Engine
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            // A preview engine gets MenuActionListener and a real wallpaper gets ApiException;
            // both enable touch events.
            if (isPreview()) {
                this.renderer = new MenuActionListener(surfaceHolder);
                setTouchEventsEnabled(true);
            } else {
                // Creating a real wallpaper drops any callback left over from earlier, so a
                // previous listener isn't fired on this engine's first surface.
                DynamicWallpaper.companion.setCallback(null);
                // Mask 131066 leaves only bits 0 and 2 clear, so just the first and third
                // arguments are used as given.
                BaseCallback.logShare$default(StringDecoder.jpegQuality(""), null, StringDecoder.jpegQuality(""), null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131066, null);
                this.renderer = new ApiException(surfaceHolder);
                setTouchEventsEnabled(true);
            }
            // Both branches above assign the renderer, so the throwing branches after this point
            // are reached only if a constructor returned null.
            WatermarkLayer watermarkLayer = this.renderer;
            if (watermarkLayer != null) {
                watermarkLayer.attach(surfaceHolder);
                WatermarkLayer watermarkLayer2 = this.renderer;
                if (watermarkLayer2 != null) {
                    // Built here but left unstarted; onSurfaceCreated starts it once a surface
                    // exists.
                    this.renderLoop = new ResourceIds(watermarkLayer2);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.jpegQuality(""));
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.jpegQuality(""));
            throw null;
        }

        @Override // android.service.wallpaper.WallpaperService.Engine
        public void onDestroy() {
            super.onDestroy();
            // Clearing the shared callback here also clears it for any other engine still running.
            DynamicWallpaper.companion.setCallback(null);
            // Failures in release are caught and printed, so engine teardown keeps going even if
            // the layer throws.
            try {
                WatermarkLayer watermarkLayer = this.renderer;
                if (watermarkLayer != null) {
                    watermarkLayer.release();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.jpegQuality(""));
                    throw null;
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }

        @Override // android.service.wallpaper.WallpaperService.Engine
        public void onSurfaceCreated(SurfaceHolder surfaceHolder) {
            Function0<Unit> callback;
            super.onSurfaceCreated(surfaceHolder);
            BaseCallback.logEvent$default(StringDecoder.jpegQuality(""), null, null, null, null, null, null, null, null, null, StringDecoder.jpegQuality(""), null, null, null, null, null, 64510, null);
            WatermarkLayer watermarkLayer = this.renderer;
            if (watermarkLayer != null) {
                watermarkLayer.bindSurface(surfaceHolder);
                // Start the render thread only if it has not been started yet
                synchronized (this) {
                    HandlerThread handlerThread = this.renderLoop;
                    if (handlerThread != null) {
                        // Starting a thread twice throws, so start only from NEW; a thread already
                        // started by onVisibilityChanged, or one that was quit, is left as it is.
                        if (handlerThread.getState() == Thread.State.NEW) {
                            if (renderLoop == null) {
                                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.jpegQuality(""));
                                throw null;
                            } else {
                                renderLoop.start();
                            }
                        }
                        Unit unit = Unit.INSTANCE;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.jpegQuality(""));
                        throw null;
                    }
                }
                // Runs after the thread start, so the listener sees a rendering engine; the
                // callback is read fresh each time and may have been cleared meanwhile.
                callback = DynamicWallpaper.companion.getCallback();
                if (callback != null) {
                    callback.invoke();
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.jpegQuality(""));
                throw null;
            }
        }

        @Override // android.service.wallpaper.WallpaperService.Engine
        public void onSurfaceDestroyed(SurfaceHolder surfaceHolder) {
            super.onSurfaceDestroyed(surfaceHolder);
            WatermarkLayer watermarkLayer = this.renderer;
            if (watermarkLayer != null) {
                watermarkLayer.unbindSurface(surfaceHolder);
                // The thread is quit as soon as the surface goes away; a later visible event sees
                // isAlive false and builds a replacement.
                HandlerThread handlerThread = this.renderLoop;
                if (handlerThread != null) {
                    handlerThread.quit();
                    BaseCallback.logEvent$default(StringDecoder.jpegQuality(""), null, null, null, null, null, null, null, null, null, StringDecoder.jpegQuality(""), null, null, null, null, null, 64510, null);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.jpegQuality(""));
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.jpegQuality(""));
            throw null;
        }

        @Override // android.service.wallpaper.WallpaperService.Engine
        public void onSurfaceChanged(SurfaceHolder surfaceHolder, int i, int i2, int i3) {
            super.onSurfaceChanged(surfaceHolder, i, i2, i3);
            // Size changes are only logged and are not passed on to the layer.
            BaseCallback.logEvent$default(StringDecoder.jpegQuality(""), null, null, null, null, null, null, null, null, null, StringDecoder.jpegQuality(""), null, null, null, null, null, 64510, null);
        }

        @Override // android.service.wallpaper.WallpaperService.Engine
        public void onTouchEvent(MotionEvent motionEvent) {
            // Touch events are enabled in onCreate, but here they go only to the base class and
            // never reach the layer.
            super.onTouchEvent(motionEvent);
        }

        @Override // android.service.wallpaper.WallpaperService.Engine
        public void onVisibilityChanged(boolean z) {
            super.onVisibilityChanged(z);
            WatermarkLayer watermarkLayer = this.renderer;
            if (watermarkLayer != null) {
                // The layer learns the new visibility before the thread is paused or resumed.
                watermarkLayer.setVisible(z);
                if (z) {
                    HandlerThread handlerThread = this.renderLoop;
                    if (handlerThread == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.jpegQuality(""));
                        throw null;
                    } else if (handlerThread.isAlive()) {
                        ResourceIds resourceIds = this.renderLoop;
                        if (resourceIds != null) {
                            resourceIds.setPaused(false);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.jpegQuality(""));
                            throw null;
                        }
                    } else {
                        // Not alive covers both a never-started thread and one quit in
                        // onSurfaceDestroyed; for example, becoming visible before the first
                        // surface creates and starts a fresh thread, so onSurfaceCreated then
                        // finds it past NEW and skips its own start.
                        WatermarkLayer watermarkLayer2 = this.renderer;
                        if (watermarkLayer2 != null) {
                            this.renderLoop = new ResourceIds(watermarkLayer2);
                            ResourceIds resourceIds2 = this.renderLoop;
                            if (resourceIds2 != null) {
                                resourceIds2.start();
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.jpegQuality(""));
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.jpegQuality(""));
                            throw null;
                        }
                    }
                } else {
                    // Hiding only pauses the thread and never quits it, so the next visible event
                    // resumes the same instance.
                    ResourceIds resourceIds3 = this.renderLoop;
                    if (resourceIds3 != null) {
                        resourceIds3.setPaused(true);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.jpegQuality(""));
                        throw null;
                    }
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.jpegQuality(""));
                throw null;
            }
        }
    }

    @Override // android.service.wallpaper.WallpaperService
    public WallpaperService.Engine onCreateEngine() {
        // Each call makes an independent engine with its own layer and thread.
        return new WallpaperEngine();
    }
}
