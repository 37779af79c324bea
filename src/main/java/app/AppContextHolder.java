package app;

import android.app.Application;
import android.content.Context;

// The one holder of the application context, filled by the Application at start.
public final class AppContextHolder {
    private static Application application;

    private AppContextHolder() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }

    public static Context getContext() {
        return application;
    }
}
