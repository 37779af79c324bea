package app.module.base.common.filter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;

import app.AppContextHolder;
import app.module.base.common.data.category.repo.source.FilterData;
import weltera.EditCanvasView;

// The filter editor's work on the photo: shows it on the canvas and beside it the original (shown
// over the canvas while the compare button is held), applies the chosen filter, and saves the
// filtered photo as a JPEG in the cache, telling the handler the original's and the saved path.
public final class FilterEditor {
    public EditCanvasView canvasView;
    public ImageView originalView;
    public Handler handler;
    public String image;
    public Bitmap bitmap;
    public boolean busy;
    private final android.os.Handler main = new android.os.Handler(Looper.getMainLooper());

    public interface Handler {
        void onSaved(String path, String title);

        void onSaveFailed();
    }

    public void setCanvasView(EditCanvasView view) {
        canvasView = view;
    }

    public void setOriginalView(ImageView view) {
        originalView = view;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setImage(String path) {
        if (path == null || path.isEmpty() || path.equals(image)) {
            return;
        }
        Bitmap decoded = BitmapFactory.decodeFile(path);
        if (decoded == null) {
            return;
        }
        image = path;
        bitmap = decoded;
        canvasView.setBitmap(decoded);
        canvasView.setMatrix(null);
        originalView.setImageBitmap(decoded);
        originalView.setVisibility(View.INVISIBLE);
    }

    public boolean isBusy() {
        return busy;
    }

    public void setTouching(boolean touching) {
        if (originalView != null) {
            originalView.setVisibility(touching ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public void applyFilter(FilterData filter) {
        if (canvasView != null && bitmap != null) {
            canvasView.setMatrix(filter.matrix);
        }
    }

    public void save() {
        if (bitmap == null) {
            return;
        }
        busy = true;
        Bitmap filtered = canvasView.render();
        String original = image;
        new Thread(() -> {
            File out = new File(AppContextHolder.getContext().getCacheDir(), "filter_" + System.currentTimeMillis() + ".jpg");
            boolean saved;
            try (FileOutputStream stream = new FileOutputStream(out)) {
                saved = filtered.compress(Bitmap.CompressFormat.JPEG, 95, stream);
            } catch (Exception e) {
                saved = false;
            }
            boolean done = saved;
            main.post(() -> {
                busy = false;
                if (handler == null) {
                    return;
                }
                if (done) {
                    handler.onSaved(original, out.getPath());
                } else {
                    handler.onSaveFailed();
                }
            });
        }).start();
    }

    public void clearCache() {
        if (canvasView != null) {
            canvasView.setImageDrawable(null);
        }
        bitmap = null;
    }
}
