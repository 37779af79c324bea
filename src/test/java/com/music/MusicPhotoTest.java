package com.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.filter.camera.lite.R;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import app.adapter.list.bind.ShareDialogFragment.ClickGuard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import weltera.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class MusicPhotoTest {
    // A picked photo opens the edit page, as the picker starts it; the shipped track can be played.
    private static MusicPhotoEditActivity openEditPage(Application app) throws Exception {
        File photo = new File(app.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        String track = new File(app.getCacheDir(), "music_0.wav").getPath();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(track), new ShadowMediaPlayer.MediaInfo(250, 0));
        Activity picker = Robolectric.buildActivity(Activity.class).setup().get();
        MusicPhotoEditActivity.Companion.start(picker, photo.getPath());
        return Robolectric.buildActivity(MusicPhotoEditActivity.class, Shadows.shadowOf(picker).getNextStartedActivity()).setup().get();
    }

    @Test
    public void pickedPhotoGetsMusicAndOpensItsClipPreview() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MusicPhotoEditActivity edit = openEditPage(app);
        RecyclerView list = edit.findViewById(R.id.an_);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, edit.findViewById(R.id.ly_preview).getVisibility());
        assertNotNull(((ImageView) edit.findViewById(R.id.a9q)).getDrawable());

        File picked = new File(app.getCacheDir(), "picked.wav");
        Files.write(picked.toPath(), new byte[]{1, 2, 3});
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(picked.getPath()), new ShadowMediaPlayer.MediaInfo(250, 0));
        edit.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        ClickGuard.lastClickTime = 0; // the guard is shared by all screens
        edit.findViewById(R.id.a9q).performClick();
        Intent preview = Shadows.shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(MusicPhotoPreviewActivity.class.getName(), preview.getComponent().getClassName());

        MusicPhotoPreviewActivity shown = Robolectric.buildActivity(MusicPhotoPreviewActivity.class, preview).setup().get();
        assertTrue(new File(shown.coroutineKey.cacheDir, "cover.jpg").isFile());
        assertNotNull(((ImageView) shown.findViewById(R.id.a9q)).getDrawable());
        assertEquals(DataSource.toDataSource(picked.getPath()), Shadows.shadowOf(shown.templateKey).getDataSource());
        shown.findViewById(R.id.tv_save).performClick();
        // the export copies the photo and the music into its work folder, then opens the finish screen
        Intent finish = null;
        for (int i = 0; i < 100 && finish == null; i++) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Intent next = Shadows.shadowOf(shown).getNextStartedActivity();
            if (next != null && next.getComponent().getClassName().equals(MusicPhotoFinishActivity.class.getName())) {
                finish = next;
            }
        }
        assertNotNull(finish);
        assertEquals(2, Shadows.shadowOf(shown).getNextStartedActivityForResult().requestCode);
        MusicPhotoFinishActivity done = Robolectric.buildActivity(MusicPhotoFinishActivity.class, finish).setup().get();
        assertNotNull(((ImageView) done.findViewById(R.id.music_finish_photo)).getDrawable());
        assertTrue(new File(app.getCacheDir(), "pack_temp/photo.png").isFile());
        assertTrue(new File(app.getCacheDir(), "pack_temp/picked.wav").isFile());
        assertEquals(View.GONE, shown.findViewById(R.id.loading_layout).getVisibility());
        // Home: the preview opens the launcher's screen; Done: the preview closes, and with its answer the edit page
        done.findViewById(R.id.music_finish_home).performClick();
        Shadows.shadowOf(shown).receiveResult(finish, Shadows.shadowOf(done).getResultCode(), null);
        assertEquals(MainActivity.class.getName(), Shadows.shadowOf(shown).getNextStartedActivity().getComponent().getClassName());
        done = Robolectric.buildActivity(MusicPhotoFinishActivity.class, finish).setup().get();
        done.findViewById(R.id.music_finish_done).performClick();
        Shadows.shadowOf(shown).receiveResult(finish, Shadows.shadowOf(done).getResultCode(), null);
        Shadows.shadowOf(edit).receiveResult(preview, Shadows.shadowOf(shown).getResultCode(), null);
        assertTrue(shown.isFinishing() && edit.isFinishing());
    }

    // Next on the edit page, with no sound picked, exports the clip with the shipped track (its source) and opens the finish screen.
    @Test
    public void nextExportsThePhotoWithTheShippedTrack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MusicPhotoEditActivity edit = openEditPage(app);
        edit.findViewById(R.id.fs).performClick();
        Intent finish = null;
        for (int i = 0; i < 100 && finish == null; i++) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            finish = Shadows.shadowOf(edit).getNextStartedActivity();
        }
        assertEquals(MusicPhotoFinishActivity.class.getName(), finish.getComponent().getClassName());
        assertTrue(new File(app.getCacheDir(), "pack_temp/photo.png").isFile());
    }

    @Test
    public void previewWithoutItsPhotoLeaves() {
        MusicItem item = new MusicItem("Tone", "/no/music.wav", false);
        item.setSourceName("/no/photo.png");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MusicPhotoPreviewActivity.class)
                .putExtra("", item);
        MusicPhotoPreviewActivity preview = Robolectric.buildActivity(MusicPhotoPreviewActivity.class, intent).create().get();
        assertTrue(preview.isFinishing());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
    }
}
