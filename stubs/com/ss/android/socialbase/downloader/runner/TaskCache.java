package com.ss.android.socialbase.downloader.runner;

import android.util.SparseArray;

import com.ss.android.socialbase.downloader.downloader.DownloadConnectionFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

// Stand-in for the ByteDance downloader's runner pool (its core is not served here): the
// runners by download id; a runner added is started on the engine's thread pool.
public class TaskCache {
    private final SparseArray<DownloadTaskRunner> runners = new SparseArray<>();

    public synchronized boolean hasTask(int downloadId) {
        DownloadTaskRunner runner = runners.get(downloadId);
        return runner != null && runner.isAlive();
    }

    public synchronized DownloadTaskRunner getTask(int downloadId) {
        return runners.get(downloadId);
    }

    public synchronized void removeTask(int downloadId) {
        runners.remove(downloadId);
    }

    public synchronized void putTask(DownloadTaskRunner runner) {
        runners.put(runner.getDownloadId(), runner);
    }

    public synchronized void addTask(DownloadTaskRunner runner) {
        putTask(runner);
        runner.markPrepare();
        Future future = DownloadConnectionFactory.getExecutorService().submit(runner);
        runner.setFuture(future);
    }

    public synchronized List<Integer> getTaskIds() {
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < runners.size(); i++) {
            ids.add(runners.keyAt(i));
        }
        return ids;
    }

    // The engine hands a download's speed limit on to its runner.
    public synchronized void setProgress(int downloadId, long speed) {
        DownloadTaskRunner runner = runners.get(downloadId);
        if (runner != null) {
            runner.setThrottleNetSpeed(speed);
        }
    }
}
