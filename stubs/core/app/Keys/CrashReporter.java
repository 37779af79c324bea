package core.app.Keys;

import android.app.Application;
import android.util.Log;

// Stand-in for the crash service SDK (its server can't be reached here): it catches uncaught
// exceptions, asks the app's callbacks whether they handled one, hands the others on to the
// system's handler, and writes every report to the log instead of sending it.
public final class CrashReporter {
    private static final String TAG = "CrashReporter";
    public static CurlParams params;

    private CrashReporter() {
    }

    public static void INSTANCE(Application app, CurlParams curlParams) {
        params = curlParams;
        if (!curlParams.enabled) {
            return;
        }
        final Thread.UncaughtExceptionHandler system = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            for (Callback2 callback : curlParams.callbacks) {
                if (callback.KEY_TAG(thread, throwable) == Callback2.Lambda.getConfigString) {
                    return;
                }
            }
            ResourceIds record = new ResourceIds(thread, throwable);
            for (Callback2 callback : curlParams.callbacks) {
                callback.INSTANCE(record, thread, throwable);
            }
            report(throwable);
            if (system != null) {
                system.uncaughtException(thread, throwable);
            }
        });
    }

    public static void report(Throwable throwable) {
        Log.e(TAG, "crash for " + (params == null ? "" : params.getServerUrl()), throwable);
    }
}
