package org.lorvaria.ssplib;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.lang.ref.WeakReference;

import app.adapter.list.bind.StringDecoder;

import u8ad7u60ddu82b2u9170u6183u60b5u78a4u5af2.u97b0u6846u7225_2;

/**
 * 定义处理各种逻辑需要的Handler
 */
public final class SspHandler extends Handler {

    public final WeakReference<IHandler> weakReference;

    public SspHandler(WeakReference<IHandler> weakReference) {
        super();
        u8ad7u60ddu82b2u9170u6183u60b5u78a4u5af2.u9016u4fccu9d63.u8678u5e57u78ffu613du7545u994cu55a6u9eb3.u7a08u9f03u9604u5adfu5657u7d0fu872au8940_2.匓坻饣繧爯(weakReference, StringDecoder.jpegQuality(""));
        this.weakReference = weakReference;
    }

    @Override
    public void handleMessage(Message msg) {
        u8ad7u60ddu82b2u9170u6183u60b5u78a4u5af2.u9016u4fccu9d63.u8678u5e57u78ffu613du7545u994cu55a6u9eb3.u7a08u9f03u9604u5adfu5657u7d0fu872au8940_2.匓坻饣繧爯(msg, StringDecoder.jpegQuality(""));
        super.handleMessage(msg);
        if (weakReference.get() != null) {
            if (SspSdkKt.DEBUG) {
                Log.d(StringDecoder.jpegQuality(""),
                        StringDecoder.jpegQuality(""));
            }
            IHandler handler = weakReference.get();
            if (handler != null) {
                handler.handleMessage(msg);
            } else {
                throw new u97b0u6846u7225_2(StringDecoder.jpegQuality(""));
            }
        }
    }

    public interface IHandler {
        void handleMessage(Message message);
    }
}
