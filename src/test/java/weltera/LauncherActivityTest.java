package weltera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.download.DownloadResult.Keys.routing.Callback2;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {
    @Test
    public void aPreviewLinkOpensTheHomeAndTheWallpaperPreview() {
        Uri link = Callback2.uriFor(Callback2.INSTANCE, "wallpaper/preview").buildUpon()
                .appendQueryParameter("", "http://localhost/w.jpg").build();
        assertEquals(new HashSet<>(Arrays.asList(MainActivity.class.getName(), ImagePreviewActivity2.class.getName())), startedBy(link));
    }

    @Test
    public void aListLinkOpensTheHomeAndTheListPage() {
        Uri link = Callback2.uriFor(Callback2.INSTANCE, "list");
        assertEquals(new HashSet<>(Arrays.asList(MainActivity.class.getName(), SettingsActivity.class.getName())), startedBy(link));
    }

    private static Set<String> startedBy(Uri link) {
        Application app = RuntimeEnvironment.getApplication();
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class,
                new Intent(Intent.ACTION_VIEW, link)).setup().get();
        assertTrue(activity.isFinishing());
        Set<String> started = new HashSet<>();
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            started.add(next.getComponent().getClassName());
        }
        return started;
    }

    @Test
    public void startingALinkOfAScreenReportsItStarted() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(LauncherActivity.launcher.resolveAndStart(app, Callback2.uriFor(Callback2.INSTANCE, "list").toString(), 0, null, false));
        assertEquals(SettingsActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aLinkOfNoScreenEndsAtOnce() {
        Application app = RuntimeEnvironment.getApplication();
        Uri link = Callback2.uriFor(Callback2.INSTANCE, "nowhere");
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class,
                new Intent(Intent.ACTION_VIEW, link)).setup().get();
        assertTrue(activity.isFinishing());
        assertEquals(0, shadowOf(activity).getResultCode());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
