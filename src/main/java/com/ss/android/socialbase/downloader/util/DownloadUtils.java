/*
 * Static helpers for a download engine. They cover creating, moving and cleaning up files on disk,
 * building and parsing HTTP headers for ranged requests, mapping thrown exceptions to numeric
 * BaseException codes and sorting those codes, and looking up process, network and storage state
 * on Android. Errors usually flow from handleDownloadError into the registered exception handler
 * or convertIoException, and the is*Error predicates then classify the resulting codes for retry
 * decisions. finishDownload is the main workflow: it verifies the temp file, moves it to the save
 * path, and uses the shared runningTaskFlags and pendingCallbacks arrays so only one finish runs
 * per task id while later callers wait for notifyCallbacks. The process name, the connectivity
 * manager and the main-process results are cached in static fields after the first lookup.
 */
package com.ss.android.socialbase.downloader.util;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import com.ss.android.checksum.Md5Checker;
import com.ss.android.socialbase.downloader.constants.DownloadMode;
import com.ss.android.socialbase.downloader.depend.DownloadCallback;
import com.ss.android.socialbase.downloader.depend.MonitorDepend;
import com.ss.android.socialbase.downloader.downloader.DownloadConnectionFactory;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.exception.MonitorException;
import com.ss.android.socialbase.downloader.exception.DownloadHttpException;
import com.ss.android.socialbase.downloader.logging.DownloadLogger;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.DownloadSegment;
import com.ss.android.socialbase.downloader.model.DownloadTarget;
import com.ss.android.socialbase.downloader.model.NamePair;
import com.ss.android.socialbase.downloader.monitor.DownloadMonitor;
import com.ss.android.socialbase.downloader.network.HttpResponse;
import com.ss.android.socialbase.downloader.setting.ConfigManager;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.io.UnsupportedEncodingException;
import java.net.ConnectException;
import java.net.HttpRetryException;
import java.net.MalformedURLException;
import java.net.NoRouteToHostException;
import java.net.PortUnreachableException;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;

import org.json.JSONObject;

import app.adapter.list.bind.StringDecoder;

import okhttp3.internal.http2.StreamResetException;

/**
 * Holds no instance state; every member is static, and the caching fields below are filled on
 * first use.
 */
public class DownloadUtils {

    /**
     * Tag passed to Log and DownloadLogger calls throughout the class.
     */
    public static final String TAG = "";

    public static final Pattern pattern = Pattern.compile(StringDecoder.jpegQuality(""));

    /**
     * Set by getConnectivityManager; while it is null, each call asks the system again, so a
     * failed lookup is retried on the next call.
     */
    public static ConnectivityManager connectivityManager;

    /**
     * Result of isMainProcessStrict; null means not yet computed.
     */
    public static Boolean strictMainProcessCache;

    /**
     * Result of isMainProcess; null means not yet computed, otherwise the process name is not
     * looked up again.
     */
    public static Boolean mainProcessCache;

    /**
     * Filled by getProcessName; a null or empty value makes the next call resolve the name again.
     */
    public static String currentProcessName = null;

    /**
     * Per task id, TRUE while finishDownload is handling that task. The array object is also the
     * lock that guards both this array and pendingCallbacks, and notifyCallbacks removes the
     * entry.
     */
    public static volatile SparseArray<Boolean> runningTaskFlags = new SparseArray<>();
    /**
     * Callbacks of callers that reached finishDownload while the same task id was already running;
     * notifyCallbacks reports the shared outcome to them.
     */
    public static volatile SparseArray<List<DownloadCallback>> pendingCallbacks = new SparseArray<>();

    /**
     * Lowercase digits used by bytesToHex, indexed by a 4-bit nibble value from 0 to 15.
     */
    public static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * Compiled on the first extractFileName call and reused after that.
     */
    public static Pattern fileNamePattern = null;

    /**
     * Tried by extractFileName only when the first pattern finds no match; also compiled on first
     * use.
     */
    public static Pattern fileNameFallbackPattern = null;

    /**
     * Returns true only when path names a directory that File.delete removed. File.delete fails on
     * a directory that still has entries, so only empty directories go away. An empty path or a
     * non-directory returns false without touching disk.
     */
    public static boolean deleteDirectory(String path) {
        Log.w(TAG, StringDecoder.jpegQuality("") + Thread.currentThread());
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            if (file.isDirectory()) {
                if (!file.delete()) {
                    Log.w(TAG, StringDecoder.jpegQuality(""));
                } else
                    return true;
            }

        }
        return false;
    }

    /**
     * Deletes dirPath/fileName when it exists; empty arguments are ignored and the result of
     * File.delete is not checked.
     */
    public static void deleteFile(String dirPath, String fileName) {
        if (!TextUtils.isEmpty(dirPath) && !TextUtils.isEmpty(fileName)) {
            File file = new File(dirPath, fileName);
            if (file.exists()) {
                Log.e(TAG, StringDecoder.jpegQuality("") + dirPath + StringDecoder.jpegQuality("") + fileName);
                file.delete();
            }
        }

    }

    /**
     * Either argument empty gives false without touching disk.
     */
    public static boolean fileExists(String dirPath, String fileName) {
        if (!TextUtils.isEmpty(dirPath) && !TextUtils.isEmpty(fileName)) {
            return new File(dirPath, fileName).exists();
        }
        return false;
    }

    /**
     * Matches by substring on the throwable's toString text, so any exception whose text carries
     * the marker counts, not just HTTP ones; handleDownloadError maps a match to a
     * DownloadHttpException with status 412.
     */
    public static boolean isPreconditionFailed(Throwable throwable) {
        if (throwable == null) {
            return false;
        }
        String message = getErrorString(throwable);

        return !TextUtils.isEmpty(message) && message.contains(StringDecoder.jpegQuality(""));
    }

    /**
     * Same text test as isPreconditionFailed with another marker; handleDownloadError maps a match
     * to status 416.
     */
    public static boolean isRangeNotSatisfiable(Throwable throwable) {
        if (throwable == null) {
            return false;
        }
        String message = getErrorString(throwable);

        return !TextUtils.isEmpty(message) && message.contains(StringDecoder.jpegQuality(""));
    }

    /**
     * On API 18 and later the platform reports bytes directly. Older versions multiply block count
     * by block size after a long cast, because for example 3,000,000 blocks of 4096 bytes is
     * 12,288,000,000 and would overflow an int. An IllegalArgumentException from StatFs becomes
     * code 1050 and any other failure becomes 1052.
     */
    public static long getAvailableBytes(String path) throws BaseException {
        try {
            StatFs statFs = new StatFs(path);
            return Build.VERSION.SDK_INT >= 18
                    ? statFs.getAvailableBytes()
                    : (long)statFs.getAvailableBlocks() * statFs.getBlockSize();
        } catch (IllegalArgumentException e) {
            throw new BaseException(1050, e);
        } catch (Throwable e) {
            throw new BaseException(1052, e);
        }
    }

    /**
     * Adds the header only when the task's protect timeout is above 300; a value of 300 or less
     * adds nothing.
     */
    public static void addProtectTimeoutHeader(List<NamePair> headers, DownloadInfo downloadInfo) {
        long ttnetProtectTimeout = downloadInfo.getTtnetProtectTimeout();
        if (ttnetProtectTimeout > 300) {
            headers.add(new NamePair(StringDecoder.jpegQuality(""), String.valueOf(ttnetProtectTimeout)));
        }
    }

    /**
     * Delegates to Md5Checker; the int it returns is a status that isSuccessStatus accepts when it
     * is 0 or 2.
     */
    public static int checkFileMd5(File file, String md5) {
        return Md5Checker.checkMd5(md5, file);
    }

    public static int checkFileMd5Path(String dirPath, String fileName, String md5) {
        return Md5Checker.checkMd5(md5, new File(dirPath, fileName));
    }

    /**
     * Divides by 1048576 (2^20), so 5,242,880 bytes gives 5.0.
     */
    public static double bytesToMegabytes(long bytes) {
        double value = (double) bytes;
        return value / 1048576.0d;
    }

    /**
     * Builds a readable text with the code embedded, then appends a code-specific suffix for 99
     * and for 0 through 6; any other code gets only the base text. finishDownload puts this text
     * into its error messages for failed checksum results.
     */
    public static String describeErrorCode(int code) {
        String what = StringDecoder.jpegQuality("") + code + StringDecoder.jpegQuality("");
        switch (code) {
            case 99:
                what += StringDecoder.jpegQuality("");
                break;
            case 0:
                what += StringDecoder.jpegQuality("");
                break;
            case 1:
                what += StringDecoder.jpegQuality("");
                break;
            case 2:
                what += StringDecoder.jpegQuality("");
                break;
            case 3:
                what += StringDecoder.jpegQuality("");
                break;
            case 4:
                what += StringDecoder.jpegQuality("");
                break;
            case 5:
                what += StringDecoder.jpegQuality("");
                break;
            case 6:
                what += StringDecoder.jpegQuality("");
                break;
        }
        return what;
    }

    /**
     * True when a non-null task is limited to Wi-Fi and the device has some connected network, as
     * reported by isNetworkConnected.
     */
    public static boolean isWifiOnlyBlocked(BaseException baseException, DownloadInfo downloadInfo) {
        return downloadInfo != null
                && downloadInfo.isOnlyWifi()
                && isNetworkConnected(DownloadConnectionFactory.getAppContext());
    }

    /**
     * Requires the active network to report available and to be of Wi-Fi type; a missing manager
     * or any exception from the system service gives false.
     */
    public static boolean isWifiConnected(Context context) {
        try {
            ConnectivityManager cm = getConnectivityManager(context);
            if (cm == null) {
                return false;
            }

            NetworkInfo info = cm.getActiveNetworkInfo();
            return info != null && info.isAvailable() && ConnectivityManager.TYPE_WIFI == info.getType();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * True when some network is connected but the active one is not Wi-Fi; a null app context
     * gives false.
     */
    public static boolean isMobileNetworkConnected() {
        Context context = DownloadConnectionFactory.getAppContext();
        return context != null && !isWifiConnected(context) && isNetworkConnected(context);
    }

    /**
     * Delegates to the exception handler registered with DownloadConnectionFactory.
     */
    public static boolean shouldRetryError(Throwable throwable) {
        return DownloadConnectionFactory.getExceptionHandler().shouldHandle(throwable);
    }

    /**
     * Uses the task's own force flag and expected checksum; see isDownloadedFile for the rules.
     */
    public static boolean canReuseFile(DownloadInfo downloadInfo) {
        return isDownloadedFile(downloadInfo, downloadInfo.isForce(), downloadInfo.getMd5());
    }

    /**
     * Compares against enum ordinals; any other value, including negative or out-of-range numbers,
     * maps to NORMAL.
     */
    public static DownloadMode toDownloadMode(int ordinal) {
        DownloadMode mode = DownloadMode.NORMAL;
        if (ordinal == DownloadMode.SECONDARY.ordinal()) {
            mode = DownloadMode.SECONDARY;
        } else if (ordinal == DownloadMode.TERTIARY.ordinal()) {
            mode = DownloadMode.TERTIARY;
        }
        return mode;
    }

    /**
     * Valid means the checksum status for dirPath/fileName is 0 or 2.
     */
    public static boolean isFileValid(String dirPath, String fileName, String md5) {
        return isSuccessStatus(checkFileMd5Path(dirPath, fileName, md5));
    }

    /**
     * A forced task always gets false, so it is downloaded again. Otherwise it needs a non-empty
     * save path and name and an existing file that passes the checksum; an OutOfMemoryError while
     * hashing is printed and treated as not downloaded.
     */
    public static boolean isDownloadedFile(DownloadInfo downloadInfo, boolean force, String md5) {
        if (!force && !TextUtils.isEmpty(downloadInfo.getSavePath()) && !TextUtils.isEmpty(downloadInfo.getName())) {
            try {
                File file = new File(downloadInfo.getSavePath(), downloadInfo.getName());
                if (file.exists() && isFileValid(downloadInfo.getSavePath(), downloadInfo.getName(), md5)) {
                    return true;
                }
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Moves the task's current file to targetName in the same directory. Null info, an empty
     * target or the same name do nothing. A source that exists but is not writable, or a move that
     * returns false, raises code 1001.
     */
    public static void renameFile(DownloadInfo info, String targetName) throws BaseException {
        if (info == null || TextUtils.isEmpty(targetName) || targetName.equals(info.getName())) {
            return;
        }

        File destination = new File(info.getSavePath(), targetName);
        File source = new File(info.getSavePath(), info.getName());
        Log.e(TAG, StringDecoder.jpegQuality("") + destination.getPath() + StringDecoder.jpegQuality("") + source.getPath());

        if (source.exists() && !source.canWrite()) {
            throw new BaseException(1001,
                    StringDecoder.jpegQuality(""));
        }

        if (!moveFile(source, destination)) {
            throw new BaseException(1001,
                    String.format(StringDecoder.jpegQuality(""), info.getSavePath(), targetName, info.getSavePath(), info.getName()));
        }
    }

    /**
     * Tries a plain File.renameTo first; when that fails (for example across file systems) it
     * copies through moveFile and then deletes f1. A BaseException from moveFile propagates before
     * the delete, so f1 stays in place in that case.
     */
    public static boolean renameOrCopyFile(File f1, File f2) throws BaseException {
        Log.e(TAG, StringDecoder.jpegQuality("") + f1.getPath() + StringDecoder.jpegQuality("") + f2.getPath());
        boolean success = f1.renameTo(f2);
        if (!success) {
            success = moveFile(f1, f2);

            try {
                Log.e(TAG, StringDecoder.jpegQuality("") + f1.getPath() + StringDecoder.jpegQuality("") + f2.getPath());
                f1.delete();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return success;
    }

    public static boolean moveFile(File oldFile, File newFile) throws BaseException {
        return moveFile(oldFile, newFile, true);
    }

    /**
     * Returns false without touching disk when either file is null, the source is missing or a
     * directory, or both resolve to the same canonical path, which keeps a file from being copied
     * onto itself. Otherwise it makes sure the destination's parent exists, refuses an existing
     * unwritable destination and copies by channel. A BaseException passes through unchanged; any
     * other failure goes to handleDownloadError, which throws a BaseException in every branch.
     */
    public static boolean moveFile(File oldFile, File newFile, boolean isDeleteOldFile) throws BaseException {
        try {
            if (oldFile != null && newFile != null && oldFile.exists() && !oldFile.isDirectory() &&
                    !oldFile.getCanonicalPath().equals(newFile.getCanonicalPath())) {
                File dest_Dir = newFile.getParentFile();
                if (dest_Dir != null) {

                    // mkdirs returns false both on failure and when the directory already exists,
                    // so isDirectory tells the two apart before raising 1053.
                    if (!dest_Dir.mkdirs() && !dest_Dir.isDirectory()) {
                        throw new BaseException(1053,
                                StringDecoder.jpegQuality("") + dest_Dir + StringDecoder.jpegQuality(""));
                    }
                }
                Log.e(TAG, StringDecoder.jpegQuality("") + oldFile.getPath() + StringDecoder.jpegQuality("") + newFile.getPath());
                // An existing destination must be writable, since the copy opens it for output and
                // overwrites it.
                if (newFile.exists() && !newFile.canWrite()) {
                    throw new IOException(StringDecoder.jpegQuality("") + newFile + StringDecoder.jpegQuality(""));
                }
                copyFileChannel(oldFile, newFile, isDeleteOldFile);

            } else {
                return false;
            }
            return true;
        } catch (BaseException e) {

            throw e;
        } catch (Throwable e) {
            handleDownloadError(e, StringDecoder.jpegQuality(""));
        }
        return false;
    }

    /**
     * Copies src over dest and then compares their lengths. The source is not deleted here;
     * isDeleteOldFile only decides whether dest takes the source's modification time. An existing
     * directory at dest is rejected before any stream is opened.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void copyFileChannel(File src, File dest, boolean isDeleteOldFile) throws IOException {
        if (dest.exists() && dest.isDirectory())
            throw new IOException(StringDecoder.jpegQuality("") + dest + StringDecoder.jpegQuality(""));

        // The try-with-resources closes all four streams and channels before the lengths are read
        // below.
        try (FileInputStream srcIs = new FileInputStream(src);
             FileChannel srcChannel = srcIs.getChannel();
             FileOutputStream srcOs = new FileOutputStream(dest);
             FileChannel destChannel = srcOs.getChannel()) {
            long size = srcChannel.size();
            long count, position = 0;

            // copy in slices of at most 30 MB
            while (position < size) {
                // A 70 MB file is sent as slices of 30, 30 and 10 MB; each call may move fewer
                // bytes than asked, so position advances by the count actually returned.
                count = size - position > 30 * 1024 * 1024
                        ? 30 * 1024 * 1024
                        : size - position;
                long transferred = destChannel.transferFrom(srcChannel, position, count);
                // A zero-byte transfer ends the loop instead of spinning forever; the length
                // comparison below then turns the short copy into an IOException.
                if (transferred == 0)
                    break;
                position += transferred;
            }
        }

        // For example, a 100-byte source with a 60-byte copy throws with both lengths in the
        // message.
        final long srcLen = src.length(), destLen = dest.length();
        if (srcLen != destLen) {
            throw new IOException(StringDecoder.jpegQuality("") + src + StringDecoder.jpegQuality("") + dest + StringDecoder.jpegQuality("") + srcLen + StringDecoder.jpegQuality("") + destLen);
        }
        if (isDeleteOldFile) {
            dest.setLastModified(src.lastModified());
        }
    }

    /**
     * Returns null when either part is empty; otherwise formats dir, the platform separator and
     * name through a fixed template.
     */
    public static String joinPath(String dir, String name) {
        if (TextUtils.isEmpty(dir) || TextUtils.isEmpty(name)) {
            return null;
        }
        return String.format(StringDecoder.jpegQuality(""), dir, File.separator, name);
    }

    /**
     * preferred wins when it is non-empty: ("a", "") returns "a", and null comes back only when
     * both are empty.
     */
    public static String chooseNonEmpty(String fallback, String preferred) {
        if (TextUtils.isEmpty(fallback) && TextUtils.isEmpty(preferred)) {
            return null;
        }
        return !TextUtils.isEmpty(preferred) ? preferred : fallback;
    }

    /**
     * Smallest start offset among segments whose start is not past their end, or whose end is 0;
     * -1 when none qualify. For starts 100, 0 (end 50) and 300 it returns 0, while a segment with
     * start 500 and end 200 is skipped. Null entries are ignored.
     */
    public static long getMinChunkStart(List<DownloadSegment> segments) {
        long minStart = -1;
        if (segments != null && !segments.isEmpty()) {
            for (DownloadSegment segment : segments) {
                if (segment != null
                        && (segment.getStartOffset() <= segment.getEndOffset() || segment.getEndOffset() == 0)
                        && (minStart == -1 || minStart > segment.getStartOffset())) {
                    minStart = segment.getStartOffset();
                }
            }
        }
        return minStart;
    }

    /**
     * Reads a header through getHeaderValue and applies a fixed pattern whose first two groups are
     * parsed as start and end. The result is inclusive, so groups 0 and 99 give 100. A null
     * response, a missing header, no match or a parse error all give -1.
     */
    public static long getRangeLength(HttpResponse response) {
        String headerValue;
        if (response != null && !TextUtils.isEmpty(headerValue = getHeaderValue(response, StringDecoder.jpegQuality("")))) {
            String regex = StringDecoder.jpegQuality("");

            try {
                Matcher matcher = Pattern.compile(regex).matcher(headerValue);
                if (matcher.find()) {
                    long parseLong = Long.parseLong(matcher.group(1));
                    return (Long.parseLong(matcher.group(2)) - parseLong) + 1;
                }
            } catch (Exception e) {
                DownloadLogger.error(TAG, StringDecoder.jpegQuality("") + e);
            }
        }
        return -1;
    }

    /**
     * When the header is empty and SDK flag 1 is set, it falls back to getRangeLength. Otherwise
     * it parses the header; a null or non-numeric value makes parseLong throw
     * NumberFormatException, which leaves -1.
     */
    public static long getContentLength(HttpResponse response) {
        long length = -1;
        if (response == null) {
            return -1;
        }
        String headerValue = getHeaderValue(response, StringDecoder.jpegQuality(""));
        if (TextUtils.isEmpty(headerValue) && SdkSettings.hasFlag(1)) {
            length = getRangeLength(response);
        } else {
            try {
                length = Long.parseLong(headerValue);
            } catch (NumberFormatException e) {
                // length stays unknown
            }
        }
        return length;
    }

    /**
     * Splits on a fixed separator and parses the second piece; a null input, fewer than two pieces
     * or a non-numeric piece gives -1.
     */
    public static long parseSecondLong(String value) {
        if (value == null) {
            return -1;
        }
        String[] rangeValue = value.split(StringDecoder.jpegQuality(""));
        if (rangeValue.length < 2) {
            return -1;
        }
        try {
            return Long.parseLong(rangeValue[1]);
        } catch (NumberFormatException e) {
            DownloadLogger.error(TAG, StringDecoder.jpegQuality("") + value);
            return -1;
        }
    }

    /**
     * Unlike the other parsers here, it returns 0, not -1, for empty text, no match or a failed
     * parse; only group 1 of the first match is read.
     */
    public static long parseFirstNumber(String text) {
        long value = 0;
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        Matcher matcher = Pattern.compile(StringDecoder.jpegQuality("")).matcher(text);
        if (matcher.find()) {
            try {
                value = Long.parseLong(matcher.group(1));
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
        return value;
    }

    /**
     * A null response returns false. With SDK flag 8, the length also counts as unknown when a
     * response header equals a fixed value. Without the flag, only a missing or unparsable length,
     * as reported by getContentLength, makes it unknown.
     */
    public static boolean isLengthUnknown(HttpResponse response) {
        if (response == null) {
            return false;
        }
        if (SdkSettings.hasFlag(8)) {
            if (StringDecoder.jpegQuality("").equals(response.getHeaderField(StringDecoder.jpegQuality("")))) {
                return true;
            }
            if (getContentLength(response) == -1) {
                return true;
            }
            return false;
        }
        if (getContentLength(response) != -1) {
            return false;
        }
        return true;
    }

    /**
     * Uses wall-clock time, so a clock change between the two readings shifts the result.
     */
    public static long getElapsedTime(long startTime) {
        return System.currentTimeMillis() - startTime;
    }

    /**
     * Returns a DownloadTarget for dirPath/fileName and creates the directory and an empty file
     * when needed. An existing regular file is wrapped as it is. Empty arguments raise 1021, an
     * existing directory at the file path raises 1035, and an IOException while creating the file
     * raises 1036.
     */
    public static DownloadTarget createDownloadFile(DownloadInfo downloadInfo, String dirPath, String fileName, int mode) throws BaseException {
        if (TextUtils.isEmpty(dirPath) || TextUtils.isEmpty(fileName)) {
            throw new BaseException(1021,
                    new IOException(StringDecoder.jpegQuality("")));
        }
        File file = new File(dirPath, fileName);
        if (file.exists() && file.isDirectory()) {
            throw new BaseException(1035,
                    new IOException(String.format(StringDecoder.jpegQuality(""), dirPath, Boolean.valueOf(file.isDirectory()))));
        }
        if (!file.exists()) {
            try {
                File dir = new File(dirPath);
                if (!dir.exists() || !dir.isDirectory()) {
                    // dirPath exists but is not a directory: it is deleted and recreation is
                    // tried, and this branch ends with code 1031 whichever way mkdirs goes.
                    if (dir.exists()) {
                        dir.delete();
                        if (!dir.mkdirs() && !dir.exists()) {
                            throw new BaseException(1031,
                                    StringDecoder.jpegQuality("") + dirPath);
                        }
                        throw new BaseException(1031,
                                StringDecoder.jpegQuality("") + dirPath);
                    }
                    // When mkdirs fails and the directory still does not exist, retries happen
                    // only if the per-task setting reads 1; any other value raises 1030 at once.
                    if (!dir.mkdirs() && !dir.exists()) {
                        if (ConfigManager.obtain(downloadInfo).optInt(StringDecoder.jpegQuality(""), 0) != 1) {
                            throw new BaseException(1030,
                                    StringDecoder.jpegQuality("") + dirPath);
                        }
                        // retry creating the directory a few times
                        int attempts = 0;
                        boolean created = false;
                        // Up to 3 more mkdirs attempts, each after a 10 ms sleep; an interrupt
                        // stops retrying with created still false.
                        while (!created && attempts < 3) {
                            try {
                                Thread.sleep(10);
                            } catch (InterruptedException ie) {
                                break;
                            }
                            created = dir.mkdirs();
                            attempts++;
                        }
                        if (!created) {
                            // Free space is measured on the task's save path, not on dirPath;
                            // under 16384 bytes the error is 1006, otherwise 1030.
                            if (getAvailableBytes(downloadInfo.getSavePath()) < 16384) {
                                throw new BaseException(1006,
                                        StringDecoder.jpegQuality("") + dirPath);
                            }
                            throw new BaseException(1030,
                                    StringDecoder.jpegQuality("") + dirPath);
                        }
                    }
                }
                file.createNewFile();
            } catch (IOException e) {
                throw new BaseException(1036, e);
            }
        }
        return new DownloadTarget(file, mode);
    }

    /**
     * A null task gives 0, and so does a task without breakpoint support. A single-chunk task uses
     * getCurBytes. A multi-chunk task sums the cached segments only when their count equals
     * getChunkCount, so 3 configured chunks with 2 cached segments give 0.
     */
    public static long getCompletedBytes(DownloadInfo downloadInfo) {
        if (downloadInfo == null) {
            return 0;
        }
        long completed;
        List<DownloadSegment> segments = DownloadConnectionFactory.getDownloadCache().getDownloadChunk(downloadInfo.getId());
        int chunkCount = downloadInfo.getChunkCount();
        boolean multiChunk = true;
        if (chunkCount <= 1) {
            multiChunk = false;
        }
        if (downloadInfo.isBreakpointAvailable()) {
            if (multiChunk) {
                if (segments == null || chunkCount != segments.size()) {
                    completed = 0;
                } else {
                    completed = sumChunkBytes(segments);
                }
            } else {
                completed = downloadInfo.getCurBytes();
            }
        } else {
            completed = 0;
        }
        return completed;
    }

    /**
     * A null task gives -1. A chunk count of exactly 1 uses getCurBytes. Otherwise, when more than
     * one segment is cached, it uses the smallest qualifying start from getMinChunkStart. Every
     * other case, including a -1 from getMinChunkStart or at most one cached segment, gives 0.
     */
    public static long getResumeOffset(DownloadInfo downloadInfo) {
        if (downloadInfo == null) {
            return -1;
        }
        List<DownloadSegment> segments = DownloadConnectionFactory.getDownloadCache().getDownloadChunk(downloadInfo.getId());
        int chunkCount = downloadInfo.getChunkCount();
        long offset = 0;
        if (chunkCount == 1) {
            offset = downloadInfo.getCurBytes();
        } else if (segments != null && segments.size() > 1) {
            long minStart = getMinChunkStart(segments);
            if (minStart >= 0) {
                offset = minStart;
            }
        }
        return offset;
    }

    /**
     * Only a DownloadHttpException with status 412 or 416 counts; other exception types give
     * false.
     */
    public static boolean isRangeOrPreconditionError(BaseException baseException) {
        if (baseException instanceof DownloadHttpException) {
            DownloadHttpException responseException = (DownloadHttpException) baseException;
            if (responseException.getHttpStatusCode() == 412 || responseException.getHttpStatusCode() == 416) {
                return true;
            }
        }
        return false;
    }

    /**
     * -1 is the unknown-length value returned by getContentLength and getRangeLength.
     */
    public static boolean isUnknownLength(long length) {
        return length == -1;
    }

    /**
     * Asks the registered exception handler to convert the throwable, then its cause. The first
     * non-null result is thrown again as a new MonitorException with the same code and extra and
     * with message put in front. If neither converts, the method returns normally, and
     * handleDownloadError then calls convertIoException.
     */
    public static void rethrowAsDownloadException(Throwable throwable, String message) throws MonitorException {
        MonitorException converted = DownloadConnectionFactory.getExceptionHandler().convert(throwable, null);
        if (converted == null) {
            converted = DownloadConnectionFactory.getExceptionHandler().convert(throwable.getCause(), null);
        }
        if (converted != null) {
            throw new MonitorException(converted.getErrorCode(), appendErrorMessage(converted, message)).setExtra(converted.getExtra());
        }
    }

    /**
     * Throws in every branch. Order matters: ConnectException, NoRouteToHostException and
     * PortUnreachableException are SocketException subclasses, and SocketTimeoutException extends
     * InterruptedIOException, so the specific checks must come before SocketException and
     * InterruptedIOException or they would get the broader codes. Remaining IOExceptions become
     * 1006 when isRetryableException accepts their text, and 1023 otherwise.
     */
    public static void convertIoException(IOException iOException, String message) throws BaseException {
        if (message == null) {
            message = "";
        }
        String errorMessage = appendErrorMessage(iOException, message);

        if (iOException instanceof ConnectException) {
            throw new BaseException(1041, errorMessage);
        } else if (iOException instanceof UnknownHostException) {
            throw new BaseException(1055, errorMessage);
        } else if (iOException instanceof NoRouteToHostException) {
            throw new BaseException(1056, errorMessage);
        } else if (iOException instanceof UnknownServiceException) {
            throw new BaseException(1057, errorMessage);
        } else if (iOException instanceof PortUnreachableException) {
            throw new BaseException(1058, errorMessage);
        } else if (iOException instanceof SocketTimeoutException) {
            throw new BaseException(1048, errorMessage);
        } else if (iOException instanceof SocketException) {
            throw new BaseException(1059, errorMessage);
        } else if (iOException instanceof HttpRetryException) {
            throw new BaseException(1060, errorMessage);
        } else if (iOException instanceof ProtocolException) {
            throw new BaseException(1061, errorMessage);
        } else if (iOException instanceof MalformedURLException) {
            throw new BaseException(1062, errorMessage);
        } else if (iOException instanceof FileNotFoundException) {
            throw new BaseException(1063, errorMessage);
        } else if (iOException instanceof InterruptedIOException) {
            throw new BaseException(1064, errorMessage);
        } else if (iOException instanceof UnsupportedEncodingException) {
            throw new BaseException(1065, errorMessage);
        } else if (iOException instanceof EOFException) {
            throw new BaseException(1066, errorMessage);
        } else if (iOException instanceof StreamResetException) {
            throw new BaseException(1067, errorMessage);
        } else if (iOException instanceof SSLException) {
            throw new BaseException(1011, errorMessage);
        } else if (isRetryableException(iOException)) {
            throw new BaseException(1006, errorMessage);
        } else {
            throw new BaseException(1023, errorMessage);
        }

    }

    /**
     * Code 1006 always counts. Codes 1023, 1039, 1040, 1054 and 1064 count only if the message
     * contains a fixed marker, and any other BaseException code gives false. A plain IOException
     * is judged by the same kind of marker in its toString text, and all other throwables give
     * false.
     */
    public static boolean isRetryableException(Throwable throwable) {
        if (throwable == null) {
            return false;
        }
        if (throwable instanceof BaseException) {
            BaseException baseException = (BaseException) throwable;
            int errorCode = baseException.getErrorCode();
            if (errorCode == 1006) {
                return true;
            }
            if (errorCode != 1023 && errorCode != 1039 && errorCode != 1040 && errorCode != 1054 && errorCode != 1064) {
                return false;
            }
            String errorMessage = baseException.getMessage();
            return !TextUtils.isEmpty(errorMessage) && errorMessage.contains(StringDecoder.jpegQuality(""));
        } else if (!(throwable instanceof IOException)) {
            return false;
        } else {
            String errorString = getErrorString(throwable);
            return !TextUtils.isEmpty(errorString) && errorString.contains(StringDecoder.jpegQuality(""));
        }
    }

    /**
     * Only BaseException instances are checked, against a fixed list of codes; anything else gives
     * false.
     */
    public static boolean isNetworkError(Throwable throwable) {
        if (!(throwable instanceof BaseException)) {
            return false;
        }
        int errorCode = ((BaseException) throwable).getErrorCode();
        return errorCode == 1055 || errorCode == 1023 || errorCode == 1041 || errorCode == 1022 || errorCode == 1048
                || errorCode == 1056 || errorCode == 1057 || errorCode == 1058 || errorCode == 1059 || errorCode == 1060
                || errorCode == 1061 || errorCode == 1067 || errorCode == 1049 || errorCode == 1047 || errorCode == 1051
                || errorCode == 1004 || errorCode == 1011 || errorCode == 1002 || errorCode == 1013;
    }

    /**
     * Throws in every branch. An existing BaseException keeps its code and gets the prefix added
     * to its message. Others are classified in this order: SSL handshake 1011, timeout 1048, text
     * markers for 412 and 416 as a DownloadHttpException with code 1004, forbidden 1047, no space
     * 1049, refused connection 1041, then any other IOException through the handler and
     * convertIoException, and anything else 1000. Because the text checks come first, an
     * IOException whose text matches a marker never reaches convertIoException.
     */
    public static void handleDownloadError(Throwable throwable, String message) throws BaseException {
        String prefix;
        if (!TextUtils.isEmpty(message)) {
            prefix = message;
        } else {
            prefix = "";
        }
        if (throwable instanceof BaseException) {
            BaseException baseException = (BaseException) throwable;
            baseException.setErrorMsg(prefix + StringDecoder.jpegQuality("") + baseException.getErrorMessage());
            throw baseException;
        } else if (throwable instanceof SSLHandshakeException) {
            throw new BaseException(1011, appendErrorMessage(throwable, prefix));
        } else if (isTimeoutError(throwable)) {
            throw new BaseException(1048, appendErrorMessage(throwable, prefix));
        } else if (isPreconditionFailed(throwable)) {
            throw new DownloadHttpException(1004,
                    412,
                    appendErrorMessage(throwable, prefix));
        } else if (isRangeNotSatisfiable(throwable)) {
            throw new DownloadHttpException(1004,
                    416,
                    appendErrorMessage(throwable, prefix));
        } else if (isForbiddenError(throwable)) {
            throw new BaseException(1047,
                    appendErrorMessage(throwable, prefix));
        } else if (isNoSpaceError(throwable)) {
            throw new BaseException(1049, appendErrorMessage(throwable, prefix));
        } else if (isConnectionRefused(throwable)) {
            throw new BaseException(1041,
                    appendErrorMessage(throwable, prefix));
        } else if (throwable instanceof IOException) {
            // This throws only if the handler converts the error; when it returns,
            // convertIoException throws in every branch.
            rethrowAsDownloadException(throwable, message);
            convertIoException((IOException) throwable, message);
        } else {
            throw new BaseException(1000, appendErrorMessage(throwable, prefix));
        }
    }

    /**
     * A SocketTimeoutException matches by type; any other throwable matches if its text contains
     * either of two fixed markers.
     */
    public static boolean isTimeoutError(Throwable throwable) {
        if (throwable == null) {
            return false;
        }
        String errorString = getErrorString(throwable);
        return (throwable instanceof SocketTimeoutException) || (!TextUtils.isEmpty(errorString) && (errorString.contains(StringDecoder.jpegQuality("")) || errorString.contains(StringDecoder.jpegQuality(""))));
    }

    /**
     * A DownloadHttpException with status 403 counts, and so does any throwable whose text
     * contains a fixed marker.
     */
    public static boolean isForbiddenError(Throwable throwable) {
        if (throwable == null) {
            return false;
        }
        String errorString = getErrorString(throwable);
        if (throwable instanceof DownloadHttpException) {
            DownloadHttpException responseException = (DownloadHttpException) throwable;
            if ((responseException != null && responseException.getHttpStatusCode() == 403) || (!TextUtils.isEmpty(errorString) && errorString.contains(StringDecoder.jpegQuality("")))) {
                return true;
            }
        }
        return !TextUtils.isEmpty(errorString) && errorString.contains(StringDecoder.jpegQuality(""));
    }

    /**
     * Code 1011 counts, and so does a cause that is an SSLHandshakeException.
     */
    public static boolean isSslError(BaseException baseException) {
        if (baseException == null) {
            return false;
        }
        return baseException.getErrorCode() == 1011
                || baseException.getCause() != null && baseException.getCause() instanceof SSLHandshakeException;
    }

    /**
     * Compares Looper instances, so it is false on every background thread, including threads that
     * have their own Looper.
     */
    public static boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

    /**
     * Null input throws NullPointerException rather than returning null.
     */
    public static String bytesToHex(byte[] bytes) {
        if (bytes == null) {
            throw new NullPointerException(StringDecoder.jpegQuality(""));
        }
        return bytesToHex(bytes, 0, bytes.length);
    }

    /**
     * Each byte becomes two lowercase hex characters, high nibble first. Byte -85 (0xAB) masks to
     * 171, giving 'a' from 171 >> 4 = 10 and 'b' from 171 & 15 = 11. offset and count must stay
     * inside the array, or IndexOutOfBoundsException is thrown.
     */
    public static String bytesToHex(byte[] bytes, int offset, int count) {
        if (bytes != null) {
            if (offset < 0 || offset + count > bytes.length) {
                throw new IndexOutOfBoundsException();
            }
            char[] chars = new char[(count * 2)];
            int charIndex = 0;
            for (int index = 0; index < count; index++) {
                int value = bytes[index + offset] & 255;
                int nextIndex = charIndex + 1;
                char[] digits = HEX_DIGITS;
                chars[charIndex] = digits[value >> 4];
                charIndex = nextIndex + 1;
                chars[nextIndex] = digits[value & 15];
            }
            return new String(chars, 0, chars.length);
        }
        throw new NullPointerException(StringDecoder.jpegQuality(""));
    }


    /**
     * Hashes the text's bytes with a MessageDigest whose algorithm and charset names are fixed
     * strings and returns lowercase hex through bytesToHex; empty text or any failure gives null.
     */
    public static String md5(String text) {
        try {
            if (TextUtils.isEmpty(text)) {
                return null;
            }
            MessageDigest instance = MessageDigest.getInstance(StringDecoder.jpegQuality(""));
            instance.update(text.getBytes(StringDecoder.jpegQuality("")));
            return bytesToHex(instance.digest());
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Nests the download under a subdirectory named by the URL hash unless dirPath already
     * contains that hash, so calling it again on its own output adds no second level: "/d" with
     * hash h becomes "/d/h" and stays that way. An empty dirPath, or a URL whose hash is null,
     * returns dirPath unchanged. cleanupFiles uses the same hash test to decide whether to remove
     * the directory.
     */
    public static String withMd5SubDir(String dirPath, String url) {
        if (!TextUtils.isEmpty(dirPath)) {
            String hash = md5(url);
            if (!TextUtils.isEmpty(hash) && !dirPath.contains(hash)) {
                dirPath = new File(dirPath, hash).getAbsolutePath();
            }
        }
        return dirPath;
    }

    /**
     * Takes the name from a response header through extractFileName and falls back to the URL hash
     * when none is found; response must be non-null.
     */
    public static String getFileNameFromResponse(HttpResponse response, String url) {
        String fileName = extractFileName(response.getHeaderField(StringDecoder.jpegQuality("")));
        return TextUtils.isEmpty(fileName) ? md5(url) : fileName;
    }

    /**
     * Empty input gives null; otherwise the value is placed into a fixed template.
     */
    public static String formatValue(String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        return String.format(StringDecoder.jpegQuality(""), value);
    }

    /**
     * Adds up getDownloadedBytes of every segment; the list and its entries must be non-null.
     */
    public static long sumChunkBytes(List<DownloadSegment> segments) {
        long total = 0;
        for (DownloadSegment segment : segments) {
            total += segment.getDownloadedBytes();
        }
        return total;
    }

    /**
     * A null exception gives false. Nine codes (1000, 1032, 1033, 1034, 1008, 1026, 1027, 1044,
     * 1020) return true, and 1049, 1055 and 1006 return false. Any other code is retried only
     * while fewer than 8,388,608 bytes (8 MiB) are downloaded, so code 1041 after 4 MiB gives true
     * but after 10 MiB gives false; a null task gives false.
     */
    public static boolean shouldRetryDownload(BaseException baseException, DownloadInfo downloadInfo) {
        if (baseException == null) {
            return false;
        }
        int errorCode = baseException.getErrorCode();
        if (errorCode != 1000 && errorCode != 1032 && errorCode != 1033 && errorCode != 1034 && errorCode != 1008 && errorCode != 1026 && errorCode != 1027 && errorCode != 1044 && errorCode != 1020) {
            if (errorCode == 1049 || errorCode == 1055 || errorCode == 1006) {
                return false;
            }

            return downloadInfo != null && downloadInfo.getCurBytes() < 8388608L;
        }
        return true;
    }

    /**
     * True only for a non-null exception with code 1051.
     */
    public static boolean isCode1051Error(BaseException baseException) {
        return (baseException == null || baseException.getErrorCode() != 1051) ? false : true;
    }

    /**
     * Null input gives null; entries are copied in SparseArray order, which is ascending by key.
     */
    public static <K> HashMap<Integer, K> sparseArrayToHashMap(SparseArray<K> sparseArray) {
        K value;
        if (sparseArray == null) {
            return null;
        }
        HashMap<Integer, K> hashMap = new HashMap<>();
        int size = sparseArray.size();
        for (int i = 0; i < size; i++) {
            int keyAt = sparseArray.keyAt(i);
            value = sparseArray.valueAt(i);

            hashMap.put(keyAt, value);
        }
        return hashMap;
    }

    /**
     * Puts each non-null key's value into sparseArray, replacing any existing entry for that key;
     * nothing is cleared first, and null arguments do nothing.
     */
    public static <K> void copyMapToSparseArray(SparseArray<K> sparseArray, Map<Integer, K> map) {
        K value;
        if (map != null && sparseArray != null) {
            for (Integer key : map.keySet()) {
                if (key != null) {
                    value = map.get(key);

                    sparseArray.put(key, value);
                }
            }
        }
    }

    /**
     * The same instance, including both null, gives true; exactly one null gives false. Lists of
     * equal size are compared as sets, so order does not matter and duplicates collapse: [a, a, b]
     * and [a, b, b] are equal. The comparison relies on NamePair's equals and hashCode.
     */
    public static boolean headersEqual(List<NamePair> first, List<NamePair> second) {
        if (first == second) {
            return true;
        }
        if (first != null && second != null) {
            if (first.size() != second.size()) {
                return false;
            }
            return new HashSet<>(first).equals(new HashSet<>(second));
        }
        return false;
    }

    public static void cleanupFiles(DownloadInfo downloadInfo) {
        cleanupFiles(downloadInfo, true);
    }

    /**
     * Removes what a task left on disk in this order: the final file only when allowDeleteOnMove
     * is true, the temp file always, the redirected save path through restoreSavePath, and last
     * the save directory when its path contains the URL hash added by withMd5SubDir.
     * deleteDirectory removes that directory only if it is empty. Any failure is printed and
     * swallowed, so cleanup never throws to the caller.
     */
    public static void cleanupFiles(DownloadInfo downloadInfo, boolean allowDeleteOnMove) {
        if (downloadInfo != null) {
            try {
                if (allowDeleteOnMove) {
                    deleteFile(downloadInfo.getSavePath(), downloadInfo.getName());
                }

                deleteFile(downloadInfo.getTempPath(), downloadInfo.getTempName());


                if (downloadInfo.isSavePathRedirected()) {
                    restoreSavePath(downloadInfo);
                }

                if (allowDeleteOnMove) {
                    String urlHash = md5(downloadInfo.getUrl());
                    if (!TextUtils.isEmpty(urlHash) && !TextUtils.isEmpty(downloadInfo.getSavePath()) && downloadInfo.getSavePath().contains(urlHash)) {
                        deleteDirectory(downloadInfo.getSavePath());
                    }
                }

            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    /**
     * A null message gives just the error text; otherwise the message, a fixed separator and the
     * error text are joined.
     */
    public static String appendErrorMessage(Throwable throwable, String message) {
        if (message == null) {
            return getErrorString(throwable);
        }
        return message + StringDecoder.jpegQuality("") + getErrorString(throwable);
    }

    /**
     * Returns a new list holding the non-null pairs from list, an etag pair when etag is
     * non-empty, a fixed pair, and then a range pair. An endOffset of 0 or less picks the
     * open-ended template that carries only startOffset; otherwise both offsets are formatted. The
     * input list is not changed.
     */
    public static List<NamePair> buildRangeHeaders(List<NamePair> list, String etag, long startOffset, long endOffset) {
        List<NamePair> arrayList = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (NamePair pair : list) {
                if (pair != null) {
                    arrayList.add(pair);
                }
            }
        }
        if (!TextUtils.isEmpty(etag)) {
            arrayList.add(new NamePair(StringDecoder.jpegQuality(""), etag));
        }
        arrayList.add(new NamePair(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality("")));
        String range;
        if (endOffset <= 0) {
            range = String.format(StringDecoder.jpegQuality(""), String.valueOf(startOffset));
        } else {
            range = String.format(StringDecoder.jpegQuality(""), String.valueOf(startOffset), String.valueOf(endOffset));
        }
        arrayList.add(new NamePair(StringDecoder.jpegQuality(""), range));
        DownloadLogger.debug(TAG, StringDecoder.jpegQuality("") + startOffset + StringDecoder.jpegQuality("") + endOffset + StringDecoder.jpegQuality("") + range);

        return arrayList;
    }

    /**
     * Links child segments to their host segment by chunk index and returns the hosts in ascending
     * index order, since SparseArray keeps its keys sorted. A child seen before its host waits in
     * orphans and is attached when the host arrives. Children whose host never appears are not in
     * the result, and when there is no host at all the input list is returned unchanged.
     */
    public static List<DownloadSegment> linkChunkTree(List<DownloadSegment> segments) {
        List<DownloadSegment> pending;
        SparseArray<DownloadSegment> registry = new SparseArray<>();
        SparseArray<List<DownloadSegment>> orphans = new SparseArray<>();

        for (DownloadSegment seg : segments) {
            if (seg == null) continue;

            if (seg.isHostChunk()) {
                registry.put(seg.getChunkIndex(), seg);

                // The waiting list itself becomes the host's children list, so children that
                // arrive later are added to the same list through getChildren.
                pending = orphans.get(seg.getChunkIndex());
                if (pending != null) {
                    for (DownloadSegment child : pending) {
                        child.setListener(seg);
                    }
                    seg.setChildren(pending);
                }
            } else {
                DownloadSegment parent = registry.get(seg.getHostChunkIndex());

                if (parent != null) {
                    List<DownloadSegment> kids = parent.getChildren();
                    if (kids == null) {
                        kids = new ArrayList<>();
                        parent.setChildren(kids);
                    }
                    seg.setListener(parent);
                    kids.add(seg);
                } else {
                    pending = orphans.get(seg.getHostChunkIndex());
                    if (pending == null) {
                        pending = new ArrayList<>();
                        orphans.put(seg.getHostChunkIndex(), pending);
                    }
                    pending.add(seg);
                }
            }
        }

        List<DownloadSegment> roots = new ArrayList<>();
        for (int i = 0; i < registry.size(); i++) {
            roots.add(registry.get(registry.keyAt(i)));
        }
        return roots.isEmpty() ? segments : roots;
    }

    /**
     * Uses the chunk's current offset rather than its start, so a resumed chunk asks only for the
     * bytes it still lacks, up to its end offset.
     */
    public static List<NamePair> buildRequestHeaders(List<NamePair> originHeaders, String etagHeader, DownloadSegment chunk) {
        return buildRangeHeaders(originHeaders, etagHeader, chunk.getCurrentOffset(), chunk.getEndOffset());
    }

    /**
     * True only when some pair has both a name and a value equal to fixed constants; a null or
     * empty list gives false, and null pairs or pairs with an empty name or value are skipped.
     */
    public static boolean hasNonEmptyHeader(List<NamePair> headers) {
        if (headers == null || headers.size() == 0) {
            return false;
        }
        for (NamePair pair : headers) {
            if (pair != null) {
                if (!(TextUtils.isEmpty(pair.getName()) || TextUtils.isEmpty(pair.getValue()))) {
                    if (StringDecoder.jpegQuality("").equals(pair.getName())
                            && StringDecoder.jpegQuality("").equals(pair.getValue())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Builds a name from a template in the config: a leading marker character is dropped, then
     * defaultValue is formatted in where the template has a marker, or appended to the end
     * otherwise. A format failure keeps the template unchanged. A result longer than 255
     * characters keeps its last 255, so a 300-character result loses its first 45. No config or no
     * template gives "".
     */
    public static String getFileNameFromSettings(String defaultValue, ConfigManager configManager) {
        String result = "";
        if (configManager != null) {
            JSONObject downloadConfig = configManager.optJSONObject(StringDecoder.jpegQuality(""));
            if (downloadConfig != null) {
                result = downloadConfig.optString(StringDecoder.jpegQuality(""));
                if (!TextUtils.isEmpty(result) && result.startsWith(StringDecoder.jpegQuality(""))) {
                    result = result.substring(1);
                }
                if (!TextUtils.isEmpty(result)) {
                    if (result.contains(StringDecoder.jpegQuality(""))) {
                        try {
                            result = String.format(result, defaultValue);
                        } catch (Throwable throwable) {
                        }
                    } else {
                        result += defaultValue;
                    }
                    if (result.length() > 255) {
                        result = result.substring(result.length() - 255);
                    }
                }
            }
        }
        return result;
    }

    /**
     * Passes true so that the public external Downloads directory is tried when the configured one
     * fails.
     */
    public static String getDefaultDownloadDir() {
        return getDownloadDir(Downloader.getInstance(DownloadConnectionFactory.getAppContext()).getGlobalSaveDir(), true);
    }

    /**
     * Passes false, so the temp directory never falls back to the public external Downloads
     * directory.
     */
    public static String getTempDownloadDir() {
        return getDownloadDir(Downloader.getInstance(DownloadConnectionFactory.getAppContext()).getGlobalSaveTempDir(), false);
    }

    /**
     * Tries in order: the configured shared directory. On API 29 and later, when the app targets
     * 29 without legacy storage or targets above 29, it tries only the app-specific external
     * Downloads directory. In other cases it tries the public Downloads directory when
     * allowExternalStorage is set and then the app-specific one. The last resort is the internal
     * files directory. Each candidate must exist or be creatable as a directory.
     */
    public static String getDownloadDir(File sharedDir, boolean allowExternalStorage) {
        Context context = DownloadConnectionFactory.getAppContext();
        if (ensureDirectory(sharedDir)) {
            return sharedDir.getAbsolutePath();
        }
        int targetSdk = context.getApplicationInfo().targetSdkVersion;
        if (Build.VERSION.SDK_INT >= 29
                && (targetSdk == 29 && !Environment.isExternalStorageLegacy()
                || targetSdk > 29)) {
            File scoped = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            if (ensureDirectory(scoped)) {
                return scoped.getAbsolutePath();
            }
        } else {
            if (allowExternalStorage) {
                File pub = getExternalDownloadDir();
                if (ensureDirectory(pub)) {
                    return pub.getAbsolutePath();
                }
            }
            File scoped = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            if (ensureDirectory(scoped)) {
                return scoped.getAbsolutePath();
            }
        }
        return context.getFilesDir().getAbsolutePath();
    }

    /**
     * Returns the public Downloads directory only when the storage state equals a fixed constant;
     * otherwise null, which ensureDirectory treats as unusable.
     */
    public static File getExternalDownloadDir() {
        String state = "";
        try {
            state = Environment.getExternalStorageState();
        } catch (Exception e) {
            // ignored
        }
        if (StringDecoder.jpegQuality("").equals(state)) {
            return Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS);
        }
        return null;
    }

    /**
     * Creates a missing directory with its parents; true only when dir ends up as a directory, so
     * a regular file at that path, a null argument or an exception gives false.
     */
    public static boolean ensureDirectory(File dir) {
        if (dir == null) {
            return false;
        }
        try {
            if (!dir.exists() && !dir.mkdirs()) {
                return false;
            }
            return dir.isDirectory();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * When the global setting is 0 or less, every path passes. Otherwise a path passes when there
     * is no context, the path is empty, it starts with a fixed prefix, or it contains a fixed
     * marker followed by the package name. finishDownload uses the result to decide whether a
     * failing final file is deleted and whether cleanupFiles removes the final file.
     */
    public static boolean isPathAllowed(String savePath) {
        if (ConfigManager.getGlobal().optInt(StringDecoder.jpegQuality("")) <= 0) {
            return true;
        }
        Context context = DownloadConnectionFactory.getAppContext();
        return context == null
                || TextUtils.isEmpty(savePath)
                || savePath.startsWith(StringDecoder.jpegQuality(""))
                || savePath.contains(StringDecoder.jpegQuality("") + context.getPackageName());
    }

    /**
     * Tries the exact name first, then its lowercase form, then its uppercase form; the last two
     * run only while a global setting, which defaults to true, is on. A null response or an empty
     * name gives null.
     */
    public static String getHeaderValue(HttpResponse httpResponse, String name) {
        if (httpResponse == null || TextUtils.isEmpty(name)) {
            return null;
        }

        String headerValue = httpResponse.getHeaderField(name);
        if (ConfigManager.getGlobal().optBoolean(StringDecoder.jpegQuality(""), true)) {
            if (TextUtils.isEmpty(headerValue)) {
                headerValue = httpResponse.getHeaderField(name.toLowerCase());
            }
            if (TextUtils.isEmpty(headerValue)) {
                headerValue = httpResponse.getHeaderField(name.toUpperCase());
            }
        }
        return headerValue;

    }

    /**
     * Returns defaultValue when obj is not an Integer.
     */
    public static int castToInt(Object obj, int defaultValue) {
        try {
            return (int) obj;
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    /**
     * Returns defaultValue when obj is not a Boolean.
     */
    public static boolean castToBoolean(Object obj, boolean defaultValue) {
        try {
            return (boolean) obj;
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    /**
     * Returns defaultValue when obj is not a String; a null obj passes the cast and comes back as
     * null.
     */
    public static String castToString(Object obj, String defaultValue) {
        try {
            return (String) obj;
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    // compares the process name with the package name followed by a fixed suffix
    public static boolean isMainProcess() {
        // The first call decides and caches the answer; later calls return it without looking up
        // the process name.
        Boolean cached = mainProcessCache;
        if (cached != null) {
            return cached;
        }
        String processName = getProcessName(DownloadConnectionFactory.getAppContext());
        if (processName != null && processName.equals(DownloadConnectionFactory.getAppContext().getPackageName()
                + StringDecoder.jpegQuality(""))) {
            mainProcessCache = Boolean.TRUE;
        } else {
            mainProcessCache = Boolean.FALSE;
        }
        return mainProcessCache;
    }

    /**
     * False when the process name contains a fixed marker; otherwise true only when it equals the
     * package name exactly. An unknown name gives false, and the result is cached.
     */
    public static boolean isMainProcessStrict() {
        Boolean cached = strictMainProcessCache;
        if (cached != null) {
            return cached;
        }
        String s = getProcessName(DownloadConnectionFactory.getAppContext());
        if (s != null && s.contains(StringDecoder.jpegQuality(""))) {
            strictMainProcessCache = Boolean.FALSE;
        } else {
            strictMainProcessCache = s != null && s.equals(DownloadConnectionFactory.getAppContext().getPackageName());
        }
        return strictMainProcessCache;
    }

    /**
     * An empty name matches any process; otherwise it needs an exact match, and an unknown current
     * name gives false.
     */
    public static boolean isCurrentProcess(String processName) {
        if (TextUtils.isEmpty(processName)) {
            return true;
        }
        String current = getProcessName(DownloadConnectionFactory.getAppContext());
        return current != null && current.equals(processName);
    }

    public static ConnectivityManager getConnectivityManager(Context context) {
        ConnectivityManager cm = connectivityManager;
        if (cm == null) {
            cm = (ConnectivityManager) context.getSystemService(StringDecoder.jpegQuality(""));
            connectivityManager = cm;
        }
        return cm;

    }

    /**
     * Needs the active network to report connected; a missing manager, no active network or any
     * exception gives false.
     */
    public static boolean isNetworkConnected(Context context) {
        try {
            ConnectivityManager manager = getConnectivityManager(context);
            if (manager == null) {
                return false;
            }
            NetworkInfo activeNetworkInfo = manager.getActiveNetworkInfo();
            if (activeNetworkInfo == null) {
                return false;
            }
            return activeNetworkInfo.isConnected();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 0 is PackageManager.PERMISSION_GRANTED; the check covers the calling process or this app
     * itself, and a null context or empty permission gives false.
     */
    public static boolean hasPermission(Context context, String desiredPermission) {
        if (context == null || TextUtils.isEmpty(desiredPermission)) {
            return false;
        }
        return context.checkCallingOrSelfPermission(desiredPermission) == 0;
    }

    /**
     * Only checked when the task deletes its cache on a failed check or has a last-modified value;
     * then it is expired once the current time is past getCacheExpiredTime. In every other case
     * the result is false.
     */
    public static boolean isCacheExpired(DownloadInfo info) {
        boolean expired = false;
        if (info.isDeleteCacheIfCheckFailed() || !TextUtils.isEmpty(info.getLastModified())) {


            DownloadLogger.debug(TAG, StringDecoder.jpegQuality("") + System.currentTimeMillis() + StringDecoder.jpegQuality("") + info.getCacheExpiredTime());
            expired = System.currentTimeMillis() > info.getCacheExpiredTime();
        } else {
            DownloadLogger.debug(TAG, StringDecoder.jpegQuality(""));
        }

        DownloadLogger.debug(TAG, StringDecoder.jpegQuality("") + info.getName() + StringDecoder.jpegQuality("") + expired);
        return expired;
    }

    /**
     * Adds the header only for a positive speed limit.
     */
    public static void addThrottleHeader(List<NamePair> headers, DownloadInfo downloadInfo) {
        long limit = downloadInfo.getThrottleNetSpeed();
        if (limit > 0) {
            headers.add(new NamePair(StringDecoder.jpegQuality(""), String.valueOf(limit)));
        }
    }

    /**
     * Tries in order: the cached name, the ActivityManager entry whose pid matches this process,
     * then readProcessNameFromProc. Whatever the last step returns, even null, is stored. A null
     * process list throws inside the try and falls through to the file read.
     */
    public static String getProcessName(Context context) {
        String cached = currentProcessName;
        if (!TextUtils.isEmpty(cached)) {
            return cached;
        }
        try {
            int myPid = android.os.Process.myPid();
            ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoder.jpegQuality(""));
            if (activityManager != null) {
                for (ActivityManager.RunningAppProcessInfo appProcess : activityManager.getRunningAppProcesses()) {
                    if (appProcess.pid == myPid) {
                        if (DownloadLogger.isDebugEnabled()) {
                            DownloadLogger.debug(StringDecoder.jpegQuality(""),
                                    StringDecoder.jpegQuality("") + appProcess.processName);
                        }
                        return currentProcessName = appProcess.processName;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return currentProcessName = readProcessNameFromProc();
    }

    /**
     * Reads a per-pid file whose path is built from fixed pieces, stopping at the first NUL
     * character or at end of stream, since read then returns 0 or -1; trailing NUL padding is
     * therefore left out. Any failure gives null, and the reader is closed in both cases.
     */
    public static String readProcessNameFromProc() {
        BufferedReader processNameReader = null;
        String processName;
        try {
            processNameReader = new BufferedReader(
                    new InputStreamReader(new FileInputStream(StringDecoder.jpegQuality("")
                            + android.os.Process.myPid() + StringDecoder.jpegQuality("")),
                            StringDecoder.jpegQuality("")));
            StringBuilder processName_builder = new StringBuilder();
            int c;
            while ((c = processNameReader.read()) > 0) {
                processName_builder.append((char) c);
            }

            if (DownloadLogger.isDebugEnabled()) {
                DownloadLogger.debug(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality("") + processName_builder.toString());
            }
            processName = processName_builder.toString();
        } catch (Throwable throwable) {
            processName = null;
        }
        closeQuietly(processNameReader);
        return processName;
    }

    /**
     * maxLength 0 gives ""; null or empty input is returned as it is; longer input is cut to its
     * first maxLength characters.
     */
    public static String truncateString(String input, int maxLength) {
        if (maxLength == 0) {
            return "";
        } else if (!TextUtils.isEmpty(input)) {
            if (input.length() > maxLength) {
                input = input.substring(0, maxLength);
            }
            return input;
        }
        return input;
    }

    /**
     * Accepts HTTP 206 and 200 only.
     */
    public static boolean isPartialOrOkResponse(int responseCode) {
        return responseCode == 206 || responseCode == 200;
    }

    /**
     * Accepts 200, 201 and also 0.
     */
    public static boolean isOkResponse(int responseCode) {
        return responseCode == 200 || responseCode == 201 || responseCode == 0;
    }

    /**
     * Checksum statuses 0 and 2 count as success; isFileValid and finishDownload both rely on
     * this.
     */
    public static boolean isSuccessStatus(int errorCode) {
        return errorCode == 0 || errorCode == 2;
    }

    /**
     * True only for status -3 when tempPath/fileName does not exist, and an empty path or name
     * counts as missing.
     */
    public static boolean isMissingFileError(int errorCode, String tempPath, String fileName) {
        return errorCode == -3 && !fileExists(tempPath, fileName);
    }

    /**
     * Parses two hex digits per byte and decodes the bytes with a fixed charset name. An odd
     * trailing digit is ignored, and a pair that fails to parse leaves a zero byte. If decoding
     * fails, the input string is returned unchanged; empty input gives null.
     */
    public static String hexToString(String hexString) {
        if (TextUtils.isEmpty(hexString)) {
            return null;
        }

        int byteCount = hexString.length() / 2;
        byte[] output = new byte[byteCount];

        for (int i = 0; i < byteCount; i++) {
            try {
                String pair = hexString.substring(i * 2, i * 2 + 2);
                int value = Integer.parseInt(pair, 16);
                output[i] = (byte) (value & 0xFF);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        try {
            hexString = new String(output, StringDecoder.jpegQuality(""));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return hexString;
    }

    /**
     * Closes each non-null item; a failure is printed and the remaining items are still closed.
     */
    public static void closeQuietly(Closeable... closeables) {
        if (closeables == null) return;

        for (Closeable c : closeables) {
            try {
                if (c != null) {
                    c.close();
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Same rules as the Closeable overload, applied to Cursor arguments.
     */
    public static void closeQuietly(Cursor... cursors) {
        if (cursors == null) return;
        final int length = cursors.length;
        if (length == 0) return;

        for (int i = 0; i < length; i++) {
            final Cursor c = cursors[i];
            try {
                if (c != null) {
                    c.close();
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * True when the throwable's text contains a fixed marker; handleDownloadError maps a match to
     * code 1041.
     */
    public static boolean isConnectionRefused(Throwable throwable) {
        if (throwable == null) {
            return false;
        }
        String errorString = getErrorString(throwable);
        return !TextUtils.isEmpty(errorString) && errorString.contains(StringDecoder.jpegQuality(""));
    }

    /**
     * True when the throwable's text contains a fixed marker; handleDownloadError maps a match to
     * code 1049.
     */
    public static boolean isNoSpaceError(Throwable throwable) {
        if (throwable == null) {
            return false;
        }
        String errorString = getErrorString(throwable);
        return !TextUtils.isEmpty(errorString) && errorString.contains(StringDecoder.jpegQuality(""));
    }

    /**
     * Completes a task by checking the final and temp files and moving the temp file into place.
     * Exactly one caller per task id does the work; callers that arrive meanwhile are queued and
     * told the same outcome. The caller's own callback is invoked directly, and notifyCallbacks
     * reports to the queued callbacks and clears the running flag.
     */
    public static void finishDownload(DownloadInfo task, MonitorDepend monitor, DownloadCallback callback) {
        DownloadLogger.debug(TAG, StringDecoder.jpegQuality("") + task.getTargetFilePath());
        boolean retryable = false;

        BaseException error = null;
        try {
            synchronized (runningTaskFlags) {
                // Only Boolean.TRUE is ever stored, so the identity comparison is enough.
                if (runningTaskFlags.get(task.getId()) == Boolean.TRUE) {
                    // task already in progress
                    DownloadLogger.debug(TAG, StringDecoder.jpegQuality(""));
                    // A duplicate caller only queues its callback and returns without touching
                    // files; it hears the outcome when the first caller reaches notifyCallbacks.
                    if (callback != null) {
                        List<DownloadCallback> callbacks = pendingCallbacks.get(task.getId());
                        if (callbacks == null) {
                            callbacks = new ArrayList<>();
                            pendingCallbacks.put(task.getId(), callbacks);
                        }
                        callbacks.add(callback);
                    }
                    return;
                } else {
                    DownloadLogger.debug(TAG, StringDecoder.jpegQuality("") + task.getId());
                    runningTaskFlags.put(task.getId(), Boolean.TRUE);
                }
            }

            File tempFile = new File(task.getTempPath(), task.getTempName());
            File destFile = new File(task.getSavePath(), task.getName());
            // Result of isPathAllowed; it decides whether a bad final file is deleted here and
            // whether cleanupFiles removes the final file.
            boolean redirectPath = isPathAllowed(task.getSavePath());

            boolean status;
            // Final file exists: if it passes the checksum, success is reported at once and the
            // temp file is not used. If it fails, the temp file must exist to continue, or the
            // task fails with 1005.
            if (destFile.exists()) {
                DownloadLogger.debug(TAG, StringDecoder.jpegQuality(""));
                int md5Check = checkFileMd5(destFile, task.getMd5());
                boolean md5OK = isSuccessStatus(md5Check);
                if (md5OK) {
                    DownloadLogger.debug(TAG, StringDecoder.jpegQuality(""));

                    task.setTTMd5CheckStatus(md5Check);
                    if (callback != null) {
                        callback.onSuccess();
                    }
                    notifyCallbacks(task.getId(), true, null);
                    status = false;
                } else {
                    if (!tempFile.exists()) {
                        error = new BaseException(1005,
                                String.format(StringDecoder.jpegQuality(""),
                                        task.getTempPath(), task.getTempName(), task.getSavePath(), task.getName(), describeErrorCode(md5Check)));
                        if (callback != null) {
                            callback.onFailed(error);
                        }
                        notifyCallbacks(task.getId(), false, error);
                        status = false;
                    } else {
                        status = true;
                    }
                    // When the bad final file cannot be deleted: if the task has already failed,
                    // only the monitor is told, with 1038; if it was about to go on, it fails with
                    // 1037 instead.
                    if (redirectPath && !destFile.delete()) {
                        if (!status) {
                            if (monitor != null) {
                                DownloadMonitor.reportToDepend(monitor, task,
                                        new BaseException(1038,
                                                StringDecoder.jpegQuality("")),
                                        task.getStatus());
                            }
                        } else {
                            error = new BaseException(1037,
                                    StringDecoder.jpegQuality("") + describeErrorCode(md5Check));
                            if (callback != null) {
                                callback.onFailed(error);
                            }
                            notifyCallbacks(task.getId(), false, error);
                            status = false;
                        }
                    }
                }
            } else if (tempFile.exists()) {
                status = true;
            } else {
                error = new BaseException(1005,
                        String.format(StringDecoder.jpegQuality(""),
                                task.getTempPath(), task.getTempName(), task.getSavePath(), task.getName()));
                if (callback != null) {
                    callback.onFailed(error);
                }
                notifyCallbacks(task.getId(), false, error);
                status = false;
            }

            // status true means the temp file is to become the final file.
            if (status) {
                try {
                    // verify the md5 of the temp file
                    int retryPolicy = ConfigManager.obtain(task.getId()).
                            optInt(StringDecoder.jpegQuality(""), 2);
                    if (retryPolicy > 0) {
                        int md5Check = checkFileMd5(tempFile, task.getMd5());
                        task.setTTMd5CheckStatus(md5Check);

                        if (retryPolicy >= 2 && !isSuccessStatus(md5Check)) {
                            error = new BaseException(1034,
                                    DownloadUtils.describeErrorCode(md5Check));
                            if (callback != null) {
                                callback.onFailed(error);
                            }
                            notifyCallbacks(task.getId(), false, error);
                            cleanupFiles(task, redirectPath);
                            return;
                        }
                    }

                    // rename file
                    retryable = !renameOrCopyFile(tempFile, destFile);
                    error = null;
                } catch (BaseException e) {
                    // After a BaseException from the move, a per-task setting decides retryable,
                    // and therefore whether the outcome below is reported as failure or as
                    // success.
                    retryable = ConfigManager.obtain(task.getId()).isEnabled(StringDecoder.jpegQuality(""));
                    error = e;
                }

                // A move that returned false without an exception gets a 1038 error naming both
                // paths.
                if (retryable) {
                    if (error == null) {
                        error = new BaseException(1038,
                                String.format(StringDecoder.jpegQuality(""), task.getTempPath(), task.getTempName(), task.getSavePath(), task.getName()));
                    }
                    if (callback != null) {
                        callback.onFailed(error);
                    }
                    notifyCallbacks(task.getId(), false, error);
                } else {
                    if (callback != null) {
                        callback.onSuccess();
                    }
                    notifyCallbacks(task.getId(), true, null);
                }
            }
        } catch (Throwable throwable) {
            // An unexpected throwable is reported to the direct callback as code 1038 with the
            // throwable's text.
            DownloadLogger.debug(TAG, StringDecoder.jpegQuality("") + throwable.getMessage());
            if (callback != null) {


                callback.onFailed(
                        new BaseException(1038,
                                appendErrorMessage(throwable, StringDecoder.jpegQuality(""))));
            }
        }
    }

    /**
     * Runs every queued callback for the task under the runningTaskFlags lock, so callbacks
     * execute while the lock is held, then removes the running flag so the next finishDownload for
     * this id starts fresh. Only callbacks queued by duplicate callers are here; finishDownload
     * invokes the first caller's callback itself.
     */
    public static void notifyCallbacks(int taskId, boolean updated, BaseException err) {
        synchronized (runningTaskFlags) {
            List<DownloadCallback> list = pendingCallbacks.get(taskId);
            if (list != null) {
                for (DownloadCallback cb : list) {
                    if (cb != null) {
                        if (updated) {
                            cb.onSuccess();
                        } else {
                            cb.onFailed(err);
                        }
                    }
                }
            }
            DownloadLogger.debug(TAG, StringDecoder.jpegQuality("") + taskId);
            runningTaskFlags.remove(taskId);
        }
    }

    /**
     * p3 is required, and p2 takes precedence over p1 as the directory; the joined path is then
     * put into a fixed template.
     */
    public static String buildPathFromParts(String p1, String p2, String p3) {
        if ((TextUtils.isEmpty(p1) && TextUtils.isEmpty(p2))
                || TextUtils.isEmpty(p3)) {
            return null;
        } else {
            String path = !TextUtils.isEmpty(p2)
                    ? DownloadUtils.joinPath(p2, p3)
                    : DownloadUtils.joinPath(p1, p3);
            if (!TextUtils.isEmpty(path)) {
                return String.format(StringDecoder.jpegQuality(""), path);
            } else {
                return null;
            }
        }
    }

    /**
     * Keeps characters 32 through 126 and formats every other one, such as tab (9) or any
     * non-ASCII character, through a fixed template applied to its code value; text must be
     * non-null.
     */
    public static String escapeNonPrintable(String text) {
        StringBuilder result = new StringBuilder();
        int len = text.length();
        for (int i = 0; i < len; i++) {
            char ch = text.charAt(i);
            if (ch > 31 && ch < 127) {
                result.append(ch);
            } else {
                result.append(String.format(StringDecoder.jpegQuality(""), (int) ch));
            }
        }
        return result.toString();
    }

    /**
     * Tries the first pattern, then the fallback, and returns group 1 of the first match; a null
     * input, no match or any exception gives null.
     */
    public static String extractFileName(String text) {
        if (text == null) {
            return null;
        }
        try {
            if (fileNamePattern == null) {
                fileNamePattern = Pattern.compile(StringDecoder.jpegQuality(""));
            }
            Matcher matcher = fileNamePattern.matcher(text);
            if (matcher.find()) {
                return matcher.group(1);
            }
            if (fileNameFallbackPattern == null) {
                fileNameFallbackPattern = Pattern.compile(StringDecoder.jpegQuality(""));
            }
            Matcher fallbackMatcher = fileNameFallbackPattern.matcher(text);
            if (fallbackMatcher.find()) {
                return fallbackMatcher.group(1);
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Deletes a file named in the task's redirect config, then rebuilds the relative path with
     * getFileNameFromSettings from the title, or from the name when there is no title. Does
     * nothing when the config object is missing.
     */
    public static void restoreSavePath(DownloadInfo info) {
        if (info == null) {
            return;
        }
        ConfigManager config = ConfigManager.obtain(info.getId());
        JSONObject redirectConfig = config.optJSONObject(StringDecoder.jpegQuality(""));
        if (redirectConfig != null) {
            String fileName = redirectConfig.optString(StringDecoder.jpegQuality(""));
            if (!TextUtils.isEmpty(fileName)) {
                deleteFile(info.getSavePath(), fileName);
            }
            String title = info.getTitle();
            String relativePath = getFileNameFromSettings(TextUtils.isEmpty(title) ? info.getName() : title, config);
            String savePath = info.getSavePath();
            if (!TextUtils.isEmpty(relativePath) && !TextUtils.isEmpty(savePath)) {
                File file = new File(relativePath);
                File saveDir = new File(savePath);
                // walk up both paths while their names match, deleting each directory of the save path
                for (; file != null && saveDir != null && saveDir.isDirectory()
                        && TextUtils.equals(file.getName(), saveDir.getName()); file = file.getParentFile(), saveDir = saveDir.getParentFile()) {
                    // For relative path "a/b" and save path "/x/a/b", it deletes /x/a/b and then
                    // /x/a, and stops when the relative path runs out. deleteDirectory does not
                    // remove non-empty directories, so directories with content stay.
                    deleteDirectory(saveDir.getPath());
                }
            }
        }
    }

    /**
     * Null gives ""; a toString that throws gives a fixed fallback text. All the text-marker
     * checks above go through this method.
     */
    public static String getErrorString(Throwable error) {
        if (error == null) {
            return "";
        }
        try {
            return error.toString();
        } catch (Throwable e) {
            e.printStackTrace();
            return StringDecoder.jpegQuality("");
        }
    }

    /**
     * With SDK flag 16777216 set, only 206 and 1 pass. Otherwise codes of 400 and above fail;
     * below that, 206, 1, or a content encoding equal to a fixed constant pass, so a 200 without
     * that encoding fails.
     */
    public static boolean isResponseAcceptable(int code, String contentEncoding) {
        if (SdkSettings.hasFlag(16777216)) {
            return code == 206 || code == 1;
        }
        if (code >= 400) {
            return false;
        }
        return code == 206 || code == 1 || StringDecoder.jpegQuality("").equals(contentEncoding);

    }

    /**
     * False whenever isMainProcess is true; otherwise it needs multi-process mode and an available
     * handler from getDownloadHandler(true).
     */
    public static boolean isChunkedDownloadAllowed() {
        if (isMainProcess()) {
            return false;
        }
        return DownloadConnectionFactory.isMultiProcessEnabled() && DownloadConnectionFactory.getDownloadHandler(true).isAvailable();
    }

    /**
     * True only for a DownloadHttpException with status 304.
     */
    public static boolean isHttpNotModified(Throwable throwable) {
        return throwable instanceof DownloadHttpException && ((DownloadHttpException) throwable).getHttpStatusCode() == 304;
    }

    /**
     * True for codes 1006 and 1049; a null exception gives false.
     */
    public static boolean isInsufficientSpaceError(BaseException baseException) {
        return baseException != null && (baseException.getErrorCode() == 1006 || baseException.getErrorCode() == 1049);
    }
}
