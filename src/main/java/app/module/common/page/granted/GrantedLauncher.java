package app.module.common.page.granted;

import weltera.SourceActivity;

// Once the permission page's permissions are all granted, the page goes on as when they were granted before it
// opened: its task, then it closes.
public final class GrantedLauncher {
    private GrantedLauncher() {
    }

    public static void show(SourceActivity activity) {
        activity.startTask();
        activity.finish();
    }
}
