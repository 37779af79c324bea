/*
 * Requests ads on a single background executor, then handles the HTTP response by checking the
 * status code, decrypting the body, parsing it as JSON and branching on a result code from it. A
 * success result becomes AdData, which processAdData saves with a timestamp in KeyValueStore
 * before refreshing PlacementRegistry and logging each banner. Every failure path goes through
 * reportError into reportWithRetry. That method bumps the shared retry counter in SdkConfigHolder
 * and, while loading is still flagged and the counter is below the maximum, schedules loadAd again
 * on the main thread after 30 seconds.
 */
package com.jd.ad.sdk.app;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.jd.ad.sdk.JadYunSdk;
import com.jd.ad.sdk.config.SdkConfigHolder;
import com.jd.ad.sdk.device.IoUtils;
import com.jd.ad.sdk.device.Logger;
import com.jd.ad.sdk.device.UuidGenerator;
import com.jd.ad.sdk.database.EventReporter;
import com.jd.ad.sdk.executor.SingleThreadDelayExecutor;
import com.jd.ad.sdk.fetch.AdRequest;
import com.jd.ad.sdk.fetch.HttpResponse;
import com.jd.ad.sdk.model.AdConfig;
import com.jd.ad.sdk.model.AdData;
import com.jd.ad.sdk.placement.PlacementRegistry;
import com.jd.ad.sdk.storage.KeyValueStore;
import com.jd.ad.sdk.utils.SecurityUtils;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.adapter.list.bind.StringDecoder;

/**
 * 广告加载器
 * 功能：负责广告的请求、解析和分发
 * 主要功能：
 * 1. 广告请求管理
 * 2. 响应处理和解析
 * 3. 广告数据存储
 * 4. 错误上报和延迟重试
 */
public final class AdLoader {

    /**
     * Bound to the main looper, so retry runnables posted here run on the UI thread; loadAd then
     * hands the work back to the background executor.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Returns at once when the SDK is not enabled; loadAdWithReset sets the flag first to force a
     * load. The request runs later on SingleThreadDelayExecutor, so this method returns before any
     * network work starts.
     */
    public static void loadAd(final String slotId) {

        if (!SdkConfigHolder.isEnabled()) {
            return;
        }

        // 在后台线程中执行广告加载任务，避免阻塞主线程
        SingleThreadDelayExecutor.execute(new Runnable() {

            @Override
            public void run() {

                // A fresh id for each attempt links the fetch, the reported events and the
                // response handler, so a retry gets a new id.
                final String requestId = UuidGenerator.generateUuid();

                try {

                    // 记录请求开始日志
                    Logger.debug(StringDecoder.jpegQuality(""));

                    // 发起请求 - 调用广告获取接口，传入回调和请求ID
                    AdFetcher.fetch(new AdResponseHandler(slotId, requestId), requestId);

                    // 上报请求事件
                    EventReporter.reportSimpleEvent(requestId);
                } catch (Exception ex) {
                    // Only exceptions thrown while starting the fetch land here, reported as
                    // 20066; problems in the response itself are handled by AdResponseHandler.
                    EventReporter.reportAdStatus(requestId, EventReporter.TYPE_BANNER, 20066, ex.getMessage());
                }
            }
        });
    }

    /**
     * Called from the response handler on success and simply forwards to processAdData, on
     * whatever thread the callback runs.
     */
    public static void dispatchAdData(AdData adData) {
        // 分发广告数据
        processAdData(adData);
    }

    /**
     * 置位加载标志后加载广告
     */
    public static void loadAdWithReset(final String slotId) {
        // 设置加载标志
        SdkConfigHolder.setEnabled(true);
        
        // 直接调用广告加载
        loadAd(slotId);
    }


    /**
     * 存储广告数据并记录各广告的日志
     *
     * @param adData 要处理的广告数据对象
     */
    public static void processAdData(AdData adData) {
        // 存储广告数据及存储时间，并刷新广告位
        try {
            // The serialized ad data and the save time go under separate keys, data first; if
            // serialization or this write throws, no timestamp is stored.
            KeyValueStore.getInstance().putStringForAppId(StringDecoder.jpegQuality(""), adData.toJson().toString());
            KeyValueStore.getInstance().putForAppId(StringDecoder.jpegQuality(""), System.currentTimeMillis());
            // Runs only after both writes succeed, so the registry refresh sees the newly stored
            // data.
            PlacementRegistry.refresh();
        } catch (Exception ex) {
            // A storage failure reports 20028 under the default source and returns, skipping the
            // banner logging below.
            EventReporter.reportAdStatus(EventReporter.defaultSource, EventReporter.TYPE_REWARD, 20028, ex.getMessage());
            return;
        }

        // 记录广告日志
        try {
            // 获取广告列表
            List<AdConfig> banners = adData.getBanners();
            // 遍历所有广告并分类处理
            for (int i = 0; i < banners.size(); i++) {
                // A null list or item throws into the catch below, which also reports 20028; the
                // data has already been stored by then.
                AdConfig ad = banners.get(i);
                // 根据广告类型选择描述
                String size;
                // Widths 1, 2 and 4 each pick their own label; any other width, such as 0 or 3,
                // falls to the last branch.
                if (ad.getWidth() == 1) {
                    size = StringDecoder.jpegQuality("");
                } else if (ad.getWidth() == 2) {
                    size = StringDecoder.jpegQuality("");
                } else if (ad.getWidth() == 4) {
                    size = StringDecoder.jpegQuality("");
                } else {
                    size = StringDecoder.jpegQuality("");
                }
                // 根据广告状态分类
                if (ad.getStatus() != 4) {
                    // Every status other than 4, including 0, takes this message; status 4 takes
                    // the one below.
                    Logger.debug(StringDecoder.jpegQuality("") + size + StringDecoder.jpegQuality("") + ad.getTitle() + StringDecoder.jpegQuality(""));
                } else {
                    Logger.debug(StringDecoder.jpegQuality("") + size + StringDecoder.jpegQuality("") + ad.getTitle() + StringDecoder.jpegQuality(""));
                }
            }
        } catch (Exception ex) {
            EventReporter.reportAdStatus(EventReporter.defaultSource, EventReporter.TYPE_REWARD, 20028, ex.getMessage());
        }
    }

    /**
     * 使用当前应用的appId加载广告
     */
    public static void loadAdForApp() {
        
        // 检查是否正在加载
        if (SdkConfigHolder.isLoading()) {
            // Skips the call while a load is already flagged in progress; otherwise the app id
            // serves as the slot id.
            return;
        }
        
        loadAd(JadYunSdk.getAppId());
    }


    /**
     * 广告响应处理器
     * 功能：处理广告请求的响应和失败
     * 主要职责：
     * 1. 处理广告请求成功的响应数据（解密、解析JSON）
     * 2. 处理请求失败的情况
     * 3. 统计请求耗时并上报结果
     * 4. 释放响应资源
     */
    public static class AdResponseHandler implements AdRequest.ResponseCallback {

        /**
         * Public and mutable; onResponse overwrites requestId with the id returned in the response
         * body.
         */
        public String slotId;
        public String requestId;
        public long startTime;

        public AdResponseHandler(String slotId, String requestId) {

            this.slotId = slotId;
            this.requestId = requestId;
            // Taken at construction, just before fetch is called, so usedTime in both callbacks
            // covers the whole network round trip.
            this.startTime = System.currentTimeMillis();
        }

        @Override
        public void onResponse(HttpResponse response) {
            // 计算请求耗时
            long usedTime = System.currentTimeMillis() - startTime;

            // The finally block closes the response on every path, including the early returns, so
            // the body is released even when never read.
            try {

                try {
                    // The server start time is compared with the device clock only for logging;
                    // any failure here is logged and response handling continues.
                    long serverTime = response.getData().getStartTime();
                    long localTime = System.currentTimeMillis();
                    long delta = Math.abs(localTime - serverTime);
                    String serverStr = formatTime(serverTime);
                    String localStr = formatTime(localTime);
                    // 600000 ms is ten minutes: a gap of 599999 ms takes the first message, 600000
                    // or more the second.
                    if (delta < 600000) {
                        Logger.debug(StringDecoder.jpegQuality("") + localStr + StringDecoder.jpegQuality("") + serverStr + StringDecoder.jpegQuality("") + delta + StringDecoder.jpegQuality(""));
                    } else {
                        Logger.debug(StringDecoder.jpegQuality("") + localStr + StringDecoder.jpegQuality("") + serverStr + StringDecoder.jpegQuality("") + delta + StringDecoder.jpegQuality(""));
                    }
                } catch (Exception ex) {
                    Logger.error(ex.getMessage());
                }


                // 获取HTTP状态码
                int code = response.getCode();

                // 处理状态码，直接处理各种情况
                if (code != 200) {
                    // 处理错误
                    String error = "";
                    // For a non-200 status the body, if any, becomes the error text; reading it
                    // can throw IOException, which the outer catch reports as 20060.
                    if (response.getBody() != null) {
                        error = response.getBody().string();
                    }

                    // 错误日志
                    reportError(requestId, code, slotId, error);

                    // The HTTP status itself is reported as the launch result, with elapsed
                    // milliseconds as the message.
                    EventReporter.reportAdStatus(requestId, EventReporter.EVENT_LAUNCH, code, "" + usedTime);
                    return;
                }

                // A 200 with no body reports 20057 and, like the empty-body and empty-decryption
                // cases below, returns without any launch event.
                if (response.getBody() == null) {

                    // 错误日志
                    reportError(requestId, 20057, slotId, StringDecoder.jpegQuality(""));
                    return;
                }
                // 获取响应字符串
                String responseStr = response.getBody().string();

                // An empty string read from the body reports 20058.
                if (TextUtils.isEmpty(responseStr)) {

                    // 错误日志
                    reportError(requestId, 20058, slotId, StringDecoder.jpegQuality(""));
                    return;
                }

                // 解密响应
                String decrypted = SecurityUtils.decrypt(responseStr);
                // A decryption that yields an empty string reports 20059.
                if (TextUtils.isEmpty(decrypted)) {

                    // 错误日志
                    reportError(requestId, 20059, slotId, StringDecoder.jpegQuality(""));
                    return;
                }

                String decryptedTip = StringDecoder.jpegQuality("") + decrypted;
                // Invalid JSON throws JSONException, reported as launch result -800 with error
                // 20061.
                JSONObject result = new JSONObject(decrypted);

                String resultTip = StringDecoder.jpegQuality("") + result;

                // dcode selects the branch below: 0 means ad data follows, 2 ends quietly, and 1
                // or any other value is reported as an error with the returned message.
                int dcode = result.optInt(StringDecoder.jpegQuality(""));
                String error = result.optString(StringDecoder.jpegQuality(""));

                // 获取请求ID
                requestId = result.optString(StringDecoder.jpegQuality(""), requestId);

                // 上报发起事件
                EventReporter.reportAdStatus(requestId, EventReporter.EVENT_LAUNCH, dcode, "" + usedTime);

                // 处理不同的错误码
                if (dcode == 0) {
                    // 成功，广告已返回
                    JSONObject data = result.getJSONObject(StringDecoder.jpegQuality(""));
                    // A null result from fromJson is dropped without storing anything or reporting
                    // an error.
                    AdData adData = AdData.fromJson(data);
                    if (adData != null) {
                        // 解析广告成功,处理和存储广告
                        dispatchAdData(adData);
                    }
                } else if (dcode == 1) {

                    // 上报错误
                    reportError(requestId, dcode, slotId, error);
                } else if (dcode == 2) {

                    // 无广告
                }else {

                    // Code 1 and unknown codes take the same path, and each reportError call may
                    // schedule a retry.
                    reportError(requestId, dcode, slotId, error);
                }
            } catch (JSONException ex) {

                // 上报发起事件
                EventReporter.reportAdStatus(requestId, EventReporter.EVENT_LAUNCH, -800, "" + usedTime);
                // The three catches share launch result -800 but differ in error code: 20061 for
                // JSON, 20060 for I/O and 20055 for anything else.
                reportError(requestId, 20061, slotId, ex.getMessage());
            } catch (IOException ex) {

                // 上报发起事件
                EventReporter.reportAdStatus(requestId, EventReporter.EVENT_LAUNCH, -800, "" + usedTime);
                reportError(requestId, 20060, slotId, ex.getMessage());
            } catch (Exception ex) {

                // 上报发起事件
                EventReporter.reportAdStatus(requestId, EventReporter.EVENT_LAUNCH, -800, "" + usedTime);
                reportError(requestId, 20055, slotId, ex.getMessage());
            } finally {
                // 确保资源被释放
                IoUtils.closeQuietly(response);
            }
        }

        /**
         * 将时间戳转换为格式化的时间字符串
         *
         * @param timestamp 时间戳
         * @return 格式化的时间字符串
         */
        private String formatTime(long timestamp) {
            Date date = new Date(timestamp);
            // A new SimpleDateFormat per call means no formatter instance is shared between
            // callbacks, since SimpleDateFormat is not thread-safe.
            SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.jpegQuality(""));
            return sdf.format(date);
        }

        @Override
        public void onFailure(int code, String message) {
            // 计算请求耗时
            long usedTime = System.currentTimeMillis() - startTime;

            // Transport failures report the supplied code both as the launch result and as an
            // error, which can trigger a retry.
            EventReporter.reportAdStatus(requestId, EventReporter.EVENT_LAUNCH, code, "" + usedTime);
            reportError(requestId, code, slotId, message);
        }
    }

    /**
     * 报告错误
     */
    public static void reportError(final String requestId, final int code, final String positionId, final String error) {

        // Every error path in this class comes through here, so each reported error may raise the
        // counter and schedule a retry.
        reportWithRetry(requestId, code, positionId, error);
    }

    /**
     * 带延迟重试机制的错误上报方法
     * 重试计数最多累加到10
     */
    public static void reportWithRetry(final String requestId, final int code, final String positionId, final String error) {

        // 记录当前重试计数
        Logger.error(StringDecoder.jpegQuality("") + SdkConfigHolder.retryCount);

        // The counter stops growing at 10; once there, later errors leave it unchanged. It is
        // shared across all requests and nothing in this class resets it.
        if (SdkConfigHolder.retryCount.get() < 10) {
            SdkConfigHolder.retryCount.incrementAndGet();

            String retryTip = StringDecoder.jpegQuality("") + SdkConfigHolder.retryCount;
        }

        // 仅当未达最大重试次数且仍处于加载中时，启动延迟重试
        if (SdkConfigHolder.retryCount.get() < SdkConfigHolder.maxRetryCount && SdkConfigHolder.isLoading()) {
            // A retry needs the counter below maxRetryCount and loading still flagged; with
            // maxRetryCount 3, the first error raises the count to 1 and schedules a retry, the
            // third raises it to 3 and schedules none.
            final String slotId = positionId;
            // Posted to the main thread after 30000 ms, it calls loadAd, which rechecks the
            // enabled flag and moves the work back to the background executor.
            mainHandler.postDelayed(new Runnable() {

                @Override
                public void run() {

                    // 调试日志
                    Logger.debug(StringDecoder.jpegQuality("") + SdkConfigHolder.retryCount);

                    // 重试加载广告
                    loadAd(slotId);
                }
            }, 30000);
        }

        // The error is reported whether or not a retry was scheduled.
        EventReporter.reportAdStatus(requestId, EventReporter.TYPE_BANNER, code, error);
    }
}
