package com.music;

import android.content.Context;

import weltera.PageNavigator;

// Opens a page of the app by its name.
public final class Navigator {
    private Navigator() {
    }

    public static void start(Context context, String page) {
        PageNavigator.Companion.navigate(context, page, 0);
    }
}
