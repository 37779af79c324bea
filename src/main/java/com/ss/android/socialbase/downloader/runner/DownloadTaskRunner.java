/*
 * Runs one download task from start to finish on a worker thread. run() checks the interceptor and
 * the task status, then executeDownload merges the stored DownloadInfo and validates the save path
 * and network conditions. It then opens a head or full connection, reads the response headers,
 * reserves disk space, and downloads through one SingleChunkDownloader, a SegmentDownloader2 or
 * several ChunkRunnable workers. Worker callbacks (onProgress, onError, onChunkRetry,
 * onSingleChunkRetry, onRetryWithReset) update the shared volatile status, lastException and retry
 * counter, and finishDownload turns these into one TaskDispatcher notification. pause() and
 * cancel() may arrive from other threads; they set status first, and the running loops notice
 * through isTaskStopped.
 */
package com.ss.android.socialbase.downloader.runner;

import android.database.sqlite.SQLiteException;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.ss.android.socialbase.downloader.constants.ByteInvalidRetryStatus;
import com.ss.android.socialbase.downloader.constants.DownloadConstants;
import com.ss.android.socialbase.downloader.constants.RunStatus;
import com.ss.android.socialbase.downloader.depend.DiskSpaceCallback;
import com.ss.android.socialbase.downloader.depend.DiskSpaceHandler;
import com.ss.android.socialbase.downloader.depend.ForbiddenHandler;
import com.ss.android.socialbase.downloader.depend.ForbiddenRetryCallback;
import com.ss.android.socialbase.downloader.depend.IDownloadInterceptor;
import com.ss.android.socialbase.downloader.depend.MonitorDepend;
import com.ss.android.socialbase.downloader.downloader.ChunkAdjustCalculator;
import com.ss.android.socialbase.downloader.downloader.ChunkStrategy;
import com.ss.android.socialbase.downloader.downloader.IDownloadCache;
import com.ss.android.socialbase.downloader.downloader.DownloadConnectionFactory;
import com.ss.android.socialbase.downloader.downloader.RetryDelayCalculator;
import com.ss.android.socialbase.downloader.downloader.SingleChunkDownloader;
import com.ss.android.socialbase.downloader.downloader.TaskDispatcher;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.exception.DownloadFileExistsException;
import com.ss.android.socialbase.downloader.exception.DownloadHttpException;
import com.ss.android.socialbase.downloader.exception.DownloadRetryNeedlessException;
import com.ss.android.socialbase.downloader.exception.DownloadOnlyWifiException;
import com.ss.android.socialbase.downloader.exception.DownloadOutOfSpaceException;
import com.ss.android.socialbase.downloader.exception.DownloadPauseReserveWifiException;
import com.ss.android.socialbase.downloader.exception.RetryCheckStatus;
import com.ss.android.socialbase.downloader.exception.RetryException;
import com.ss.android.socialbase.downloader.impls.ArrayRetryDelayCalculator;
import com.ss.android.socialbase.downloader.impls.DownloadEngine;
import com.ss.android.socialbase.downloader.impls.DownloadInfoStore;
import com.ss.android.socialbase.downloader.impls.TaskStatusMonitor;
import com.ss.android.socialbase.downloader.logging.DownloadLogger;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.DownloadTarget;
import com.ss.android.socialbase.downloader.model.DownloadSegment;
import com.ss.android.socialbase.downloader.model.DownloadTask;
import com.ss.android.socialbase.downloader.model.NamePair;
import com.ss.android.socialbase.downloader.model.ResponseInfo;
import com.ss.android.socialbase.downloader.monitor.MonitorHelper;
import com.ss.android.socialbase.downloader.network.ExtendedResponse;
import com.ss.android.socialbase.downloader.network.HttpConnection;
import com.ss.android.socialbase.downloader.network.HttpResponse;
import com.ss.android.socialbase.downloader.network.NetworkQuality;
import com.ss.android.socialbase.downloader.network.NetworkQualityMonitor;
import com.ss.android.socialbase.downloader.network.NetworkRequestMonitor;
import com.ss.android.socialbase.downloader.network.preconnect.CachedConnection;
import com.ss.android.socialbase.downloader.network.connection.ConnectionCache;
import com.ss.android.socialbase.downloader.network.connection.ConnectionHolder;
import com.ss.android.socialbase.downloader.segment.DownloadConfig;
import com.ss.android.socialbase.downloader.segment.SegmentDownloader2;
import com.ss.android.socialbase.downloader.segment.Segment;
import com.ss.android.socialbase.downloader.setting.ConfigManager;
import com.ss.android.socialbase.downloader.util.DownloadInfoChecker;
import com.ss.android.socialbase.downloader.util.DownloadUtils;
import com.ss.android.socialbase.downloader.util.HttpStatusUtils;
import com.ss.android.socialbase.downloader.util.SdkSettings;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONObject;

import app.adapter.list.bind.StringDecoder;

public class DownloadTaskRunner implements TaskCallback, Runnable {
   public static final String TAG = DownloadTaskRunner.class.getSimpleName();
   /**
    * Holds the target path reported by DownloadFileExistsException; a non-empty value marks that
    * an existing file was found, and updateStatusFromCache compares it with the task's name or
    * path.
    */
   public String errorMessage;
   /**
    * Byte position at which onProgress rechecks free space; 0 disables the check. allocateSpace
    * and prepareResumeOffset set it when free space is below the remaining bytes.
    */
   public long resumeOffset;
   public Future future;
   /**
    * True when calcChunkCount chose one chunk; onChunkRunnableFinished then leaves chunkRunnables
    * alone, and canRetry may delete the partial files once.
    */
   public boolean singleConnection;
   /**
    * True when the temporary file already holds bytes, as measured by verifyCurBytes; it selects
    * the resume offset and whether saved segments are reused.
    */
   public boolean hasDownloadedData;
   public boolean supportPartial;
   public boolean supportRange;
   /**
    * Set from ResponseInfo.isSizeUnknown(); when true the total length is recorded as -1 and
    * isChunkedDownloadAllowed returns false.
    */
   public boolean fileLengthKnown;
   /**
    * Last error from a worker or a retry path; dispatchStatus passes it on for ERROR and RESTART.
    */
   public volatile BaseException lastException;
   /**
    * Retries left for the current URL: the info's retry count minus the retries already used.
    * handleRetry and the RetryException path decrement it, and a switch to a backup URL refills
    * it.
    */
   public AtomicInteger retryCount;
   /**
    * Set by finishDownload when dispatchStatus reports the attempt unfinished; runDownload then
    * calls executeDownload again, and that pass skips onStart.
    */
   public boolean needRetry;
   /**
    * Set when handling the head response threw; prepareHeadConnection then opens no new head
    * request and prepareConnections uses the full connection.
    */
   public boolean headConnectionFailed;
   /**
    * True when an expiry-redownload task's existing file has passed its cache time; the file is
    * then revalidated with the server instead of being reported as existing.
    */
   public boolean cacheExpired;
   /**
    * Counts refills done by restoreRetryCount; it is capped at 3 for this runner.
    */
   public int forbiddenRetryCount;
   public DownloadInfo downloadInfo;
   public final DownloadTask task;
   public ForbiddenHandler forbiddenHandler;
   public DiskSpaceHandler diskSpaceHandler;
   public RetryDelayCalculator retryDelayCalculator;
   public ChunkStrategy chunkStrategy;
   public ChunkAdjustCalculator chunkAdjustCalculator;
   public final ChunkStrategy defaultChunkStrategy;
   public final ChunkAdjustCalculator defaultChunkAdjuster;
   public final ConfigManager downloadSetting;
   public final IDownloadCache downloadCache;
   public final TaskDispatcher taskDispatcher;
   public final AtomicBoolean running;
   public HttpResponse headConnection;
   public HttpConnection connection;
   public final ArrayList<ChunkRunnable> chunkRunnables = new ArrayList<>();
   /**
    * Run state shared with pause(), cancel() and worker callbacks on other threads, so it is
    * volatile and is rechecked between steps.
    */
   public volatile RunStatus status;
   /**
    * Extra executeDownload passes that runDownload grants after an unfinished result before it
    * inspects the byte counters.
    */
   public volatile int remainingRetries;
   public volatile boolean cacheCleared;
   /**
    * Segment downloader built by tryLoadCache; pause() closes it, cancel() cancels it, and
    * canRetry declines some network retries while it exists.
    */
   public volatile SegmentDownloader2 expiredCacheChecker;
   /**
    * Downloader for the one-chunk path; pause() and cancel() forward to it, and
    * controlSingleChunkDownloader applies a stop that was requested before it existed.
    */
   public volatile SingleChunkDownloader singleChunkDownloader;
   /**
    * Time of markPrepare; runDownload adds the wait until the thread started to the info's prepare
    * time.
    */
   public long prepareStartTime;

   /**
    * Copies the task's strategies and handlers. With a null task, only the global setting and the
    * shared defaults are set and downloadInfo stays null, so initRetryCount leaves retryCount
    * unset.
    */
   public DownloadTaskRunner(DownloadTask task, Handler handler) {
      this.cacheCleared = false;
      this.status = RunStatus.NONE;
      this.remainingRetries = 5;
      this.needRetry = false;
      this.headConnectionFailed = false;
      this.cacheExpired = false;
      this.forbiddenRetryCount = 0;
      this.expiredCacheChecker = null;
      this.task = task;
      if (task != null) {
         this.downloadInfo = task.getDownloadInfo();
         this.chunkStrategy = task.getChunkStrategy();
         this.chunkAdjustCalculator = task.getChunkAdjustCalculator();
         this.forbiddenHandler = task.getForbiddenHandler();
         this.diskSpaceHandler = task.getDiskSpaceHandler();
         // Chooses the task's own delay calculator, then an array-based one, then the default (see
         // createRetryDelayCalculator).
         this.retryDelayCalculator = this.createRetryDelayCalculator(task);
         this.downloadSetting = ConfigManager.obtain(this.downloadInfo.getId());
      } else {
         this.downloadSetting = ConfigManager.obtainGlobal();
      }

      this.initRetryCount();
      this.downloadCache = DownloadConnectionFactory.getDownloadCache();
      this.defaultChunkStrategy = DownloadConnectionFactory.getDefaultChunkStrategy();
      this.defaultChunkAdjuster = DownloadConnectionFactory.getDefaultChunkAdjustCalculator();
      // Every lifecycle notification below goes through this dispatcher, built from the task and
      // the given handler.
      this.taskDispatcher = new TaskDispatcher(task, handler);
      // Stays true until finishDownload ends the task; isAlive reports it.
      this.running = new AtomicBoolean(true);
   }

   /**
    * Asks the calculator for a delay from the retries used so far and the total allowed;
    * onChunkRetry sleeps for it when it is positive.
    */
   private long calculateRetryDelay() {
      return this.retryDelayCalculator.calculateDelay(this.downloadInfo.getCurRetryTimeInTotal(), this.downloadInfo.getTotalRetryCount());
   }

   /**
    * Stops or redirects a pass that another stored record already covers. A task that is
    * downloaded and not due for an expiry check raises 1009. A record under the id from
    * getDownloadId with a different id but the same task raises 1025 while that task is
    * downloading. Otherwise that record and its files are dropped, and if it has a breakpoint its
    * progress and segments move to this id before a RetryException restarts the pass.
    */
   private void checkExistingTask() throws RetryException, BaseException {
      int id = this.downloadInfo.getId();
      int downloadId = DownloadConnectionFactory.getDownloadId(this.downloadInfo);
      if (this.downloadInfo.isDownloaded() && !this.downloadInfo.isExpiredRedownload() && !this.cacheExpired) {
         throw new BaseException(1009, StringDecoder.decode(""));
      }

      DownloadInfo cachedInfo = this.downloadCache.getDownloadInfo(downloadId);
      if (cachedInfo != null) {
         DownloadEngine engine = DownloadConnectionFactory.getDownloadEngine();
         if (engine != null && cachedInfo.getId() != id && cachedInfo.equalsTask(this.downloadInfo)) {
            if (engine.isDownloading(cachedInfo.getId())) {
               // The duplicate keeps running, so this id's record is removed before the pass
               // stops.
               this.downloadCache.removeDownloadInfo(id);
               throw new BaseException(1025, StringDecoder.decode(""));
            }

            List<DownloadSegment> segments = this.downloadCache.getSegments(downloadId);
            DownloadUtils.cleanupFiles(this.downloadInfo);
            this.downloadCache.removeDownloadInfo(downloadId);
            if (cachedInfo != null && cachedInfo.isBreakpointAvailable()) {
               // The segments are re-keyed to this id so that the next pass's getSegments(id)
               // finds them.
               this.downloadInfo.copyFromCacheData(cachedInfo, false);
               this.downloadCache.updateDownloadInfo(this.downloadInfo);
               if (segments != null) {
                  for (DownloadSegment segment : segments) {
                     segment.setId(id);
                     this.downloadCache.addSegment(segment);
                  }
               }

               // executeDownload's RetryException handler charges one retry and re-enters the loop
               // with the adopted progress.
               throw new RetryException(StringDecoder.decode(""));
            }
         }
      }
   }

   /**
    * Chunking needs all of these: an info not flagged for expiry redownload, no data yet or an
    * earlier split into more than one chunk, no earlier chunk downgrade, partial support in the
    * response, and fileLengthKnown false. If any one fails, calcChunkCount uses one chunk.
    */
   private boolean isChunkedDownloadAllowed() {
      DownloadInfo info = this.downloadInfo;
      return info != null && !info.isExpiredRedownload() && (!this.hasDownloadedData || this.downloadInfo.getChunkCount() > 1) && !this.downloadInfo.isChunkDowngradeRetryUsed() && this.supportPartial && !this.fileLengthKnown;
   }

   /**
    * Recomputes resumeOffset once downloaded bytes pass it. With free space below the remaining
    * bytes and a reserve of R MB, usable = free − R MB; zero or less throws
    * DownloadOutOfSpaceException, otherwise the next check comes at usable plus 1 MB further on.
    * Example: 500 MB free, 800 MB remaining and R = 100 give usable 400 MB and resumeOffset =
    * curBytes + 401 MB.
    */
   private void prepareResumeOffset() throws BaseException {
      long availableSpace = 0L;
      try {
         availableSpace = DownloadUtils.getAvailableBytes(this.downloadInfo.getTempPath());
      } catch (BaseException e) {
         // unknown free space is treated as 0
      }

      DownloadLogger.debug(TAG, StringDecoder.decode("") + DownloadUtils.bytesToMegabytes(availableSpace) + StringDecoder.decode(""));
      // A failed free-space query leaves 0, which disables the check instead of failing the
      // download.
      if (availableSpace > 0L) {
         long requiredSpace = this.downloadInfo.getTotalBytes() - this.downloadInfo.getCurBytes();
         if (availableSpace < requiredSpace) {
            int reserveMb = ConfigManager.obtain(this.downloadInfo.getId()).optInt(StringDecoder.decode(""), 100);
            if (reserveMb > 0) {
               long usableSpace = availableSpace - (long) reserveMb * 1024L * 1024L;
               DownloadLogger.debug(TAG, StringDecoder.decode("") + reserveMb + StringDecoder.decode("") + DownloadUtils.bytesToMegabytes(usableSpace) + StringDecoder.decode(""));
               if (usableSpace <= 0L) {
                  this.resumeOffset = 0L;
                  throw new DownloadOutOfSpaceException(availableSpace, requiredSpace);
               }

               this.resumeOffset = this.downloadInfo.getCurBytes() + (usableSpace + 1048576L);
               return;
            }
         }
      }

      // Enough space, unknown space or a reserve of 0 or less all clear the check.
      this.resumeOffset = 0L;
   }

   /**
    * Runs before every connection pass. An only-Wi-Fi task without the permission checked here
    * fails with 1019, which cannot be retried; the two validity checks on the info raise
    * DownloadOnlyWifiException or DownloadPauseReserveWifiException.
    */
   private void checkWifiCondition() throws DownloadRetryNeedlessException {
      if (this.downloadInfo.isOnlyWifi() && !DownloadUtils.hasPermission(DownloadConnectionFactory.getAppContext(), StringDecoder.decode(""))) {
         throw new DownloadRetryNeedlessException(1019, String.format(StringDecoder.decode(""), StringDecoder.decode("")));
      } else if (!this.downloadInfo.isDownloadWithWifiValid()) {
         throw new DownloadOnlyWifiException();
      } else if (!this.downloadInfo.isPauseReserveWithWifiValid()) {
         throw new DownloadPauseReserveWifiException();
      }
   }

   /**
    * Makes sure the save directory exists before any file is created. An empty path gives 1028 and
    * an empty name gives 1029. A missing directory is created; if that fails, 1030 is raised
    * unless a per-task option is 1, in which case creation is retried. A regular file occupying
    * the path is deleted and replaced by a directory when canDeleteConflictFile allows it, else
    * 1031.
    */
   private void checkSavePath() throws BaseException {
      if (TextUtils.isEmpty(this.downloadInfo.getSavePath())) {
         throw new BaseException(1028, StringDecoder.decode(""));
      } else if (TextUtils.isEmpty(this.downloadInfo.getName())) {
         throw new BaseException(1029, StringDecoder.decode(""));
      } else {
         File saveDir = new File(this.downloadInfo.getSavePath());
         if (!saveDir.exists()) {
            boolean created = saveDir.mkdirs();
            // mkdirs also returns false when the directory appeared in the meantime, so exists()
            // decides whether creation really failed.
            if (!created && !saveDir.exists()) {
               ConfigManager setting = ConfigManager.obtain(this.downloadInfo.getId());
               int attempt = 0;
               if (setting.optInt(StringDecoder.decode(""), 0) != 1) {
                  throw new BaseException(1030, StringDecoder.decode("") + this.downloadInfo.getSavePath());
               }

               // retry creating the directory up to three times
               while (!created) {
                  int nextAttempt = attempt + 1;
                  // attempt takes the values 0, 1 and 2 before the break, so mkdirs is retried
                  // three times with 10 ms pauses; an interrupt ends the retries early.
                  if (attempt >= 3) {
                     break;
                  }

                  try {
                     Thread.sleep(10L);
                  } catch (InterruptedException e) {
                     break;
                  }

                  created = saveDir.mkdirs();
                  attempt = nextAttempt;
               }

               if (!created && !saveDir.exists()) {
                  // Fewer than 16384 free bytes at the path turn the failure into 1006; otherwise
                  // it stays 1030.
                  if (DownloadUtils.getAvailableBytes(this.downloadInfo.getSavePath()) < 16384L) {
                     throw new BaseException(1006, StringDecoder.decode("") + this.downloadInfo.getSavePath());
                  }

                  throw new BaseException(1030, StringDecoder.decode("") + this.downloadInfo.getSavePath());
               }
            }
         } else if (!saveDir.isDirectory()) {
            if (!DownloadInfoChecker.canDeleteConflictFile(this.downloadInfo)) {
               throw new BaseException(1031, StringDecoder.decode("") + this.downloadInfo.getSavePath());
            }

            // The conflicting file is removed so mkdirs can create the directory in its place.
            saveDir.delete();
            if (!saveDir.mkdirs() && !saveDir.exists()) {
               throw new BaseException(1031, StringDecoder.decode("") + this.downloadInfo.getSavePath());
            }
         }
      }
   }

   /**
    * Trusts the bytes on disk over the stored counter: curBytes is overwritten with
    * getCompletedBytes, and a mismatch is only logged. With nothing on disk and no revalidation
    * pending, stored segments, segment infos and files are removed so the pass starts from zero.
    */
   private void verifyCurBytes() {
      long fileBytes = DownloadUtils.getCompletedBytes(this.downloadInfo);
      long curBytes = this.downloadInfo.getCurBytes();
      if (fileBytes != curBytes) {
         DownloadLogger.warn(TAG, StringDecoder.decode("") + fileBytes + StringDecoder.decode("") + curBytes);
      }

      this.downloadInfo.setCurBytes(fileBytes);
      boolean downloaded;
      if (fileBytes > 0L) {
         downloaded = true;
      } else {
         downloaded = false;
      }

      this.hasDownloadedData = downloaded;
      if (!downloaded && !this.cacheExpired) {
         DownloadLogger.debug(TAG, StringDecoder.decode(""));
         this.downloadCache.removeAllDownloadSegments(this.downloadInfo.getId());
         this.downloadCache.removeSegmentInfos(this.downloadInfo.getId());
         DownloadUtils.cleanupFiles(this.downloadInfo);
      }
   }

   /**
    * Discards all progress for a clean start: segments, segment infos and files are removed,
    * hasDownloadedData is cleared, and the info is reset with an empty ETag and persisted.
    * Failures are printed and ignored so the caller's retry path continues; the logged stack trace
    * shows which path asked for the reset.
    */
   private void resetAndRedownload() {
      DownloadLogger.warn(TAG, StringDecoder.decode("") + Log.getStackTraceString(new Throwable()));

      try {
         this.downloadCache.removeAllDownloadSegments(this.downloadInfo.getId());
         this.downloadCache.removeSegmentInfos(this.downloadInfo.getId());
         DownloadUtils.cleanupFiles(this.downloadInfo);
         this.hasDownloadedData = false;
         this.downloadInfo.resetDataForEtagEndure("");
         this.downloadCache.updateDownloadInfo(this.downloadInfo);
      } catch (Throwable e) {
         e.printStackTrace();
      }
   }

   /**
    * Cancels every chunk worker. Iteration runs over a clone because onChunkRunnableFinished may
    * remove entries from other threads; failures are only logged.
    */
   private void notifyChunkAbort() {
      try {
         for (ChunkRunnable runnable : (ArrayList<ChunkRunnable>) this.chunkRunnables.clone()) {
            if (runnable != null) {
               runnable.cancel();
            }
         }
      } catch (Throwable e) {
         DownloadLogger.debug(TAG, StringDecoder.decode("") + e.toString());
      }
   }

   /**
    * Lets the engine refresh this task unless the run is paused or cancelled; the disk-space
    * callback calls it once space has been freed.
    */
   private void updateCache() {
      if (!this.isTaskStopped()) {
         DownloadEngine engine = DownloadConnectionFactory.getDownloadEngine();
         if (engine != null) {
            engine.notifyTaskUpdate(this.downloadInfo.getId());
         }
      }
   }

   /**
    * Sets retryCount to the info's retry count minus the retries already used, with a floor of 0;
    * for example, 5 allowed with 7 used gives 0. An existing AtomicInteger is reused instead of
    * replaced.
    */
   private void initRetryCount() {
      DownloadInfo info = this.downloadInfo;
      if (info != null) {
         int remaining = info.getRetryCount() - this.downloadInfo.getCurRetryTime();
         if (remaining < 0) {
            remaining = 0;
         }

         AtomicInteger count = this.retryCount;
         if (count == null) {
            this.retryCount = new AtomicInteger(remaining);
         } else {
            count.set(remaining);
         }
      }
   }

   /**
    * The run may start only with info status 1 or an info allowed to skip the status handler.
    * Statuses -2 and -4 are the pause and cancel values (see isTaskStopped and
    * controlSingleChunkDownloader) and return false quietly; any other status also records error
    * 1000 through onError.
    */
   private boolean checkStatus() {
      int status = this.downloadInfo.getStatus();
      if (status != 1 && !this.downloadInfo.canSkipStatusHandler()) {
         if (status != -2 && status != -4) {
            this.onError(new BaseException(1000, StringDecoder.decode("") + status));
         }

         return false;
      } else {
         return true;
      }
   }

   /**
    * Merges the stored record into downloadInfo before an attempt. A stored record that is not new
    * supplies the progress; if it has the same save path and its file is already complete for the
    * requested MD5, DownloadFileExistsException reports that. A record whose derived id differs
    * from this id causes this id's record to be deleted; otherwise the info is saved only when
    * reusedCache is set. With no stored record the info is reset.
    */
   private void prepareDownloadInfo() throws DownloadFileExistsException {
      // reusedCache: the cached info is another object; needUpdate: persist the info when done
      boolean reusedCache = false;
      boolean needUpdate = true;
      boolean cacheChecked = false;
      try {
         int id = this.downloadInfo.getId();
         if (this.downloadCache != null) {
            if (SdkSettings.isEnabled(2048)) {
               this.downloadCache.syncCache();
            }

            DownloadInfo cachedInfo = this.downloadCache.getDownloadInfo(id);
            if (cachedInfo != null && !cachedInfo.isNewTask()) {
               // Save path and MD5 are read before copyFromCacheData runs, so the comparison uses
               // the values this request carried.
               String savePath = this.downloadInfo.getSavePath();
               String md5 = this.downloadInfo.getMd5();
               this.downloadInfo.copyFromCacheData(cachedInfo, true);
               reusedCache = SdkSettings.isEnabled(4096) && cachedInfo != this.downloadInfo;
               if (savePath.equals(cachedInfo.getSavePath()) && DownloadUtils.isDownloadedFile(cachedInfo, false, md5)) {
                  throw new DownloadFileExistsException(cachedInfo.getName());
               }

               if (DownloadConnectionFactory.getDownloadId(cachedInfo) != id) {
                  try {
                     this.downloadCache.removeDownloadInfo(id);
                  } catch (SQLiteException e) {
                     e.printStackTrace();
                  }
               } else {
                  needUpdate = reusedCache;
               }
            } else {
               this.downloadInfo.reset();
            }
         } else {
            needUpdate = false;
         }

         cacheChecked = true;
         // The retry budget is recomputed from the merged counters.
         this.initRetryCount();
      } catch (DownloadFileExistsException e) {
         // The file-exists case still saves the merged info when reusedCache is set and the option
         // read here is true, then rethrows to executeDownload.
         if (reusedCache) {
            try {
               if (this.downloadSetting.optBoolean(StringDecoder.decode(""))) {
                  this.downloadCache.updateDownloadInfo(this.downloadInfo);
               }
            } catch (SQLiteException e1) {
               e1.printStackTrace();
            }
         }

         throw e;
      } catch (Throwable e) {
         // If the failure came after the cache checks, the normal needUpdate decision applies;
         // before them, only a reused cache record is saved. The error itself is reported to the
         // monitor as 1003 and swallowed.
         boolean saveInfo = cacheChecked ? needUpdate : reusedCache;
         try {
            if (this.task != null && this.downloadInfo != null) {
               MonitorHelper.monitorError(this.task.getMonitorDepend(), this.downloadInfo, new BaseException(1003, DownloadUtils.appendErrorMessage(e, StringDecoder.decode(""))), this.downloadInfo.getStatus());
            }
         } finally {
            if (saveInfo) {
               try {
                  this.downloadCache.updateDownloadInfo(this.downloadInfo);
               } catch (SQLiteException e1) {
                  e1.printStackTrace();
               }
            }
         }

         return;
      }

      if (needUpdate) {
         try {
            this.downloadCache.updateDownloadInfo(this.downloadInfo);
         } catch (SQLiteException e) {
            e.printStackTrace();
         }
      }
   }

   @Override
   public void run() {
      DownloadConnectionFactory.onRunnableStart(this.task, 3);
      try {
         NetworkRequestMonitor.getInstance().startRequest();
         this.runDownload();
      } finally {
         NetworkRequestMonitor.getInstance().endRequest();
      }

      DownloadConnectionFactory.onRunnableEnd(this.task, 3);
   }

   private void runDownload() {
      // Android priority 10 is the standard background level, so the download yields to foreground
      // threads.
      android.os.Process.setThreadPriority(10);

      try {
         // Adds the time between markPrepare and this thread's start; this is statistics only, so
         // failures are ignored.
         if (this.downloadInfo != null && this.prepareStartTime > 0L) {
            this.downloadInfo.increaseDownloadPrepareTime(System.currentTimeMillis() - this.prepareStartTime);
         }
      } catch (Throwable e) {
         // prepare time is statistics only
      }

      // An interceptor returning true stops the task before any check: the dispatcher is told and
      // nothing else runs.
      boolean intercepted = false;
      try {
         IDownloadInterceptor interceptor = this.task.getInterceptor();
         intercepted = interceptor != null && interceptor.intercepte();
      } catch (Throwable e) {
         e.printStackTrace();
      }

      if (intercepted) {
         this.taskDispatcher.onIntercepted();
         return;
      }

      // On a refused status, error 1003 goes to the monitor with the info's status, or 0 without
      // an info.
      if (!this.checkStatus()) {
         MonitorDepend monitorDepend = this.task.getMonitorDepend();
         DownloadInfo info = this.downloadInfo;
         BaseException error = new BaseException(1003, StringDecoder.decode(""));
         DownloadInfo currentInfo = this.downloadInfo;
         MonitorHelper.monitorError(monitorDepend, info, error, currentInfo != null ? currentInfo.getStatus() : 0);
         return;
      }

      // Each executeDownload ends in finishDownload, which sets needRetry when the attempt must be
      // repeated. Each repeat first spends one of remainingRetries; after that, counters that
      // differ end the task with 1027, and equal counters that are not positive end it with 1026.
      while (true) {
         this.executeDownload();
         if (!this.needRetry) {
            return;
         }

         if (this.remainingRetries > 0) {
            --this.remainingRetries;
            continue;
         }

         if (this.downloadInfo.getCurBytes() != this.downloadInfo.getTotalBytes()) {
            DownloadLogger.info(TAG, this.downloadInfo.getErrorBytesLog());
            this.taskDispatcher.onError(new DownloadRetryNeedlessException(1027, StringDecoder.decode("") + this.downloadInfo.getByteInvalidRetryStatus()));
            return;
         }

         if (this.downloadInfo.getCurBytes() <= 0L) {
            DownloadLogger.info(TAG, this.downloadInfo.getErrorBytesLog());
            this.taskDispatcher.onError(new DownloadRetryNeedlessException(1026, StringDecoder.decode("") + this.downloadInfo.getByteInvalidRetryStatus()));
            return;
         }

         if (this.downloadInfo.getTotalBytes() <= 0L) {
            break;
         }
      }

      DownloadLogger.info(TAG, this.downloadInfo.getErrorBytesLog());
      this.taskDispatcher.onError(new DownloadRetryNeedlessException(1044, StringDecoder.decode("") + this.downloadInfo.getByteInvalidRetryStatus()));
   }

   /**
    * One full attempt. It resets per-attempt timing, merges the stored record, and then loops over
    * connection passes: checks, an optional segment-downloader path, connection and header
    * handling, space allocation, chunk count, then one or several chunk downloads. Exceptions
    * choose the next step: another pass, a file-exists status or a final error. finishDownload in
    * the outer finally turns the resulting status into a notification.
    */
   private void executeDownload() {
      try {
         this.status = RunStatus.NONE;
         this.downloadInfo.updateStartDownloadTime();
         this.downloadInfo.resetRealStartDownloadTime();
         long startTime = System.currentTimeMillis();
         this.downloadInfo.setFirstSpeedTime(-1L);

         boolean fileExists;
         try {
            this.prepareDownloadInfo();
            fileExists = false;
         } catch (DownloadFileExistsException e) {
            DownloadLogger.info(TAG, StringDecoder.decode("") + e.getTargetPath());
            this.errorMessage = e.getTargetPath();
            fileExists = true;
         }

         // onStart is sent only on the first attempt; repeats triggered by needRetry skip it, and
         // the flag is then cleared for this attempt.
         if (!this.needRetry) {
            this.taskDispatcher.onStart();
         }

         this.needRetry = false;
         if (this.isTaskStopped()) {
            return;
         }

         // An existing complete file ends the attempt with a file-exists status, unless the info
         // is an expiry redownload whose cache time has passed; then the pass continues so the
         // server can confirm or replace the file.
         if (!TextUtils.isEmpty(this.errorMessage) && fileExists) {
            if (this.downloadInfo.isExpiredRedownload()) {
               this.cacheExpired = DownloadUtils.isCacheExpired(this.downloadInfo);
            }

            if (!this.cacheExpired) {
               this.updateStatusFromCache();
               return;
            }
         }

         // each pass opens the connections again; a retry continues the loop
         while (true) {
            if (this.isTaskStopped()) {
               return;
            }

            try {
               this.checkSavePath();
               this.checkExistingTask();
               this.checkWifiCondition();
               // Read before verifyCurBytes; the list is used only when data remains on disk, and
               // in that case verifyCurBytes leaves the stored segments in place.
               List<DownloadSegment> segments = this.downloadCache.getSegments(this.downloadInfo.getId());
               this.verifyCurBytes();
               // True means the segment downloader handled the task, or the run stopped while it
               // was being set up, so nothing else is opened.
               if (this.tryLoadCache()) {
                  DownloadLogger.debug(TAG, StringDecoder.decode(""));
                  return;
               }

               String connectionUrl = this.downloadInfo.getConnectionUrl();
               if (this.isTaskStopped()) {
                  return;
               }

               long offset;
               // When bytes exist, the request resumes at DownloadUtils.getResumeOffset; otherwise
               // it starts at 0.
               if (this.hasDownloadedData) {
                  offset = DownloadUtils.getResumeOffset(this.downloadInfo);
               } else {
                  offset = 0L;
               }

               // The first chunk spans from the offset to the end; its range goes into the request
               // headers, and in the one-chunk case it is passed to the single downloader.
               DownloadSegment firstChunk = createChunk(this.downloadInfo, offset);
               List<NamePair> headers = this.buildHeaders(firstChunk);
               DownloadUtils.addProtectTimeoutHeader(headers, this.downloadInfo);
               DownloadUtils.addThrottleHeader(headers, this.downloadInfo);
               // Reset to 0 on every pass; prepareHeadConnection sets 1 and connectWithRetry sets
               // 2 when a cached head or connection is used.
               this.downloadInfo.setPreconnectLevel(0);
               long connectStart = System.currentTimeMillis();

               // Connect time is added even when preparation throws.
               try {
                  this.prepareConnections(connectionUrl, headers, offset);
               } finally {
                  this.downloadInfo.increaseAllConnectTime(System.currentTimeMillis() - connectStart);
               }

               if (this.isTaskStopped()) {
                  return;
               }

               long totalBytes = this.downloadInfo.getTotalBytes();
               // Space is reserved before any chunk starts, so an out-of-space error ends the pass
               // before data is written.
               this.allocateSpace(totalBytes);
               int chunkCount = this.calcChunkCount(totalBytes, segments);
               if (this.isTaskStopped()) {
                  return;
               }

               if (chunkCount <= 0) {
                  throw new BaseException(1032, StringDecoder.decode(""));
               }

               boolean single;
               if (chunkCount == 1) {
                  single = true;
               } else {
                  single = false;
               }

               this.singleConnection = single;
               if (single) {
                  // The single downloader needs a full connection; if only a head response was
                  // used, one is opened now.
                  if (this.connection == null) {
                     try {
                        connectStart = System.currentTimeMillis();
                        this.connectWithRetry(connectionUrl, headers);
                     } finally {
                        this.downloadInfo.increaseAllConnectTime(System.currentTimeMillis() - connectStart);
                     }
                  }

                  if (this.isTaskStopped()) {
                     return;
                  }

                  // Records the delay from the start of the attempt to the moment transfer is
                  // about to begin.
                  this.downloadInfo.setFirstSpeedTime(System.currentTimeMillis() - startTime);
                  // A connection has succeeded, so the retry budget may be refilled (see
                  // restoreRetryCount).
                  this.restoreRetryCount();
                  this.startSingleChunk(firstChunk, connectionUrl, this.connection);
               } else {
                  // With several chunks, the first connection is closed unless the info asks for
                  // chunk 0 to reuse it (see startChunks).
                  if (!this.downloadInfo.isNeedReuseFirstConnection()) {
                     this.closeConnection();
                  }

                  if (this.isTaskStopped()) {
                     return;
                  }

                  this.restoreRetryCount();
                  this.downloadInfo.setFirstSpeedTime(System.currentTimeMillis() - startTime);
                  // A resume must match the saved segments; a fresh download splits the length
                  // evenly.
                  if (this.hasDownloadedData) {
                     this.checkChunkCount(chunkCount, segments);
                  } else {
                     this.splitChunks(totalBytes, chunkCount);
                  }
               }
            } catch (DownloadFileExistsException e) {
               // Raised when the server confirms the cached file; the status is set from
               // errorMessage and the attempt ends after the connections are closed.
               this.updateStatusFromCache();
            } catch (BaseException e) {
               DownloadLogger.warn(TAG, StringDecoder.decode("") + e);
               // A pause during the pass ends the attempt quietly, and the error is only logged.
               if (this.status == RunStatus.PAUSE) {
                  return;
               }

               // 1025 (a duplicate task still downloading) and 1009 (already downloaded) from
               // checkExistingTask end as FILE_EXISTS. Other errors retry while canRetry allows,
               // clearing data first for range or precondition errors, and otherwise become the
               // final error.
               if (e.getErrorCode() != 1025 && e.getErrorCode() != 1009) {
                  if (this.canRetry(e)) {
                     if (DownloadUtils.isRangeOrPreconditionError(e)) {
                        this.resetAndRedownload();
                     }

                     // onSingleChunkRetry charges a retry and may switch URL or wait for a
                     // handler; STOP ends the attempt and CONTINUE runs the pass again.
                     if (this.onSingleChunkRetry(e, 0L) == RetryCheckStatus.STOP) {
                        return;
                     }

                     // continue still runs the finally below, so every new pass starts with both
                     // connections closed.
                     continue;
                  }

                  this.onError(e);
                  return;
               }

               this.status = RunStatus.FILE_EXISTS;
               return;
            } catch (RetryException e) {
               DownloadLogger.warn(TAG, StringDecoder.decode("") + e.getRetryMessage());
               if (this.status != RunStatus.PAUSE) {
                  // Each RetryException uses one retry and sets info status 5. When none are left,
                  // a backup URL refills the count; only when there is none does the attempt fail
                  // with 1018. Without a counter the error is 1043.
                  if (this.retryCount != null && this.retryCount.get() > 0) {
                     this.downloadInfo.updateCurRetryTime(this.retryCount.decrementAndGet());
                     this.downloadInfo.setStatus(5);
                     continue;
                  }

                  if (this.retryCount != null) {
                     if (this.downloadInfo.trySwitchToNextBackupUrl()) {
                        this.downloadInfo.setStatus(5);
                        this.retryCount.set(this.downloadInfo.getRetryCount());
                        this.downloadInfo.updateCurRetryTime(this.retryCount.get());
                        continue;
                     }

                     this.onError(new BaseException(1018, String.format(StringDecoder.decode(""), String.valueOf(this.downloadInfo.getRetryCount()), e.getRetryMessage())));
                  } else {
                     this.onError(new BaseException(1043, StringDecoder.decode("") + e.getRetryMessage()));
                  }
               }
            } catch (Throwable e) {
               DownloadLogger.warn(TAG, StringDecoder.decode("") + e);
               if (this.status != RunStatus.PAUSE) {
                  // Unexpected errors become 1045 unless the run was paused.
                  this.onError(new BaseException(1045, e));
               }
            } finally {
               this.closeConnections();
            }

            // Every path that does not continue ends the attempt here.
            return;
         }
      } finally {
         this.finishDownload();
      }
   }

   /**
    * Chooses FILE_EXISTS when errorMessage names this task's own file and FILE_EXISTS_OTHER
    * otherwise. A global option, on by default, compares errorMessage with the file name; with the
    * option off, the full target file path is compared.
    */
   private void updateStatusFromCache() {
      DownloadLogger.info(TAG, StringDecoder.decode(""));
      if (ConfigManager.obtainGlobal().optBoolean(StringDecoder.decode(""), true)) {
         if (this.errorMessage.equals(this.downloadInfo.getName())) {
            this.status = RunStatus.FILE_EXISTS;
         } else {
            this.status = RunStatus.FILE_EXISTS_OTHER;
         }
      } else if (this.errorMessage.equals(this.downloadInfo.getTargetFilePath())) {
         this.status = RunStatus.FILE_EXISTS;
      } else {
         this.status = RunStatus.FILE_EXISTS_OTHER;
      }
   }

   /**
    * Offers the segment downloader instead of the chunk path. It is used only for non-expiry tasks
    * with one chunk and no speed throttle, and only when the per-task JSON config exists or bytes
    * were written and saved segment infos exist (an empty config is used then). Written bytes
    * without segment infos return false, so the normal resume path applies. A stop before starting
    * closes or cancels the new downloader and still returns true, so executeDownload returns.
    */
   private boolean tryLoadCache() throws BaseException, InterruptedException {
      if (this.downloadInfo.isExpiredRedownload()) {
         return false;
      } else if (this.downloadInfo.getChunkCount() == 1 && this.downloadInfo.getThrottleNetSpeed() <= 0L) {
         JSONObject config = ConfigManager.obtain(this.downloadInfo.getId()).optJSONObject(StringDecoder.decode(""));
         List<Segment> segmentInfos = this.downloadCache.getSegmentInfos(this.downloadInfo.getId());
         if (this.downloadInfo.getCurBytes() > 0L) {
            if (segmentInfos == null || segmentInfos.isEmpty()) {
               return false;
            }

            if (config == null) {
               config = new JSONObject();
            }
         }

         if (config == null) {
            return false;
         } else {
            DownloadConfig downloadConfig = DownloadConfig.from(config);
            this.expiredCacheChecker = new SegmentDownloader2(this.downloadInfo, downloadConfig, this);
            if (this.isTaskStopped()) {
               DownloadLogger.debug(TAG, StringDecoder.decode(""));
               if (this.status == RunStatus.CANCEL) {
                  this.expiredCacheChecker.cancel();
               } else {
                  this.expiredCacheChecker.close();
               }

               return true;
            } else {
               return this.expiredCacheChecker.startDownload(segmentInfos);
            }
         }
      } else {
         return false;
      }
   }

   /**
    * When a per-task option is 1, each successful connection refills retryCount to the backup or
    * main retry count, at most three times per runner.
    */
   private void restoreRetryCount() {
      if (ConfigManager.obtain(this.downloadInfo.getId()).optInt(StringDecoder.decode(""), 0) == 1 && this.forbiddenRetryCount < 3) {
         this.retryCount.set(this.downloadInfo.isBackUpUrlUsed() ? this.downloadInfo.getBackUpUrlRetryCount() : this.downloadInfo.getRetryCount());
         ++this.forbiddenRetryCount;
      }
   }

   /**
    * Turns the ended attempt into its outcome. dispatchStatus sends the notification; false means
    * the attempt must be repeated, so needRetry is set for runDownload. Otherwise, including when
    * dispatchStatus throws (reported as the BaseException itself or as 1046), running is cleared
    * and, unless the run was paused or cancelled, the engine is told the runnable finished. A
    * failure in that engine call goes to the monitor as 1014.
    */
   private void finishDownload() {
      DownloadLogger.info(TAG, StringDecoder.decode("") + this.status);
      boolean notifyEngine;
      if (this.status != RunStatus.PAUSE && this.status != RunStatus.CANCEL) {
         notifyEngine = true;
      } else {
         notifyEngine = false;
      }

      boolean finished;
      boolean failed;
      try {
         finished = this.dispatchStatus();
         failed = false;
      } catch (Exception e) {
         if (e instanceof BaseException) {
            this.taskDispatcher.onError((BaseException) e);
         } else {
            this.taskDispatcher.onError(new BaseException(1046, e));
         }

         failed = true;
         finished = true;
      }

      if (!finished && !failed) {
         this.needRetry = true;
         DownloadLogger.info(TAG, StringDecoder.decode(""));
      } else {
         this.running.set(false);
         if (notifyEngine) {
            try {
               DownloadEngine engine = DownloadConnectionFactory.getDownloadEngine();
               if (engine != null) {
                  engine.onRunnableFinished(this);
               }
            } catch (Throwable e) {
               e.printStackTrace();
               MonitorDepend monitorDepend = this.task.getMonitorDepend();
               DownloadInfo info = this.downloadInfo;
               BaseException error = new BaseException(1014, DownloadUtils.appendErrorMessage(e, StringDecoder.decode("")));
               DownloadInfo currentInfo = this.downloadInfo;
               MonitorHelper.monitorError(monitorDepend, info, error, currentInfo != null ? currentInfo.getStatus() : 0);
            }
         }
      }
   }

   /**
    * Cancels the head response and drops the reference; a null field makes it a no-op, so finally
    * blocks and pause/cancel can call it repeatedly.
    */
   private void closeHeadConnection() {
      HttpResponse head = this.headConnection;
      if (head != null) {
         head.cancel();
         this.headConnection = null;
      }
   }

   /**
    * Ends the full connection and drops the reference; a null field makes it a no-op.
    */
   private void closeConnection() {
      HttpConnection current = this.connection;
      if (current != null) {
         current.end();
         this.connection = null;
      }
   }

   private void closeConnections() {
      this.closeHeadConnection();
      this.closeConnection();
   }

   /**
    * Applies a pause or cancel that arrived before the downloader existed by setting info status
    * -2 or -4 and stopping it; otherwise the download runs on this thread.
    */
   private void controlSingleChunkDownloader() throws BaseException {
      if (this.singleChunkDownloader != null) {
         if (this.status == RunStatus.CANCEL) {
            this.downloadInfo.setStatus(-4);
            this.singleChunkDownloader.cancel();
         } else if (this.status == RunStatus.PAUSE) {
            this.downloadInfo.setStatus(-2);
            this.singleChunkDownloader.pause();
         } else {
            this.singleChunkDownloader.download();
         }
      }
   }

   /**
    * Looks only at the runner's own status, not the info's.
    */
   private boolean isStopped() {
      return this.status == RunStatus.CANCEL || this.status == RunStatus.PAUSE;
   }

   /**
    * Also treats info status -2 as stopped and copies it into status as PAUSE, so later checks and
    * finishDownload report a pause. Returns true whenever the current step should end.
    */
   private boolean isTaskStopped() {
      if (!this.isStopped() && this.downloadInfo.getStatus() != -2) {
         return false;
      } else {
         if (!this.isStopped()) {
            if (this.downloadInfo.getStatus() == -2) {
               this.status = RunStatus.PAUSE;
            } else if (this.downloadInfo.getStatus() == -4) {
               this.status = RunStatus.CANCEL;
            }
         }

         return true;
      }
   }

   /**
    * Sends the notification for the current status and returns whether the attempt is finished.
    * RESTART reports a retry and returns false. RETRY_DELAY with unfinished chunks resets status
    * to NONE and returns false unless another thread set RETRY_DELAY again in between. Every other
    * status is checked as a completion: a failed byte check returns false after clearing data,
    * success sends onCompleted, and a failure in that step becomes error 1008.
    */
   private boolean dispatchStatus() {
      if (this.status == RunStatus.ERROR) {
         this.taskDispatcher.onError(this.lastException);
      } else if (this.status == RunStatus.CANCEL) {
         this.taskDispatcher.onCancel();
      } else if (this.status == RunStatus.PAUSE) {
         this.taskDispatcher.onPause();
      } else if (this.status == RunStatus.FILE_EXISTS) {
         try {
            this.taskDispatcher.onFileExists();
         } catch (BaseException e) {
            this.taskDispatcher.onError(e);
         }
      } else if (this.status == RunStatus.FILE_EXISTS_OTHER) {
         try {
            this.taskDispatcher.onFileExistsAt(this.errorMessage);
         } catch (BaseException e) {
            this.taskDispatcher.onError(e);
         }
      } else {
         if (this.status == RunStatus.RESTART) {
            this.taskDispatcher.onRetry(this.lastException, false);
            return false;
         }

         if (this.status == RunStatus.WAITING_HANDLER) {
            return true;
         }

         if (this.status == RunStatus.RETRY_DELAY && !this.isAllChunksDone()) {
            DownloadLogger.info(TAG, StringDecoder.decode(""));
            this.resetStatus();
            return this.status == RunStatus.RETRY_DELAY;
         }

         try {
            if (!this.verifyDownloadedBytes()) {
               return false;
            }

            this.taskDispatcher.onCompleted();
            TaskStatusMonitor.getInstance().onTaskCompleted();
         } catch (Throwable e) {
            this.onError(new BaseException(1008, DownloadUtils.appendErrorMessage(e, StringDecoder.decode(""))));
         }
      }

      return true;
   }

   /**
    * One chunk is done when current bytes are positive and equal the total. Several chunks need
    * more than one stored segment, each non-null and finished; a missing list or a single segment
    * counts as not done.
    */
   private boolean isAllChunksDone() {
      if (this.downloadInfo.getChunkCount() <= 1) {
         return this.downloadInfo.getCurBytes() > 0L && this.downloadInfo.getCurBytes() == this.downloadInfo.getTotalBytes();
      } else {
         List<DownloadSegment> segments = this.downloadCache.getSegments(this.downloadInfo.getId());
         if (segments != null && segments.size() > 1) {
            for (DownloadSegment segment : segments) {
               if (segment == null || !segment.isFinished()) {
                  return false;
               }
            }

            return true;
         } else {
            return false;
         }
      }
   }

   /**
    * Accepts the result when bytes were written and either verification is ignored or they equal a
    * positive total. For a chunked info the total is first set to the current bytes, so any
    * positive count passes. On failure the info is marked INVALID_DOWNLOADED_BYTES, reset and
    * persisted, and segments and files are deleted so the next attempt starts over.
    */
   private boolean verifyDownloadedBytes() {
      if (this.downloadInfo.isChunked()) {
         DownloadInfo info = this.downloadInfo;
         info.setTotalBytes(info.getCurBytes());
      }

      DownloadLogger.debug(TAG, StringDecoder.decode("") + this.downloadInfo.getCurBytes() + StringDecoder.decode("") + this.downloadInfo.getTotalBytes());
      if (this.downloadInfo.getCurBytes() > 0L && (this.downloadInfo.isIgnoreDataVerify() || this.downloadInfo.getTotalBytes() > 0L && this.downloadInfo.getCurBytes() == this.downloadInfo.getTotalBytes())) {
         return true;
      } else {
         this.downloadInfo.setByteInvalidRetryStatus(ByteInvalidRetryStatus.INVALID_DOWNLOADED_BYTES);
         this.downloadInfo.reset();
         this.downloadCache.updateDownloadInfo(this.downloadInfo);
         this.downloadCache.removeAllDownloadSegments(this.downloadInfo.getId());
         this.downloadCache.removeSegmentInfos(this.downloadInfo.getId());
         DownloadUtils.cleanupFiles(this.downloadInfo);
         return false;
      }
   }

   private void resetStatus() {
      this.status = RunStatus.NONE;
   }

   private boolean shouldAbortChunksOnRetry() {
      return false;
   }

   /**
    * Sets PAUSE before touching downloaders, so running loops see it at their next isTaskStopped
    * check. When neither downloader exists yet, connections are closed and finishDownload reports
    * the pause here. Chunk workers are paused from a snapshot of the list, since finished workers
    * remove themselves concurrently.
    */
   public void pause() {
      this.status = RunStatus.PAUSE;
      if (this.expiredCacheChecker != null) {
         this.expiredCacheChecker.close();
      }

      if (this.singleChunkDownloader != null) {
         this.singleChunkDownloader.pause();
      }

      if (this.expiredCacheChecker == null && this.singleChunkDownloader == null) {
         this.closeConnections();
         this.status = RunStatus.PAUSE;
         this.finishDownload();
      }

      try {
         for (ChunkRunnable runnable : (ArrayList<ChunkRunnable>) this.chunkRunnables.clone()) {
            if (runnable != null) {
               runnable.pause();
            }
         }
      } catch (Throwable e) {
         e.printStackTrace();
      }
   }

   /**
    * Same order as pause(): status first, then the existing downloaders, then a direct
    * finishDownload when neither exists, and finally every chunk worker is cancelled through
    * notifyChunkAbort.
    */
   public void cancel() {
      this.status = RunStatus.CANCEL;
      if (this.expiredCacheChecker != null) {
         this.expiredCacheChecker.cancel();
      }

      if (this.singleChunkDownloader != null) {
         this.singleChunkDownloader.cancel();
      }

      if (this.expiredCacheChecker == null && this.singleChunkDownloader == null) {
         this.closeConnections();
         this.status = RunStatus.CANCEL;
         this.finishDownload();
      }

      this.notifyChunkAbort();
   }

   public DownloadTask getTask() {
      return this.task;
   }

   /**
    * Turns false once finishDownload has ended the task.
    */
   public boolean isAlive() {
      return this.running.get();
   }

   public int getDownloadId() {
      DownloadInfo info = this.downloadInfo;
      // 0 when the runner was built without an info.
      return info != null ? info.getId() : 0;
   }

   /**
    * Records when the runner was queued; runDownload uses the time to add the prepare duration.
    */
   public void markPrepare() {
      this.prepareStartTime = System.currentTimeMillis();
      this.taskDispatcher.onPrepare();
   }

   public Future getFuture() {
      return this.future;
   }

   /**
    * Only a connection implementing ExtendedResponse can be throttled; no connection or any other
    * type ignores the call.
    */
   public void setThrottleNetSpeed(long speed) {
      HttpConnection current = this.connection;
      if (current == null) {
         return;
      }

      if (current instanceof ExtendedResponse) {
         try {
            ((ExtendedResponse) current).setThrottleNetSpeed(speed);
         } catch (Throwable e) {
            e.printStackTrace();
         }
      }
   }

   /**
    * For a one-chunk task, a cached head response for the same URL and headers is taken first
    * (preconnect level 1). Otherwise a head request is made when none is held, none failed before
    * and the info allows it. Failures are recorded on the info rather than thrown, so
    * prepareConnections falls back to a full connection.
    */
   private void prepareHeadConnection(String url, List<NamePair> headers, long offset) throws BaseException, RetryException {
      if (this.downloadInfo.getChunkCount() == 1) {
         ConnectionHolder cachedHead = ConnectionCache.getInstance().getHeadConnection(url, headers);
         if (cachedHead != null) {
            this.headConnection = cachedHead;
            this.downloadInfo.setPreconnectLevel(1);
         }
      }

      if (this.headConnection == null && !this.headConnectionFailed && this.downloadInfo.isHeadConnectionAvailable()) {
         try {
            this.headConnection = DownloadConnectionFactory.createHeadConnection(url, headers, this.downloadSetting.optInt(StringDecoder.decode("")), this.downloadSetting.optInt(StringDecoder.decode(""), 0) > 0, this.downloadInfo);
         } catch (Throwable e) {
            this.downloadInfo.setHeadConnectionException(DownloadUtils.getErrorString(e));
         }
      }
   }

   /**
    * Picks the chunk count for this pass. When chunking is allowed, a resume reuses the saved
    * segment count (or the info's count if there is no list). A fresh download asks the task's or
    * the default strategy for a count from the total size, then adjusts it for the current network
    * quality, which is also stored on the info. Results below 1 become 1, and a disallowed
    * chunking gives 1.
    */
   private int calcChunkCount(long totalBytes, List<DownloadSegment> segments) {
      int chunkCount;
      if (this.isChunkedDownloadAllowed()) {
         if (this.hasDownloadedData) {
            if (segments != null) {
               chunkCount = segments.size();
            } else {
               chunkCount = this.downloadInfo.getChunkCount();
            }
         } else {
            int calculated;
            if (this.chunkStrategy != null) {
               calculated = this.chunkStrategy.calculateChunkCount(totalBytes);
            } else {
               calculated = this.defaultChunkStrategy.calculateChunkCount(totalBytes);
            }

            NetworkQuality quality = NetworkQualityMonitor.getInstance().getCurrentQuality();
            DownloadLogger.info(TAG, String.format(StringDecoder.decode(""), quality.name()));
            this.downloadInfo.setNetworkQuality(quality.name());
            if (this.chunkAdjustCalculator != null) {
               chunkCount = this.chunkAdjustCalculator.adjustChunkCount(calculated, quality);
            } else {
               chunkCount = this.defaultChunkAdjuster.adjustChunkCount(calculated, quality);
            }
         }

         if (chunkCount <= 0) {
            chunkCount = 1;
         }
      } else {
         chunkCount = 1;
      }

      if (DownloadLogger.isDebugEnabled()) {
         DownloadLogger.info(TAG, String.format(StringDecoder.decode(""), String.valueOf(chunkCount), this.downloadInfo.getName(), String.valueOf(totalBytes)));
      }

      return chunkCount;
   }

   @Override
   public boolean onProgress(long increment) throws BaseException {
      // Once downloaded bytes pass resumeOffset, free space is rechecked, which may throw
      // DownloadOutOfSpaceException into the calling worker.
      if (this.resumeOffset > 0L && this.downloadInfo.getCurBytes() > this.resumeOffset) {
         this.prepareResumeOffset();
      }

      return this.taskDispatcher.onProgress(increment);
   }

   @Override
   public void onError(BaseException exception) {
      // Records the error for dispatchStatus and aborts the chunk workers; the notification itself
      // is sent later by finishDownload.
      DownloadLogger.info(TAG, StringDecoder.decode("") + exception.getMessage());
      this.status = RunStatus.ERROR;
      this.lastException = exception;
      this.notifyChunkAbort();
   }

   /**
    * Tries the head response first. If handling it throws anything, including retry or file-exists
    * signals, headConnectionFailed is set and a full connection is opened and handled the same
    * way; errors from that one propagate to executeDownload.
    */
   private void prepareConnections(String url, List<NamePair> headers, long offset) throws BaseException, RetryException {
      this.prepareHeadConnection(url, headers, offset);
      HttpResponse head = this.headConnection;
      if (head != null) {
         try {
            this.handleFirstConnection(url, head, offset);
         } catch (Throwable e) {
            this.headConnectionFailed = true;
         }
      }

      if (this.headConnection == null || this.headConnectionFailed) {
         this.connectWithRetry(url, headers);
         this.handleFirstConnection(url, this.connection, offset);
      }
   }

   /**
    * Opens the full connection unless one is already held; one-chunk tasks may take a cached
    * preconnected one. Failures are mapped: an expiry redownload that gets a not-modified answer
    * with conditional headers sets a new cache expiry and throws DownloadFileExistsException.
    * Precondition-failed and range-not-satisfiable answers clear data and throw RetryException,
    * and anything else goes through handleDownloadError. Each path records the HTTP status of the
    * connection field.
    */
   private void connectWithRetry(String url, List<NamePair> headers) throws BaseException, RetryException {
      if (this.connection != null) {
         return;
      }

      CachedConnection cachedConnection = null;
      if (this.downloadInfo.getChunkCount() == 1) {
         cachedConnection = ConnectionCache.getInstance().getConnection(url, headers);
      }

      if (cachedConnection != null) {
         this.updateHttpStatus(this.connection);
         this.downloadInfo.setPreconnectLevel(2);
         this.connection = cachedConnection;
      } else {
         HttpConnection newConnection;
         try {
            newConnection = DownloadConnectionFactory.createConnection(this.downloadInfo.isNeedDefaultHttpServiceBackUp(), this.downloadInfo.getMaxBytes(), url, null, headers, this.downloadSetting.optInt(StringDecoder.decode("")), this.downloadSetting.optInt(StringDecoder.decode(""), 0) > 0, this.downloadInfo);
            this.connection = newConnection;
         } catch (BaseException e) {
            this.updateHttpStatus(this.connection);
            throw e;
         } catch (Throwable e) {
            try {
               if (this.downloadInfo.isExpiredRedownload() && DownloadUtils.isHttpNotModified(e) && DownloadUtils.hasNonEmptyHeader(headers)) {
                  DownloadLogger.info(TAG, StringDecoder.decode("") + this.downloadInfo.getCacheControl());
                  // Expiry seconds come from the first number in the stored cache-control value; 0
                  // or less falls back to a per-task option with default 300, giving now + 300 000
                  // ms.
                  long maxAge = DownloadUtils.parseFirstNumber(this.downloadInfo.getCacheControl());
                  long expireSeconds = maxAge <= 0L ? ConfigManager.obtain(this.downloadInfo.getId()).optInt(StringDecoder.decode(""), 300) : maxAge;
                  this.downloadInfo.setCacheExpiredTime(System.currentTimeMillis() + expireSeconds * 1000L);
                  throw new DownloadFileExistsException(this.errorMessage);
               }

               if (DownloadUtils.isPreconditionFailed(e)) {
                  this.resetAndThrow("", StringDecoder.decode(""));
               } else if (DownloadUtils.isRangeNotSatisfiable(e)) {
                  this.resetAndThrow("", StringDecoder.decode(""));
               } else {
                  DownloadUtils.handleDownloadError(e, StringDecoder.decode(""));
               }
            } catch (Throwable e1) {
               this.updateHttpStatus(this.connection);
               throw e1;
            }

            newConnection = this.connection;
         }

         this.updateHttpStatus(newConnection);
      }

      // A path that ends without a connection becomes 1022.
      if (this.connection == null) {
         throw new BaseException(1022, new IOException(StringDecoder.decode("")));
      }
   }

   /**
    * Builds the chunk for the one-connection path: thread -1, start 0 with offset bytes already
    * counted, and end 0 (open-ended). Its length is total − offset; for example, 1000 − 400 = 600.
    */
   public static DownloadSegment createChunk(DownloadInfo info, long offset) {
      return new DownloadSegment.Builder(info.getId()).setThreadId(-1).setStartOffset(0L).setSnapshotBytes(offset).setDownloadedBytes(offset).setEndOffset(0L).setLength(info.getTotalBytes() - offset).build();
   }

   private List<NamePair> buildHeaders(DownloadSegment chunk) {
      // Adds the extra headers, the stored ETag and the chunk's range.
      List<NamePair> headers = DownloadUtils.buildRequestHeaders(this.downloadInfo.getExtraHeaders(), this.downloadInfo.geteTag(), chunk);
      // For an expiry redownload whose cache has expired and whose last-modified value is known,
      // two more headers carrying that value are added; handleFirstConnection then checks the
      // answer for 304 or an unchanged last-modified value.
      if (this.downloadInfo.isExpiredRedownload() && this.cacheExpired && this.downloadInfo.getLastModified() != null) {
         headers.add(new NamePair(StringDecoder.decode(""), this.downloadInfo.getLastModified()));
         headers.add(new NamePair(StringDecoder.decode(""), StringDecoder.decode("")));
         DownloadLogger.info(TAG, StringDecoder.decode("") + this.downloadInfo.getLastModified());
      }

      return headers;
   }

   /**
    * A resume must find as many saved segments as calcChunkCount chose; otherwise it fails with
    * 1033.
    */
   private void checkChunkCount(int chunkCount, List<DownloadSegment> segments) throws BaseException {
      if (segments.size() != chunkCount) {
         throw new BaseException(1033, new IllegalArgumentException());
      } else {
         this.startChunks(segments, this.downloadInfo.getTotalBytes());
      }
   }

   /**
    * Splits the total into chunkCount equal parts; the last part gets end 0, so it runs to the end
    * and absorbs the remainder. Example: 1000 bytes in 3 chunks give size 333 and ranges 0–332,
    * 333–665 and 666 to the end, which startChunks sizes as 334 bytes. Each chunk is stored before
    * the count is saved and the workers start.
    */
   private void splitChunks(long totalBytes, int chunkCount) throws BaseException {
      long chunkSize = totalBytes / (long) chunkCount;
      int id = this.downloadInfo.getId();
      List<DownloadSegment> chunks = new ArrayList<>();
      long start = 0L;

      for (int index = 0; index < chunkCount; index++) {
         long end;
         if (index == chunkCount - 1) {
            end = 0L;
         } else {
            end = start + chunkSize - 1L;
         }

         DownloadSegment chunk = new DownloadSegment.Builder(id).setThreadId(index).setStartOffset(start).setSnapshotBytes(start).setDownloadedBytes(start).setEndOffset(end).build();
         chunk.setId(id);
         chunks.add(chunk);
         this.downloadCache.addSegment(chunk);
         start += chunkSize;
      }

      this.downloadInfo.setChunkCount(chunkCount);
      this.downloadCache.updateChunkCount(id, chunkCount);
      this.startChunks(chunks, totalBytes);
   }

   /**
    * Creates one ChunkRunnable for each segment with bytes left, runs them and blocks until they
    * end. Length is end − current + 1, or total − current for an open end (end 0); a segment whose
    * length is 0 or less is skipped.
    */
   private void startChunks(List<DownloadSegment> chunks, long totalBytes) throws BaseException {
      for (DownloadSegment chunk : chunks) {
         if (chunk == null) {
            continue;
         }

         long contentLength;
         if (chunk.getEndOffset() == 0L) {
            contentLength = totalBytes - chunk.getCurrentOffset();
         } else {
            contentLength = chunk.getEndOffset() - chunk.getCurrentOffset() + 1L;
         }

         if (contentLength <= 0L) {
            continue;
         }

         chunk.setContentLength(contentLength);
         // When the info asks to reuse the first connection and no head response answered the
         // first request, chunk 0 takes the open full connection and the other chunks open their
         // own.
         if (this.downloadInfo.isNeedReuseFirstConnection() && this.connection != null && (!this.downloadInfo.isHeadConnectionAvailable() || this.headConnectionFailed)) {
            // the first chunk reuses the already opened connection
            if (chunk.getChunkIndex() == 0) {
               ChunkRunnable runnable = new ChunkRunnable(chunk, this.task, this.connection, this);
               this.chunkRunnables.add(runnable);
               continue;
            }

            if (chunk.getChunkIndex() > 0) {
               ChunkRunnable runnable = new ChunkRunnable(chunk, this.task, this);
               this.chunkRunnables.add(runnable);
            }
            continue;
         }

         ChunkRunnable runnable = new ChunkRunnable(chunk, this.task, this);
         this.chunkRunnables.add(runnable);
      }

      // With SdkSettings flag 64, the workers are submitted to the store's executor, except the
      // first, which this thread runs itself. This thread then keeps running whatever still-queued
      // task removeQueuedTask hands back, and finally waits for the rest. Without the flag, all
      // are passed to invokeAllTasks. In both modes a worker is paused or cancelled instead of
      // started if status changed meanwhile.
      if (SdkSettings.isEnabled(64)) {
         List<Runnable> runnables = new ArrayList<>(this.chunkRunnables.size());
         for (ChunkRunnable runnable : this.chunkRunnables) {
            if (this.status == RunStatus.CANCEL) {
               runnable.cancel();
               continue;
            }

            if (this.status == RunStatus.PAUSE) {
               runnable.pause();
               continue;
            }

            runnables.add(runnable);
         }

         // the first runnable runs on this thread, the rest on the executor
         Runnable current = runnables.isEmpty() ? null : runnables.remove(0);

         try {
            List<Future> futures = DownloadInfoStore.submitAll(runnables);

            for (; current != null; current = DownloadInfoStore.removeQueuedTask(futures)) {
               if (this.isTaskStopped()) {
                  return;
               }

               try {
                  current.run();
               } catch (Throwable e) {
                  e.printStackTrace();
               }
            }

            // Waiting on each future keeps this thread in startChunks until every worker has
            // ended, so finishDownload sees the final state.
            if (futures != null && !futures.isEmpty()) {
               for (Future future : futures) {
                  if (future != null && !future.isDone()) {
                     try {
                        future.get();
                     } catch (Throwable e) {
                        // chunk failures are reported through the callback
                     }
                  }
               }
            }
         } catch (Throwable e) {
            // chunk failures are reported through the callback
         }
      } else {
         List<Callable<Object>> callables = new ArrayList<>(this.chunkRunnables.size());
         for (ChunkRunnable runnable : this.chunkRunnables) {
            if (this.status == RunStatus.CANCEL) {
               runnable.cancel();
               continue;
            }

            if (this.status == RunStatus.PAUSE) {
               runnable.pause();
               continue;
            }

            callables.add(Executors.callable(runnable));
         }

         if (this.isTaskStopped()) {
            return;
         }

         try {
            DownloadInfoStore.invokeAllTasks(callables);
         } catch (InterruptedException e) {
            // An interrupt while waiting becomes error 1020.
            throw new BaseException(1020, e);
         }
      }
   }

   private void startSingleChunk(DownloadSegment chunk, String url, HttpConnection httpConnection) throws BaseException {
      // Content length runs from the chunk's current offset to the total. The count 1 is stored
      // before the downloader is built, then controlSingleChunkDownloader either runs it or
      // applies a pending pause or cancel.
      chunk.setContentLength(this.downloadInfo.getTotalBytes() - chunk.getCurrentOffset());
      this.downloadInfo.setChunkCount(1);
      this.downloadCache.updateChunkCount(this.downloadInfo.getId(), 1);
      this.singleChunkDownloader = new SingleChunkDownloader(this.downloadInfo, url, httpConnection, chunk, this);
      this.controlSingleChunkDownloader();
   }

   @Override
   public void allocateSpace(long totalBytes) throws BaseException {
      String tempPath = this.downloadInfo.getTempPath();
      String tempName = this.downloadInfo.getTempName();
      if (DownloadUtils.isUnknownLength(totalBytes)) {
         return;
      }

      DownloadTarget outputFile = DownloadUtils.createDownloadFile(this.downloadInfo, tempPath, tempName, -1);
      try {
         long length = new File(tempPath, tempName).length();
         long requiredSpace = totalBytes - length;
         long availableSpace = DownloadUtils.getAvailableBytes(tempPath);
         ConfigManager setting = ConfigManager.obtain(this.downloadInfo.getId());
         // fallbackLength: smaller size to try when the full size cannot be allocated
         long fallbackLength;
         boolean failOnError;
         if (setting.optInt(StringDecoder.decode(""), 0) == 1) {
            this.resumeOffset = 0L;
            // A file already at or beyond the total gives no positive need, so the remaining bytes
            // from the counters are used instead.
            if (requiredSpace <= 0L) {
               requiredSpace = this.downloadInfo.getTotalBytes() - this.downloadInfo.getCurBytes();
            }

            if (availableSpace < requiredSpace) {
               DownloadLogger.warn(TAG, StringDecoder.decode("") + DownloadUtils.bytesToMegabytes(totalBytes) + StringDecoder.decode("") + DownloadUtils.bytesToMegabytes(length) + StringDecoder.decode("") + DownloadUtils.bytesToMegabytes(requiredSpace) + StringDecoder.decode("") + DownloadUtils.bytesToMegabytes(availableSpace) + StringDecoder.decode(""));
               // Unknown or no free space fails with 1052 unless a second option is 1; in that
               // case setLength errors are ignored.
               if (availableSpace <= 0L) {
                  if (setting.optInt(StringDecoder.decode(""), 0) != 1) {
                     throw new BaseException(1052, StringDecoder.decode("") + (availableSpace == 0L ? StringDecoder.decode("") : StringDecoder.decode("")) + StringDecoder.decode(""));
                  }

                  fallbackLength = totalBytes;
                  failOnError = false;
               } else {
                  int reserveMb = setting.optInt(StringDecoder.decode(""), 100);
                  if (reserveMb > 0) {
                     long usableSpace = availableSpace - (long) reserveMb * 1024L * 1024L;
                     DownloadLogger.warn(TAG, StringDecoder.decode("") + reserveMb + StringDecoder.decode("") + DownloadUtils.bytesToMegabytes(usableSpace) + StringDecoder.decode(""));
                     if (usableSpace <= 0L) {
                        throw new DownloadOutOfSpaceException(availableSpace, requiredSpace);
                     }

                     this.resumeOffset = this.downloadInfo.getCurBytes() + usableSpace;
                     availableSpace = usableSpace;
                  }

                  // The fallback is what fits: free space plus the current length, capped at the
                  // total.
                  if (length < totalBytes) {
                     fallbackLength = availableSpace + length;
                     if (fallbackLength > totalBytes) {
                        fallbackLength = totalBytes;
                     }
                  } else {
                     fallbackLength = totalBytes;
                  }

                  failOnError = true;
               }
            } else {
               fallbackLength = totalBytes;
               failOnError = true;
            }
         } else {
            if (availableSpace <= 0L) {
               throw new BaseException(1052, StringDecoder.decode("") + (availableSpace == 0L ? StringDecoder.decode("") : StringDecoder.decode("")) + StringDecoder.decode(""));
            }

            if (availableSpace < requiredSpace) {
               throw new DownloadOutOfSpaceException(availableSpace, requiredSpace);
            }

            fallbackLength = totalBytes;
            failOnError = true;
         }

         // On failure, the fallback size is tried if it is positive, smaller than the total and
         // larger than the current file. Otherwise, or if that fails too, 1040 is raised when
         // failOnError is set.
         try {
            outputFile.setLength(totalBytes);
         } catch (Throwable e) {
            DownloadLogger.error(TAG, StringDecoder.decode("") + e + StringDecoder.decode("") + failOnError);
            if (fallbackLength < totalBytes && fallbackLength > 0L && fallbackLength > length) {
               try {
                  outputFile.setLength(fallbackLength);
               } catch (Throwable e1) {
                  DownloadLogger.error(TAG, StringDecoder.decode("") + e1 + StringDecoder.decode("") + failOnError);
                  if (failOnError) {
                     throw new BaseException(1040, e1);
                  }
               }
            } else if (failOnError) {
               throw new BaseException(1040, e);
            }
         }
      } finally {
         DownloadUtils.closeQuietly(new Closeable[]{outputFile});
      }
   }

   /**
    * Decides whether the response makes stored data invalid: HTTP 412 always does; a changed ETag
    * does when partial or success support was seen; 201 or 416 does only when bytes were already
    * written. For example, 416 with curBytes 0 returns false.
    */
   private boolean shouldRetry(int statusCode, String cachedEtag, String etag) {
      boolean result = true;
      if (statusCode == 412) {
         return true;
      } else if (!TextUtils.isEmpty(cachedEtag) && !TextUtils.isEmpty(etag) && !cachedEtag.equals(etag) && (this.supportRange || this.supportPartial)) {
         return true;
      } else {
         return statusCode != 201 && statusCode != 416 || this.downloadInfo.getCurBytes() <= 0L ? false : result;
      }
   }

   /**
    * Same cleanup as resetAndRedownload with a chosen ETag, but failures propagate and the method
    * ends by throwing RetryException, which executeDownload's handler turns into a charged retry.
    */
   private void resetAndThrow(String etag, String message) throws RetryException {
      this.downloadCache.removeAllDownloadSegments(this.downloadInfo.getId());
      this.downloadCache.removeSegmentInfos(this.downloadInfo.getId());
      DownloadUtils.cleanupFiles(this.downloadInfo);
      this.hasDownloadedData = false;
      this.downloadInfo.resetDataForEtagEndure(etag);
      this.downloadCache.updateDownloadInfo(this.downloadInfo);
      throw new RetryException(message);
   }

   @Override
   public void handleFirstConnection(String url, HttpResponse response, long offset) throws BaseException, RetryException {
      if (response == null) {
         return;
      }

      try {
         ResponseInfo responseInfo = new ResponseInfo(url, response);
         int statusCode = responseInfo.statusCode;
         String contentType = responseInfo.getMimeType();
         if (TextUtils.isEmpty(this.downloadInfo.getMimeType()) && !TextUtils.isEmpty(contentType)) {
            this.downloadInfo.setMimeType(contentType);
         }

         boolean partial = this.supportPartial = responseInfo.supportsRanges();
         this.downloadInfo.setSupportPartial(partial);
         this.supportRange = responseInfo.isSuccessful();
         String cachedEtag = this.downloadInfo.geteTag();
         String etag = responseInfo.getEtag();
         String lastModified = responseInfo.getLastModified();
         String cacheControl = responseInfo.getCacheControl();
         DownloadLogger.info(TAG, StringDecoder.decode("") + statusCode + StringDecoder.decode("") + lastModified + StringDecoder.decode("") + cacheControl + StringDecoder.decode("") + responseInfo.getMaxAge() + StringDecoder.decode("") + this.downloadInfo.isDeleteCacheIfCheckFailed());
         DownloadLogger.info(TAG, StringDecoder.decode("") + offset + StringDecoder.decode("") + lastModified + StringDecoder.decode("") + this.downloadInfo.getLastModified() + StringDecoder.decode("") + responseInfo.getTotalLength() + StringDecoder.decode("") + this.downloadInfo.getTotalBytes());
         if (!TextUtils.isEmpty(cacheControl)) {
            this.downloadInfo.setCacheControl(cacheControl);
            // max-age seconds become an absolute expiry; for example, 600 gives now + 600 000 ms.
            if (responseInfo.getMaxAge() > 0L) {
               this.downloadInfo.setCacheExpiredTime(System.currentTimeMillis() + responseInfo.getMaxAge() * 1000L);
            }
         }

         // For a due revalidation of an existing file, HTTP 304, or an unchanged last-modified
         // value when one was stored or failed checks keep the cache, keeps the file via
         // DownloadFileExistsException; any other answer deletes it and the download proceeds.
         if (this.downloadInfo.isExpiredRedownload() && this.cacheExpired && !TextUtils.isEmpty(this.errorMessage)) {
            // the cached file is still valid when the server reports it unchanged
            if (statusCode == 304 || (!TextUtils.isEmpty(this.downloadInfo.getLastModified()) || !this.downloadInfo.isDeleteCacheIfCheckFailed()) && TextUtils.equals(lastModified, this.downloadInfo.getLastModified())) {
               DownloadLogger.info(TAG, StringDecoder.decode("") + statusCode + StringDecoder.decode("") + lastModified);
               throw new DownloadFileExistsException(this.errorMessage);
            }

            DownloadUtils.cleanupFiles(this.downloadInfo);
         }

         // A resume whose last-modified value changed cannot continue, so the data is cleared and
         // the pass retried from zero.
         if (offset > 0L && this.downloadInfo.isExpiredRedownload() && !TextUtils.equals(lastModified, this.downloadInfo.getLastModified())) {
            DownloadLogger.info(TAG, StringDecoder.decode(""));
            this.resetAndThrow("", StringDecoder.decode(""));
         }

         // Stored so the next revalidation can compare against it.
         if (!TextUtils.isEmpty(lastModified)) {
            this.downloadInfo.setLastModified(lastModified);
         }

         if (this.shouldRetry(statusCode, cachedEtag, etag)) {
            // A head response cannot restart the data stream, so it fails with 1002 and
            // prepareConnections falls back to a full connection.
            if (!(response instanceof HttpConnection)) {
               throw new DownloadHttpException(1002, statusCode, "");
            }

            // An unchanged ETag is passed to the reset as empty.
            if (!TextUtils.isEmpty(cachedEtag) && cachedEtag.equals(etag)) {
               etag = "";
            }

            this.resetAndThrow(etag, StringDecoder.decode(""));
         }

         // With neither flag set the response is unusable: 403 gives 1047, which
         // onSingleChunkRetry passes to the forbidden handler, and any other status gives 1004.
         if (!this.supportPartial && !this.supportRange) {
            if (statusCode == 403) {
               throw new BaseException(1047, StringDecoder.decode(""));
            }

            throw new DownloadHttpException(1004, statusCode, StringDecoder.decode("") + statusCode);
         }

         // A success-flagged response while resuming from a non-zero offset discards the partial
         // data and retries from zero; on a head response it is 1004 instead.
         if (this.supportRange && offset > 0L) {
            if (!(response instanceof HttpConnection)) {
               throw new BaseException(1004, StringDecoder.decode(""));
            }

            this.resetAndThrow("", StringDecoder.decode(""));
         }

         long contentLength = responseInfo.getTotalLength();
         // A head response without a length fails when the info requires one, and the full
         // connection is then used.
         if (!(response instanceof HttpConnection) && contentLength < 0L && DownloadInfoChecker.requiresContentLength(this.downloadInfo)) {
            throw new BaseException(1004, "");
         }

         // A file name is derived from the response only when the info has none; otherwise an
         // empty name is passed on.
         String fileName = TextUtils.isEmpty(this.downloadInfo.getName()) ? DownloadUtils.getFileNameFromResponse(response, this.downloadInfo.getUrl()) : "";
         if (!(this.fileLengthKnown = responseInfo.isSizeUnknown()) && contentLength == 0L && !(response instanceof HttpConnection)) {
            throw new BaseException(1004, "");
         }

         long totalLength;
         if (!this.fileLengthKnown) {
            String contentRange = DownloadUtils.getHeaderValue(response, StringDecoder.decode(""));
            DownloadLogger.debug(TAG, StringDecoder.decode("") + contentRange);
            // When the header read into contentRange has a value and a per-task option allows it
            // (default true), the total is its second number; otherwise total = offset + content
            // length, for example 400 + 600 = 1000.
            if (!TextUtils.isEmpty(contentRange) && this.downloadSetting.optBoolean(StringDecoder.decode(""), true)) {
               totalLength = DownloadUtils.parseSecondLong(contentRange);
               DownloadLogger.debug(TAG, StringDecoder.decode("") + totalLength);
            } else {
               totalLength = offset + contentLength;
               DownloadLogger.error(TAG, StringDecoder.decode("") + totalLength + StringDecoder.decode("") + contentLength);
            }
         } else {
            totalLength = -1L;
         }

         if (this.isTaskStopped()) {
            return;
         }

         // With an expected length set and a per-task option of 1, a different server total fails
         // with 1070, which handleRetry treats like an exhausted counter and answers by trying the
         // next backup URL.
         if (this.downloadInfo.getExpectFileLength() > 0L && ConfigManager.obtain(this.downloadInfo.getId()).optInt(StringDecoder.decode("")) == 1 && this.downloadInfo.getExpectFileLength() != totalLength) {
            throw new BaseException(1070, StringDecoder.decode("") + this.downloadInfo.getExpectFileLength() + StringDecoder.decode("") + totalLength);
         }

         this.taskDispatcher.onFirstConnectionSuccess(totalLength, etag, fileName);
      } catch (BaseException e) {
         throw e;
      } catch (RetryException e) {
         throw e;
      } catch (Throwable e) {
         DownloadUtils.handleDownloadError(e, StringDecoder.decode(""));
      }
   }

   @Override
   public void onChunkRunnableFinished(ChunkRunnable runnable) {
      // Workers exist only in multi-chunk mode; removal happens under the runner's lock, shared
      // with the other synchronized sections.
      if (!this.singleConnection) {
         synchronized (this) {
            this.chunkRunnables.remove(runnable);
         }
      }
   }

   @Override
   public boolean canRetry(BaseException exception) {
      // While a segment downloader exists, network errors are not retried here as long as
      // retryCount is below the info's retry count. Errors recognised by isCode1051Error are
      // retryable, and in one-connection mode the files are deleted on the first one. Otherwise a
      // retry needs retries left, a backup URL, or a 1011/SSL handshake failure on an info that
      // may switch to HTTP, and never a DownloadRetryNeedlessException.
      SegmentDownloader2 segmentDownloader = this.expiredCacheChecker;
      boolean result = false;
      if (segmentDownloader != null && DownloadUtils.isNetworkError(exception) && this.retryCount.get() < this.downloadInfo.getRetryCount()) {
         return false;
      }

      if (DownloadUtils.isCode1051Error(exception)) {
         if (this.singleConnection && !this.cacheCleared) {
            DownloadUtils.cleanupFiles(this.downloadInfo);
            this.cacheCleared = true;
         }

         return true;
      }

      AtomicInteger count = this.retryCount;
      return (count != null && count.get() > 0 || this.downloadInfo.hasNextBackupUrl() || exception != null && (exception.getErrorCode() == 1011 || exception.getCause() != null && exception.getCause() instanceof SSLHandshakeException) && this.downloadInfo.canReplaceHttpForRetry()) && !(exception instanceof DownloadRetryNeedlessException) ? true : result;
   }

   @Override
   public void onRetryWithReset(BaseException exception, boolean retry) {
      // Marks RESTART so dispatchStatus sends onRetry and the attempt repeats, and aborts the
      // chunk workers. With retry false the data is reset unconditionally; with retry true a retry
      // is charged first and the data is reset only if handleRetry allowed it.
      DownloadLogger.info(TAG, StringDecoder.decode(""));
      this.status = RunStatus.RESTART;
      this.lastException = exception;
      this.notifyChunkAbort();
      if (retry ? !this.handleRetry(exception) : true) {
         this.resetAndRedownload();
      }
   }

   @Override
   public void onChunkDowngradeRetry(BaseException exception) {
      // Marking the downgrade makes isChunkedDownloadAllowed return false, so the restart uses one
      // connection.
      DownloadInfo info = this.downloadInfo;
      if (info != null) {
         info.setChunkDowngradeRetryUsed(true);
      }

      this.onRetryWithReset(exception, false);
   }

   /**
    * Charges one retry and returns true when it has recorded a final error and the caller must
    * stop. An exhausted counter, or error 1070, first switches to the next backup URL with its own
    * count; for 1011 or an SSL handshake cause on an info that allows it, it refills the counter
    * and marks the HTTPS-to-HTTP retry. A refill skips the decrement, and so does a RETRY_DELAY
    * status. No counter at all gives 1043.
    */
   private boolean handleRetry(BaseException exception) {
      AtomicInteger count = this.retryCount;
      boolean decrease = true;
      if (count != null) {
         if (count.get() <= 0 || exception != null && exception.getErrorCode() == 1070) {
            if (this.downloadInfo.trySwitchToNextBackupUrl()) {
               this.retryCount.set(this.downloadInfo.getBackUpUrlRetryCount());
               this.downloadInfo.updateCurRetryTime(this.retryCount.get());
            } else {
               if (exception == null || exception.getErrorCode() != 1011 && (exception.getCause() == null || !(exception.getCause() instanceof SSLHandshakeException)) || !this.downloadInfo.canReplaceHttpForRetry()) {
                  this.onError(new BaseException(exception.getErrorCode(), String.format(StringDecoder.decode(""), String.valueOf(this.retryCount), String.valueOf(this.downloadInfo.getRetryCount()), exception.getErrorMessage())));
                  return true;
               }

               this.retryCount.set(this.downloadInfo.getRetryCount());
               this.downloadInfo.updateCurRetryTime(this.retryCount.get());
               this.downloadInfo.setHttpsToHttpRetryUsed(true);
            }

            decrease = false;
         }

         if (this.status != RunStatus.RETRY_DELAY && decrease) {
            this.downloadInfo.updateCurRetryTime(this.retryCount.decrementAndGet());
         }

         return false;
      }

      this.onError(new BaseException(1043, StringDecoder.decode("") + exception.getErrorMessage()));
      return true;
   }

   /**
    * Stores the URLs the forbidden handler reported, passes whether the task is waiting on the
    * handler, and asks the engine to refresh the task.
    */
   private void forbidUrls(List<String> urls) {
      if (urls != null && !urls.isEmpty()) {
         this.downloadInfo.setForbiddenBackupUrls(urls, this.status == RunStatus.WAITING_HANDLER);
         DownloadEngine engine = DownloadConnectionFactory.getDownloadEngine();
         if (engine != null) {
            engine.notifyTaskUpdate(this.downloadInfo.getId());
         }
      }
   }

   @Override
   public RetryCheckStatus onChunkRetry(DownloadSegment chunk, BaseException exception, long downloadedBytes) {
      if (this.isStopped()) {
         return RetryCheckStatus.STOP;
      }

      if (exception != null && (exception.getErrorCode() == 1047 || DownloadUtils.isInsufficientSpaceError(exception))) {
         return this.onSingleChunkRetry(exception, downloadedBytes);
      }

      this.lastException = exception;
      this.downloadInfo.increaseCurBytes(-downloadedBytes);
      this.downloadCache.updateDownloadInfo(this.downloadInfo);
      if (this.handleRetry(exception)) {
         return RetryCheckStatus.STOP;
      }

      this.taskDispatcher.onChunkRetry(chunk, exception, this.status == RunStatus.RETRY_DELAY);
      if (this.status != RunStatus.RETRY_DELAY && this.downloadInfo.isNeedRetryDelay()) {
         long delay = this.calculateRetryDelay();
         if (delay > 0L) {
            DownloadLogger.debug(TAG, StringDecoder.decode("") + delay);

            try {
               Thread.sleep(delay);
            } catch (Throwable e) {
               DownloadLogger.warn(TAG, StringDecoder.decode("") + e.getMessage());
            }
         }
      }

      return RetryCheckStatus.CONTINUE;
   }

   @Override
   public RetryCheckStatus onSingleChunkRetry(BaseException exception, long downloadedBytes) {
      this.lastException = exception;
      this.downloadInfo.increaseCurBytes(-downloadedBytes);
      this.downloadCache.updateDownloadInfo(this.downloadInfo);
      if (this.isStopped()) {
         return RetryCheckStatus.STOP;
      }

      boolean handlerRetried;
      if (exception != null && exception.getErrorCode() == 1047) {
         // With no handler, or one already used for this info, the error falls back to an ordinary
         // retry.
         if (this.forbiddenHandler == null || this.downloadInfo.isForbiddenRetryed()) {
            if (this.handleRetry(exception)) {
               return RetryCheckStatus.STOP;
            }

            handlerRetried = false;
         } else {
            ForbiddenRetryCallback callback = new ForbiddenRetryCallback() {
               @Override
               public void onUrlsReceived(List<String> urls) {
                  super.onUrlsReceived(urls);
                  forbidUrls(urls);
               }
            };
            boolean accepted = this.forbiddenHandler.handleForbidden(callback);
            // setForbiddenRetryed makes this a one-time request; a refusal continues as a retry
            // without charging the counter.
            this.downloadInfo.setForbiddenRetryed();
            if (!accepted) {
               handlerRetried = false;
            } else {
               if (!callback.isCompleted()) {
                  this.notifyChunkAbort();
                  this.taskDispatcher.onWaitingHandler();
                  this.status = RunStatus.WAITING_HANDLER;
                  return RetryCheckStatus.STOP;
               }

               handlerRetried = true;
            }
         }
      } else if (!DownloadUtils.isInsufficientSpaceError(exception)) {
         if (this.handleRetry(exception)) {
            return RetryCheckStatus.STOP;
         }

         handlerRetried = false;
      } else {
         // Without a disk-space handler the error is final.
         if (this.diskSpaceHandler == null) {
            this.onError(exception);
            return RetryCheckStatus.STOP;
         }

         final AtomicBoolean spaceCleared = new AtomicBoolean(false);
         DiskSpaceCallback callback = new DiskSpaceCallback() {
            @Override
            public void onSpaceCleared() {
               // The callback takes the runner's lock. From another thread it waits until the
               // block below has decided; on the same thread it re-enters, so spaceCleared inside
               // the block reflects only a clearance made during handleInsufficientSpace.
               synchronized (DownloadTaskRunner.this) {
                  spaceCleared.set(true);
                  updateCache();
               }
            }
         };
         long availableSpace;
         long requiredSpace;
         // Out-of-space errors carry the measured numbers; other insufficient-space errors pass
         // the total size and -1 for the free space.
         if (exception instanceof DownloadOutOfSpaceException) {
            DownloadOutOfSpaceException spaceException = (DownloadOutOfSpaceException) exception;
            availableSpace = spaceException.getAvaliableSpaceBytes();
            requiredSpace = spaceException.getRequiredSpaceBytes();
         } else {
            requiredSpace = this.downloadInfo.getTotalBytes();
            availableSpace = -1L;
         }

         synchronized (this) {
            if (!this.diskSpaceHandler.handleInsufficientSpace(availableSpace, requiredSpace, callback)) {
               if (this.status == RunStatus.WAITING_HANDLER) {
                  return RetryCheckStatus.STOP;
               }

               this.onError(exception);
               return RetryCheckStatus.STOP;
            }

            // Unless a per-task option is true, verifyDownloadedBytes runs here and clears data
            // that is not complete.
            if (!ConfigManager.obtain(this.downloadInfo.getId()).optBoolean(StringDecoder.decode(""), false)) {
               this.verifyDownloadedBytes();
            }

            // wait for the handler when space has not been freed yet
            if (!spaceCleared.get()) {
               if (this.status != RunStatus.WAITING_HANDLER) {
                  this.status = RunStatus.WAITING_HANDLER;
                  this.notifyChunkAbort();
                  this.taskDispatcher.onWaitingHandler();
               }

               return RetryCheckStatus.STOP;
            }
         }

         // Space was already freed, so one retry is charged and the task continues.
         if (this.handleRetry(exception)) {
            return RetryCheckStatus.STOP;
         }

         handlerRetried = true;
      }

      if (!handlerRetried && this.shouldAbortChunksOnRetry()) {
         this.notifyChunkAbort();
      }

      this.taskDispatcher.onRetry(exception, this.status == RunStatus.RETRY_DELAY);
      return this.status == RunStatus.RETRY_DELAY ? RetryCheckStatus.STOP : RetryCheckStatus.CONTINUE;
   }

   @Override
   public synchronized DownloadSegment findReusableChunk(int threadIndex) {
      if (this.downloadInfo.getChunkCount() < 2) {
         return null;
      } else {
         List<DownloadSegment> segments = this.downloadCache.getSegments(this.downloadInfo.getId());
         if (segments != null && !segments.isEmpty()) {
            for (int index = 0; index < segments.size(); ++index) {
               DownloadSegment segment = segments.get(index);
               if (segment != null) {
                  DownloadSegment reusable = this.trySplitChunk(segment, threadIndex);
                  if (reusable != null) {
                     return reusable;
                  }
               }
            }

            return null;
         } else {
            return null;
         }
      }
   }

   @Override
   public void updateHttpStatus(HttpResponse response) {
      boolean updated;
      if (response != null) {
         try {
            int responseCode = response.getResponseCode();
            this.downloadInfo.setHttpStatusCode(responseCode);
            this.downloadInfo.setHttpStatusMessage(HttpStatusUtils.getStatusMessage(responseCode));
            updated = true;
         } catch (Throwable e) {
            e.printStackTrace();
            updated = false;
         }
      } else {
         updated = false;
      }

      if (!updated) {
         this.downloadInfo.setHttpStatusCode(-1);
         this.downloadInfo.setHttpStatusMessage("");
      }
   }

   /**
    * Hands part of a reusable chunk to threadIndex. A chunk without children and with more than
    * MIN_REUSE_CHUNK_SIZE bytes left is split, if the info enables reuse, and the children are
    * stored. The first child from index 1 on that is unassigned (chunk index below 0) or neither
    * finished nor running is then claimed: its thread index is saved and it is marked running.
    * Returns null when nothing can be shared.
    */
   private DownloadSegment trySplitChunk(DownloadSegment chunk, int threadIndex) {
      boolean reusable = chunk.isReusable();
      DownloadSegment target = null;
      if (!reusable) {
         return null;
      }

      long remainingLength = chunk.getRemainingLength(true);
      DownloadLogger.info(TAG, StringDecoder.decode("") + remainingLength + StringDecoder.decode("") + threadIndex);
      boolean hasSubChunks = false;
      if (!chunk.hasChildren() && remainingLength > DownloadConstants.MIN_REUSE_CHUNK_SIZE && this.downloadInfo.isNeedReuseChunkRunnable()) {
         List<DownloadSegment> subChunks = chunk.split(this.downloadInfo.getChunkCount(), this.downloadInfo.getTotalBytes());
         if (subChunks != null) {
            for (DownloadSegment subChunk : subChunks) {
               this.downloadCache.addSubSegment(subChunk);
            }
         }

         hasSubChunks = true;
      } else if (chunk.hasChildren()) {
         hasSubChunks = true;
      }

      if (hasSubChunks && chunk.hasChildren()) {
         // the first child stays with the host chunk; pick an idle one from the rest
         for (int index = 1; index < chunk.getChildren().size(); index++) {
            DownloadSegment child = (DownloadSegment) chunk.getChildren().get(index);
            if (child != null) {
               DownloadLogger.info(TAG, StringDecoder.decode("") + child.getChunkIndex() + StringDecoder.decode("") + child.getCurrentOffset() + StringDecoder.decode("") + child.getStartOffset() + StringDecoder.decode("") + child.getContentLength());
               if (child.getChunkIndex() < 0 || !child.isFinished() && !child.isRunning()) {
                  target = child;
                  break;
               }
            }
         }

         if (target != null) {
            long currentOffset = chunk.getCurrentOffset();
            DownloadLogger.info(TAG, StringDecoder.decode("") + chunk.getChunkIndex() + StringDecoder.decode("") + currentOffset + StringDecoder.decode("") + threadIndex + StringDecoder.decode("") + target.getChunkIndex());
            this.downloadCache.updateSubSegmentThreadIndex(target.getId(), target.getChunkIndex(), target.getHostChunkIndex(), threadIndex);
            target.setThreadIndex(threadIndex);
            target.setRunning(true);
         }

         return target;
      }

      return target;
   }

   /**
    * Uses the task's calculator first, then one built from the info's delay array string, then the
    * factory default.
    */
   private RetryDelayCalculator createRetryDelayCalculator(DownloadTask task) {
      RetryDelayCalculator calculator = task.getRetryDelayTimeCalculator();
      if (calculator != null) {
         return calculator;
      } else {
         DownloadInfo info = task.getDownloadInfo();
         if (info != null) {
            String retryDelayTimeArray = info.getRetryDelayTimeArray();
            if (!TextUtils.isEmpty(retryDelayTimeArray)) {
               return new ArrayRetryDelayCalculator(retryDelayTimeArray);
            }
         }

         return DownloadConnectionFactory.getDefaultRetryDelayCalculator();
      }
   }

   public void setFuture(Future future) {
      this.future = future;
   }
}
