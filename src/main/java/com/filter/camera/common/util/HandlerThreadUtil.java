package com.filter.camera.common.util;

import android.os.HandlerThread;
import android.os.Looper;

import app.adapter.list.bind.StringDecoder;

/**
 * Utility class for a shared non-UI [HandlerThread].
 */
public class HandlerThreadUtil {
    /**
     * Field holding your [HandlerThread].
     */
    public static HandlerThread INSTANCE;

    /**
     * Returns the [Looper] of the shared handler thread.
     * If no thread exists it creates a new one and starts it.
     *
     * @return Looper or `null` pointer if thread not running.
     */
    public static synchronized Looper getNonUiLooper() {
        if (INSTANCE == null) {
            INSTANCE = new HandlerThread(StringDecoder.decrypt(""));
            INSTANCE.start();
        }
        return INSTANCE.getLooper();
    }
}
