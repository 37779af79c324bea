package app.ui.DownloadResult.Keys.media;

import java.util.ArrayList;
import java.util.List;

import app.ui.DownloadResult.Keys.items.items.TaskRunner;

// The preview's downloads in flight, stopped together when the preview goes.
public final class ResourceManager {
    private static final ResourceManager INSTANCE = new ResourceManager();

    public final List<TaskRunner> runners = new ArrayList<>();

    public static ResourceManager getInstance() {
        return INSTANCE;
    }

    public synchronized void clear() {
        for (TaskRunner runner : runners) {
            runner.cancel();
        }
        runners.clear();
    }
}
