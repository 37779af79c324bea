/*
 * Builds JSON monitoring records about downloads and delivers them to up to three sinks: the
 * task's DownloadDepend and MonitorDepend, the process-wide MonitorSender from
 * DownloadConnectionFactory, and the per-download event recorder of the download settings.
 * reportDownloadStatus checks a status against built-in and extra monitored statuses, then passes
 * it to reportToDepend and reportToMonitor, which both start from the common payload built by
 * buildMonitorJson. reportHttpError and reportFileSegment (reached through reportDownloadResult
 * and reportDownloadEvent) build request-level payloads from URL parts, an error code and timing,
 * and route them by a report mode: 1 sends, 2 records, 3 does both. All methods are static, and
 * most failures are caught and printed rather than thrown to the caller.
 */
package com.ss.android.socialbase.downloader.monitor;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.ss.android.socialbase.downloader.setting.ConfigManager;
import com.ss.android.socialbase.downloader.constants.DownloadStatus;
import com.ss.android.socialbase.downloader.depend.DownloadDepend;
import com.ss.android.socialbase.downloader.depend.MonitorDepend;
import com.ss.android.socialbase.downloader.depend.MonitorStatusDepend;
import com.ss.android.socialbase.downloader.downloader.DownloadConnectionFactory;
import com.ss.android.socialbase.downloader.downloader.DownloadEnvInfo;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.exception.MonitorException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.DownloadTask;
import com.ss.android.socialbase.downloader.network.DefaultHttpRequest;
import com.ss.android.socialbase.downloader.network.ExtendedResponse;
import com.ss.android.socialbase.downloader.network.HttpConnection;
import com.ss.android.socialbase.downloader.network.HttpResponse;
import com.ss.android.socialbase.downloader.segment.Segment;
import com.ss.android.socialbase.downloader.util.DownloadUtils;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import app.adapter.list.bind.StringDecoder;

public class DownloadMonitor {

    /**
     * A status is reported when DownloadStatus marks it as a monitor status, or when it appears in
     * the download's extra monitor statuses, or, failing both, in the statuses a
     * MonitorStatusDepend asks for. A null task or info returns silently. The DownloadDepend
     * callback runs in its own try, so a throwing callback still lets both report paths run;
     * anything else thrown is printed and dropped.
     */
    public static void reportDownloadStatus(DownloadTask downloadTask, BaseException exception, int status) {
        boolean containsStatus;
        if (downloadTask == null) {
            return;
        }
        try {
            DownloadInfo downloadInfo = downloadTask.getDownloadInfo();
            if (downloadInfo == null) {
                return;
            }
            MonitorDepend monitorDepend = downloadTask.getMonitorDepend();
            if (DownloadStatus.isMonitorStatus(status)) {
                containsStatus = true;
            } else {
                containsStatus = containsStatus(downloadInfo.getExtraMonitorStatus(), status);
                if (!containsStatus && monitorDepend != null && (monitorDepend instanceof MonitorStatusDepend)) {
                    containsStatus = containsStatus(((MonitorStatusDepend) monitorDepend).getMonitorStatus(), status);
                }
            }
            if (containsStatus) {
                try {
                    DownloadDepend depend = downloadTask.getDepend();
                    if (depend != null) {
                        depend.onMonitorStatus(downloadInfo, exception, status);
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                }
                // The task's own MonitorDepend is reported first, then the global sender;
                // reportToMonitor applies its own extra gate on the SDK monitor flag and a
                // non-empty scene on the info.
                reportToDepend(monitorDepend, downloadInfo, exception, status);
                reportToMonitor(DownloadConnectionFactory.getMonitorSender(), downloadInfo, exception, status);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Linear scan that returns on the first match; a null or empty array yields false, and
     * duplicate entries change nothing. Example: statuses {-3, -1} with status -1 returns true on
     * the second element.
     */
    public static boolean containsStatus(int[] statuses, int status) {
        if (statuses == null || statuses.length <= 0) {
            return false;
        }
        for (int index = 0; index < statuses.length; index++) {
            if (status == statuses[index]) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds the common payload with the depend's scene, substituting a fixed default scene when
     * the depend returns null or empty, and always hands the depend an object by falling back to a
     * new JSONObject if building gave null. Any throwable, including one from the depend's own
     * sendMonitorLog, is silently discarded.
     */
    public static void reportToDepend(MonitorDepend monitorDepend, DownloadInfo downloadInfo, BaseException baseException, int status) {
        if (monitorDepend == null) {
            return;
        }
        try {
            String scene = monitorDepend.getMonitorScene();
            JSONObject monitorJson = buildMonitorJson(TextUtils.isEmpty(scene) ? StringDecoder.jpegQuality("") : scene, downloadInfo, baseException, status);
            if (monitorJson == null) {
                monitorJson = new JSONObject();
            }
            monitorDepend.sendMonitorLog(monitorJson);
        } catch (Throwable t) {
        }
    }

    /**
     * Requires a registered sender, the info's SDK monitor flag and a non-empty scene on the info
     * itself; unlike reportToDepend there is no default scene, so a download without a scene is
     * never reported here.
     */
    public static void reportToMonitor(MonitorSender monitorSender, DownloadInfo downloadInfo, BaseException baseException, int status) {
        if (monitorSender == null || !downloadInfo.isNeedSDKMonitor()) {
            return;
        }
        if (TextUtils.isEmpty(downloadInfo.getMonitorScene())) {
            return;
        }
        try {
            JSONObject monitorJson = buildMonitorJson(downloadInfo.getMonitorScene(), downloadInfo, baseException, status);
            if (monitorJson == null) {
                monitorJson = new JSONObject();
            }
            // For status -1 the exception's error code is added under an extra key and a separate
            // event name is used, and putStatusFields is skipped; every other status gets its
            // status name and goes out under a second event name.
            if (status == -1) {
                monitorJson.put(StringDecoder.jpegQuality(""), baseException.getErrorCode());
                monitorSender.sendEvent(StringDecoder.jpegQuality(""), monitorJson, null, null);
                return;
            }
            putStatusFields(status, monitorJson, downloadInfo);
            monitorSender.sendEvent(StringDecoder.jpegQuality(""), monitorJson, null, null);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Maps the statuses -5, -4, -3, -2, 0, 2 and 6 to fixed names and writes the name under one
     * key; any other status writes an empty name rather than leaving the key out. Only -3 adds a
     * field, the download speed, and only when it is zero or more, so a negative speed is omitted.
     * Example: status -3 with speed 1.5 writes the speed and the name; status 7 writes only the
     * empty name.
     */
    public static void putStatusFields(int status, JSONObject json, DownloadInfo downloadInfo) throws JSONException {
        String statusName;
        switch (status) {
            case -5:
                statusName = StringDecoder.jpegQuality("");
                break;
            case -4:
                statusName = StringDecoder.jpegQuality("");
                break;
            case -3:
                statusName = StringDecoder.jpegQuality("");
                double downloadSpeed = downloadInfo.getDownloadSpeed();
                if (downloadSpeed >= 0.0d) {
                    json.put(StringDecoder.jpegQuality(""), downloadSpeed);
                    break;
                }
                break;
            case -2:
                statusName = StringDecoder.jpegQuality("");
                break;
            case 0:
                statusName = StringDecoder.jpegQuality("");
                break;
            case 2:
                statusName = StringDecoder.jpegQuality("");
                break;
            case 6:
                statusName = StringDecoder.jpegQuality("");
                break;
            default:
                statusName = "";
                break;
        }
        json.put(StringDecoder.jpegQuality(""), statusName);
    }

    /**
     * Returns the last two decimal digits of a numeric id as a string, without zero padding.
     * Example: "123457" gives 123457 % 100 = 57, and "5" gives "5". Non-digit input returns empty;
     * TextUtils.isDigitsOnly accepts an empty string, so Long.valueOf then throws, which is caught
     * and also yields empty, as does a value beyond long range or a null id.
     */
    public static String getIdSuffix(String id) {
        try {
            if (TextUtils.isDigitsOnly(id)) {
                return String.valueOf(Long.valueOf(id).longValue() % 100);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Assembles the payload shared by both status report paths: scene, environment identity (app
     * id, device id, its two-digit suffix, version code) and status, then, when downloadInfo is
     * non-null, its download state, and finally the exception's code, message and MonitorException
     * extra info. Booleans are written as 1 or 0 and enums as their ordinal, so reordering those
     * enums changes the reported values. Missing environment info leaves empty strings and version
     * 0. A JSONException stops filling, but the partly filled object is still returned.
     */
    public static JSONObject buildMonitorJson(String scene, DownloadInfo downloadInfo, BaseException baseException, int status) {
        JSONObject json = null;
        try {
            json = new JSONObject();
            DownloadEnvInfo envInfo = DownloadConnectionFactory.getDownloadEnvInfo();
            String deviceId = "";
            String idSuffix = "";
            String appId = "";
            int versionCode = 0;
            if (envInfo != null) {
                deviceId = envInfo.getDeviceId();
                idSuffix = getIdSuffix(deviceId);
                appId = envInfo.getAppId();
                versionCode = envInfo.getVersionCode();
            }
            String extraInfo = "";
            if (baseException != null && (baseException instanceof MonitorException)) {
                extraInfo = ((MonitorException) baseException).getExtraInfo();
            }
            json.put(StringDecoder.jpegQuality(""), scene);
            json.put(StringDecoder.jpegQuality(""), appId);
            json.put(StringDecoder.jpegQuality(""), deviceId);
            json.put(StringDecoder.jpegQuality(""), idSuffix);
            json.put(StringDecoder.jpegQuality(""), versionCode);
            json.put(StringDecoder.jpegQuality(""), status);
            if (downloadInfo != null) {
                // This first download field is a string read from the per-download ConfigManager
                // for this id, not from DownloadInfo itself.
                json.put(StringDecoder.jpegQuality(""), ConfigManager.obtain(downloadInfo.getId()).getString(StringDecoder.jpegQuality("")));
                json.put(StringDecoder.jpegQuality(""), downloadInfo.getId());
                json.put(StringDecoder.jpegQuality(""), downloadInfo.getName());
                json.put(StringDecoder.jpegQuality(""), downloadInfo.getUrl());
                json.put(StringDecoder.jpegQuality(""), downloadInfo.getSavePath());
                json.put(StringDecoder.jpegQuality(""), downloadInfo.getDownloadTime());
                json.put(StringDecoder.jpegQuality(""), downloadInfo.getCurBytes());
                json.put(StringDecoder.jpegQuality(""), downloadInfo.getTotalBytes());
                json.put(StringDecoder.jpegQuality(""), downloadInfo.getNetworkQuality());
                json.put(StringDecoder.jpegQuality(""), downloadInfo.isOnlyWifi() ? 1 : 0);
                json.put(StringDecoder.jpegQuality(""), downloadInfo.isNeedHttpsToHttpRetry() ? 1 : 0);
                json.put(StringDecoder.jpegQuality(""), downloadInfo.isHttpsToHttpRetryUsed() ? 1 : 0);
                json.put(StringDecoder.jpegQuality(""), downloadInfo.getMd5() == null ? "" : downloadInfo.getMd5());
                json.put(StringDecoder.jpegQuality(""), downloadInfo.getChunkCount());
                json.put(StringDecoder.jpegQuality(""), downloadInfo.isForce() ? 1 : 0);
                json.put(StringDecoder.jpegQuality(""), downloadInfo.getRetryCount());
                json.put(StringDecoder.jpegQuality(""), downloadInfo.getCurRetryTime());
                json.put(StringDecoder.jpegQuality(""), downloadInfo.isNeedRetryDelay() ? 1 : 0);
                json.put(StringDecoder.jpegQuality(""), downloadInfo.isNeedReuseFirstConnection() ? 1 : 0);
                json.put(StringDecoder.jpegQuality(""), downloadInfo.isNeedDefaultHttpServiceBackUp() ? 1 : 0);
                json.put(StringDecoder.jpegQuality(""), downloadInfo.getRetryDelayStatus().ordinal());
                json.put(StringDecoder.jpegQuality(""), downloadInfo.isBackUpUrlUsed() ? 1 : 0);
                json.put(StringDecoder.jpegQuality(""), downloadInfo.getByteInvalidRetryStatus().ordinal());
                json.put(StringDecoder.jpegQuality(""), downloadInfo.getAsyncHandleStatus().ordinal());
                json.put(StringDecoder.jpegQuality(""), downloadInfo.isNeedIndependentProcess() ? 1 : 0);
                // Nullable values are replaced by an empty string, and without backup URLs the
                // count is 0 and the index -1, so each of these keys is present whatever the
                // state.
                json.put(StringDecoder.jpegQuality(""), downloadInfo.getHeadConnectionException() != null ? downloadInfo.getHeadConnectionException() : "");
                json.put(StringDecoder.jpegQuality(""), downloadInfo.getExtra() != null ? downloadInfo.getExtra() : "");
                json.put(StringDecoder.jpegQuality(""), downloadInfo.isAddListenerToSameTask() ? 1 : 0);
                json.put(StringDecoder.jpegQuality(""), downloadInfo.getBackUpUrls() != null ? downloadInfo.getBackUpUrls().size() : 0);
                json.put(StringDecoder.jpegQuality(""), downloadInfo.getBackUpUrls() != null ? downloadInfo.getCurBackUpUrlIndex() : -1);
                json.put(StringDecoder.jpegQuality(""), downloadInfo.getForbiddenBackupUrls() != null ? downloadInfo.getForbiddenBackupUrls().toString() : "");
                json.put(StringDecoder.jpegQuality(""), TextUtils.isEmpty(downloadInfo.getTaskId()) ? "" : downloadInfo.getTaskId());
                // URL parsing sits in its own try, so a failure there keeps every field written
                // above. For a URL whose path is /a/b/file.apk, path becomes /a/b/ after removing
                // the last segment file.apk, which is reported on its own.
                try {
                    String url = downloadInfo.getUrl();
                    String host = "";
                    String lastPathSegment = "";
                    String path = "";
                    if (!TextUtils.isEmpty(url)) {
                        Uri parse = Uri.parse(url);
                        host = parse.getHost();
                        path = parse.getPath();
                        lastPathSegment = parse.getLastPathSegment();
                        if (!TextUtils.isEmpty(path) && !TextUtils.isEmpty(lastPathSegment)) {
                            try {
                                path = path.substring(0, path.length() - lastPathSegment.length());
                            } catch (Throwable t) {
                                t.printStackTrace();
                            }
                        }
                    }
                    json.put(StringDecoder.jpegQuality(""), host);
                    json.put(StringDecoder.jpegQuality(""), path);
                    json.put(StringDecoder.jpegQuality(""), lastPathSegment);
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
            json.put(StringDecoder.jpegQuality(""), baseException != null ? baseException.getErrorCode() : 0);
            json.put(StringDecoder.jpegQuality(""), baseException != null ? baseException.getErrorMessage() : "");
            json.put(StringDecoder.jpegQuality(""), extraInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Reports an HTTP request only when the download's ConfigManager gives a positive report mode
     * (default 0 disables it) and url is non-empty. The status code starts at -1 and is read from
     * the response when there is one; if reading the request log from an ExtendedResponse throws,
     * the whole report is abandoned.
     */
    public static void reportHttpError(@Nullable HttpResponse httpResponse, String url, String extraTag, long elapsedTime, String requestName, int requestCode, IOException ioException, DownloadInfo downloadInfo) {
        int statusCode = -1;
        if (downloadInfo == null) {
            return;
        }
        ConfigManager configManager = ConfigManager.obtain(downloadInfo.getId());
        int reportMode = configManager.optInt(StringDecoder.jpegQuality(""), 0);
        if (reportMode > 0) {
            if (TextUtils.isEmpty(url)) {
                return;
            }
            String requestLog = null;
            if (httpResponse != null) {
                try {
                    statusCode = httpResponse.getResponseCode();
                } catch (Throwable t) {
                    t.printStackTrace();
                }
                try {
                    if (httpResponse instanceof ExtendedResponse) {
                        requestLog = ((ExtendedResponse) httpResponse).getRequestLog();
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                    return;
                }
            }
            String extraInfo = "";
            String errorMessage = null;
            try {
                // Any code outside [200, 400), including -1 when there was no response or its code
                // could not be read, is handled as a failure here.
                if (statusCode < 200 || statusCode >= 400) {
                    // a retried download whose last status was not successful is not reported again
                    if (downloadInfo.getCurRetryTime() != 0) {
                        int httpStatusCode = downloadInfo.getHttpStatusCode();
                        if (httpStatusCode < 200 || httpStatusCode >= 400) {
                            return;
                        }
                    }
                    // With a network connection, handleDownloadError is called only for the
                    // BaseException it throws, which supplies the reported code, message and extra
                    // info; if it does not throw, the earlier code stays. Without a connection the
                    // code is forced to 1049, the same value reportFileSegment uses for that case.
                    if (ioException != null) {
                        if (DownloadUtils.isNetworkConnected(DownloadConnectionFactory.getAppContext())) {
                            try {
                                DownloadUtils.handleDownloadError((Throwable) ioException, "");
                            } catch (BaseException e) {
                                statusCode = e.getErrorCode();
                                errorMessage = e.getErrorMessage();
                                if (e instanceof MonitorException) {
                                    extraInfo = ((MonitorException) e).getExtraInfo();
                                }
                            }
                        } else {
                            statusCode = 1049;
                        }
                    }
                }
                // Same split into host, directory path and last segment as in buildMonitorJson,
                // but here a failure drops the whole report through the outer catch.
                Uri parse = Uri.parse(url);
                String host = parse.getHost();
                String path = parse.getPath();
                String lastPathSegment = parse.getLastPathSegment();
                if (!TextUtils.isEmpty(path) && !TextUtils.isEmpty(lastPathSegment)) {
                    try {
                        path = path.substring(0, path.length() - lastPathSegment.length());
                    } catch (Throwable t) {
                    }
                }
                JSONObject json = new JSONObject();
                try {
                    json.put(StringDecoder.jpegQuality(""), configManager.getString(StringDecoder.jpegQuality("")));
                    json.put(StringDecoder.jpegQuality(""), host);
                    json.putOpt(StringDecoder.jpegQuality(""), extraTag);
                    json.putOpt(StringDecoder.jpegQuality(""), requestLog);
                    json.put(StringDecoder.jpegQuality(""), path);
                    json.put(StringDecoder.jpegQuality(""), lastPathSegment);
                    json.put(StringDecoder.jpegQuality(""), requestCode);
                    json.put(StringDecoder.jpegQuality(""), requestName);
                    json.put(StringDecoder.jpegQuality(""), statusCode);
                    json.put(StringDecoder.jpegQuality(""), extraInfo);
                    // The error message is added only when one was obtained, cut by truncateString
                    // to a configurable limit of 500 by default.
                    if (errorMessage != null) {
                        json.put(StringDecoder.jpegQuality(""), DownloadUtils.truncateString(errorMessage, configManager.optInt(StringDecoder.jpegQuality(""), 500)));
                    }
                    json.put(StringDecoder.jpegQuality(""), elapsedTime);
                    json.put(StringDecoder.jpegQuality(""), downloadInfo.getPackageName());
                    json.put(StringDecoder.jpegQuality(""), downloadInfo.getTitle());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Mode 1 sends through the global MonitorSender if one is registered, mode 2
                // records through the download settings keyed by download id, mode 3 does both;
                // other positive modes build the payload but deliver it nowhere.
                if (reportMode == 1 || reportMode == 3) {
                    MonitorSender monitorSender = DownloadConnectionFactory.getMonitorSender();
                    if (monitorSender != null) {
                        monitorSender.sendEvent(StringDecoder.jpegQuality(""), json, null, null);
                    }
                }
                if (reportMode == 2 || reportMode == 3) {
                    DownloadConnectionFactory.getDownloadSettings().recordEvent(downloadInfo.getId(), StringDecoder.jpegQuality(""), json);
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    /**
     * Reports a finished transfer through reportFileSegment under a fixed event name, with the
     * report mode read from the ConfigManager; it passes no extra strings and forwards the flags
     * and the timing breakdown.
     */
    public static void reportDownloadResult(ConfigManager configManager, DownloadInfo downloadInfo, String url, HttpConnection httpConnection, boolean isCanceled, boolean isPaused, BaseException baseException, long downloadBytes, long durationNanos, boolean hasTimings, long prepareTime, long connectTime, long readTime, JSONObject extraJson) {
        reportFileSegment(StringDecoder.jpegQuality(""), configManager.getInt(StringDecoder.jpegQuality("")), configManager, downloadInfo, url, null, null, httpConnection, isCanceled, isPaused, baseException, downloadBytes, durationNanos, hasTimings, prepareTime, connectTime, readTime, null);
    }

    /**
     * Variant with two optional extra strings, which reportFileSegment adds only when non-null
     * since they go through putOpt; it is never paused and carries no timing breakdown, passing -1
     * for each phase time.
     */
    public static void reportDownloadEvent(ConfigManager configManager, DownloadInfo downloadInfo, String url, String firstExtra, String secondExtra, boolean isCanceled, HttpConnection httpConnection, BaseException baseException, long downloadBytes, long durationNanos) {
        reportFileSegment(StringDecoder.jpegQuality(""), configManager.getInt(StringDecoder.jpegQuality("")), configManager, downloadInfo, url, firstExtra, secondExtra, httpConnection, isCanceled, false, baseException, downloadBytes, durationNanos, false, -1L, -1L, -1L, null);
    }

    /**
     * Builds a per-transfer throughput record. Nothing is reported when the mode is 0 or less or
     * the duration is not positive, which also keeps the divisions below away from zero. The error
     * code is 1 for a cancel, 2 for a pause, otherwise the exception's code, or 1049 when the
     * device has no network; with none of these it stays 0.
     */
    public static void reportFileSegment(String eventName, int reportMode, ConfigManager configManager, DownloadInfo downloadInfo, String url, String firstExtra, String secondExtra, HttpConnection httpConnection, boolean isCanceled, boolean isPaused, BaseException baseException, long downloadBytes, long durationNanos, boolean hasTimings, long prepareTime, long connectTime, long readTime, JSONObject extraJson) {
        if (reportMode <= 0 || durationNanos <= 0) {
            return;
        }
        try {
            Uri parse = Uri.parse(url);
            String host = parse.getHost();
            String path = parse.getPath();
            String lastPathSegment = parse.getLastPathSegment();
            if (!TextUtils.isEmpty(path) && !TextUtils.isEmpty(lastPathSegment)) {
                try {
                    path = path.substring(0, path.length() - lastPathSegment.length());
                } catch (Throwable t) {
                }
            }
            int errorCode = 0;
            String errorMessage = null;
            if (isCanceled) {
                errorCode = 1;
            } else if (isPaused) {
                errorCode = 2;
            } else if (baseException != null) {
                errorCode = !DownloadUtils.isNetworkConnected(DownloadConnectionFactory.getAppContext()) ? 1049 : baseException.getErrorCode();
                errorMessage = baseException.getErrorMessage();
            }
            JSONObject json = new JSONObject();
            String connectionInfo = "";
            int connectionType = -1;
            int headerMatched = -1;
            if (httpConnection != null) {
                // connectionType is 0 for DefaultHttpRequest, 1 for any other connection and -1
                // without one; headerMatched is 1 or 0 by whether one lowercased response header
                // contains a fixed text, and -1 when that header is absent or empty.
                connectionType = httpConnection instanceof DefaultHttpRequest ? 0 : 1;
                String headerValue = httpConnection.getResponseHeaderField(StringDecoder.jpegQuality(""));
                if (!TextUtils.isEmpty(headerValue)) {
                    headerMatched = headerValue.toLowerCase().contains(StringDecoder.jpegQuality("")) ? 1 : 0;
                }
                // Connection monitor details are merged into the payload before the other fields,
                // only when the config flag (default 1) allows it and the transfer was neither
                // canceled nor paused.
                if (configManager.optInt(StringDecoder.jpegQuality(""), 1) == 1 && !isCanceled && !isPaused && (httpConnection instanceof ExtendedResponse)) {
                    ((ExtendedResponse) httpConnection).fillMonitorInfo(json, true);
                }
                connectionInfo = httpConnection instanceof ExtendedResponse ? ((ExtendedResponse) httpConnection).getConnectionInfo() : "";
            }
            // Example: 5242880 bytes over 2000000000 ns gives 5.0 MB and 2.0 s, so the speed field
            // below is 5.0 / 2.0 = 2.5 MB per second.
            double megabytes = downloadBytes / 1048576.0d;
            double seconds = durationNanos / (double) TimeUnit.SECONDS.toNanos(1L);
            json.put(StringDecoder.jpegQuality(""), configManager.getString(StringDecoder.jpegQuality("")));
            json.put(StringDecoder.jpegQuality(""), host);
            json.putOpt(StringDecoder.jpegQuality(""), firstExtra);
            json.putOpt(StringDecoder.jpegQuality(""), secondExtra);
            json.put(StringDecoder.jpegQuality(""), path);
            json.put(StringDecoder.jpegQuality(""), lastPathSegment);
            json.put(StringDecoder.jpegQuality(""), connectionType);
            json.put(StringDecoder.jpegQuality(""), headerMatched);
            json.put(StringDecoder.jpegQuality(""), errorCode);
            json.put(StringDecoder.jpegQuality(""), connectionInfo);
            if (errorMessage != null) {
                json.put(StringDecoder.jpegQuality(""), DownloadUtils.truncateString(errorMessage, configManager.optInt(StringDecoder.jpegQuality(""), 500)));
            }
            json.put(StringDecoder.jpegQuality(""), seconds);
            json.put(StringDecoder.jpegQuality(""), megabytes);
            if (seconds > 0.0d) {
                json.put(StringDecoder.jpegQuality(""), megabytes / seconds);
            }
            // Each phase is written as a fraction of the total duration, so it is only meaningful
            // when the phase times use the same nanosecond unit; a connect time of 500000000 in a
            // 2000000000 duration gives 0.25.
            if (hasTimings) {
                json.put(StringDecoder.jpegQuality(""), prepareTime / (double) durationNanos);
                json.put(StringDecoder.jpegQuality(""), connectTime / (double) durationNanos);
                json.put(StringDecoder.jpegQuality(""), readTime / (double) durationNanos);
            }
            json.put(StringDecoder.jpegQuality(""), downloadInfo.getPackageName());
            json.put(StringDecoder.jpegQuality(""), downloadInfo.getTitle());
            // Same mode routing as reportHttpError, under the caller's event name.
            if (reportMode == 1 || reportMode == 3) {
                MonitorSender monitorSender = DownloadConnectionFactory.getMonitorSender();
                if (monitorSender != null) {
                    monitorSender.sendEvent(eventName, json, null, null);
                }
            }
            if (reportMode == 2 || reportMode == 3) {
                DownloadConnectionFactory.getDownloadSettings().recordEvent(downloadInfo.getId(), eventName, json);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Records the segment layout from Segment.dump with current and total bytes, only through the
     * download settings recorder and without checking any report mode; it is skipped when no
     * settings exist, and any failure, including a null downloadInfo, is printed and dropped.
     */
    public static void reportChunkInfo(DownloadInfo downloadInfo, List<Segment> list) {
        try {
            String eventName = StringDecoder.jpegQuality("");
            JSONObject json = new JSONObject();
            json.put(StringDecoder.jpegQuality(""), Segment.dump(list));
            json.put(StringDecoder.jpegQuality(""), downloadInfo.getCurBytes());
            json.put(StringDecoder.jpegQuality(""), downloadInfo.getTotalBytes());
            DownloadSettings downloadSettings = DownloadConnectionFactory.getDownloadSettings();
            if (downloadSettings != null) {
                downloadSettings.recordEvent(downloadInfo.getId(), eventName, json);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
