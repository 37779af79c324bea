package app.ui.DownloadResult.Keys.items.items;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import app.ui.DownloadResult.Keys.manager.FileSaver;
import app.ui.DownloadResult.Keys.media.ResourceManager;
import bolts.Task;

/**
 * Downloads previewed pictures (a local file or an address) into the app's pictures folder in the
 * background, and knows which are still downloading; cancelled ones leave no file.
 */
public final class TaskRunner {
    public final Set<String> running = ConcurrentHashMap.newKeySet();
    public volatile boolean cancelled;

    public boolean isRunning(String path) {
        return running.contains(path);
    }

    public void start(Context context, String path) {
        if (path == null || path.isEmpty() || !running.add(path)) {
            return;
        }
        ResourceManager manager = ResourceManager.getInstance();
        synchronized (manager) {
            manager.runners.add(this);
        }
        Task.callInBackground(() -> {
            File target = new File(FileSaver.buildPath(context, ".jpg"));
            try (InputStream in = path.contains("://") ? new URL(path).openStream() : new java.io.FileInputStream(path);
                 OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                for (int n; !cancelled && (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            } finally {
                if (cancelled) {
                    target.delete();
                }
                running.remove(path);
            }
            return null;
        });
    }

    public void cancel() {
        cancelled = true;
    }
}
