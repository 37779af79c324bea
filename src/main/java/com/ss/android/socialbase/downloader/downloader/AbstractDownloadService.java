/*
 * Holds download tasks until the download service reports ready, then passes them to the handler
 * from DownloadConnectionFactory. enqueueTask either queues a task in pendingTasks and requests a
 * service start, or, when serviceReady is true, flushes the queue and then hands over the new
 * task, so queued tasks go first. pendingTasks is shared across threads and guarded by its own
 * monitor, while the flags are volatile. The class also moves a weakly held Service into and out
 * of foreground mode and cancels notifications through the app context.
 */
package com.ss.android.socialbase.downloader.downloader;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.SparseArray;

import com.ss.android.socialbase.downloader.impls.DownloadHandler;
import com.ss.android.socialbase.downloader.logging.DownloadLogger;
import com.ss.android.socialbase.downloader.model.DownloadTask;
import com.ss.android.socialbase.downloader.util.SdkSettings;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.adapter.list.bind.StringDecoder;

public abstract class AbstractDownloadService implements DownloadServiceContract {
    public static final String TAG;

    /**
     * Tasks waiting for the service, keyed by download id, each list in arrival order; every read
     * or write happens while holding this object's lock.
     */
    public final SparseArray<List<DownloadTask>> pendingTasks = new SparseArray<>();
    public volatile boolean serviceReady = false;
    /**
     * Set after the first start request on the debounced path, so later enqueues reschedule a
     * delayed start instead of starting again at once.
     */
    public volatile boolean hasStartRequested = false;
    /**
     * Held weakly so this object does not keep the Service alive; each use checks that the
     * referent is still present.
     */
    public WeakReference<Service> serviceRef;
    /**
     * True only after startForeground returned without throwing; stopForegroundService clears it.
     */
    public volatile boolean foregroundStarted;
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    
    /**
     * Posted on the main looper by the debounced path; when it fires it requests a start only if
     * the service is still not ready.
     */
    public Runnable delayedStartRunnable = new Runnable() {
        @Override
        public void run() {
            if (DownloadLogger.isDebugEnabled()) {
                DownloadLogger.debug(TAG, StringDecoder.jpegQuality(""));
            }
            if (!serviceReady) {
                if (DownloadLogger.isDebugEnabled()) {
                    DownloadLogger.debug(TAG, StringDecoder.jpegQuality(""));
                }
                startService(DownloadConnectionFactory.getAppContext(), null);
            }
        }
    };

    public static String getTag() {
        return TAG;
    }

    @Override
    public void setServiceRef(WeakReference serviceRef) {
        this.serviceRef = serviceRef;
    }

    @Override
    public void onTaskRemoved(DownloadTask task) {
    }

    @Override
    public boolean isForeground() {
        DownloadLogger.info(TAG, StringDecoder.jpegQuality("") + foregroundStarted);
        return foregroundStarted;
    }

    @Override
    public void resetReady() {
        serviceReady = false;
    }

    /**
     * Copies and clears the queue under the lock, then delivers the copy after releasing it, so
     * handleTask never runs while the lock is held.
     */
    public void flushPendingTasks() {
        SparseArray<List<DownloadTask>> tasksToFlush;
        synchronized (pendingTasks) {
            DownloadLogger.debug(TAG, StringDecoder.jpegQuality("") + pendingTasks.size());
            tasksToFlush = pendingTasks.clone();
            pendingTasks.clear();
        }
        
        DownloadHandler connection = DownloadConnectionFactory.getDownloadHandler();
        if (connection != null) {
            // SparseArray keeps keys sorted, so tasks are delivered in ascending download id
            // order, not global arrival order; e.g. ids 7 then 3 queued are sent as 3 then 7.
            for (int i = 0; i < tasksToFlush.size(); i++) {
                int taskId = tasksToFlush.keyAt(i);
                List<DownloadTask> taskList = tasksToFlush.get(taskId);
                if (taskList != null) {
                    for (DownloadTask task : taskList) {
                        DownloadLogger.debug(TAG, StringDecoder.jpegQuality("") + task.getDownloadId());
                        connection.handleTask(task);
                    }
                }
            }
        }
    }

    @Override
    public void startService() {
        // Requests a start only while not ready; each call made before readiness issues another
        // request.
        if (!serviceReady) {
            if (DownloadLogger.isDebugEnabled()) {
                DownloadLogger.debug(TAG, StringDecoder.jpegQuality(""));
            }
            startService(DownloadConnectionFactory.getAppContext(), null);
        }
    }

    /**
     * The base implementation does nothing; startService() and enqueueTask both route their start
     * requests through this method.
     */
    public void startService(Context context, ServiceConnection connection) {
    }

    public void stopService(Context context, ServiceConnection connection) {
    }

    @Override
    public boolean isServiceReady() {
        return serviceReady;
    }

    @Override
    public IBinder onBind(Intent intent) {
        DownloadLogger.debug(TAG, StringDecoder.jpegQuality(""));
        return new Binder();
    }

    @Override
    public void onStartCommand(Intent intent, int flags, int startId) {
    }

    @Override
    public void enqueueTask(DownloadTask task) {
        if (task == null) {
            return;
        }
        
        if (!serviceReady) {
            if (DownloadLogger.isDebugEnabled()) {
                DownloadLogger.debug(TAG, StringDecoder.jpegQuality(""));
            }
            
            // Setting flag 262144 selects the debounced service start
            if (SdkSettings.isEnabled(262144)) {
                // The task is queued before any start request, so a flush triggered by readiness
                // can already see it.
                addPendingTask(task);
                
                // Example: three tasks enqueued quickly while not ready. The first starts the
                // service and sets the flag. The second posts the runnable for 10 ms. The third
                // removes that post and reposts it, so one delayed start runs 10 ms after the last
                // enqueue.
                if (!hasStartRequested) {
                    if (DownloadLogger.isDebugEnabled()) {
                        DownloadLogger.debug(TAG, StringDecoder.jpegQuality(""));
                    }
                    startService(DownloadConnectionFactory.getAppContext(), null);
                    hasStartRequested = true;
                } else {
                    mainHandler.removeCallbacks(delayedStartRunnable);
                    mainHandler.postDelayed(delayedStartRunnable, 10);
                }
            } else {
                // Without the setting, each enqueue made while not ready queues the task and
                // requests a start.
                addPendingTask(task);
                startService(DownloadConnectionFactory.getAppContext(), null);
            }
        } else {
            DownloadLogger.debug(TAG, StringDecoder.jpegQuality(""));
            // Flushing before handling the new task keeps earlier queued tasks ahead of it.
            flushPendingTasks();
            
            DownloadHandler connection = DownloadConnectionFactory.getDownloadHandler();
            if (connection != null) {
                DownloadLogger.debug(TAG, StringDecoder.jpegQuality("") + task.getDownloadId());
                connection.handleTask(task);
            }
        }
    }

    @Override
    public void handleEvent(ServiceEvent event) {
    }

    @Override
    public void onServiceDestroy() {
    }

    @Override
    public void startForegroundNotification(int notificationId, Notification notification) {
        if (serviceRef != null && serviceRef.get() != null) {
            DownloadLogger.info(TAG, StringDecoder.jpegQuality("") + notificationId + 
                    StringDecoder.jpegQuality("") + serviceRef.get() + StringDecoder.jpegQuality("") + serviceReady);
            try {
                // foregroundStarted changes only if this call returns; a thrown exception leaves
                // it unchanged.
                serviceRef.get().startForeground(notificationId, notification);
                foregroundStarted = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            DownloadLogger.warn(TAG, StringDecoder.jpegQuality(""));
        }
    }

    @Override
    public void stopForegroundService(boolean removeNotification) {
        if (serviceRef != null && serviceRef.get() != null) {
            DownloadLogger.info(TAG, StringDecoder.jpegQuality("") + serviceRef.get() + StringDecoder.jpegQuality("") + serviceReady);
            try {
                // Cleared before the call, so the flag reads false even if stopForeground throws.
                foregroundStarted = false;
                serviceRef.get().stopForeground(removeNotification);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void addPendingTask(DownloadTask task) {
        if (task == null) {
            return;
        }
        
        final int downloadId = task.getDownloadId();
        synchronized (pendingTasks) {
            DownloadLogger.debug(TAG, StringDecoder.jpegQuality("") + pendingTasks.size() + StringDecoder.jpegQuality("") + downloadId);
            // Tasks sharing a download id are all kept in one list; a duplicate is appended, not
            // replaced.
            List<DownloadTask> taskList = pendingTasks.get(downloadId);
            if (taskList == null) {
                taskList = new ArrayList<>();
                pendingTasks.put(downloadId, taskList);
            }
            DownloadLogger.debug(TAG, StringDecoder.jpegQuality("") + taskList.size());
            taskList.add(task);
            DownloadLogger.debug(TAG, StringDecoder.jpegQuality("") + pendingTasks.size());
        }
    }

    @Override
    public void cancelNotification(int notificationId) {
        Context context = DownloadConnectionFactory.getAppContext();
        if (context != null) {
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(notificationId);
        }
    }

    static {
        String prefix = "";
        TAG = prefix;
    }
}
