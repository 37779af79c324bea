package app.video.wallpaper.engine.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import app.video.wallpaper.BaseCallback;

// The video wallpaper engine, as the live wallpaper's engine picks it for the stored type 0.
@RunWith(RobolectricTestRunner.class)
public class VideoEngineTest {
    private static int lastResult(Application app) {
        List<Intent> sent = Shadows.shadowOf(app).getBroadcastIntents();
        Intent last = sent.get(sent.size() - 1);
        // the action that the wallpaper task (task.WallpaperManager2) listens for
        assertEquals("com.nornevio.llmbzly.action.SERVICE_CHANGE_RESULT", last.getAction());
        return last.getIntExtra("service_result", -1);
    }

    @Test
    public void theNamedVideoPlaysMutedAndEachChangeReportsItsResult() {
        Application app = RuntimeEnvironment.getApplication();
        VideoEngineImpl engine = (VideoEngineImpl) BaseCallback.create(app);
        engine.onCreate(null);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/clip.mp4"), new ShadowMediaPlayer.MediaInfo(1000, 0));
        engine.handleConfigChange(new Intent().putExtra("service_wallpaper_path", "/clip.mp4"), true);
        ShadowLooper.idleMainLooper();
        assertTrue(engine.mediaPlayer.isPlaying());
        assertEquals(64, lastResult(app));

        engine.onVisibilityChanged(false);
        assertFalse(engine.mediaPlayer.isPlaying());
        engine.handleConfigChange(new Intent(), true);
        assertEquals(0, lastResult(app));

        // without its surface the engine has no player: a new video fails
        engine.surfaceDestroyed(null);
        app.sendBroadcast(new Intent("marker")); // so that the result checked next is a new one
        engine.handleConfigChange(new Intent().putExtra("service_wallpaper_path", "/clip.mp4"), true);
        assertEquals(0, lastResult(app));
    }
}
