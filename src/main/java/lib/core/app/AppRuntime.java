package lib.core.app;

import android.content.Context;

import app.AppContextHolder;

// The running app: its context, and whether this build carries ads (it does).
public final class AppRuntime {
    private AppRuntime() {
    }

    public static Context getContext() {
        return AppContextHolder.getContext();
    }

    public static boolean isAdSupported() {
        return true;
    }
}
