package app.wallpaper.core.apply;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;

import app.AppContextHolder;
import app.wallpaper.setter.WallpaperSetter;

// The task that makes a downloaded picture into a wallpaper file: cropped to the screen and
// written, in the picture's own format (its mask), under the task's token in the cache.
public final class Callback2 extends AsyncTask<Void, Void, File> {
    private File file;
    private String token;
    private int flags;
    private int mask;
    private int mode;
    private Callback listener;

    public interface Callback {
        void onPrepare();

        void onPause();

        void onTaskSuccess(File file);

        void onTaskFailed(String reason);
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public void setMask(int mask) {
        this.mask = mask;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setListener(Callback listener) {
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        if (listener != null) {
            listener.onPrepare();
        }
    }

    @Override
    protected File doInBackground(Void... voids) {
        if (mask == 0 || file == null) {
            return null;
        }
        Bitmap bitmap = WallpaperSetter.INSTANCE.decodeScreenBitmap(file);
        if (bitmap == null) {
            return null;
        }
        Bitmap.CompressFormat format = mask == 2 ? Bitmap.CompressFormat.PNG
                : mask == 4 ? Bitmap.CompressFormat.WEBP : Bitmap.CompressFormat.JPEG;
        File out = new File(AppContextHolder.getContext().getCacheDir(), "wallpaper_" + token);
        try (FileOutputStream stream = new FileOutputStream(out)) {
            return bitmap.compress(format, 100, stream) ? out : null;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(File result) {
        if (listener == null) {
            return;
        }
        if (result != null) {
            listener.onTaskSuccess(result);
        } else {
            listener.onTaskFailed(mask == 0 ? "not a picture: " + file : "can not crop " + file);
        }
    }

    @Override
    protected void onCancelled(File result) {
        if (listener != null) {
            listener.onPause();
        }
    }
}
