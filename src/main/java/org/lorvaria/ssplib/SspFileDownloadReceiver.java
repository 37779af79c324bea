/*
 * Tracks each download ID in two static maps, a state (-1 pending, 1 completed) and a one-shot
 * completion callback, and answers broadcasts for those IDs through the shared INSTANCE.
 * addDownloadCallback must run first: it records the ID, stores the callback and the listener, and
 * registers the receiver for two actions the first time. When the completion action arrives,
 * onReceive marks a known ID completed and fires its callback with true. When the click action
 * arrives, it acts only on a completed ID, dismissing the notification and calling onRestart on
 * the listener. sendCompleteBroadcast sends an intent that carries the ID as an extra.
 */
package org.lorvaria.ssplib;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

import app.adapter.list.bind.StringDecoder;

import kotlin.Unit;

/**
 * 文件下载通知栏广播接收者
 */
public final class SspFileDownloadReceiver extends BroadcastReceiver {

    public static final String NOTIFY_CLICK_OPERATION = StringDecoder.jpegQuality("");
    public static final SspFileDownloadReceiver INSTANCE = new SspFileDownloadReceiver();

    // 下载完成的回调缓存表
    public static final Map<Long, kotlin.jvm.functions.Function1<Boolean, Unit>> mCallbackMap = new LinkedHashMap<>();
    public static final Map<Long, Integer> downloadState = new LinkedHashMap<>();
    /**
     * Only one listener is kept for all downloads, so each addDownloadCallback call replaces the
     * one used for every later click.
     */
    public static OnDownloadCompleteListener onDownloadCompleteListener;
    /**
     * While true, addDownloadCallback skips registerReceiver, so the receiver is registered once
     * rather than once per download.
     */
    public static boolean mRegistered;

    public final void addDownloadCallback(Context context, long downloadID, OnDownloadCompleteListener onDownloadCompleteListener,
                                          kotlin.jvm.functions.Function1<? super Boolean, Unit> callback) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, StringDecoder.jpegQuality(""));
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onDownloadCompleteListener, StringDecoder.jpegQuality(""));
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, StringDecoder.jpegQuality(""));

        // Resets the state to -1 even when the ID is already known, so clicks for that ID are
        // ignored until a completion broadcast arrives again.
        downloadState.put(downloadID, -1);
        SspFileDownloadReceiver.onDownloadCompleteListener = onDownloadCompleteListener;

        mCallbackMap.put(downloadID, (kotlin.jvm.functions.Function1<Boolean, Unit>) callback);

        if (!mRegistered) {
            // 注册广播接收
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(StringDecoder.jpegQuality(""));
            intentFilter.addAction(NOTIFY_CLICK_OPERATION);
            // Registering on the application context keeps the receiver tied to the process rather
            // than to the caller's activity.
            context.getApplicationContext().registerReceiver(this, intentFilter);
            mRegistered = true;
        }
    }

    public final void sendCompleteBroadcast(Context context, long downloadID) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, StringDecoder.jpegQuality(""));

        Intent intent = new Intent(StringDecoder.jpegQuality(""));
        intent.putExtra(StringDecoder.jpegQuality(""), downloadID);
        context.sendBroadcast(intent);
    }

    private final kotlin.jvm.functions.Function1<Boolean, Unit> removeCallback(Context context, long downloadID) {
        // Returns null when no callback is pending for the ID.
        kotlin.jvm.functions.Function1<Boolean, Unit> callback = mCallbackMap.remove(downloadID);

        // Clearing the flag once no callbacks remain lets the next addDownloadCallback register
        // again.
        if (mRegistered) {
            if (mCallbackMap.isEmpty()) {
                mRegistered = false;
            }
        }

        return callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, StringDecoder.jpegQuality(""));
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(intent, StringDecoder.jpegQuality(""));

        // A missing extra gives -1, which matches no entry unless a download was added with ID -1.
        long downloadID = intent.getLongExtra(StringDecoder.jpegQuality(""), -1);
        exception:
        if (kotlin.jvm.internal.Intrinsics.areEqual(intent.getAction(), StringDecoder.jpegQuality(""))) {
            Integer state = downloadState.get(downloadID);
            // Only IDs added through addDownloadCallback are marked completed, so a completion for
            // an unknown ID never enables click handling.
            if (state != null) {
                downloadState.put(downloadID, 1);
            }
            // Removing the callback before invoking it means it fires at most once per
            // registration.
            kotlin.jvm.functions.Function1<Boolean, Unit> callback = mCallbackMap.remove(downloadID);
            if (callback != null) {
                callback.invoke(true);
            }
        } else {
            if (!kotlin.jvm.internal.Intrinsics.areEqual(intent.getAction(), NOTIFY_CLICK_OPERATION)) {
                // 不是点击广播
                break exception;
            }

            Integer state = downloadState.get(downloadID);
            // For example, a click that arrives while the state is still -1 (not yet completed) is
            // ignored.
            if (state == null || state != 1) {
                break exception;
            }

            NotificationHelper.INSTANCE.dismissNotification(downloadID);
            try {
                if (onDownloadCompleteListener != null) {
                    onDownloadCompleteListener.onRestart();
                    // Returning here skips the exception path below.
                    return;
                }
                // reached only when no listener has been registered
                String message = StringDecoder.jpegQuality("");
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(message);
                throw null;
            } catch (Exception e) {
                if (SspSdkKt.DEBUG) {
                    Log.d(StringDecoder.jpegQuality(""),
                            StringDecoder.jpegQuality(""), e);
                }
            }
        }
    }
}
