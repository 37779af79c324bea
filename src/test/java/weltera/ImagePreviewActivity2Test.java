package weltera;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import com.bramerel.edit.free.vip.VipBuyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import app.main.core.module.wallpaper.WallpaperRepository;

@RunWith(RobolectricTestRunner.class)
public class ImagePreviewActivity2Test {
    @Test
    public void theDownloadSendsOneWhoIsNoMemberToThePurchasePage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File picture = new File(app.getFilesDir(), "w.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        WallpaperRepository.Companion.getInstance().find("3", picture.getPath(), "w");
        ImagePreviewActivity2 activity = Robolectric.buildActivity(ImagePreviewActivity2.class).setup().get();
        DrawHelper page = (DrawHelper) activity.getSupportFragmentManager().findFragmentByTag("DrawHelper");
        page.download.performClick();
        Intent next = null;
        for (int i = 0; i < 150 && next == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(VipBuyActivity.class.getName(), next.getComponent().getClassName());
    }
}
