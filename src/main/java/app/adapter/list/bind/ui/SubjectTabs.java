package app.adapter.list.bind.ui;

import android.util.SparseArray;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

// The subject tabs of one template subject, from the template server (GET templates/subjects?index=...,
// a JSON array of {title}); the tabs once loaded are kept. A request that fails gives no tabs.
public final class SubjectTabs {
    public static final Companion Companion = new Companion();
    private static final SubjectTabs INSTANCE = new SubjectTabs();

    private final SparseArray<ArrayList<app.adapter.list.bind.adapter.SubjectTab>> cache = new SparseArray<>();

    public static final class Companion {
        public final SubjectTabs getInstance() {
            return INSTANCE;
        }
    }

    // The kept tabs of the subject, empty when none were loaded yet.
    public final synchronized ArrayList<app.adapter.list.bind.adapter.SubjectTab> fetch(int index) {
        ArrayList<app.adapter.list.bind.adapter.SubjectTab> tabs = cache.get(index);
        return tabs == null ? new ArrayList<>() : new ArrayList<>(tabs);
    }

    // Suspends while the subject's tabs load off the main thread.
    public final Object load(int index, Continuation<? super ArrayList<app.adapter.list.bind.adapter.SubjectTab>> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), (scope, inner) -> loadNow(index), continuation);
    }

    private ArrayList<app.adapter.list.bind.adapter.SubjectTab> loadNow(int index) {
        ArrayList<app.adapter.list.bind.adapter.SubjectTab> tabs = new ArrayList<>();
        try {
            JSONArray array = app.adapter.list.bind.tabs.RendererBean.buildPath.get().getArray("templates/subjects", "index", String.valueOf(index));
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                tabs.add(new app.adapter.list.bind.adapter.SubjectTab(item == null ? "" : item.optString("title")));
            }
        } catch (IOException e) {
            tabs.clear();
        }
        if (!tabs.isEmpty()) {
            synchronized (this) {
                cache.put(index, new ArrayList<>(tabs));
            }
        }
        return tabs;
    }
}
