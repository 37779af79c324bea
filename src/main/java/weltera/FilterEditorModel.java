package weltera;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import app.AppContextHolder;
import app.module.base.common.data.category.model.CategoryItem;
import app.module.base.common.data.category.repo.source.CategoryRepository;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// The filter editor's state: the photo being edited (a local path, or one downloaded from a url),
// told to its observers, and the categories it can offer (those that hold filters).
public final class FilterEditorModel extends ViewModel {
    public final MutableLiveData<String> image = new MutableLiveData<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    public final void loadTemplate(String path, boolean downloaded) {
        if (new File(path).isFile()) {
            image.setValue(path);
        }
    }

    // Downloads the url into the cache as the index-th photo; tells the path, or "" if it failed.
    public final void loadUrl(String url, int index, Function1<String, Unit> done) {
        new Thread(() -> {
            File out = new File(AppContextHolder.getContext().getCacheDir(), "compare_" + index);
            String result;
            try (InputStream in = new URL(url).openStream(); FileOutputStream stream = new FileOutputStream(out)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    stream.write(buffer, 0, n);
                }
                result = out.getPath();
            } catch (Exception e) {
                result = "";
            }
            String path = result;
            main.post(() -> done.invoke(path));
        }).start();
    }

    public final List<String> getIds() {
        List<String> ids = new ArrayList<>();
        for (CategoryItem item : CategoryRepository.INSTANCE.loaded.values()) {
            if (!item.filters.isEmpty()) {
                ids.add(item.getId());
            }
        }
        return ids;
    }

    public final void observeImage(Function1<String, Unit> observer) {
        image.observeForever(observer::invoke);
    }
}
