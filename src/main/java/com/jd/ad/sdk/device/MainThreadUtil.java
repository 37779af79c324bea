/*
 * Runs Runnables on the main thread: inline when the caller is already on the main looper,
 * otherwise posted through a new MainThreadHandler bound to the main looper. The delayed variant
 * always posts. MainThreadHandler keeps its MessageCallback only weakly and forwards each message
 * while the callback is still reachable. Handlers built with a null callback only run posted
 * Runnables.
 */
package com.jd.ad.sdk.device;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

import app.adapter.list.bind.StringDecoder;

public class MainThreadUtil {
    public MainThreadUtil() {
        // The constructor always throws, so no instance can be created even though it is public.
        throw new UnsupportedOperationException(StringDecoder.jpegQuality(""));
    }

    public static void runOnMainThread(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // On the main thread the Runnable runs synchronously, before this method returns.
            runnable.run();
        } else {
            // A zero delay still queues the Runnable behind messages already pending on the main
            // looper.
            new MainThreadHandler(null, Looper.getMainLooper()).postDelayed(runnable, 0);
        }
    }

    public static void runOnMainThreadDelayed(Runnable runnable, long delayMillis) {
        if (runnable == null) {
            return;
        }
        // Always posts, even from the main thread, so a zero delay never runs inline.
        new MainThreadHandler(null, Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }

    public interface MessageCallback {
        void onMessageReceived(Message msg);
    }

    public static class MainThreadHandler extends Handler {
        /**
         * A weak reference does not keep the callback alive. The field stays null when no callback
         * is given.
         */
        public WeakReference<MessageCallback> callbackRef;

        public MainThreadHandler(MessageCallback callback) {
            // Binds to the calling thread's Looper, so it must be called on a thread that has one.
            this(callback, Looper.myLooper());
        }

        public MainThreadHandler(MessageCallback callback, Looper looper) {
            super(looper);
            if (callback != null) {
                callbackRef = new WeakReference<>(callback);
            }
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            // Messages are dropped when no callback was given or the callback has been garbage
            // collected.
            if (callbackRef != null) {
                MessageCallback messageCallback = callbackRef.get();
                if (messageCallback != null) {
                    messageCallback.onMessageReceived(msg);
                }
            }
        }
    }
}
