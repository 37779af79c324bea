package app.wallpaper.picture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import app.video.wallpaper.PictureEngineImpl;
import app.wallpaper.setter.settings.store.RendererBean;

@RunWith(RobolectricTestRunner.class)
public class PictureWallpaperServiceTest {
    @Test
    public void theStoredTypePicksTheEngineAndAConfigChangeReachesIt() {
        Application app = RuntimeEnvironment.getApplication();
        ServiceController<PictureWallpaperService> controller = Robolectric.buildService(PictureWallpaperService.class).create();
        PictureWallpaperService service = controller.get();

        service.onCreateEngine();
        assertTrue(service.engine.delegate instanceof app.video.wallpaper.engine.impl.RendererBean);

        RendererBean.INSTANCE.create().setCurrentWallpaperType(1);
        service.onCreateEngine();
        assertTrue(service.engine.delegate instanceof PictureEngineImpl);

        // the setter's broadcast: the picture engine has no surface yet, so it reports a failure
        app.sendBroadcast(new Intent("com.nornevio.llmbzly.action.SERVICE_WALLPAPER_CONFIG_CHANGE")
                .putExtra("service_wallpaper_path", "/nowhere.png"));
        ShadowLooper.idleMainLooper();
        List<Intent> sent = Shadows.shadowOf(app).getBroadcastIntents();
        Intent result = sent.get(sent.size() - 1);
        assertEquals("com.nornevio.llmbzly.action.SERVICE_CHANGE_RESULT", result.getAction());
        assertEquals(0, result.getIntExtra("service_result", -1));
        controller.destroy();
    }
}
