package app.wallpaper.picture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.SurfaceHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.util.List;

import app.video.wallpaper.PictureEngineImpl;
import app.wallpaper.setter.settings.store.RendererBean;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureWallpaperServiceTest {
    @Test
    public void theStoredTypePicksTheEngineAndAConfigChangeDrawsThePicture() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ServiceController<PictureWallpaperService> controller = Robolectric.buildService(PictureWallpaperService.class).create();
        PictureWallpaperService service = controller.get();

        service.onCreateEngine();
        assertTrue(service.engine.delegate instanceof app.video.wallpaper.engine.impl.VideoEngineImpl);

        RendererBean.INSTANCE.create().setCurrentWallpaperType(1);
        service.onCreateEngine();
        assertTrue(service.engine.delegate instanceof PictureEngineImpl);

        // the host hands the engine its surface, then the setter's broadcast names a red picture
        Bitmap screen = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        service.engine.onSurfaceCreated((SurfaceHolder) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{SurfaceHolder.class}, (p, m, a) -> m.getName().equals("lockCanvas") ? new Canvas(screen) : null));
        File picture = new File(app.getCacheDir(), "red.png");
        Bitmap red = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        app.sendBroadcast(new Intent("com.nornevio.llmbzly.action.SERVICE_WALLPAPER_CONFIG_CHANGE")
                .putExtra("service_wallpaper_path", picture.getPath()));
        ShadowLooper.idleMainLooper();
        List<Intent> sent = Shadows.shadowOf(app).getBroadcastIntents();
        Intent result = sent.get(sent.size() - 1);
        assertEquals("com.nornevio.llmbzly.action.SERVICE_CHANGE_RESULT", result.getAction());
        assertEquals(32, result.getIntExtra("service_result", -1));
        assertEquals(Color.RED, screen.getPixel(0, 0));

        // a preview opens an engine of its own; once it closes, the shown engine gets the broadcasts again
        PictureWallpaperService.PictureEngine shown = service.engine;
        service.onCreateEngine().onDestroy();
        assertSame(shown, service.engine);
        controller.destroy();
    }
}
