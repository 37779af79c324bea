package weltera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;

import app.adapter.list.bind.entity.Lambda;
import app.adapter.list.bind.entity.MediaItem2;
import app.common.base.lib.feature.dialog.SavingDialogFragment;

@RunWith(RobolectricTestRunner.class)
public class VideoSaveActivityTest {
    private ActivityController<VideoSaveActivity> screen;

    private VideoSaveActivity open(String videoUrl) {
        Application app = RuntimeEnvironment.getApplication();
        MediaItem2 item = new MediaItem2();
        item.CACHE_KEY_PREFIX = videoUrl;
        item.PREF_RECORDS_KEY = 1.0;
        Lambda.INSTANCE(app, item);
        Intent started = shadowOf(app).getNextStartedActivity();
        screen = Robolectric.buildActivity(VideoSaveActivity.class, started).setup();
        return screen.get();
    }

    @Test
    public void saveCopiesTheVideoAmongTheMoviesAndSaysSo() throws Exception {
        File video = new File(RuntimeEnvironment.getApplication().getFilesDir(), "clip.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[] {1, 2, 3, 4});
        }
        VideoSaveActivity activity = open(video.getPath());
        activity.findViewById(com.nornevio.llmbzly.R.id.tv_save).performClick();
        for (int i = 0; i < 100 && !activity.isSaveDone(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(activity.isSaveDone());
        File[] saved = activity.getExternalFilesDir(Environment.DIRECTORY_MOVIES).listFiles();
        assertEquals(1, saved.length);
        assertEquals(4, saved[0].length());
    }

    @Test
    public void aSaveEndingWhileTheScreenIsAwayLeavesNoSavingDialogOnReturn() {
        VideoSaveActivity activity = open("/nowhere.mp4");
        activity.showLoading();
        shadowOf(Looper.getMainLooper()).idle();
        SavingDialogFragment dialog = activity.loadingDialog;
        screen.pause().stop();
        activity.dismissLoading(); // what the save's end does
        screen.restart().start().resume();
        assertFalse(dialog.isAdded());
    }

    @Test
    public void backBeforeSavingAsksFirst() {
        VideoSaveActivity activity = open("/nowhere.mp4");
        activity.onBackPressed();
        assertTrue(activity.exitDialog.isShowing());
        assertTrue(!activity.isFinishing());
        assertEquals(View.GONE, activity.findViewById(com.nornevio.llmbzly.R.id.tv_save_done).getVisibility());
    }

    @Test
    public void aTapOnThePlayingVideoPausesIt() throws Exception {
        File sound = new File(RuntimeEnvironment.getApplication().getFilesDir(), "tone.wav");
        try (InputStream in = RuntimeEnvironment.getApplication().getResources().openRawResource(com.nornevio.llmbzly.R.raw.music_tone)) {
            Files.copy(in, sound.toPath());
        }
        VideoPlayerView player = open(sound.getPath()).playerLayout.getPlayVideoView();
        for (int i = 0; i < 100 && !player.player.isPlaying(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(player.player.isPlaying());
        float x = player.getWidth() / 2f, y = player.getHeight() / 4f;
        player.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        player.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(player.player.getPlayWhenReady());
        View icon = player.findViewById(com.nornevio.llmbzly.R.id.img_play); // the paused video's play icon, in its middle
        assertEquals(player.getHeight() / 2, (icon.getTop() + icon.getBottom()) / 2);
    }
}
