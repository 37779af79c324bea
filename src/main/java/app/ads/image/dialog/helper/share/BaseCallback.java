package app.ads.image.dialog.helper.share;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

// Writes a picture to a file (the cache for sharing, the app's pictures for saving) and gives its path.
public final class BaseCallback {
    private BaseCallback() {
    }

    public static String openLink(Context context, Bitmap bitmap, boolean isShare) {
        File dir = isShare ? context.getCacheDir() : context.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        } catch (IOException e) {
            return null;
        }
        return file.getPath();
    }
}
