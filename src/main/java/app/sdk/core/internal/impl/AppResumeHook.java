package app.sdk.core.internal.impl;

// Notes each return of the app to the front.
public final class AppResumeHook {
    public static long lastResume;

    private AppResumeHook() {
    }

    public static void onResume() {
        lastResume = System.currentTimeMillis();
    }
}
