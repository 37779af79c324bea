/*
 * Android service that hands its lifecycle to a DownloadServiceContract obtained from
 * DownloadConnectionFactory. onCreate must run first: it sets the app context, fetches the
 * delegate and gives it a weak reference to this service. onDestroy clears the delegate. Start
 * commands run on the factory's executor rather than on the main thread.
 */
package com.ss.android.socialbase.downloader.downloader;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.ss.android.socialbase.downloader.logging.DownloadLogger;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;

import app.adapter.list.bind.StringDecoder;

public class DownloadService extends Service {
	public static final String TAG = DownloadService.class.getSimpleName();
	public DownloadServiceContract serviceDelegate;

	@Override
	public IBinder onBind(Intent intent) {
		DownloadLogger.info(TAG, StringDecoder.jpegQuality("") + (serviceDelegate != null));
		return serviceDelegate != null ? serviceDelegate.onBind(intent) : null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		DownloadConnectionFactory.setAppContext(this);
		serviceDelegate = DownloadConnectionFactory.getDownloadServiceContract();
		// The weak reference lets the delegate reach the service without keeping it alive after
		// destruction.
		serviceDelegate.setService(new WeakReference<>(this));
	}

	@Override
	public void onDestroy() {
		if (DownloadLogger.isDebugEnabled()) {
			DownloadLogger.info(TAG, StringDecoder.jpegQuality(""));
		}
		if (serviceDelegate != null) {
			serviceDelegate.onDestroy();
			serviceDelegate = null;
		}
		super.onDestroy();
	}

	@Override
	public int onStartCommand(final Intent intent, final int flags, final int startId) {
		if (DownloadLogger.isDebugEnabled()) {
			DownloadLogger.info(TAG, StringDecoder.jpegQuality(""));
		}
		serviceDelegate.beforeStartCommand();
		ExecutorService executorService = DownloadConnectionFactory.getServiceExecutor();
		// When the factory supplies no executor, the command is not forwarded to the delegate.
		if(executorService != null) {
			executorService.execute(new Runnable() {
				@Override
				public void run() {
					// The field is read when the task runs, so a task queued before onDestroy set
					// it to null does nothing.
					DownloadServiceContract delegate = serviceDelegate;
					if (delegate != null) {
						delegate.onStartCommand(intent,flags,startId);
					}
				}
			});
		}
		// START_REDELIVER_INTENT makes the system restart the service and redeliver the last
		// intent if the process is killed.
		return DownloadConnectionFactory.isServiceNotSticky() ? START_NOT_STICKY : START_REDELIVER_INTENT;
	}
}
