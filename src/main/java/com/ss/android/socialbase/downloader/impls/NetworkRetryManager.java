/*
 * Schedules automatic retries for failed downloads and wakes them again when connectivity or app
 * visibility changes. handleFailure creates or reuses a per-task RetryState in states, marks it
 * enabled and counts it in activeRetryCount. It then either hands the delay to the static
 * RetryListener or posts a delayed main-thread message whose what is the task id. Network,
 * foreground, background and network-lost events go through sendRetryMessage as what-0 messages.
 * handleMessage turns both kinds into executor work that ends in retryDownload. retryDownload
 * disables the state, reads the task's current status and drops the state, restarts the task, or
 * feeds it back into handleFailure.
 */
package com.ss.android.socialbase.downloader.impls;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;

import com.ss.android.socialbase.downloader.app.AppStatusManager;
import com.ss.android.socialbase.downloader.setting.ConfigManager;
import com.ss.android.socialbase.downloader.constants.DownloadConstants;
import com.ss.android.socialbase.downloader.downloader.DownloadConnectionFactory;
import com.ss.android.socialbase.downloader.downloader.DownloadInfoListHandler;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.downloader.ReserveWifiStatusListener;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.exception.DownloadOutOfSpaceException;
import com.ss.android.socialbase.downloader.logging.DownloadLogger;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.util.DownloadUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

import app.adapter.list.bind.StringDecoder;

/**
 * 网络丢失重试管理器
 */
public class NetworkRetryManager implements Handler.Callback,
        AppStatusManager.AppStatusChangeListener {

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile NetworkRetryManager instance;
    private final Context context;
    private ConnectivityManager connectivityManager;
    /**
     * Taken from DownloadUtils.isMainProcess(); in handleFailure it decides whether a resumable
     * state advances its own count, time and interval when the listener is told.
     */
    private final boolean networkCallbackEnabled;
    /**
     * Static and read by createState when a state is first built, so a listener set later does not
     * make existing states resumable.
     */
    private static RetryListener listener;
    /**
     * Runs on the main looper with this as callback; message what 0 means a batch retry, any other
     * what is a task id to retry.
     */
    private final Handler handler;
    /**
     * Retry states keyed by task id; most reads and writes lock on this array itself.
     */
    private final SparseArray<RetryState> states;

    /**
     * Number of states whose enabled flag is set; raised only on a false-to-true change in
     * handleFailure, lowered in retryDownload and clamped at 0, and both dispatch paths return
     * early while it is 0.
     */
    private int activeRetryCount = 0;
    /**
     * Time of the last accepted event in sendRetryMessage, used for its 10-second throttle.
     */
    private long lastRetryDispatchTime;

    public static void setRetryListener(RetryListener retryListener) {
        listener = retryListener;
    }

    public static NetworkRetryManager getInstance() {
        if (instance == null) {
            synchronized (NetworkRetryManager.class) {
                if (instance == null) {
                    instance = new NetworkRetryManager();
                }
            }
        }
        return instance;
    }

    /**
     * 构造函数，初始化失败状态集合和网络状态监听
     */
    public NetworkRetryManager() {
        states = new SparseArray<>();
        // Messages are handled by handleMessage of this same object on the main thread.
        handler = new Handler(Looper.getMainLooper(), this);
        context = DownloadConnectionFactory.getAppContext();
        registerNetworkCallback2();
        networkCallbackEnabled = DownloadUtils.isMainProcess();
        // Lets onAppForeground and onAppBackground turn app visibility changes into retry events.
        AppStatusManager.getInstance().registerListener(this);
    }

    /**
     * Registers a connectivity callback only when the global config value equals 1 and the API
     * level is 21 or higher, doing the system call on the executor. Any exception is printed and
     * ignored; getNetworkType fetches the ConnectivityManager itself if this never ran.
     */
    private void registerNetworkCallback2() {
        int intValue = ConfigManager.obtainGlobal().optInt(StringDecoder.decode(""), 0);
        if (intValue != 1) { // 1表示开启网络检测
            return;
        }
        DownloadConnectionFactory.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (context != null) {
                        if (Build.VERSION.SDK_INT >= 21) {
                            connectivityManager = (ConnectivityManager)
                                    context.getApplicationContext().getSystemService(StringDecoder.decode(""));
                            connectivityManager.registerNetworkCallback(
                                    new NetworkRequest.Builder().build(),
                                    new ConnectivityManager.NetworkCallback() {
                                        @Override
                                        public void onAvailable(Network network) {
                                            DownloadLogger.debug(StringDecoder.decode(""),
                                                    StringDecoder.decode(""));
                                            // Event 1 is sent with debounce set, so it bypasses
                                            // the 10-second throttle and replaces any pending
                                            // batch message.
                                            sendRetryMessage(1, true);
                                        }
                                    }
                            );
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onAppBackground() {
        // Event 3, throttled: dropped if another event was accepted within the last 10 seconds.
        sendRetryMessage(3, false);
    }

    public void onNetworkChanged() {
        sendRetryMessage(5, false);
    }

    /**
     * Maps connectivity to 0 for none or not connected, 2 for Wi-Fi and 1 for any other connected
     * type; any exception is reported as 0, which makes retryTasks skip the batch.
     */
    private int getNetworkType() {
        try {
            if (connectivityManager == null) {
                connectivityManager = (ConnectivityManager) context.getApplicationContext()
                        .getSystemService(StringDecoder.decode(""));
            }
            NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
            if (netInfo == null || !netInfo.isConnected()) {
                return 0;
            }
            if (netInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                return 2;
            }
            return 1;
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public void onAppForeground() {
        sendRetryMessage(4, false);
    }

    /**
     * Only tasks whose MIME type equals a non-empty TARGET_MIME_TYPE are considered. handleFailure
     * then ignores tasks without a failed exception. The Wi-Fi flag is set when the task is
     * Wi-Fi-only or reserved for Wi-Fi while paused.
     */
    public void onTaskAdded(DownloadInfo downloadInfo) {
        if (downloadInfo != null && !TextUtils.isEmpty(DownloadConstants.TARGET_MIME_TYPE)
                && DownloadConstants.TARGET_MIME_TYPE.equals(downloadInfo.getMimeType())) {
            boolean wifi = downloadInfo.isOnlyWifi() || downloadInfo.isPauseReserveOnWifi();
            handleFailure(downloadInfo, wifi, getNetworkType());
        }
    }

    public void onNetworkLost() {
        // Event 2 is debounced like event 1, so losing the network also resets intervals on the
        // next batch.
        sendRetryMessage(2, true);
    }

    /**
     * 处理可重试的失败任务
     *
     * @param downloadInfo       下载信息
     * @param wifi               是否需要Wi-Fi
     * @param currentNetworkType 当前网络类型
     */
    private void handleFailure(DownloadInfo downloadInfo, boolean wifi, int currentNetworkType) {
        // Nothing is scheduled for a task that has no recorded failure.
        BaseException failedException = downloadInfo.getFailedException();
        if (failedException == null) {
            return;
        }
        RetryState state = getState(downloadInfo.getId());
        // A count equal to maxRetryCount still passes here, while shouldRetryNow stops at
        // greater-or-equal. With the default 60, a count of 60 can still be scheduled but is
        // skipped by batch events.
        if (state.retryScheduleCount > state.maxRetryCount) {
            DownloadLogger.warn(StringDecoder.decode(""), StringDecoder.decode("")
                    + state.taskId + StringDecoder.decode("")
                    + state.retryScheduleCount + StringDecoder.decode("")
                    + state.maxRetryCount);
            return;
        }
        int errorCode = failedException.getErrorCode();
        // Retryable or network exceptions, or a paused Wi-Fi reservation, qualify directly;
        // otherwise the error code must be in the task's configured allow-list.
        boolean allowNetworkRetry =
                DownloadUtils.isRetryableException(failedException)
                        || DownloadUtils.isNetworkError(failedException) || (downloadInfo.statusInPause()
                        && downloadInfo.isPauseReserveOnWifi());
        if (allowNetworkRetry || isRetryableError(state, errorCode)) {
            if (!allowNetworkRetry) {
                DownloadLogger.info(StringDecoder.decode(""),
                        StringDecoder.decode("")
                                + state.taskId + StringDecoder.decode("")
                                + errorCode);
            }
            state.reserveOnWifi = wifi;
            // The flag and the counter change together under the same lock retryDownload uses, so
            // the counter matches the number of enabled states.
            synchronized (states) {
                if (!state.enabled) {
                    state.enabled = true;
                    activeRetryCount++;
                }
            }
            // Read before any change below, so with the default 60-second interval the first delay
            // handed out is 60000 ms.
            int intervalMillis = state.getCurrentInterval();
            DownloadLogger.info(StringDecoder.decode(""),
                    StringDecoder.decode("")
                            + state.taskId + StringDecoder.decode("")
                            + intervalMillis + StringDecoder.decode("")
                            + activeRetryCount);
            // Resumable states post no handler message; only the listener learns the delay. With
            // no network the stored interval goes back to base after the delay was read. With base
            // 60000 and increment 60000, a 180000 interval resets to 60000 and, in the main
            // process, then grows to 120000.
            if (state.resumable) {
                if (currentNetworkType == 0) {
                    state.resetInterval();
                }
                if (listener != null) {
                    listener.onRetryScheduled(downloadInfo, intervalMillis,
                            wifi, currentNetworkType);
                }
                if (networkCallbackEnabled) {
                    state.setLastRetryTime(System.currentTimeMillis());
                    state.incrementRetryCount();
                    state.increaseInterval();
                }
            } else if (!wifi) {
                handler.removeMessages(downloadInfo.getId());
                handler.sendEmptyMessageDelayed(downloadInfo.getId(), intervalMillis);
            }
        }
    }

    /**
     * Debounced events always pass, restart the 10-second window and replace any pending what-0
     * message. Other events inside the window are dropped. The flag travels in arg2 and becomes
     * the reset argument of retryTasks. Every accepted event is delivered after 2 seconds.
     */
    private void sendRetryMessage(int eventType, boolean debounce) {
        if (activeRetryCount <= 0) {
            return;
        }
        long currentTime = System.currentTimeMillis();
        synchronized (this) {
            if (!debounce && currentTime - lastRetryDispatchTime < 10000L) {
                return;
            }
            lastRetryDispatchTime = currentTime;
        }
        DownloadLogger.info(StringDecoder.decode(""),
                StringDecoder.decode("")
                        + eventType + StringDecoder.decode("") + debounce
                        + StringDecoder.decode(""));
        if (debounce) {
            handler.removeMessages(0);
        }
        Message message = Message.obtain();
        message.what = 0;
        message.arg1 = eventType;
        message.arg2 = debounce ? 1 : 0;
        handler.sendMessageDelayed(message, 2000L);
    }

    /**
     * Runs on the executor with preserveBackoff set, so a successful retry from here also grows
     * the interval.
     */
    public void onRetryRequested(final int taskId) {
        DownloadConnectionFactory.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    retryDownload(taskId, getNetworkType(), true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public boolean handleMessage(Message message) {
        // What 0 carries an event type and debounce flag; any other what is the task id that
        // handleFailure posted.
        if (message.what == 0) {
            int eventType = message.arg1;
            boolean debounce = message.arg2 == 1;
            retryTasks(eventType, debounce);
        } else {
            DownloadLogger.info(StringDecoder.decode(""),
                    StringDecoder.decode("") + message.what);
            onRetryRequested(message.what);
        }
        return true;
    }

    /**
     * Runs on the executor and does nothing without active states or without a network. Matching
     * states are collected under the lock and retried after it is released, because retryDownload
     * takes the same lock and may call back into handleFailure. Exceptions are swallowed.
     */
    private void retryTasks(final int eventType, final boolean reset) {
        DownloadConnectionFactory.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (activeRetryCount <= 0) {
                        return;
                    }
                    int networkType = getNetworkType();
                    if (networkType == 0) {
                        return;
                    }
                    DownloadLogger.info(StringDecoder.decode(""),
                            StringDecoder.decode("")
                                    + activeRetryCount);
                    long currentTime = System.currentTimeMillis();
                    List<RetryState> activeStates = new ArrayList<>();
                    synchronized (states) {
                        for (int index = 0; index < states.size(); index++) {
                            RetryState state = states.valueAt(index);
                            if (state != null && state.shouldRetryNow(currentTime, eventType, networkType, reset)) {
                                // A debounced event puts the interval back to its base before the
                                // retry.
                                if (reset) {
                                    state.resetInterval();
                                }
                                activeStates.add(state);
                            }
                        }
                    }
                    if (activeStates.size() > 0) {
                        for (RetryState state : activeStates) {
                            retryDownload(state.taskId, networkType, false);
                        }
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * 移除指定状态
     *
     * @param taskId 任务 ID
     */
    private void removeState(int taskId) {
        synchronized (states) {
            states.remove(taskId);
        }
    }

    /**
     * 构建状态
     *
     * @param taskId 任务 ID
     * @return 构建的状态
     */
    private RetryState createState(int taskId) {
        // Builds a state from per-task config. Count, interval and increment default to 60, and
        // the latter two are configured in seconds and multiplied by 1000 here. Resumable also
        // needs API 21, a listener already set and a config flag of 1. An interval of 2 becomes
        // 2000 ms, which RetryState raises to 3000.
        int max;
        int interval;
        int increment;
        int requiredNetworkType;
        boolean resumable;
        int[] allowedErrorCodes;
        ConfigManager configManager = ConfigManager.obtain(taskId);
        requiredNetworkType = configManager.optInt(StringDecoder.decode(""), 0);
        JSONObject extra = configManager.optJSONObject(StringDecoder.decode(""));
        if (extra != null) {
            max = extra.optInt(StringDecoder.decode(""), 60);
            interval = extra.optInt(StringDecoder.decode(""), 60);
            increment = extra.optInt(StringDecoder.decode(""), 60);
            resumable = Build.VERSION.SDK_INT >= 21 && listener != null
                    && extra.optInt(StringDecoder.decode(""), 0) == 1;
            String codeString = extra.optString(StringDecoder.decode(""));
            allowedErrorCodes = parseErrorCodes(codeString);
        } else {
            max = 60;
            interval = 60;
            increment = 60;
            resumable = false;
            allowedErrorCodes = null;
        }
        RetryState state = new RetryState(taskId, requiredNetworkType, max,
                interval * 1000, increment * 1000, resumable, allowedErrorCodes);
        return state;
    }

    /**
     * 获取任务的重试状态，不存在时创建
     *
     * @param taskId 任务 ID
     * @return 重试状态
     */
    private RetryState getState(int taskId) {
        // A first unlocked read avoids locking for known tasks; a miss re-checks under the lock,
        // so concurrent callers end up sharing one state.
        RetryState state = states.get(taskId);
        if (state == null) {
            synchronized (states) {
                state = states.get(taskId);
                if (state == null) {
                    state = createState(taskId);
                }
                states.put(taskId, state);
            }
        }
        return state;
    }

    /**
     * 重试下载
     *
     * @param taskId          任务 ID
     * @param currentNetwork  当前网络类型
     * @param preserveBackoff 是否增加重试间隔
     */
    private void retryDownload(int taskId, int currentNetwork, boolean preserveBackoff) {
        // Nothing can be retried without an application context.
        Context context = this.context;
        if (context == null) {
            return;
        }
        RetryState state;
        // Disabling first keeps a batch event from picking the same task again while it is being
        // handled; handleFailure may re-enable it below.
        synchronized (states) {
            state = states.get(taskId);
            if (state == null) {
                return;
            }
            if (state.enabled) {
                state.enabled = false;
                if (--activeRetryCount < 0) {
                    activeRetryCount = 0;
                }
            }
        }
        DownloadLogger.info(StringDecoder.decode("")
                , StringDecoder.decode("")
                        + taskId + StringDecoder.decode("") + state.retryScheduleCount
                        + StringDecoder.decode("") + activeRetryCount);

        // A task the downloader no longer knows has its state dropped.
        DownloadInfo downloadInfo = Downloader.getInstance(context).getDownloadInfo(taskId);
        if (downloadInfo == null) {
            removeState(taskId);
            return;
        }
        DownloadLogger.error(StringDecoder.decode("")
                , StringDecoder.decode("") + taskId);
        // The switch uses the real status. For -3 and -4 the state is dropped. -2 falls through
        // only when the task is reserved for Wi-Fi while paused. -5 and that -2 case notify
        // listeners and drop the state. -1 is retried. Any other status keeps the state but leaves
        // it disabled.
        int status = downloadInfo.getRealStatus();
        switch (status) {
            case -3:
            case -4:
                removeState(taskId);
                break;
            case -2:
                if (!downloadInfo.isPauseReserveOnWifi()) {
                    break;
                }
            case -5:
                // 暂停中的Wi-Fi预约任务需要发送状态反馈
                if (status == -2) {
                    ReserveWifiStatusListener wifiListener = Downloader.getInstance(DownloadConnectionFactory.getAppContext())
                            .getReserveWifiStatusListener();
                    if (wifiListener != null) {
                        wifiListener.onStatusChanged(downloadInfo, 4, 3);
                    }
                }
                DownloadInfoListHandler wifiUpdateListener = DownloadConnectionFactory.getDownloadListHandler();
                if (wifiUpdateListener != null) {
                    wifiUpdateListener.handle(Collections.singletonList(downloadInfo), 3);
                }
                removeState(taskId);
                break;
            case -1:
                boolean shouldRetry;
                // With no network, a non-resumable state just stays disabled. A resumable one is
                // counted and goes back to handleFailure, which resets its interval.
                if (currentNetwork == 0) {
                    if (!state.resumable) {
                        break;
                    }
                    shouldRetry = false;
                } else {
                    shouldRetry = true;
                }
                BaseException baseException = downloadInfo.getFailedException();
                // When connected, only a retryable exception brings in the disk-space check; any
                // other failure is retried right away.
                if (shouldRetry && DownloadUtils.isRetryableException(baseException)) {
                    shouldRetry = shouldRetry(downloadInfo, baseException);
                }
                // The count grows whether the task restarts now or is rescheduled, so both paths
                // move toward maxRetryCount.
                state.incrementRetryCount();
                if (shouldRetry) {
                    DownloadLogger.info(StringDecoder.decode(""),
                            StringDecoder.decode("") + state.taskId);
                    state.setLastRetryTime(System.currentTimeMillis());
                    // Only timer- or listener-driven retries through onRetryRequested grow the
                    // interval; batch event retries leave it as is.
                    if (preserveBackoff) {
                        state.increaseInterval();
                    }
                    downloadInfo.setRetryScheduleCount(state.retryScheduleCount);
                    // Restart happens only if the plain status is also -1, even though the real
                    // status was already checked.
                    if (downloadInfo.getStatus() == -1) {
                        Downloader.getInstance(context).restart(downloadInfo.getId());
                    }
                } else {
                    if (preserveBackoff) {
                        state.increaseInterval();
                    }
                    // Not retrying now sends the task back through handleFailure, which re-enables
                    // the state and schedules the next attempt.
                    boolean shouldReserveOnWifi = downloadInfo.isOnlyWifi() || downloadInfo.isPauseReserveOnWifi();
                    handleFailure(downloadInfo, shouldReserveOnWifi, currentNetwork);
                }
                break;
            default:
        }
    }

    /**
     * 判断错误是否可重试
     *
     * @param state     重试状态
     * @param errorCode 错误码
     * @return 是否可重试
     */
    private boolean isRetryableError(RetryState state, int errorCode) {
        // A null or empty allow-list matches no error code.
        int[] array = state.allowedErrorCodes;
        if (array != null && array.length != 0) {
            for (int code : array) {
                if (code == errorCode) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 解析错误码字符串
     *
     * @param codesString 错误码字符串
     * @return 错误码数组
     */
    private int[] parseErrorCodes(String codesString) {
        // Splits on a configured separator; if any entry fails to parse as an int, the whole list
        // becomes null.
        if (TextUtils.isEmpty(codesString)) {
            return null;
        }
        try {
            String[] protocolKeys = codesString.split(StringDecoder.decode(""));
            if (protocolKeys.length <= 0) {
                return null;
            }
            int[] result = new int[protocolKeys.length];
            for (int index = 0; index < protocolKeys.length; index++) {
                result[index] = Integer.parseInt(protocolKeys[index]);
            }
            return result;
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * 判断是否应重试下载
     *
     * @param downloadInfo  下载信息
     * @param baseException 基础异常
     * @return 是否重试
     */
    private boolean shouldRetry(DownloadInfo downloadInfo, BaseException baseException) {
        // Available space stays 0 if the query throws. The needed bytes come from an out-of-space
        // exception, or else total minus current bytes. Enough space allows the retry. Otherwise a
        // per-task flag other than 1 refuses it.
        long availableBytes = 0;
        try {
            availableBytes = DownloadUtils.getAvailableBytes(
                    downloadInfo.getTempPath());
        } catch (BaseException e) {
            e.printStackTrace();
        }
        long requiredBytes;
        if (baseException instanceof DownloadOutOfSpaceException) {
            requiredBytes = ((DownloadOutOfSpaceException)
                    baseException).getRequiredSpaceBytes();
        } else {
            requiredBytes = downloadInfo.getTotalBytes() - downloadInfo.getCurBytes();
        }
        if (availableBytes < requiredBytes) {
            ConfigManager configManager = ConfigManager.obtain(downloadInfo.getId());
            if (configManager.optInt(StringDecoder.decode(""), 0)
                    != 1) {
                return false;
            }
            // With some space free, only the reserve is checked, not the needed bytes. A 100 MB
            // reserve with 150 MB free leaves 50 MB and retries; with 80 MB free it leaves -20 MB
            // and refuses. A reserve of 0 or less always retries.
            if (availableBytes > 0) {
                int reserveMb = configManager.optInt(StringDecoder.decode(""),
                        100);
                if (reserveMb > 0) {
                    // Long arithmetic keeps large megabyte values from overflowing int.
                    long reserveBytes = reserveMb * 1024L * 1024L;
                    long remainingBytes = availableBytes - reserveBytes;
                    DownloadLogger.info(StringDecoder.decode(""),
                            StringDecoder.decode("")
                                    + DownloadUtils.bytesToMegabytes(availableBytes)
                                    + StringDecoder.decode("") + reserveMb
                                    + StringDecoder.decode("")
                                    + DownloadUtils.bytesToMegabytes(remainingBytes)
                                    + StringDecoder.decode(""));
                    if (remainingBytes <= 0) {
                        DownloadLogger.warn(StringDecoder.decode(""),
                                StringDecoder.decode(""));
                        return false;
                    }
                }
                return true;
            } else if (configManager.optInt(StringDecoder.decode(""),
                    0) == 1) {
                return true;
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * 重试监听器接口
     */
    public interface RetryListener {
        /**
         * Called from handleFailure for resumable states with the current delay, the Wi-Fi flag
         * and the 0/1/2 network type. This class posts no timer of its own for such tasks.
         */
        void onRetryScheduled(DownloadInfo downloadInfo,
                              long delayMillis, boolean reserveOnWifi,
                              int currentNetworkType);
    }

    /**
     * 重试状态类
     */
    public static class RetryState {
        /**
         * Per-task retry bookkeeping; final fields come from config at creation, the mutable ones
         * change as retries are scheduled and run.
         */
        public final int taskId;
        /**
         * Compared against the event type in shouldRetryNow: events numbered above it never
         * trigger a batch retry.
         */
        public final int requiredNetworkType;
        public final int maxRetryCount;
        public final int retryIntervalMillis;
        public final int retryIncrementMillis;
        public final boolean resumable;
        public final int[] allowedErrorCodes;
        /**
         * The delay used for the next scheduled retry; starts at the base interval and grows by
         * the increment.
         */
        public int currentIntervalMillis;
        public int retryScheduleCount;
        public boolean reserveOnWifi;
        /**
         * True while the task counts in activeRetryCount and is eligible for batch events.
         */
        public boolean enabled;
        public long lastRetryTime;

        public RetryState(int taskId, int minCount, int maxCount,
                          int interval, int increment, boolean resumable, int[] allowedCodes) {
            // Floors of 3000 ms for the interval and 5000 ms for the increment apply after the
            // seconds-to-milliseconds conversion in createState.
            if (interval < 3000) {
                interval = 3000;
            }
            if (increment < 5000) {
                increment = 5000;
            }
            this.taskId = taskId;
            requiredNetworkType = minCount;
            maxRetryCount = maxCount;
            retryIntervalMillis = interval;
            retryIncrementMillis = increment;
            this.resumable = resumable;
            allowedErrorCodes = allowedCodes;
            currentIntervalMillis = interval;
        }

        /**
         * 重置重试间隔
         */
        public void resetInterval() {
            currentIntervalMillis = retryIntervalMillis;
        }

        /**
         * 获取当前重试间隔
         *
         * @return 当前间隔毫秒
         */
        public int getCurrentInterval() {
            return currentIntervalMillis;
        }

        /**
         * 判断是否需要立即重试
         *
         * @param currentTime   当前时间
         * @param event         触发事件类型
         * @param currentType   当前网络类型
         * @param forceTriggers 是否强制触发
         * @return 是否重试
         */
        public boolean shouldRetryNow(long currentTime, int event, int currentType, boolean forceTriggers) {
            // A state must be enabled, have an event number no higher than requiredNetworkType and
            // a count below the maximum. With the default requiredNetworkType of 0, every event (1
            // to 5) is rejected. A value of 3 accepts events 1, 2 and 3 but not 4 or 5.
            if (!enabled) {
                DownloadLogger.info(StringDecoder.decode(""),
                        StringDecoder.decode(""));
                return false;
            }
            if (requiredNetworkType < event) {
                return false;
            }
            if (retryScheduleCount >= maxRetryCount) {
                return false;
            }
            // 仅Wi-Fi时要求当前为Wi-Fi；不是强制触发时检查重试间隔
            return !reserveOnWifi || currentType == 2 ? forceTriggers
                    || currentTime - lastRetryTime >= retryIntervalMillis : false;
        }

        /**
         * 增加重试次数
         */
        public synchronized void incrementRetryCount() {
            // Synchronized because count, interval and time are updated from both the main thread
            // and executor threads.
            retryScheduleCount++;
        }

        /**
         * 增加重试间隔
         */
        public synchronized void increaseInterval() {
            currentIntervalMillis += retryIncrementMillis;
        }

        /**
         * 设置上次重试时间
         *
         * @param time 时间戳
         */
        public synchronized void setLastRetryTime(long time) {
            lastRetryTime = time;
        }
    }
}
