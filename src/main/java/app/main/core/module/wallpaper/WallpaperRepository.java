package app.main.core.module.wallpaper;

import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.AppContextHolder;
import app.main.core.module.net.ApiException;
import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

// The wallpapers of the preview screen (the one shown is the current one) and the wallpaper
// server's download: a request gives the address of a download task, which is asked until it
// has the full-size wallpaper (code 41104 while it is not ready). The server is the setting
// SERVER_SETTING.
public final class WallpaperRepository {
    public static final Companion Companion = new Companion();
    public static final String SERVER_SETTING = "wallpaper.download.url";
    public static final int NOT_READY = 41104;
    private static WallpaperRepository instance;

    public final List<WallpaperItem> items = new ArrayList<>();
    public int currentIndex;
    public String sourceId = "";

    public final List<String> getImageUrls() {
        List<String> urls = new ArrayList<>();
        for (WallpaperItem item : items) {
            urls.add(item.getUrl());
        }
        return urls;
    }

    public final int getCurrentIndex() {
        return currentIndex;
    }

    public final WallpaperItem getCurrentItem() {
        return currentIndex < items.size() ? items.get(currentIndex) : null;
    }

    public final void setCurrent(WallpaperItem item) {
        int index = items.indexOf(item);
        if (index >= 0) {
            currentIndex = index;
        }
    }

    public final void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    // The wallpaper that a link names by id or picture address; a new one is added to the list.
    public final Pair<Integer, WallpaperItem> find(String id, String url, String name) {
        for (int i = 0; i < items.size(); i++) {
            WallpaperItem item = items.get(i);
            if (String.valueOf(item.getId()).equals(id) || (!url.isEmpty() && item.getUrl().equals(url))) {
                return new Pair<>(i, item);
            }
        }
        if (url.isEmpty()) {
            return null;
        }
        int itemId;
        try {
            itemId = Integer.parseInt(id);
        } catch (NumberFormatException e) {
            itemId = 0;
        }
        items.add(new WallpaperItem(itemId, url, name, 0));
        return new Pair<>(items.size() - 1, items.get(items.size() - 1));
    }

    public final boolean shouldShowNotice() {
        return !prefs().getBoolean("notice_shown", false) && prefs().edit().putBoolean("notice_shown", true).commit();
    }

    public final boolean shouldShowTip() {
        return !prefs().getBoolean("tip_shown", false);
    }

    public final void markTipShown() {
        prefs().edit().putBoolean("tip_shown", true).apply();
    }

    public final Object requestDownload(String url, String id, Continuation<? super DownloadInfo> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), (scope, c) -> {
            try {
                JSONObject ask = new JSONObject().put("url", url).put("id", id);
                return new DownloadInfo(call(server() + "api/wallpaper/download", ask).optString("url"));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }, continuation);
    }

    // Asks the download task once: its wallpaper, or ApiException NOT_READY while it is not ready.
    public final Object render(String taskUrl, Continuation<? super WallpaperResult> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(),
                (scope, c) -> new WallpaperResult(call(taskUrl, null).optString("content")), continuation);
    }

    public static String server() {
        return System.getProperty(SERVER_SETTING, "http://localhost:8080/");
    }

    private static JSONObject call(String address, JSONObject body) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    bytes.write(buffer, 0, n);
                }
            }
            JSONObject answer = new JSONObject(bytes.toString("UTF-8"));
            int code = answer.optInt("code", -1);
            if (code != 0) {
                throw sneaky(new ApiException(code, answer.optString("msg")));
            }
            JSONObject data = answer.optJSONObject("data");
            return data == null ? new JSONObject() : data;
        } catch (IOException | JSONException e) {
            throw sneaky(new ApiException(-1, String.valueOf(e.getMessage())));
        }
    }

    // Kotlin callers catch the checked ApiException that the coroutine rethrows.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneaky(Throwable e) throws T {
        throw (T) e;
    }

    private static SharedPreferences prefs() {
        return AppContextHolder.getContext().getSharedPreferences("wallpaper_preview", 0);
    }

    public static final class Companion {
        public final WallpaperRepository getInstance() {
            if (instance == null) {
                instance = new WallpaperRepository();
            }
            return instance;
        }
    }
}
