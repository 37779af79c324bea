package com.bramerel.edit.free.wallpaper.dynamicw;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import java.lang.reflect.Field;

import java.lang.reflect.Proxy;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import app.feature.core.wallpaper.live.render.MenuActionListener;

@RunWith(RobolectricTestRunner.class)
public class DynamicWallpaperTest {
    // lets the render loop's clock run on for a second, then waits for its frames
    private static int framesAfter(MenuActionListener renderer, int frames) throws Exception {
        for (int i = 0; i < 30; i++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(34));
            Thread.sleep(10);
        }
        long end = System.currentTimeMillis() + 1000;
        while (renderer.frames <= frames && System.currentTimeMillis() < end) {
            Thread.sleep(5);
        }
        return renderer.frames;
    }

    @Test
    public void engineDrawsWhileShownStopsWhenHiddenAndDrawsWhenShownAgain() throws Exception {
        Canvas canvas = new Canvas(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        SurfaceHolder holder = (SurfaceHolder) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{SurfaceHolder.class},
                (p, m, a) -> m.getName().equals("lockCanvas") ? canvas : null);
        DynamicWallpaper service = Robolectric.buildService(DynamicWallpaper.class).create().get();
        DynamicWallpaper.WallpaperEngine engine = (DynamicWallpaper.WallpaperEngine) service.onCreateEngine();
        // the host's engine record (as when the system binds the wallpaper), not a preview
        Field host = WallpaperService.Engine.class.getDeclaredField("mIWallpaperEngine");
        Field unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
        host.setAccessible(true);
        unsafe.setAccessible(true);
        Object u = unsafe.get(null);
        host.set(engine, u.getClass().getMethod("allocateInstance", Class.class).invoke(u, host.getType()));
        engine.onCreate(holder);
        boolean[] ready = {false};
        DynamicWallpaper.companion.setCallback(() -> { ready[0] = true; return kotlin.Unit.INSTANCE; });
        engine.onSurfaceCreated(holder);
        engine.onVisibilityChanged(true);
        MenuActionListener renderer = (MenuActionListener) engine.renderer;
        assertTrue(ready[0]);
        int shown = framesAfter(renderer, 0);
        assertTrue(framesAfter(renderer, shown) > shown + 5);

        engine.onVisibilityChanged(false);
        int hidden = framesAfter(renderer, Integer.MAX_VALUE);
        int stopped = framesAfter(renderer, Integer.MAX_VALUE);
        assertTrue(stopped <= hidden + 1);
        // shown again: the same loop draws again
        engine.onVisibilityChanged(true);
        assertTrue(framesAfter(renderer, stopped) > stopped + 5);
        engine.onSurfaceDestroyed(holder);
        engine.onDestroy();
    }
}
