package collage.module.puzzle.feature.editor;

import android.app.Activity;
import android.graphics.Bitmap;

// What the collage editor asks of the app that hosts it: saving its pictures, picking one, and the pages after it.
public interface PuzzleCallback {
    String saveTempBitmap(Bitmap bitmap);

    String saveBitmap(Bitmap bitmap);

    String getBitmapName(Bitmap bitmap);

    void pickImage(Activity activity, int requestCode);

    void openResult(Activity activity, String layoutId, int count, String path, String name, String from);

    void openEditor(Activity activity, String layoutId, int count, String path, String from);
}
