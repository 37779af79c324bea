package weltera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import app.LocalServer;


@RunWith(RobolectricTestRunner.class)
@Config(shadows = task.WallpaperManager2Test.Wallpapers.class)
public class WallpaperPreviewActivityTest {
    @Test
    public void previewOpensTheSetWallpaperChoiceAndClosesItOnAChoice() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File picture = new File(app.getCacheDir(), "wall.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(30, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        acg.Companion.start(host, 2, 1, picture.getPath());
        Intent started = Shadows.shadowOf(host).getNextStartedActivity();
        acg preview = Robolectric.buildActivity(acg.class, started).setup().get();
        assertEquals(picture.getPath(), preview.title);

        task.WallpaperManager2Test.Wallpapers.screens.clear();
        preview.binding.imgApply.performClick();
        assertTrue(preview.getDialogHolder().isShowing());
        preview.getDialogHolder().getDialog().findViewById(com.nornevio.llmbzly.R.id.set_desktop).performClick();
        assertTrue(!preview.getDialogHolder().isShowing());
        // the picture is fetched and set on the home screen, and the user is told so
        String done = app.getString(com.nornevio.llmbzly.R.string.weltera_wallpaper_set);
        LocalServer.waitFor(() -> ShadowToast.showedToast(done), 100, 50);
        assertEquals(List.of(android.app.WallpaperManager.FLAG_SYSTEM), task.WallpaperManager2Test.Wallpapers.screens);
    }
}
