package base.locker.sdk.setup;

import android.content.Context;

// Stand-in for the locker/login SDK's set-up (the SDK and its server are not reachable here):
// it remembers that it was set up.
public final class SdkInitializer {
    public static Context context;

    private SdkInitializer() {
    }

    public static void init(Context appContext, String key) {
        context = appContext;
    }
}
