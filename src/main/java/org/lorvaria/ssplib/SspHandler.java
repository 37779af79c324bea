/*
 * Forwards each message to an IHandler that is held only through a weak reference, so pending
 * messages do not keep that target alive. Once the target has been collected, messages are dropped
 * without being handled.
 */
package org.lorvaria.ssplib;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.lang.ref.WeakReference;

import app.adapter.list.bind.StringDecoder;

import kotlin.TypeCastException;

/**
 * 定义处理各种逻辑需要的Handler
 */
public final class SspHandler extends Handler {

    public final WeakReference<IHandler> weakReference;

    /**
     * The no-argument Handler constructor binds to the calling thread's Looper, so this must be
     * created on a thread that has one.
     */
    public SspHandler(WeakReference<IHandler> weakReference) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(weakReference, StringDecoder.jpegQuality(""));
        this.weakReference = weakReference;
    }

    @Override
    public void handleMessage(Message msg) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(msg, StringDecoder.jpegQuality(""));
        super.handleMessage(msg);
        if (weakReference.get() != null) {
            if (SspSdkKt.DEBUG) {
                Log.d(StringDecoder.jpegQuality(""),
                        StringDecoder.jpegQuality(""));
            }
            // The reference is read again here, so it can be cleared between the two reads; in
            // that case a TypeCastException is thrown instead of the message being skipped.
            IHandler handler = weakReference.get();
            if (handler != null) {
                handler.handleMessage(msg);
            } else {
                throw new TypeCastException(StringDecoder.jpegQuality(""));
            }
        }
    }

    public interface IHandler {
        void handleMessage(Message message);
    }
}
