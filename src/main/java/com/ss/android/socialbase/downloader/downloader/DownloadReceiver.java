/*
 * Broadcast receiver that forwards selected intent actions to DownloadNotificationService by
 * starting that service with the same action. One action starts it after a two-second delay on the
 * main thread, and only when DownloadConnectionFactory allows the delay. Four other actions start
 * it at once. Failures to start the service are caught and printed so they do not crash the
 * receiver.
 */
package com.ss.android.socialbase.downloader.downloader;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ss.android.socialbase.downloader.logging.DownloadLogger;
import com.ss.android.socialbase.downloader.notification.DownloadNotificationService;

import app.adapter.list.bind.StringDecoder;

public class DownloadReceiver extends BroadcastReceiver {
	public static final String TAG = DownloadReceiver.class.getSimpleName();

	public DownloadReceiver() {
	}

	// XORs every character with its own index.
	public static String xorWithIndex(String value) {
		// Applying this twice restores the input, because each index is XORed in and then out
		// again. For example, 'b' at index 1 becomes 'c' and then 'b' again.
		char[] chars = value.toCharArray();
		for (int index = 0; index < chars.length; index++) {
			chars[index] ^= index;
		}
		return new String(chars);
	}

	private void startNotificationDelayed(final Context context, final String action) {
		// When the factory disallows the delayed start, this action is dropped entirely rather
		// than started immediately.
		if (!DownloadConnectionFactory.shouldDelayNotificationStart()) {
			return;
		}

		// The Handler is bound to the main looper, so the start runs on the main thread 2000 ms
		// later, after onReceive has returned.
		Handler handler = new Handler(Looper.getMainLooper());
		handler.postDelayed(new Runnable() {
			public void run() {
				try {
					Intent intent = new Intent(context, DownloadNotificationService.class);
					intent.setAction(action);
					context.startService(intent);
				} catch (Throwable throwable) {
					throwable.printStackTrace();
				}

			}
		}, 2000L);
	}

	private void startNotificationService(Context context, String action) {
		try {
			Intent intent = new Intent(context, DownloadNotificationService.class);
			intent.setAction(action);
			context.startService(intent);
		} catch (Throwable throwable) {
			throwable.printStackTrace();
		}

	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// A null context or intent, or an empty action, is ignored.
		if (context != null && intent != null) {
			String action = intent.getAction();
			if (!TextUtils.isEmpty(action)) {
				if (action.equals(StringDecoder.jpegQuality(""))) {
					if (DownloadLogger.isDebugEnabled()) {
						DownloadLogger.debug(TAG, StringDecoder.jpegQuality(""));
					}

					this.startNotificationDelayed(context, action);
				} else if (action.equals(StringDecoder.jpegQuality("")) || action.equals(StringDecoder.jpegQuality("")) || action.equals(StringDecoder.jpegQuality("")) || action.equals(StringDecoder.jpegQuality(""))) {
					this.startNotificationService(context, action);
				}
			}
		}

	}

}
