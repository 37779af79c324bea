package app.adapter.list.bind.item;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.AppContextHolder;
import app.adapter.list.bind.api.ServerConfig;
import app.adapter.list.bind.util.http.WatermarkLayer;
import app.adapter.list.bind.video.Item;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import okhttp3.Request;
import okhttp3.Response;

// The video categories' cache: a category comes from the server once and is kept; the videos of a
// list are asked again by their ids; the ids already reported of each category are kept in prefs.
public final class VideoCategoryCache {
    public static final Companion TEMPLATE_KEY = new Companion();

    public final HashMap<String, VideoCategory> categories = new HashMap<>();
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final Gson gson = new Gson();

    public static final class Companion {
        public VideoCategoryCache instance;

        public synchronized VideoCategoryCache INSTANCE() {
            if (instance == null) {
                instance = new VideoCategoryCache();
            }
            return instance;
        }
    }

    public final String get(String path) throws Exception {
        Request request = new Request.Builder().url(ServerConfig.getBaseUrl() + path).build();
        try (Response response = WatermarkLayer.getInstance().newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new java.io.IOException("HTTP " + response.code());
            }
            return response.body().string();
        }
    }

    // The category, from the cache, else from the server (null when it can't be had).
    public final VideoCategory getToaster(final int bossId, final int cornerId) {
        final String key = bossId + "/" + cornerId;
        VideoCategory category = categories.get(key);
        if (category != null) {
            return category;
        }
        try {
            category = executor.submit(new Callable<VideoCategory>() {
                @Override
                public VideoCategory call() throws Exception {
                    return gson.fromJson(get("video/category?bossId=" + bossId + "&cornerId=" + cornerId), VideoCategory.class);
                }
            }).get();
        } catch (Exception e) {
            return null;
        }
        if (category != null) {
            categories.put(key, category);
        }
        return category;
    }

    // Asks the server for these videos again; resumes with the answered list, or null.
    public final Object fetch(final ArrayList<Item> items, final Continuation<? super ArrayList<Item>> continuation) {
        final StringBuilder ids = new StringBuilder();
        for (Item item : items) {
            ids.append(ids.length() == 0 ? "" : ",").append(item.getId());
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                ArrayList<Item> answer = null;
                try {
                    ArrayList<app.adapter.list.bind.item.VideoTemplate> videos = gson.fromJson(get("video/items?ids=" + ids),
                            new TypeToken<ArrayList<app.adapter.list.bind.item.VideoTemplate>>() { }.getType());
                    if (videos != null) {
                        answer = new ArrayList<Item>(videos);
                    }
                } catch (Exception ignored) {
                }
                IntrinsicsKt.intercepted((Continuation<Object>) continuation).resumeWith(answer);
            }
        });
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }

    public final SharedPreferences prefs() {
        return AppContextHolder.getContext().getSharedPreferences("reported_videos", 0);
    }

    public final HashSet<String> getSet(int categoryId) {
        return new HashSet<>(prefs().getStringSet(String.valueOf(categoryId), new HashSet<String>()));
    }

    public final void save(int categoryId, HashSet<String> ids) {
        prefs().edit().putStringSet(String.valueOf(categoryId), ids).apply();
    }
}
