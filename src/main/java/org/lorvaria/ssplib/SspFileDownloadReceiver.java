package org.lorvaria.ssplib;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

import app.adapter.list.bind.StringDecoder;

import u8ad7u60ddu82b2u9170u6183u60b5u78a4u5af2.u8592u984cu86f2u5ccbu9011u7e72u7b30_2;

/**
 * 文件下载通知栏广播接收者
 */
public final class SspFileDownloadReceiver extends BroadcastReceiver {

    public static final String NOTIFY_CLICK_OPERATION = StringDecoder.jpegQuality("");
    public static final SspFileDownloadReceiver INSTANCE = new SspFileDownloadReceiver();

    // 下载完成的回调缓存表
    public static final Map<Long, u8ad7u60ddu82b2u9170u6183u60b5u78a4u5af2.u9016u4fccu9d63.u68ecu5df3u9d7cu8771u5d76u6ff6.u7a08u9f03u9604u5adfu5657u7d0fu872au8940_2<Boolean, u8592u984cu86f2u5ccbu9011u7e72u7b30_2>> mCallbackMap = new LinkedHashMap<>();
    public static final Map<Long, Integer> downloadState = new LinkedHashMap<>();
    public static OnDownloadCompleteListener onDownloadCompleteListener;
    public static boolean mRegistered;

    public final void addDownloadCallback(Context context, long downloadID, OnDownloadCompleteListener onDownloadCompleteListener,
                                          u8ad7u60ddu82b2u9170u6183u60b5u78a4u5af2.u9016u4fccu9d63.u68ecu5df3u9d7cu8771u5d76u6ff6.u7a08u9f03u9604u5adfu5657u7d0fu872au8940_2<? super Boolean, u8592u984cu86f2u5ccbu9011u7e72u7b30_2> callback) {
        u8ad7u60ddu82b2u9170u6183u60b5u78a4u5af2.u9016u4fccu9d63.u8678u5e57u78ffu613du7545u994cu55a6u9eb3.u7a08u9f03u9604u5adfu5657u7d0fu872au8940_2.匓坻饣繧爯(context, StringDecoder.jpegQuality(""));
        u8ad7u60ddu82b2u9170u6183u60b5u78a4u5af2.u9016u4fccu9d63.u8678u5e57u78ffu613du7545u994cu55a6u9eb3.u7a08u9f03u9604u5adfu5657u7d0fu872au8940_2.匓坻饣繧爯(onDownloadCompleteListener, StringDecoder.jpegQuality(""));
        u8ad7u60ddu82b2u9170u6183u60b5u78a4u5af2.u9016u4fccu9d63.u8678u5e57u78ffu613du7545u994cu55a6u9eb3.u7a08u9f03u9604u5adfu5657u7d0fu872au8940_2.匓坻饣繧爯(callback, StringDecoder.jpegQuality(""));

        downloadState.put(downloadID, -1);
        SspFileDownloadReceiver.onDownloadCompleteListener = onDownloadCompleteListener;

        mCallbackMap.put(downloadID, (u8ad7u60ddu82b2u9170u6183u60b5u78a4u5af2.u9016u4fccu9d63.u68ecu5df3u9d7cu8771u5d76u6ff6.u7a08u9f03u9604u5adfu5657u7d0fu872au8940_2<Boolean, u8592u984cu86f2u5ccbu9011u7e72u7b30_2>) callback);

        if (!mRegistered) {
            // 注册广播接收
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(StringDecoder.jpegQuality(""));
            intentFilter.addAction(NOTIFY_CLICK_OPERATION);
            context.getApplicationContext().registerReceiver(this, intentFilter);
            mRegistered = true;
        }
    }

    public final void sendCompleteBroadcast(Context context, long downloadID) {
        u8ad7u60ddu82b2u9170u6183u60b5u78a4u5af2.u9016u4fccu9d63.u8678u5e57u78ffu613du7545u994cu55a6u9eb3.u7a08u9f03u9604u5adfu5657u7d0fu872au8940_2.匓坻饣繧爯(context, StringDecoder.jpegQuality(""));

        Intent intent = new Intent(StringDecoder.jpegQuality(""));
        intent.putExtra(StringDecoder.jpegQuality(""), downloadID);
        context.sendBroadcast(intent);
    }

    private final u8ad7u60ddu82b2u9170u6183u60b5u78a4u5af2.u9016u4fccu9d63.u68ecu5df3u9d7cu8771u5d76u6ff6.u7a08u9f03u9604u5adfu5657u7d0fu872au8940_2<Boolean, u8592u984cu86f2u5ccbu9011u7e72u7b30_2> removeCallback(Context context, long downloadID) {
        u8ad7u60ddu82b2u9170u6183u60b5u78a4u5af2.u9016u4fccu9d63.u68ecu5df3u9d7cu8771u5d76u6ff6.u7a08u9f03u9604u5adfu5657u7d0fu872au8940_2<Boolean, u8592u984cu86f2u5ccbu9011u7e72u7b30_2> callback = mCallbackMap.remove(downloadID);

        if (mRegistered) {
            if (mCallbackMap.isEmpty()) {
                mRegistered = false;
            }
        }

        return callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        u8ad7u60ddu82b2u9170u6183u60b5u78a4u5af2.u9016u4fccu9d63.u8678u5e57u78ffu613du7545u994cu55a6u9eb3.u7a08u9f03u9604u5adfu5657u7d0fu872au8940_2.匓坻饣繧爯(context, StringDecoder.jpegQuality(""));
        u8ad7u60ddu82b2u9170u6183u60b5u78a4u5af2.u9016u4fccu9d63.u8678u5e57u78ffu613du7545u994cu55a6u9eb3.u7a08u9f03u9604u5adfu5657u7d0fu872au8940_2.匓坻饣繧爯(intent, StringDecoder.jpegQuality(""));

        long downloadID = intent.getLongExtra(StringDecoder.jpegQuality(""), -1);
        exception:
        if (u8ad7u60ddu82b2u9170u6183u60b5u78a4u5af2.u9016u4fccu9d63.u8678u5e57u78ffu613du7545u994cu55a6u9eb3.u7a08u9f03u9604u5adfu5657u7d0fu872au8940_2.赗弡實顁敛胗漡貘(intent.getAction(), StringDecoder.jpegQuality(""))) {
            Integer state = downloadState.get(downloadID);
            if (state != null) {
                downloadState.put(downloadID, 1);
            }
        } else {
            if (!u8ad7u60ddu82b2u9170u6183u60b5u78a4u5af2.u9016u4fccu9d63.u8678u5e57u78ffu613du7545u994cu55a6u9eb3.u7a08u9f03u9604u5adfu5657u7d0fu872au8940_2.赗弡實顁敛胗漡貘(intent.getAction(), NOTIFY_CLICK_OPERATION)) {
                // 不是点击广播
                break exception;
            }

            Integer state = downloadState.get(downloadID);
            if (state == null || state != 1) {
                break exception;
            }

            NotificationHelper.INSTANCE.dismissNotification(downloadID);
            try {
                if (onDownloadCompleteListener != null) {
                    onDownloadCompleteListener.onRestart();
                    return;
                }
                // reached only when no listener has been registered
                String message = StringDecoder.jpegQuality("");
                u8ad7u60ddu82b2u9170u6183u60b5u78a4u5af2.u9016u4fccu9d63.u8678u5e57u78ffu613du7545u994cu55a6u9eb3.u7a08u9f03u9604u5adfu5657u7d0fu872au8940_2.錘疋匽粝厍擗腛坏紐疶更燁(message);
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
