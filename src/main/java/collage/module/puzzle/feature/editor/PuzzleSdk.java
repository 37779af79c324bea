package collage.module.puzzle.feature.editor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;

import app.AppContextHolder;
import app.core.base.module.editor.AbstractCacheBase;
import app.feature.common.route.model.EditOptions;
import collage.module.puzzle.feature.editor.analytics.PuzzleTracker;

// The collage editor's hold on its host app: the callback and the event tracker that the host hands in. This app
// hands in no tracker; its callback keeps collages in the app's pictures and opens the save page with them.
public final class PuzzleSdk {
    public static final Companion Companion = new Companion();

    private static PuzzleCallback callback = new AppCallback();
    private static PuzzleTracker tracker;

    public static final class Companion {
        private Companion() {
        }

        public PuzzleCallback getCallback() {
            return callback;
        }

        public void setCallback(PuzzleCallback value) {
            callback = value;
        }

        public PuzzleTracker getTracker() {
            return tracker;
        }
    }

    static final class AppCallback implements PuzzleCallback {
        private String lastName;

        private String save(Bitmap bitmap, File folder) {
            folder.mkdirs();
            File file = new File(folder, "puzzle_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
            } catch (Exception e) {
                return null;
            }
            lastName = file.getName();
            return file.getPath();
        }

        @Override
        public String saveTempBitmap(Bitmap bitmap) {
            return save(bitmap, AppContextHolder.getContext().getCacheDir());
        }

        @Override
        public String saveBitmap(Bitmap bitmap) {
            return save(bitmap, AppContextHolder.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES));
        }

        @Override
        public String getBitmapName(Bitmap bitmap) {
            return lastName;
        }

        @Override
        public void pickImage(Activity activity, int requestCode) {
            activity.startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), requestCode);
        }

        @Override
        public void openResult(Activity activity, String layoutId, int count, String path, String name, String from) {
            EditOptions options = new EditOptions();
            options.source = from;
            AbstractCacheBase.start(activity, path, path, options, null, 0, true, 16, null);
        }

        // The photo editor that the collage's edit button hands on to is not in the tree: the collage is kept only.
        @Override
        public void openEditor(Activity activity, String layoutId, int count, String path, String from) {
        }
    }
}
