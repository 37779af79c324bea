package wallpaper.app.core.common.preview;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

import app.AppContextHolder;

// Remembers which promoted pictures the popup has shown.
public final class PopupHistory {
    public static final PopupHistory INSTANCE = new PopupHistory();

    private PopupHistory() {
    }

    private SharedPreferences prefs() {
        Context context = AppContextHolder.getContext();
        return context.getSharedPreferences(context.getPackageName() + "_popup", Context.MODE_PRIVATE);
    }

    public final void markShown(PromotedPicture item) {
        Set<String> shown = new HashSet<>(prefs().getStringSet("shown", new HashSet<>()));
        shown.add(item.getId());
        prefs().edit().putStringSet("shown", shown).apply();
    }
}
