/*
 * Keeps download task runners in a TaskCache and offers helpers around the shared download
 * executor. The cache lives in a static field that all instances share, and each new store
 * replaces it, so only the latest instance's entries survive. Every other store method reads or
 * writes that cache, and most of them first check it for null. isTaskActive also cleans up: a task
 * whose stored status is not downloading is evicted when it is queried. The static helpers submit
 * whole task lists, then later pull back a task that no worker thread has started yet.
 */
package com.ss.android.socialbase.downloader.impls;

import com.ss.android.socialbase.downloader.constants.DownloadStatus;
import com.ss.android.socialbase.downloader.downloader.DownloadConnectionFactory;
import com.ss.android.socialbase.downloader.logging.DownloadLogger;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.DownloadTask;
import com.ss.android.socialbase.downloader.runner.DownloadTaskRunner;
import com.ss.android.socialbase.downloader.runner.TaskCache;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;

import app.adapter.list.bind.StringDecoder;

public class DownloadInfoStore extends AbstractTaskStore {
    /**
     * Static and reassigned by the constructor, so every store sees the same cache. addTask and
     * getTaskIds use it without a null check, so a store must have been constructed before they
     * are called.
     */
    public static TaskCache cache;

    public DownloadInfoStore() {
        cache = new TaskCache();
    }

    /**
     * invokeAll blocks until every callable has finished; with no executor configured, the
     * callables are silently never run.
     */
    public static void invokeAllTasks(List<Callable<Object>> list) throws InterruptedException {
        ExecutorService executor = DownloadConnectionFactory.getExecutorService();
        if (executor != null) {
            executor.invokeAll(list);
        }
    }

    /**
     * The returned futures are in the same order as the input. Unlike invokeAllTasks, this assumes
     * the factory's executor is non-null.
     */
    public static List<Future> submitAll(List<Runnable> list) {
        ExecutorService executor = DownloadConnectionFactory.getExecutorService();
        List<Future> results = new ArrayList(list.size());
        for (Runnable task : list) {
            results.add(executor.submit(task));
        }
        return results;
    }

    /**
     * Takes the first of the given futures that is still waiting in the executor's queue
     * out of that queue and out of the list, and returns it.
     */
    public static Runnable removeQueuedTask(List<Future> list) {
        if (list == null || list.isEmpty()) {
            return null;
        }
        try {
            ExecutorService executor = DownloadConnectionFactory.getExecutorService();
            // Only a ThreadPoolExecutor exposes its work queue, so any other executor type yields
            // null.
            if (!(executor instanceof ThreadPoolExecutor)) {
                return null;
            }
            Queue queue = ((ThreadPoolExecutor) executor).getQueue();
            if (queue == null || queue.isEmpty()) {
                return null;
            }
            Runnable removed = null;
            for (Future task : list) {
                // ThreadPoolExecutor.submit queues a FutureTask, which is itself a Runnable, so
                // the future can be matched against queue entries directly. remove succeeds only
                // while no worker has taken the task, and the loop stops at the first hit, so one
                // call dequeues at most one task.
                if ((task instanceof Runnable) && queue.remove(task)) {
                    removed = (Runnable) task;
                    break;
                }
            }
            if (removed != null) {
                // Dropping it from the caller's list keeps that list holding only futures that are
                // still scheduled or running.
                list.remove(removed);
                return removed;
            }
            return null;
        } catch (Throwable th) {
            DownloadLogger.logError(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality("") + th.toString());
            return null;
        }
    }

    @Override
    public boolean isTaskActive(int taskId) {
        if (cache == null) {
            return false;
        }
        // A task id unknown to the cache counts as inactive without reading its stored info.
        if (!cache.hasTask(taskId)) {
            return false;
        }
        DownloadInfo info = queryInfo(taskId);
        if (info == null) {
            return false;
        }
        if (DownloadStatus.isDownloading(info.getStatus())) {
            return true;
        }
        // Side effect: a cached task whose status is no longer downloading (finished, failed,
        // paused) is evicted here.
        removeInfo(taskId);
        return false;
    }

    @Override
    public void removeInfo(int taskId) {
        if (cache == null) {
            return;
        }
        cache.removeTask(taskId);
    }

    @Override
    public DownloadTaskRunner getInfo(int taskId) {
        if (cache == null) {
            return null;
        }
        return cache.getTask(taskId);
    }

    @Override
    public void saveInfo(DownloadTaskRunner taskDetail) {
        if (cache == null) {
            return;
        }
        cache.putTask(taskDetail);
    }

    @Override
    public void addTask(int taskId, DownloadTask task) {
        if (task != null) {
            DownloadLogger.logInfo(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality("") + taskId);
            // Each added task is wrapped in a new runner bound to this store's callback; a null
            // task is ignored without logging.
            cache.addTask(new DownloadTaskRunner(task, this.callback));
        }
    }

    @Override
    public List<Integer> getTaskIds() {
        return cache.getTaskIds();
    }

    @Override
    public void setTaskProgress(int taskId, long progress) {
        if (cache == null) {
            return;
        }
        cache.setProgress(taskId, progress);
    }
}
