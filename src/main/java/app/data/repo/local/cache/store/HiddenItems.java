package app.data.repo.local.cache.store;

import android.content.Context;

import java.util.Collections;

import app.AppContextHolder;

// The items whose free mark the user no longer sees, kept across starts.
public final class HiddenItems {
    public static final String PREFS = "hidden_items";

    private HiddenItems() {
    }

    public static boolean isHidden(String id) {
        return AppContextHolder.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .getStringSet("ids", Collections.emptySet()).contains(id);
    }
}
