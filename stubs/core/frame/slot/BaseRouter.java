package core.frame.slot;

import android.app.Application;

// Stand-in for the app frame SDK's router (the SDK is not served): it keeps the application and
// whether routing is on.
public final class BaseRouter {
    public static Application application;
    public static boolean enabled;

    private BaseRouter() {
    }

    public static void setCallback(Application app, boolean on) {
        application = app;
        enabled = on;
    }
}
