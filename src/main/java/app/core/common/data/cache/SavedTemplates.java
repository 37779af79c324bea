package app.core.common.data.cache;

import android.content.Context;

// The templates that the user chose to keep for later, by id, in the app's settings ("saved_templates").
public final class SavedTemplates {
    private SavedTemplates() {
    }

    public static void saveToCache(Context context, String id) {
        if (id != null) {
            context.getSharedPreferences("saved_templates", Context.MODE_PRIVATE).edit().putBoolean(id, true).apply();
        }
    }
}
