package core.device.slot;

import android.app.Application;

// Stand-in for the app frame SDK's process status (the SDK is not served): 0 in the app's main
// process (named as the package), 2 in a side process.
public final class AppContextHolder {
    private AppContextHolder() {
    }

    public static long getStatus() {
        Application application = app.AppContextHolder.getApplication();
        return application == null || application.getPackageName().equals(Application.getProcessName()) ? 0L : 2L;
    }
}
