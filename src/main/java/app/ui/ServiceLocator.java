package app.ui;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.nornevio.llmbzly.R;

import app.wallpaper.setter.WallpaperSetter;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// The app's services; here the task that sets a picture as the wallpaper.
public final class ServiceLocator {
    public static final Companion Companion = new Companion();

    private static final ServiceLocator instance = new ServiceLocator();

    public final WallpaperTask wallpaperTask = new WallpaperTask();

    public static final class Companion {
        public final ServiceLocator getInstance() {
            return instance;
        }
    }

    public final WallpaperTask getWallpaperTask() {
        return wallpaperTask;
    }

    // Fetches the picture and has the wallpaper setter put it on the home screen (1), the lock
    // screen (2) or both (3).
    public static final class WallpaperTask {
        public final ExecutorService executor = Executors.newSingleThreadExecutor();

        public final void start(Activity activity, int pageIndex, int mode, String url, int which) {
            Glide.with(activity).downloadOnly().load(url).into(new CustomTarget<File>() {
                @Override
                public void onResourceReady(File file, Transition<? super File> transition) {
                    executor.execute(() -> {
                        boolean done = apply(file, which);
                        activity.runOnUiThread(() -> Toast.makeText(activity,
                                done ? R.string.weltera_wallpaper_set : R.string.weltera_wallpaper_failed, Toast.LENGTH_SHORT).show());
                    });
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    Toast.makeText(activity, R.string.weltera_wallpaper_failed, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {
                }
            });
        }

        public final boolean apply(File file, int which) {
            return WallpaperSetter.INSTANCE.applyWallpaper(file, which) != 0;
        }
    }
}
