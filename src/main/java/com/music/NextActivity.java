package com.music;

import android.content.Context;
import android.content.Intent;

import app.AppContextHolder;

// Where the music screens go when a clip is done: the app's home screen.
public final class NextActivity {
    public static final NextActivity INSTANCE = new NextActivity();

    public Class<?> getActivityClass() {
        Context context = AppContextHolder.getContext();
        Intent home = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        try {
            return Class.forName(home.getComponent().getClassName());
        } catch (ClassNotFoundException | NullPointerException e) {
            return MusicPhotoEditActivity.class;
        }
    }

    public Class<?> getTargetClass() {
        return getActivityClass();
    }
}
