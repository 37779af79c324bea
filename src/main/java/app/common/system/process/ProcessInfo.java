package app.common.system.process;

import android.app.Application;

// The name of the process that the code runs in.
public final class ProcessInfo {
    private ProcessInfo() {
    }

    public static String current() {
        return Application.getProcessName();
    }
}
