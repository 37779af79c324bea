package core.app.Keys;

// Stand-in for the crash service SDK's crash callback: KEY_TAG says whether the app handled an
// uncaught exception itself (getConfigString: it is dropped) or not (getPlatformKey: it goes on
// to the system); INSTANCE is told of each crash that goes on.
public interface Callback2 {
    enum Lambda { getConfigString, getPlatformKey }

    Lambda KEY_TAG(Thread thread, Throwable throwable);

    void INSTANCE(ResourceIds record, Thread thread, Throwable throwable);
}
