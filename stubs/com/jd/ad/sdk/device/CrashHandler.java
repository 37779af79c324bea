package com.jd.ad.sdk.device;

// Stand-in for the JD ad SDK's crash reporter (its server is not served here): a crash is
// logged and handed on to the handler that was there before.
public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final CrashHandler INSTANCE = new CrashHandler();
    private Thread.UncaughtExceptionHandler previous;

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void init() {
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            previous = Thread.getDefaultUncaughtExceptionHandler();
        }
    }

    public void setup() {
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable error) {
        Logger.error(String.valueOf(error));
        if (previous != null) {
            previous.uncaughtException(thread, error);
        }
    }
}
