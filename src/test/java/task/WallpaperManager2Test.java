package task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import app.wallpaper.setter.Picture;
import cn.ralmevia.paper.room.dao.WallpaperResDbHolder;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WallpaperManager2Test.Wallpapers.class)
public class WallpaperManager2Test {
    // Robolectric 4.18.1's own wallpaper shadow names a class that SDK 35 lacks: this one keeps
    // which screens were given a picture.
    @Implements(android.app.WallpaperManager.class)
    public static class Wallpapers {
        public static final List<Integer> screens = new ArrayList<>();

        @Implementation
        protected int setStream(java.io.InputStream stream, android.graphics.Rect crop, boolean backup, int which) {
            screens.add(which);
            return 1;
        }

        @Implementation
        protected int setBitmap(Bitmap bitmap, android.graphics.Rect crop, boolean backup, int which) {
            screens.add(which);
            return 1;
        }

        @Implementation
        protected void suggestDesiredDimensions(int width, int height) {
        }
    }

    private final List<String> results = new ArrayList<>();
    @org.junit.Before
    public void freshManager() {
        WallpaperManager2.sInstance = null;
        Wallpapers.screens.clear();
    }

    private final WallpaperManager2.ResultListener listener = (token, flags) -> results.add(token + ":" + flags);

    @Test
    public void aPictureIsFetchedCroppedAndSetOnBothScreens() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File file = new File(activity.getCacheDir(), "w.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(30, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> steps = new ArrayList<>();
        WallpaperManager2.ApplyListener watcher = new WallpaperManager2.ApplyListener() {
            @Override
            public void onFinish() {
                steps.add("fetched");
            }

            @Override
            public void onTaskSuccess(File cropped) {
                steps.add("cropped " + cropped.getName());
            }

            @Override
            public void onTaskFailed(String reason) {
                steps.add(reason);
            }

            @Override
            public void onResult(String token, int flags) {
                steps.add(token + ":" + flags);
            }
        };
        Picture picture = new Picture(3, 1, file.toURI().toString());
        WallpaperManager2.applyWallpaper$default(WallpaperManager2.companion.getInstance(), activity, picture, watcher, 0, 0, 24, null);
        for (int i = 0; i < 200 && steps.size() < 3; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(List.of("fetched", "cropped wallpaper_" + app.wallpaper.core.menu.StringDecoder.jpegQuality.encode(picture.getUrl(), "3"),
                picture.getUrl() + ":40"), steps);
        assertEquals(List.of(android.app.WallpaperManager.FLAG_SYSTEM, android.app.WallpaperManager.FLAG_LOCK), Wallpapers.screens);
    }

    @Test
    public void aMissingFileSetsNothing() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WallpaperManager2.companion.getInstance().setWallpaper(activity, new File("/no.png"), 1, 2, listener, "t2", null);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("t2:0"), results);
    }

    @Test
    public void theLiveWallpapersAnswerReachesOnlyItsWaitingListenerOnce() {
        WallpaperManager2 manager = WallpaperManager2.companion.getInstance();
        manager.registerTask(listener, "live", 256);
        Intent answer = new Intent("com.nornevio.llmbzly.action.SERVICE_CHANGE_RESULT")
                .putExtra("wallpaper_token", "live").putExtra("service_result", 32);
        RuntimeEnvironment.getApplication().sendBroadcast(answer);
        RuntimeEnvironment.getApplication().sendBroadcast(answer);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(answer).putExtra("wallpaper_token", "other"));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("live:288"), results);
        assertTrue(WallpaperManager2.getTaskRecords(manager).isEmpty());
    }

    @Test
    public void theWallpaperResourcesAreKept() {
        Picture picture = new Picture(7, 2, "http://127.0.0.1/p.jpg");
        assertEquals(7, WallpaperResDbHolder.getDatabase(RuntimeEnvironment.getApplication()).pictureDao().insert(picture));
    }
}
