/*
 * Queues ad event reports, persists them through AdDatabaseHelper, and uploads them in batches,
 * acting as its own HTTP callback. report builds an AdEvent on an executor thread with buildReport
 * and hands it to enqueueReport, which adds it to pendingReports, saves it, and calls sendBatch
 * once the queue reaches batchSize and the network is up. sendBatch copies up to batchSize events
 * into batch, guarded by the sending flag, and posts them; onSuccess removes that batch from the
 * queue and the store and may send again, while onFailure only clears batch so the events stay
 * pending. init creates the database helper, and scheduleFlush adds a periodic FlushTask.
 */
package com.jd.ad.sdk.database;

import android.content.Context;
import android.text.TextUtils;

import com.jd.ad.sdk.JadYunSdk;
import com.jd.ad.sdk.app.Constants;
import com.jd.ad.sdk.device.AppContext;
import com.jd.ad.sdk.device.AppInfo;
import com.jd.ad.sdk.device.DeviceInfo;
import com.jd.ad.sdk.device.DeviceInfo2;
import com.jd.ad.sdk.device.IdUtils;
import com.jd.ad.sdk.device.JsonUtils;
import com.jd.ad.sdk.device.Logger;
import com.jd.ad.sdk.device.OaidUtils;
import com.jd.ad.sdk.device.RequestParamsFactory;
import com.jd.ad.sdk.device.ScreenUtils;
import com.jd.ad.sdk.executor.ScheduledExecutors;
import com.jd.ad.sdk.fetch.AdContextUtils;
import com.jd.ad.sdk.fetch.AdRequest;
import com.jd.ad.sdk.fetch.ByteArrayBody;
import com.jd.ad.sdk.fetch.HttpResponse;
import com.jd.ad.sdk.fetch.NetworkOptions;
import com.jd.ad.sdk.fetch.RequestFactory;
import com.jd.ad.sdk.fetch.RequestParams;
import com.jd.ad.sdk.config.SdkConfigHolder;
import com.jd.ad.sdk.model.AdData;
import com.jd.ad.sdk.model.Size2;

import java.util.Collection;
import java.util.Iterator;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

import app.adapter.list.bind.StringDecoder;

/**
 * Ad Report Manager
 * Handles report initialization, report building and scheduling.
 */
public class ReportManager implements AdRequest.ResponseCallback {

    /*
     * all pending reports will be stored here
     * */
    public ConcurrentLinkedQueue<AdEvent> pendingReports;
    /*
     * sending reports list
     * */
    public ConcurrentLinkedQueue<AdEvent> batch;
    /**
     * Set by sendBatch and cleared by onSuccess, onFailure or a caught exception; while it is
     * true, sendBatch returns at once.
     */
    public AtomicBoolean sending = new AtomicBoolean(false);
    /**
     * Both the threshold that triggers an upload and the most events one upload carries; it starts
     * at 1, so every enqueued report tries to send right away.
     */
    public AtomicInteger batchSize = new AtomicInteger(1);
    /**
     * Null until init runs; enqueueReport, removeSentBatch and RetryTask skip it while it is null.
     */
    public AdDatabaseHelper reporter;
    /**
     * Cached by the first getConfig call and reused afterwards; scheduleFlush uses its height as
     * the flush period in seconds.
     */
    public Size2 config;

    public ReportManager() {
    }

    public static ReportManager getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * initializes report queue
     */
    private void initQueues() {
        // Keeps queues that already exist and creates only missing ones, then appends every event
        // the store returns.
        if (pendingReports == null) {
            pendingReports = new ConcurrentLinkedQueue<>();
        }

        if (batch == null) {
            batch = new ConcurrentLinkedQueue<>();
        }

        Collection<AdEvent> unsendList = reporter.loadAll();
        pendingReports.addAll(unsendList);
    }

    /**
     * init ad reporter
     */
    public void init(Context context) {
        // Replaces any existing queues, dropping events that were held only in memory.
        pendingReports = new ConcurrentLinkedQueue<>();
        batch = new ConcurrentLinkedQueue<>();

        // The helper is created once and its table is cleared at that point; RetryTask then loads
        // what the store holds into pendingReports.
        if (reporter == null) {
            reporter = AdDatabaseHelper.getInstance(context, Constants.DB_NAME, Constants.DB_VERSION);
            reporter.clearTable();
        }

        ScheduledExecutors.execute(new RetryTask());
    }

    /**
     * Push ad report to event queue.
     * trigger sending when queue is full.
     */
    private void enqueueReport(AdEvent report, String serverUrl) {
        // Queues are created lazily, so a report that arrives before init does not hit null.
        if (pendingReports == null) {
            pendingReports = new ConcurrentLinkedQueue<>();
        }

        if (batch == null) {
            batch = new ConcurrentLinkedQueue<>();
        }

        // The event is also saved to the store, so removeSentBatch must delete it there after a
        // successful upload.
        pendingReports.add(report);

        if (reporter != null) {
            reporter.saveRecord(report);
        }

        // With batchSize 1 a single pending event already passes; with 5, the fifth enqueue is the
        // first that can send.
        if (pendingReports.size() < batchSize.get()) {
            return;
        }

        // Without a network the event stays queued for a later enqueue, flush or success callback.
        if (AdContextUtils.isNetworkAvailable(AppContext.getApplication())) {
            //sendBatch reports to server in batch
            sendBatch(serverUrl);
        }
    }

    /**
     * 获取上传服务器url
     *
     * @return serverUrl
     */
    private String getServerUrl() {
        // Derived from the unit of the default size in the SDK ad config through
        // RequestParams.identity.
        return RequestParams.identity(SdkConfigHolder.getAdConfig().getDefaultSize().getUnit());
    }

    /**
     * 根据广告信息创建上报信息
     */
    public static AdEvent buildReport(JSONObject adData) {
        // The AdEvent wraps the given ad JSON, and the remaining fields are read from the device,
        // app and network at the moment of the call.
        AdEvent report = new AdEvent(0, adData);
        report.setTimestamp(String.valueOf(System.currentTimeMillis()));
        report.setSessionId(StringDecoder.jpegQuality(""));
        report.setSdkName(Constants.SDK_NAME);
        report.setAppPackage(DeviceInfo2.getAppPackageName(AppContext.getApplication()));
        report.setOsVersion(DeviceInfo2.getOsVersion());
        report.setImei(DeviceInfo.getImei());
        report.setDeviceId(OaidUtils.getOaidOrEmpty());
        report.setNetworkType(AdContextUtils.getNetworkType(AppContext.getApplication()));
        report.setSdkVersionCode(20220120);
        // Each flag is 1 when AppInfo reports the named package installed and 0 otherwise.
        report.setPackageFlag1(AppInfo.isPackageInstalled(StringDecoder.jpegQuality("")) ? 1 : 0);
        report.setPackageFlag2(AppInfo.isPackageInstalled(StringDecoder.jpegQuality("")) ? 1 : 0);
        report.setPackageFlag3(AppInfo.isPackageInstalled(StringDecoder.jpegQuality("")) ? 1 : 0);
        report.setPackageFlag4(AppInfo.isPackageInstalled(StringDecoder.jpegQuality("")) ? 1 : 0);
        report.setPackageFlag5(AppInfo.isPackageInstalled(StringDecoder.jpegQuality("")) ? 1 : 0);
        report.setPackageFlag6(AppInfo.isPackageInstalled(StringDecoder.jpegQuality("")) ? 1 : 0);
        report.setTimeZone(TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT));
        report.setAppName(AppContext.getApplication().getApplicationInfo()
                .loadLabel(AppContext.getApplication().getPackageManager()).toString());
        report.setAppVersion(AppInfo.getVersionName());
        report.setAppId(JadYunSdk.getAppId());
        report.setDeviceId(IdUtils.getUniqueId());
        JSONObject location = new JSONObject();
        // Both coordinates go into a JSON object that LocationInfo's JSON constructor reads back
        // with optDouble.
        double[] locations = DeviceInfo.getCoordinates();
        JsonUtils.putJsonValue(location, StringDecoder.jpegQuality(""), locations[0]);
        JsonUtils.putJsonValue(location, StringDecoder.jpegQuality(""), locations[1]);
        report.setLocation(new LocationInfo(location));
        report.setScreenWidth(ScreenUtils.getScreenWidth(AppContext.getApplication()));
        report.setScreenHeight(ScreenUtils.getScreenHeight(AppContext.getApplication()));
        report.setManufacturer(DeviceInfo2.getManufacturer());
        report.setModel(DeviceInfo2.getModel());
        return report;
    }

    public static AdEvent createReport(JSONObject adData) {
        return buildReport(adData);
    }

    /**
     * 创建错误日志
     */
    public static AdEvent buildErrorReport(String errMsg) {
        // Packs a platform ordinal, the splash event type, the code -100 and errMsg into an ad
        // JSON, then builds an ordinary report from it.
        JSONObject info1 = new JSONObject();
        JsonUtils.putJsonValue(info1, StringDecoder.jpegQuality(""), Constants.Platform.AD_FEEDBACK_NATIVE.ordinal());
        JsonUtils.putJsonValue(info1, StringDecoder.jpegQuality(""), EventReporter.TYPE_SPLASH);
        JsonUtils.putJsonValue(info1, StringDecoder.jpegQuality(""), -100);
        JsonUtils.putJsonValue(info1, StringDecoder.jpegQuality(""), errMsg);

        return buildReport(info1);
    }

    /**
     * delete already sent reports from database.
     */
    private void removeSentBatch() {
        // Only events copied into batch are removed from pendingReports and the store, so events
        // enqueued during the upload stay pending.
        if (batch.isEmpty()) {
            return;
        }

        if (pendingReports != null) {
            pendingReports.removeAll(batch);
        }

        if (reporter != null) {
            reporter.deleteRecords(batch);
        }

        batch.clear();
    }

    /**
     * send batch reports to server  when reports count == count.
     */
    private synchronized void sendBatch(String serverUrl) {
        try {
            if (pendingReports == null || pendingReports.isEmpty() || sending.get()) {
                return;
            }
            sending.set(true);

            //get report from queue according to count limits
            Iterator<AdEvent> iterator = pendingReports.iterator();
            // Copies without removing, so events leave pendingReports only in removeSentBatch
            // after success; with batchSize 3 and 5 pending, the first 3 go into batch.
            for (int i = 0; i < batchSize.get(); i++) {
                if (iterator.hasNext()) {
                    batch.add(iterator.next());
                }
            }

            if (batch.isEmpty()) {
                return;
            }

            //report url doesn't exists, return directly.
            if (TextUtils.isEmpty(serverUrl)) {
                return;
            }

            // A null payload stops the upload before any request is made.
            byte[] data = RequestParams.buildEventPayload(serverUrl, batch);

            if (data == null) {
                return;
            }

            ByteArrayBody body = new ByteArrayBody(data);
            NetworkOptions options = RequestParamsFactory.createParams();

            //发送上传
            RequestFactory.fetchSecondary()
                    .setUrl(serverUrl)
                    .setBody(body)
                    .setOptions(options)
                    .setConnectTimeout(50000)
                    .setReadTimeout(100000)
                    .setCallback(this)
                    .execute();
        } catch (Exception e) {
            // Clears the flag so a later call can try again; batch is left as it is here.
            sending.set(false);
        }
    }

    @Override
    public void onSuccess(HttpResponse response) {
        // Runs before the flag is cleared, so the next sendBatch does not pick up the same events
        // again.
        removeSentBatch();
        sending.set(false);

        // Keeps draining only while at least a full batch is pending; a partial batch waits for
        // FlushTask or the next enqueue.
        if (pendingReports.size() < batchSize.get()) {
            return;
        }

        if (AdContextUtils.isNetworkAvailable(AppContext.getApplication())) {
            //get batch url
            String url = getServerUrl();

            //sendBatch reports to server in batch
            sendBatch(url);
        }
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        Logger.debug(StringDecoder.jpegQuality("") + msg);
        // The events stay in pendingReports and the store, so the next attempt sends them again.
        batch.clear();
        sending.set(false);
    }

    /**
     * The first call fixes config for the life of the instance, and later calls ignore adEntity.
     */
    public Size2 getConfig(AdData adEntity) {
        if (config == null) {
            if (adEntity != null && adEntity.getSize() != null) {
                config = adEntity.getSize();
            } else {
                config = SdkConfigHolder.getAdConfig().getDefaultSize();
            }
        }
        return config;
    }

    /**
     * Does nothing when the ad has no size or the cached height is 0; otherwise it schedules
     * FlushTask every height seconds, the first run after one period, and each call adds another
     * task.
     */
    public synchronized void scheduleFlush(AdData adEntity) {
        if (adEntity.getSize() == null) {
            return;
        }
        config = getConfig(adEntity);
        if (config.getHeight() == 0) {
            return;
        }
        ScheduledExecutors.scheduleWithFixedDelay(new FlushTask(), config.getHeight(), config.getHeight(), TimeUnit.SECONDS);
    }

    public static class SingletonHolder {
        public static final ReportManager INSTANCE = new ReportManager();

        public static ReportManager getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Sends each URL as its own request on an executor thread; responses reach this instance's
     * onSuccess and onFailure, the same handlers batch uploads use.
     */
    public void sendUrls(String[] url) {
        if (url == null || url.length == 0) {
            return;
        }

        ScheduledExecutors.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    NetworkOptions options = RequestParamsFactory.createParams();
                    for (int i = 0; i < url.length; i++) {
                        RequestFactory.fetchSecondary()
                                .setUrl(url[i])
                                .setOptions(options)
                                .setConnectTimeout(50000)
                                .setReadTimeout(100000)
                                .setCallback(ReportManager.this)
                                .execute();
                    }
                } catch (Exception e) {
                    Logger.error(e.getMessage());
                }
            }
        });
    }

    /**
     * report
     */
    public void report(final JSONObject info) {
        // Building and enqueuing run off the caller's thread, and the server URL is read again for
        // each report.
        ScheduledExecutors.execute(new Runnable() {
            @Override
            public void run() {
                String message = StringDecoder.jpegQuality("") + String.valueOf(info);
                enqueueReport(createReport(info), getServerUrl());
            }
        });
    }

    /**
     * Sends whatever is pending, even fewer events than batchSize, so a partial batch still goes
     * out.
     */
    public class FlushTask implements Runnable {

        @Override
        public void run() {
            // Relies on init or enqueueReport having already created pendingReports.
            if (pendingReports.isEmpty()) {
                return;
            }
            Logger.debug(StringDecoder.jpegQuality(""));
            ReportManager.this.sendBatch(getServerUrl());
        }
    }

    /**
     * Run once by init; reloads stored events into the queues when the database helper exists.
     */
    public class RetryTask implements Runnable {

        @Override
        public void run() {
            if (reporter == null) {
                return;
            }
            initQueues();

        }
    }
}
