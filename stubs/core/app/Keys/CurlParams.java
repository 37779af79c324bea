package core.app.Keys;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

// Stand-in for the crash service SDK's settings: the app, its name, channel and server, and the
// callbacks that see each uncaught exception.
public abstract class CurlParams {
    public final Application app;
    public final String appName;
    public final String appKey;
    public final int mode;
    public final boolean enabled;
    public final List<Callback2> callbacks = new ArrayList<>();

    public CurlParams(Application app, String appName, String appKey, int mode, boolean enabled) {
        this.app = app;
        this.appName = appName;
        this.appKey = appKey;
        this.mode = mode;
        this.enabled = enabled;
    }

    public abstract String getChannelId();

    public abstract String getServerUrl();

    public abstract String INSTANCE();

    public void adView(Callback2 callback) {
        callbacks.add(callback);
    }
}
