/*
 * Rejection handler that keeps the standard discard-oldest behaviour and then writes a debug log
 * line carrying the tag given at construction.
 */
package com.jd.ad.sdk.executor;

import com.jd.ad.sdk.device.Logger;

import java.util.concurrent.ThreadPoolExecutor;

import app.adapter.list.bind.StringDecoder;

public class LoggingDiscardOldestPolicy extends ThreadPoolExecutor.DiscardOldestPolicy {

    public final String tag;

    public LoggingDiscardOldestPolicy(String tag) {
        this.tag = tag;
    }

    @Override
    public void rejectedExecution(Runnable runnable, ThreadPoolExecutor executor) {
        // If the executor is not shut down, this drops the head of the queue and retries the task;
        // the log follows in both cases.
        super.rejectedExecution(runnable, executor);
        Logger.debug(StringDecoder.decode("") + tag + StringDecoder.decode(""));
    }
}
