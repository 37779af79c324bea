/*
 * Measures and clears a fixed set of cache locations. getCachePaths collects four of them,
 * replacing any null path with an empty string. getCacheSize adds their recursive sizes to that of
 * the data directory and turns the total into text through formatSize. clearCache runs
 * clearCacheNow on a background task, which deletes the same locations, then clears the
 * BaseCallback instance and finally invokes the optional callback.
 */
package app.adapter.list.bind.ShareDialogFragment;

import android.content.Context;

import bolts.Task;

import com.bumptech.glide.Glide;

import java.io.File;
import java.text.DecimalFormat;
import java.util.List;

import app.common.Callback2.Callback2.ResourceIds;
import app.common.Callback2.Callback2.StorageTypes;
import app.adapter.list.bind.helper.cache.BaseCallback;
import app.adapter.list.bind.StringValues;
import app.adapter.list.bind.helper.path.PathUtils;
import AdsCoreKt.runtime.AdConfig.Callback2;
import AdsCoreKt.runtime.BaseRouter.StringUtils;
import AdsCoreKt.collections.ListFactory;
import AdsCoreKt.Unit;

public final class MenuActionListener {

    static {
        StringValues.get("");
    }

    /**
     * The list always has four entries in a fixed order: the BaseCallback image path, the Glide
     * photo cache, the AbstractCacheBase path and the ResourceIds cache directory.
     */
    public static final List<String> getCachePaths(Context context) {
        String imagePath = BaseCallback.getInstance(context).getImagePath();
        if (imagePath == null) {
            imagePath = "";
        }
        File photoCacheDir = Glide.getPhotoCacheDir(context);
        String photoPath = photoCacheDir == null ? null : photoCacheDir.getAbsolutePath();
        String photoCachePath = photoPath != null ? photoPath : "";
        String cachePath = AbstractCacheBase.getCachePath(context);
        String appCachePath = cachePath != null ? cachePath : "";
        File cacheDir = ResourceIds.state(context, StorageTypes.CACHE_TYPE);
        String cacheDirPath = cacheDir == null ? null : cacheDir.getAbsolutePath();
        return ListFactory.asList(new String[]{imagePath, photoCachePath, appCachePath, cacheDirPath != null ? cacheDirPath : ""});
    }

    public static final String getCacheSize(Context context) {
        long fileSize = 0L;
        for (String path : getCachePaths(context)) {
            if (path == null) {
                continue;
            }
            fileSize += getFileSize(new File(path));
        }
        // The data directory is counted here only, apart from the four list entries, so it is
        // added once after the loop.
        return formatSize((double) (fileSize + getFileSize(new File(getDataDirPath(context)))));
    }

    // Uses no callback when bit 4 of the mask is set.
    public static void clearCacheDefault(Context context, boolean clearDataDir, Callback2 callback2, int mask, Object unused) {
        if ((mask & 4) != 0) {
            callback2 = null;
        }
        clearCache(context, clearDataDir, callback2);
    }

    /**
     * Directory sizes come from walking each child: files add their length, and subdirectories add
     * their own recursive total plus their length.
     */
    public static final long getFileSize(File file) {
        long size = 0;
        if (file == null) {
            return 0;
        }
        if (file.exists()) {
            if (file.isDirectory()) {
                File[] listFiles = file.listFiles();
                if (listFiles != null) {
                    for (File child : listFiles) {
                        if (child.isFile()) {
                            size += child.length();
                        } else if (child.isDirectory()) {
                            // The recursion goes as deep as the tree does.
                            size = (getFileSize(child) + child.length()) + size;
                        }
                    }
                    return size;
                }
            } else {
                return size;
            }
        }
        return 0;
    }

    public static final String getDataDirPath(Context context) {
        return PathUtils.getCacheDir(context);
    }

    /**
     * Each branch divides by 1024 until the value is at least 1 in the chosen unit, so 1536 bytes
     * gives 1536 / 1024 = 1.5, which is formatted with the kilobyte suffix.
     */
    public static final String formatSize(double size) {
        DecimalFormat decimalFormat = new DecimalFormat(StringValues.get(""));
        double unit = 1024;
        // The largest unit is checked first so that a value such as 3 GiB is not reported as 3072
        // MiB.
        if (size / (unit * unit * unit) >= 1.0d) {
            return StringUtils.appendUnit(decimalFormat.format(((size / unit) / unit) / unit), StringValues.get(""));
        } else if (size / (unit * unit) >= 1.0d) {
            return StringUtils.appendUnit(decimalFormat.format((size / ((double) unit)) / unit), StringValues.get(""));
        } else if (size / unit >= 1.0d) {
            return StringUtils.appendUnit(decimalFormat.format(size / ((double) unit)), StringValues.get(""));
        } else {
            // Sizes below 1024 are truncated to a whole number, and no unit is appended.
            return ((long) size) + "";
        }
    }

    /**
     * The data directory is deleted only when clearDataDir is true. The return value is null when
     * no callback was given and Unit.INSTANCE otherwise.
     */
    public static final Unit clearCacheNow(Context context, boolean clearDataDir, Callback2 callback2) {
        for (String path : getCachePaths(context)) {
            FileUtils.INSTANCE.delete(path, true);
        }
        if (clearDataDir) {
            FileUtils.INSTANCE.delete(getDataDirPath(context), true);
        }
        // The stored entries are cleared after the files are deleted, so the clear runs even when
        // some paths were empty.
        BaseCallback.getInstance(context).clearAll();
        if (callback2 == null) {
            return null;
        }
        callback2.invoke();
        return Unit.INSTANCE;
    }

    public static final void clearCache(final Context context, final boolean clearDataDir, final Callback2<Unit> callback2) {
        // The callback runs on the background thread used by bolts, not on the caller's thread.
        Task.callInBackground(() -> clearCacheNow(context, clearDataDir, callback2));
    }

}
