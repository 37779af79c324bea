package core.frame.adlist.slot;

import java.util.ArrayList;
import java.util.List;

// Stand-in for the app frame SDK's export hook (the SDK is not served): it keeps the callbacks
// that the start-up adds; nothing here exports.
public final class Callback2 {
    public static final List<ExportCallback> listeners = new ArrayList<>();

    private Callback2() {
    }

    public static void addListener(ExportCallback callback) {
        listeners.add(callback);
    }

    public interface ExportCallback {
    }
}
