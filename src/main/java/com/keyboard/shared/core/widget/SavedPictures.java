package com.keyboard.shared.core.widget;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.AppContextHolder;

// The paths of the pictures that the app saved, oldest first.
public final class SavedPictures {
    public static final Companion Companion = new Companion();
    private static final SavedPictures INSTANCE = new SavedPictures();

    public final void append(String path) {
        List<String> paths = getPaths();
        paths.add(path);
        prefs().edit().putString("paths", String.join("\n", paths)).apply();
    }

    public final List<String> getPaths() {
        String saved = prefs().getString("paths", "");
        return saved.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(saved.split("\n")));
    }

    private static SharedPreferences prefs() {
        return AppContextHolder.getContext().getSharedPreferences("saved_pictures", 0);
    }

    public static final class Companion {
        public final SavedPictures getInstance() {
            return INSTANCE;
        }
    }
}
