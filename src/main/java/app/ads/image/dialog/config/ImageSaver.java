package app.ads.image.dialog.config;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

// Rewrites a saved picture at the given size and quality and shows it in the gallery.
public final class ImageSaver {
    private ImageSaver() {
    }

    public static boolean saveFile(File out, Context context, int width, int height, int quality) {
        Bitmap bitmap = BitmapFactory.decodeFile(out.getPath());
        if (bitmap == null) {
            return false;
        }
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
        try (FileOutputStream stream = new FileOutputStream(out)) {
            scaled.compress(Bitmap.CompressFormat.JPEG, quality, stream);
        } catch (IOException e) {
            return false;
        }
        MediaScannerConnection.scanFile(context, new String[]{out.getPath()}, null, null);
        return true;
    }
}
