package app.adapter.list.bind.video.preview.item;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import app.core.list.PlayedVideo;

@RunWith(RobolectricTestRunner.class)
public class PlayReportTest {
    @Test
    public void aPauseIsReportedOnlyForAnEffectWithItsTypeAndBytes() {
        Continuation player = new Continuation() {
            @Override public void CACHE_KEY_PREFIX(File file, File file2) { }
            @Override public void release() { }
        };
        player.onPause(new PlayedVideo(2048L));
        assertEquals(0, ShadowLog.getLogsForTag("Analytics").size());
        player.setInstance(new EffectItem(7, "", false));
        player.setKeyTag("tag");
        player.onStop(new PlayedVideo(2048L));
        String event = ShadowLog.getLogsForTag("Analytics").get(0).msg;
        assertTrue(event, event.contains("7, 2048") && event.contains("tag"));
    }
}
