package core.device.slot.info;

import android.app.Application;

// Stand-in for the app frame SDK's process info (the SDK is not served): the current process's name.
public final class ProcessInfo {
    private ProcessInfo() {
    }

    public static String flag() {
        return Application.getProcessName();
    }
}
