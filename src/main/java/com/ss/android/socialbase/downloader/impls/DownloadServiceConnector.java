/*
 * Forwards download requests from the calling process to a download service that runs in its own
 * process, reached through an Android ServiceConnection. While no remote interface is held,
 * enqueueTask stores tasks in the inherited pendingTasks map and cancelNotification keeps the id
 * in pendingId, and the service is bound and started. When onServiceConnected delivers a binder,
 * it becomes an IRemoteDownloadService, the service is marked ready, the stored notification is
 * cancelled and the queued tasks are sent through tryDownload. A disconnect or a dead binding
 * clears the remote reference, so enqueueTask queues again. As a service itself, onBind hands out
 * a new RemoteDownloadBinder.
 */
package com.ss.android.socialbase.downloader.impls;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;
import android.util.SparseArray;

import com.ss.android.socialbase.downloader.logging.DownloadLogger;
import com.ss.android.socialbase.downloader.downloader.AbstractDownloadService;
import com.ss.android.socialbase.downloader.downloader.DownloadConnectionFactory;
import com.ss.android.socialbase.downloader.downloader.DownloadProcessRegistry;
import com.ss.android.socialbase.downloader.downloader.IRemoteDownloadService;
import com.ss.android.socialbase.downloader.downloader.IndependentProcessDownloadService;
import com.ss.android.socialbase.downloader.downloader.ServiceEvent;
import com.ss.android.socialbase.downloader.setting.ConfigManager;
import com.ss.android.socialbase.downloader.model.DownloadTask;
import com.ss.android.socialbase.downloader.util.DownloadUtils;
import com.ss.android.socialbase.downloader.util.ParcelUtils;

import java.util.List;

import app.adapter.list.bind.StringDecoder;

public class DownloadServiceConnector extends AbstractDownloadService implements ServiceConnection {

    public static final String TAG = DownloadServiceConnector.class.getSimpleName();
    /**
     * Null until onServiceConnected and again after a disconnect or a dead binding; enqueueTask,
     * cancelNotification and startService() test it to choose between queueing and a direct remote
     * call.
     */
    public IRemoteDownloadService remoteService;
    public ServiceEvent connectionListener;
    /**
     * The value -1 means no cancellation is waiting; only the latest id is kept, because each call
     * while disconnected overwrites it.
     */
    public int pendingId = -1;


    /**
     * 将pending的task通过远端接口发给下载服务
     */
    private void flushPendingTasks2() {
        try {
            final SparseArray<List<DownloadTask>> pendingTasksClone;
            // The map is copied and emptied under its lock, so tasks added by other threads during
            // the slow remote calls wait for the next flush instead of being sent twice.
            synchronized (pendingTasks) {
                pendingTasksClone = pendingTasks.clone();
                pendingTasks.clear();
            }
            if (pendingTasksClone != null && pendingTasksClone.size() > 0) {
                DownloadEngine downloadEngine = DownloadConnectionFactory.getDownloadEngine();
                if (downloadEngine != null) {
                    // SparseArray is walked by index, and keyAt turns each index back into the key
                    // that get needs.
                    for (int i = 0; i < pendingTasksClone.size(); i++) {
                        List<DownloadTask> tasks = pendingTasksClone.get(pendingTasksClone.keyAt(i));

                        if (tasks != null) {
                            for (DownloadTask task : tasks) {
                                // Each task has its own try, so one failed remote call does not
                                // stop the rest; the failed task is not requeued because the map
                                // was already cleared.
                                try {
                                    remoteService.tryDownload(ParcelUtils.toParcel(task));
                                } catch (RemoteException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
            }
        } catch (Throwable e) {
            // Any other failure is logged here; tasks already taken out of the map are not put
            // back.
            DownloadLogger.error(TAG, StringDecoder.jpegQuality(""), e);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The flag is set only when the binding intent carries this boolean extra as true; a
        // missing extra counts as false.
        if (intent != null && intent.getBooleanExtra(StringDecoder.jpegQuality(""), false)) {
            Log.w(TAG, StringDecoder.jpegQuality(""));
            ConfigManager.setGlobalFlag(StringDecoder.jpegQuality(""), true);
        }
        DownloadLogger.info(TAG, StringDecoder.jpegQuality(""));
        return new RemoteDownloadBinder();
    }

    @Override
    public void enqueueTask(DownloadTask task) {
        if (task == null) {
            return;
        }
        DownloadLogger.info(TAG, StringDecoder.jpegQuality("") + (remoteService == null));
        // This connector is passed as the ServiceConnection, so its own onServiceConnected later
        // sends the task queued here.
        if (remoteService == null) {
            addPendingTask(task);
            startService(DownloadConnectionFactory.getAppContext(), this);
        } else {
            // Earlier queued tasks are sent first, so they reach the service before this one.
            flushPendingTasks2();
            try {
                remoteService.tryDownload(ParcelUtils.toParcel(task));
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onTaskRemoved(DownloadTask task) {
        if (task == null) {
            return;
        }
        // The task's download id is marked in the registry, and the task then runs on the engine
        // of this process rather than in the remote service.
        DownloadProcessRegistry.getInstance().setTaskState(task.getDownloadId(), true);
        DownloadEngine downloadEngine = DownloadConnectionFactory.getDownloadEngine();
        if (downloadEngine != null) {
            downloadEngine.download(task);
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        DownloadLogger.info(TAG, StringDecoder.jpegQuality(""));
        remoteService = IRemoteDownloadService.Stub.asInterface(service);
        // The listener hears of the connection before the ready flags below are set.
        if (connectionListener != null) {
            connectionListener.onConnected(service);
        }

        DownloadLogger.info(TAG, StringDecoder.jpegQuality("") + (remoteService != null) +
                StringDecoder.jpegQuality("") + pendingTasks.size());

        if (remoteService != null) {
            DownloadProcessRegistry.getInstance().onServiceConnected();
            serviceReady = true;
            // serviceReady is set and hasStartRequested is cleared only when the binder gave a
            // usable interface.
            hasStartRequested = false;
            // The stored id is cancelled but pendingId keeps its value.
            if (pendingId != -1) {
                try {
                    remoteService.cancelNotification(pendingId);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
            if (remoteService != null) {
                flushPendingTasks2();
            }
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        DownloadLogger.info(TAG, StringDecoder.jpegQuality(""));
        remoteService = null;
        serviceReady = false;
        if (connectionListener != null) {
            connectionListener.onDisconnected();
        }
    }

    @Override
    public void onBindingDied(ComponentName name) {
        remoteService = null;
        if (connectionListener != null) {
            connectionListener.onDisconnected();
        }
    }

    @Override
    public void startService(Context context, ServiceConnection connection) {
        try {
            DownloadLogger.info(TAG, StringDecoder.jpegQuality(""));
            Intent intent = new Intent(context, IndependentProcessDownloadService.class);
            // The extra is added only when running in the main process.
            if (DownloadUtils.isMainProcessStrict()) {
                intent.putExtra(StringDecoder.jpegQuality(""),
                        ConfigManager.getInstance().getValue(StringDecoder.jpegQuality("")));
            }
            // Binding gives the remote interface; the extra startService call keeps the service
            // running after it is unbound, until stopService.
            if (connection != null) {
                context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
            }
            context.startService(intent);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void stopService(Context context, ServiceConnection connection) {
        DownloadLogger.info(TAG, StringDecoder.jpegQuality(""));
        serviceReady = false;
        Intent intent = new Intent(context, IndependentProcessDownloadService.class);
        if (connection != null) {
            context.unbindService(connection);
        }
        context.stopService(intent);
    }

    @Override
    public void handleEvent(ServiceEvent connectionListeners) {
        // Only one listener is held; a new call replaces the old one, and null turns off the
        // callbacks.
        this.connectionListener = connectionListeners;
    }

    @Override
    public void cancelNotification(int notificationId) {
        // A local copy is used so that a disconnect that clears the field between the null check
        // and the call cannot cause a NullPointerException.
        IRemoteDownloadService remoteService = this.remoteService;
        if (remoteService == null) {
            pendingId = notificationId;
        } else {
            try {
                remoteService.cancelNotification(notificationId);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void startService() {
        // A start is requested only while no remote interface is held; otherwise nothing happens.
        if (remoteService == null) {
            startService(DownloadConnectionFactory.getAppContext(), this);
        }
    }
}
