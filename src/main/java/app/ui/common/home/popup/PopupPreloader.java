package app.ui.common.home.popup;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

// Remembers which pop-up types are asked for ahead, so that they show without delay.
public final class PopupPreloader {
    public static final PopupPreloader INSTANCE = new PopupPreloader();
    private final Set<Integer> preloaded = new HashSet<>();

    private PopupPreloader() {
    }

    public final void preload(Context context, int type) {
        preloaded.add(type);
    }

    public final boolean isPreloaded(int type) {
        return preloaded.contains(type);
    }
}
