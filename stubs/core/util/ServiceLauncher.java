package core.util;

import android.app.Application;

// Stand-in for the app frame SDK's service launcher (the SDK is not served): it keeps the service
// component it is given.
public final class ServiceLauncher {
    public static Class<?> component;

    private ServiceLauncher() {
    }

    public static void init(Application app, Class<?> serviceComponent) {
        component = serviceComponent;
    }
}
