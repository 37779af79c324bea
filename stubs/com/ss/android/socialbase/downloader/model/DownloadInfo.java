package com.ss.android.socialbase.downloader.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.ss.android.socialbase.downloader.constants.ByteInvalidRetryStatus;
import com.ss.android.socialbase.downloader.downloader.DownloadConnectionFactory;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.util.DownloadUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

// Stand-in for the ByteDance downloader's download record (its core is not served here): what
// to fetch and where to put it, its state and progress, and the retry and resume bookkeeping
// that the engine reads and writes. It crosses processes as a Parcelable.
public class DownloadInfo implements Parcelable {
    public enum RetryDelayStatus {
        DELAY_RETRY_NONE, DELAY_RETRY_WAITING, DELAY_RETRY_DOWNLOADING, DELAY_RETRY_DOWNLOADED
    }

    public enum AsyncHandleStatus {
        ASYNC_HANDLE_NONE, ASYNC_HANDLE_WAITING, ASYNC_HANDLE_DOWNLOADING, ASYNC_HANDLE_DONE
    }

    private int id;
    private String url;
    private String name;
    private String savePath;
    private String title;
    private String mimeType;
    private String extra;
    private String md5;
    private String packageName;
    private String iconUrl;
    private String taskId;
    private String monitorScene;
    private String eTag;
    private String lastModified;
    private String cacheControl;
    private String httpStatusMessage;
    private String headConnectionException;
    private String networkQuality;
    private String retryDelayTimeArray;
    private volatile int status;
    private volatile long curBytes;
    private long totalBytes;
    private int chunkCount = 1;
    private int retryCount = 3;
    private int curRetryTime;
    private int backUpUrlRetryCount = 3;
    private List<String> backUpUrls;
    private int curBackUpUrlIndex = -1;
    private List<String> forbiddenBackupUrls;
    private List<NamePair> extraHeaders = new ArrayList<>();
    private int[] extraMonitorStatus;
    private boolean onlyWifi;
    private boolean force;
    private boolean showNotification = true;
    private boolean pauseReserveOnWifi;
    private boolean needHttpsToHttpRetry;
    private boolean httpsToHttpRetryUsed;
    private boolean chunkDowngradeRetryUsed;
    private boolean chunked;
    private boolean supportPartial;
    private boolean forbiddenRetryed;
    private boolean downloadFromReserveWifi;
    private int notificationVisibility = 1;
    private int httpStatusCode;
    private int preconnectLevel;
    private int ttMd5CheckStatus;
    private int failedResumeCount;
    private int uninstallResumeCount;
    private int pausedResumeCount;
    private int retryScheduleCount;
    private long throttleNetSpeed;
    private long expectFileLength;
    private long cacheExpiredTime;
    private long lastFailedResumeTime;
    private long lastUninstallResumeTime;
    private long lastDownloadTime;
    private long lastNotifyProgressTime;
    private long startDownloadTime;
    private long realStartDownloadTime;
    private long downloadPrepareTime;
    private long allConnectTime;
    private long firstSpeedTime;
    private BaseException failedException;
    private ByteInvalidRetryStatus byteInvalidRetryStatus = ByteInvalidRetryStatus.NONE;

    public DownloadInfo(String url, String savePath, String name) {
        this.url = url;
        this.savePath = savePath;
        this.name = name;
        this.title = name;
        this.id = DownloadConnectionFactory.getDownloadId(url, savePath);
    }

    protected DownloadInfo(Parcel parcel) {
        id = parcel.readInt();
        url = parcel.readString();
        name = parcel.readString();
        savePath = parcel.readString();
        title = parcel.readString();
        mimeType = parcel.readString();
        extra = parcel.readString();
        md5 = parcel.readString();
        eTag = parcel.readString();
        status = parcel.readInt();
        curBytes = parcel.readLong();
        totalBytes = parcel.readLong();
        chunkCount = parcel.readInt();
        onlyWifi = parcel.readInt() == 1;
        showNotification = parcel.readInt() == 1;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(id);
        parcel.writeString(url);
        parcel.writeString(name);
        parcel.writeString(savePath);
        parcel.writeString(title);
        parcel.writeString(mimeType);
        parcel.writeString(extra);
        parcel.writeString(md5);
        parcel.writeString(eTag);
        parcel.writeInt(status);
        parcel.writeLong(curBytes);
        parcel.writeLong(totalBytes);
        parcel.writeInt(chunkCount);
        parcel.writeInt(onlyWifi ? 1 : 0);
        parcel.writeInt(showNotification ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DownloadInfo> CREATOR = new Creator<DownloadInfo>() {
        @Override
        public DownloadInfo createFromParcel(Parcel parcel) {
            return new DownloadInfo(parcel);
        }

        @Override
        public DownloadInfo[] newArray(int size) {
            return new DownloadInfo[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    // The url the next connection goes to: the backup url in use, and plain http once a
    // failed https connection is retried that way.
    public String getConnectionUrl() {
        String connectionUrl = url;
        if (curBackUpUrlIndex >= 0 && backUpUrls != null && curBackUpUrlIndex < backUpUrls.size()) {
            connectionUrl = backUpUrls.get(curBackUpUrlIndex);
        }
        if (httpsToHttpRetryUsed && connectionUrl != null && connectionUrl.startsWith("https://")) {
            connectionUrl = "http://" + connectionUrl.substring("https://".length());
        }
        return connectionUrl;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getSavePath() {
        return savePath;
    }

    public String getTempPath() {
        return savePath;
    }

    public String getTempName() {
        return TextUtils.isEmpty(name) ? null : name + ".tmp";
    }

    public String getTargetFilePath() {
        return DownloadUtils.joinPath(savePath, name);
    }

    public boolean isSavePathRedirected() {
        return false;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public String getExtra() {
        return extra;
    }

    public String getMd5() {
        return md5;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getMonitorScene() {
        return monitorScene;
    }

    public boolean isNeedSDKMonitor() {
        return !TextUtils.isEmpty(monitorScene);
    }

    public int[] getExtraMonitorStatus() {
        return extraMonitorStatus;
    }

    public List<NamePair> getExtraHeaders() {
        return extraHeaders;
    }

    public String geteTag() {
        return eTag;
    }

    public void seteTag(String eTag) {
        this.eTag = eTag;
    }

    public String getLastModified() {
        return lastModified;
    }

    public void setLastModified(String lastModified) {
        this.lastModified = lastModified;
    }

    public String getCacheControl() {
        return cacheControl;
    }

    public void setCacheControl(String cacheControl) {
        this.cacheControl = cacheControl;
    }

    public long getCacheExpiredTime() {
        return cacheExpiredTime;
    }

    public void setCacheExpiredTime(long cacheExpiredTime) {
        this.cacheExpiredTime = cacheExpiredTime;
    }

    public boolean isExpiredRedownload() {
        return false;
    }

    public boolean isDeleteCacheIfCheckFailed() {
        return false;
    }

    public int getStatus() {
        return status;
    }

    public int getRealStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean statusInPause() {
        return status == -2 || status == -5;
    }

    // A finished download: done, failed or cancelled.
    public boolean isDownloadOverStatus() {
        return status == -3 || status == -1 || status == -4;
    }

    public boolean isDownloaded() {
        return status == -3 && savePath != null && name != null && new File(savePath, name).exists();
    }

    // A task that comes back for a retry may run without passing the prepare state again.
    public boolean canSkipStatusHandler() {
        return status == 5;
    }

    public boolean isNewTask() {
        return true;
    }

    public long getCurBytes() {
        return curBytes;
    }

    public void setCurBytes(long curBytes) {
        this.curBytes = curBytes;
    }

    public synchronized void increaseCurBytes(long delta) {
        curBytes += delta;
    }

    public long getTotalBytes() {
        return totalBytes;
    }

    public void setTotalBytes(long totalBytes) {
        this.totalBytes = totalBytes;
    }

    public long getExpectFileLength() {
        return expectFileLength;
    }

    public long getMaxBytes() {
        return 0L;
    }

    public boolean isChunked() {
        return chunked;
    }

    public void setChunked(boolean chunked) {
        this.chunked = chunked;
    }

    public boolean isIgnoreDataVerify() {
        return false;
    }

    public void setSupportPartial(boolean supportPartial) {
        this.supportPartial = supportPartial;
    }

    // Bytes already on disk count only when the server can resume from them.
    public boolean isBreakpointAvailable() {
        return supportPartial && !chunked;
    }

    public int getChunkCount() {
        return chunkCount;
    }

    public void setChunkCount(int chunkCount) {
        this.chunkCount = chunkCount;
    }

    public boolean isChunkDowngradeRetryUsed() {
        return chunkDowngradeRetryUsed;
    }

    public void setChunkDowngradeRetryUsed(boolean used) {
        chunkDowngradeRetryUsed = used;
    }

    public boolean isNeedReuseFirstConnection() {
        return false;
    }

    public boolean isNeedReuseChunkRunnable() {
        return false;
    }

    public boolean isHeadConnectionAvailable() {
        return false;
    }

    public void setHeadConnectionException(String message) {
        headConnectionException = message;
    }

    public String getHeadConnectionException() {
        return headConnectionException;
    }

    public boolean isNeedDefaultHttpServiceBackUp() {
        return false;
    }

    public boolean isNeedIndependentProcess() {
        return false;
    }

    public boolean isAddListenerToSameTask() {
        return false;
    }

    public void setPreconnectLevel(int level) {
        preconnectLevel = level;
    }

    public long getThrottleNetSpeed() {
        return throttleNetSpeed;
    }

    public long getTtnetProtectTimeout() {
        return 0L;
    }

    public int getHttpStatusCode() {
        return httpStatusCode;
    }

    public void setHttpStatusCode(int code) {
        httpStatusCode = code;
    }

    public void setHttpStatusMessage(String message) {
        httpStatusMessage = message;
    }

    public String getNetworkQuality() {
        return networkQuality;
    }

    public void setNetworkQuality(String quality) {
        networkQuality = quality;
    }

    public void setTTMd5CheckStatus(int status) {
        ttMd5CheckStatus = status;
    }

    public BaseException getFailedException() {
        return failedException;
    }

    public void setFailedException(BaseException exception) {
        failedException = exception;
    }

    public ByteInvalidRetryStatus getByteInvalidRetryStatus() {
        return byteInvalidRetryStatus;
    }

    public void setByteInvalidRetryStatus(ByteInvalidRetryStatus status) {
        byteInvalidRetryStatus = status;
    }

    public RetryDelayStatus getRetryDelayStatus() {
        return RetryDelayStatus.DELAY_RETRY_NONE;
    }

    public AsyncHandleStatus getAsyncHandleStatus() {
        return AsyncHandleStatus.ASYNC_HANDLE_NONE;
    }

    public String getErrorBytesLog() {
        return "curBytes=" + curBytes + " totalBytes=" + totalBytes + " chunkCount=" + chunkCount;
    }

    // Bytes a second since the download really started.
    public double getDownloadSpeed() {
        long elapsed = System.currentTimeMillis() - realStartDownloadTime;
        return realStartDownloadTime <= 0 || elapsed <= 0 ? -1d : curBytes * 1000d / elapsed;
    }

    public long getDownloadTime() {
        return startDownloadTime <= 0 ? 0 : System.currentTimeMillis() - startDownloadTime;
    }

    public void updateStartDownloadTime() {
        startDownloadTime = System.currentTimeMillis();
        lastDownloadTime = startDownloadTime;
    }

    public void resetRealStartDownloadTime() {
        realStartDownloadTime = System.currentTimeMillis();
    }

    public void increaseDownloadPrepareTime(long time) {
        downloadPrepareTime += time;
    }

    public void increaseAllConnectTime(long time) {
        allConnectTime += time;
    }

    public void setFirstSpeedTime(long time) {
        firstSpeedTime = time;
    }

    public long getLastDownloadTime() {
        return lastDownloadTime;
    }

    // Progress notifications are posted at most once a second.
    public boolean canNotifyProgress() {
        return System.currentTimeMillis() - lastNotifyProgressTime >= 1000L;
    }

    public void setLastNotifyProgressTime() {
        lastNotifyProgressTime = System.currentTimeMillis();
    }

    public boolean isShowNotification() {
        return showNotification;
    }

    public int getNotificationVisibility() {
        return notificationVisibility;
    }

    public void setNotificationVisibility(int visibility) {
        notificationVisibility = visibility;
    }

    public boolean isOnlyWifi() {
        return onlyWifi;
    }

    public void setOnlyWifi(boolean onlyWifi) {
        this.onlyWifi = onlyWifi;
    }

    public boolean isPauseReserveOnWifi() {
        return pauseReserveOnWifi;
    }

    public void setDownloadFromReserveWifi(boolean fromReserveWifi) {
        downloadFromReserveWifi = fromReserveWifi;
    }

    public boolean isDownloadWithWifiValid() {
        return !onlyWifi || DownloadUtils.isWifiConnected(DownloadConnectionFactory.getAppContext());
    }

    public boolean isPauseReserveWithWifiValid() {
        return !pauseReserveOnWifi || DownloadUtils.isWifiConnected(DownloadConnectionFactory.getAppContext());
    }

    public boolean isForce() {
        return force;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public int getCurRetryTime() {
        return curRetryTime;
    }

    public int getTotalRetryCount() {
        return retryCount + (backUpUrls == null ? 0 : backUpUrls.size() * backUpUrlRetryCount);
    }

    public int getCurRetryTimeInTotal() {
        return curRetryTime + Math.max(curBackUpUrlIndex + 1, 0) * backUpUrlRetryCount;
    }

    // The engine counts retries down; the record keeps how many were used.
    public void updateCurRetryTime(int retriesLeft) {
        int total = curBackUpUrlIndex >= 0 ? backUpUrlRetryCount : retryCount;
        curRetryTime = Math.max(total - retriesLeft, 0);
    }

    public boolean isNeedRetryDelay() {
        return !TextUtils.isEmpty(retryDelayTimeArray);
    }

    public String getRetryDelayTimeArray() {
        return retryDelayTimeArray;
    }

    public void setRetryScheduleCount(int count) {
        retryScheduleCount = count;
    }

    public int getBackUpUrlRetryCount() {
        return backUpUrlRetryCount;
    }

    public List<String> getBackUpUrls() {
        return backUpUrls;
    }

    public int getCurBackUpUrlIndex() {
        return curBackUpUrlIndex;
    }

    public boolean isBackUpUrlUsed() {
        return curBackUpUrlIndex >= 0;
    }

    public boolean hasNextBackupUrl() {
        return backUpUrls != null && curBackUpUrlIndex + 1 < backUpUrls.size();
    }

    public boolean trySwitchToNextBackupUrl() {
        if (!hasNextBackupUrl()) {
            return false;
        }
        curBackUpUrlIndex++;
        curRetryTime = 0;
        return true;
    }

    public List<String> getForbiddenBackupUrls() {
        return forbiddenBackupUrls;
    }

    // The urls a host handed back for a forbidden url become the backup urls to try next.
    public void setForbiddenBackupUrls(List<String> urls, boolean switchNow) {
        forbiddenBackupUrls = urls;
        backUpUrls = new ArrayList<>(urls);
        curBackUpUrlIndex = -1;
        if (switchNow) {
            trySwitchToNextBackupUrl();
        }
    }

    public boolean isForbiddenRetryed() {
        return forbiddenRetryed;
    }

    public void setForbiddenRetryed() {
        forbiddenRetryed = true;
    }

    public boolean isNeedHttpsToHttpRetry() {
        return needHttpsToHttpRetry;
    }

    public boolean isHttpsToHttpRetryUsed() {
        return httpsToHttpRetryUsed;
    }

    public void setHttpsToHttpRetryUsed(boolean used) {
        httpsToHttpRetryUsed = used;
    }

    public boolean canReplaceHttpForRetry() {
        return needHttpsToHttpRetry && !httpsToHttpRetryUsed && url != null && url.startsWith("https://");
    }

    public int getFailedResumeCount() {
        return failedResumeCount;
    }

    public void setFailedResumeCount(int count) {
        failedResumeCount = count;
    }

    public long getLastFailedResumeTime() {
        return lastFailedResumeTime;
    }

    public void setLastFailedResumeTime(long time) {
        lastFailedResumeTime = time;
    }

    public int getUninstallResumeCount() {
        return uninstallResumeCount;
    }

    public void setUninstallResumeCount(int count) {
        uninstallResumeCount = count;
    }

    public long getLastUninstallResumeTime() {
        return lastUninstallResumeTime;
    }

    public void setLastUninstallResumeTime(long time) {
        lastUninstallResumeTime = time;
    }

    public int getPausedResumeCount() {
        return pausedResumeCount;
    }

    public void setPausedResumeCount(int count) {
        pausedResumeCount = count;
    }

    // The resume counters live in the record; nothing keeps them across runs here.
    public void updateSpData() {
    }

    public boolean equalsTask(DownloadInfo other) {
        return other != null && TextUtils.equals(url, other.url) && TextUtils.equals(savePath, other.savePath)
                && TextUtils.equals(name, other.name);
    }

    // Takes the progress of the same download kept in the cache.
    public void copyFromCacheData(DownloadInfo cached, boolean withStatus) {
        if (cached == null || cached == this) {
            return;
        }
        curBytes = cached.curBytes;
        totalBytes = cached.totalBytes;
        chunkCount = cached.chunkCount;
        eTag = cached.eTag;
        lastModified = cached.lastModified;
        mimeType = cached.mimeType;
        if (withStatus) {
            status = cached.status;
        }
    }

    public void reset() {
        resetDataForEtagEndure(null);
    }

    public void resetDataForEtagEndure(String eTag) {
        curBytes = 0;
        totalBytes = 0;
        chunkCount = 1;
        chunked = false;
        this.eTag = eTag;
    }
}
