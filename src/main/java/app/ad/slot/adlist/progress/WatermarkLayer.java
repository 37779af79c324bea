/*
 * Starts SDK initialisation for a context off the calling thread: start hands prepareSdk to a
 * bolts background task, which calls Layer.instance.initSdk.
 */
package app.ad.slot.adlist.progress;

import android.content.Context;

import bolts.Task;

import app.adapter.list.bind.StringDecoder;
import app.common.DownloadResult.sdk.Layer;

public final class WatermarkLayer {

    public static final WatermarkLayer INSTANCE;

    static {
        StringDecoder.decode("");
        INSTANCE = new WatermarkLayer();
    }

    public static final String prepareSdk(Context context) {
        Layer.instance.initSdk(context);
        return null;
    }


    public final void start(Context context) {
        // The task's result is the null returned by prepareSdk, and start gives callers nothing to
        // wait on.
        Task.callInBackground(() -> prepareSdk(context));
    }
}
