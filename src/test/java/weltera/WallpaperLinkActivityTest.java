package weltera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.download.DownloadResult.Keys.routing.Callback2;
import app.main.core.module.wallpaper.WallpaperRepository;

@RunWith(RobolectricTestRunner.class)
public class WallpaperLinkActivityTest {
    @Test
    public void aWallpaperLinkOpensThePreviewOnThatWallpaper() {
        Uri link = Callback2.uriFor(Callback2.INSTANCE, "wallpaper/preview").buildUpon()
                .appendQueryParameter("", "http://localhost/linked.jpg").build();
        WallpaperLinkActivity activity = Robolectric.buildActivity(WallpaperLinkActivity.class,
                new Intent(Intent.ACTION_VIEW, link)).setup().get();
        assertTrue(activity.isFinishing());
        assertEquals(ImagePreviewActivity2.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("http://localhost/linked.jpg", WallpaperRepository.Companion.getInstance().getCurrentItem().getUrl());
    }
}
