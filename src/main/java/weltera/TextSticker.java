package weltera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.keyboard.shared.core.export.bitmap.ImageSaver;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.AppContextHolder;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

// The photo enhancement of the compare screen: the server (the setting SERVER_SETTING) processes
// the photo and answers its request id or an error code (402, 406 ...); the processed photo is
// then kept in the app's files, shown beside the original, and saved among the user's pictures.
public final class TextSticker extends ViewModel {
    public static final String SERVER_SETTING = "limpid.server.url";
    public final MutableLiveData<Pair<String, Integer>> pages = new MutableLiveData<>();
    public final MutableLiveData<String> pathData = new MutableLiveData<>();
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public String imagePath = "";
    public String currentPath = "";
    public String savePath = "";

    public final void setPath(String path) {
        imagePath = path;
    }

    public final MutableLiveData<Pair<String, Integer>> getPages() {
        return pages;
    }

    public final MutableLiveData<String> getPathData() {
        return pathData;
    }

    public final String getImagePath() {
        return imagePath;
    }

    public final String getCurrentPath() {
        return currentPath;
    }

    public final String getSavePath() {
        return savePath;
    }

    public final void startProcess(String path) {
        executor.execute(() -> {
            try {
                JSONObject answer = new JSONObject(new String(call("api/limpid/process", read(new FileInputStream(path))), "UTF-8"));
                int code = answer.optInt("code", -1);
                JSONObject data = answer.optJSONObject("data");
                pages.postValue(new Pair<>(code == 0 && data != null ? data.optString("id") : "", code));
            } catch (IOException | JSONException e) {
                pages.postValue(new Pair<>("", -1));
            }
        });
    }

    public final void saveLocalPath(String requestId) {
        executor.execute(() -> {
            File file = new File(AppContextHolder.getContext().getFilesDir(), "limpid_" + requestId.hashCode() + ".png");
            try (OutputStream out = new FileOutputStream(file)) {
                out.write(call("api/limpid/result?id=" + URLEncoder.encode(requestId, "UTF-8"), null));
                currentPath = file.getPath();
            } catch (IOException e) {
                currentPath = "";
            }
            pathData.postValue(currentPath);
        });
    }

    // Whether the processed photo can be shown.
    public final Object loadPhoto(String path, Continuation<? super Boolean> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), (scope, c) -> {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            return options.outWidth > 0;
        }, continuation);
    }

    // Saves the processed photo among the user's pictures before its result page opens.
    public final Object prepare(Continuation<? super Unit> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), (scope, c) -> {
            Bitmap bitmap = BitmapFactory.decodeFile(currentPath);
            String saved = bitmap == null ? null : ImageSaver.apply(AppContextHolder.getContext(), bitmap, true);
            savePath = saved == null ? "" : saved;
            return Unit.INSTANCE;
        }, continuation);
    }

    private static byte[] call(String path, byte[] body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(
                System.getProperty(SERVER_SETTING, "http://localhost:8080/") + path).openConnection();
        if (body != null) {
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
        }
        return read(connection.getInputStream());
    }

    private static byte[] read(InputStream stream) throws IOException {
        try (InputStream in = stream) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    @Override
    protected void onCleared() {
        executor.shutdown();
    }
}
