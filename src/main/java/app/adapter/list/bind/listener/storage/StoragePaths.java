/*
 * Resolves a base storage directory once, remembers it, and builds paths from it using an int type
 * code. getBasePath reads a path from the default shared preferences. If that path is empty, it
 * picks the external or internal files dir, appends INSTANCE, and saves the result. getPathForType
 * adds one decoded subdirectory name per code to that base, and appendSuffix extends any given
 * path per code. Every literal path piece comes from StringDecoder.jpegQuality.
 */
package app.adapter.list.bind.listener.storage;

import android.content.Context;
import android.os.Environment;
import android.preference.PreferenceManager;

import java.io.File;

import app.adapter.list.bind.util.StorageFiles;
import app.adapter.list.bind.StringDecoder;

public class StoragePaths {
    /**
     * This is the last segment appended to the chosen files dir when the base path is first
     * resolved.
     */
    public static final String INSTANCE = StringDecoder.jpegQuality("");

    /**
     * Returns "" when nothing has been stored yet, which getBasePath treats as not yet resolved.
     */
    public static String getStoredPath(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(StringDecoder.jpegQuality(""), "");
    }

    public static void saveStoredPath(Context context, String path) {
        // apply() writes to disk asynchronously, but the next getStoredPath call already sees the
        // new in-memory value.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(StringDecoder.jpegQuality(""), path).apply();
    }

    /**
     * Codes are grouped by branch: six codes share the first suffix, 700000 has its own, and
     * 1610000 and 1620000 share one. Any other code, such as 100000 or 800000, takes the default.
     */
    public static String appendSuffix(String path, int gfx) {
        switch (gfx) {
            case 1100000:
            case 200000:
            case 1500000:
            case 1600000:
            case 1630000:
            case 1640000:
                path += StringDecoder.jpegQuality("");
                break;
            case 700000:
                path += StringDecoder.jpegQuality("");
                break;
            case 1610000:
            case 1620000:
                path += StringDecoder.jpegQuality("");
                break;
            default:
                path += StringDecoder.jpegQuality("");
                break;
        }
        return path;
    }

    /**
     * Being synchronized on the class keeps two callers from both seeing an empty stored path and
     * resolving and saving it at once.
     */
    public synchronized static String getBasePath(Context context) {
        // Check if basePath is already obtained
        String basePath = getStoredPath(context);
        if ("".equals(basePath)) {
            // External storage is used only when its state matches the decoded string and it is
            // not removable.
            if (Environment.getExternalStorageState().equals(StringDecoder.jpegQuality(""))
                    && !Environment.isExternalStorageRemovable()) {
                // Use the external files dir
                File file = context.getExternalFilesDir(null);
                // getExternalFilesDir can return null, which leaves basePath empty so the internal
                // dir fallback below applies.
                if (file != null) {
                    basePath = file.getPath();
                }
            }

            if ("".equals(basePath)) {
                // External files dir is not available
                // Use the internal files dir
                basePath = context.getFilesDir().getPath();
            }
            // Runs only on first resolution, and the saved value already contains this segment, so
            // it is never appended twice.
            basePath += File.separator + INSTANCE;
            saveStoredPath(context, basePath);
        }
        // Create it if it does not exist yet
        if (!StorageFiles.exists(basePath)) {
            // The existence check runs on every call, so a deleted stored directory is recreated.
            StorageFiles.create(basePath);
        }
        return basePath;
    }


    /**
     * Each branch calls getBasePath, so this may also save and create the base directory. Codes
     * 1600000, 1610000 and 1620000 map to the same subdirectory.
     */
    public static String getPathForType(Context context, int gfx) {
        String path = null;
        switch (gfx) {
            case 100000:
                path = getBasePath(context) + File.separator + StringDecoder.jpegQuality("");
                break;
            case 200000:
                path = getBasePath(context) + File.separator + StringDecoder.jpegQuality("");
                break;
            case 700000:
                path = getBasePath(context) + File.separator + StringDecoder.jpegQuality("");
                break;
            case 800000:
                path = getBasePath(context) + File.separator + StringDecoder.jpegQuality("");
                break;
            case 900000:
                path = getBasePath(context) + File.separator + StringDecoder.jpegQuality("");
                break;
            case 1000000:
                path = getBasePath(context) + File.separator + StringDecoder.jpegQuality("");
                break;
            case 1100000:
                path = getBasePath(context) + File.separator + StringDecoder.jpegQuality("");
                break;
            case 1500000:
                path = getBasePath(context) + File.separator + StringDecoder.jpegQuality("");
                break;
            case 1600000:
            case 1610000:
            case 1620000:
                path = getBasePath(context) + File.separator + StringDecoder.jpegQuality("");
                break;
            case 1630000:
                path = getBasePath(context) + File.separator + StringDecoder.jpegQuality("");
                break;
            case 1640000:
                path = getBasePath(context) + File.separator + StringDecoder.jpegQuality("");
                break;
            default:
                path = getBasePath(context) + File.separator + StringDecoder.jpegQuality("");
        }
        return path;
    }

}
