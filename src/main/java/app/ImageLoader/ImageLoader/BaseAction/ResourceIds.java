/*
 * A disk-backed bitmap cache built on DiskLruCache. The constructors resolve a directory under
 * external or internal cache storage and open the cache with the app's versionCode as its version
 * and one value per entry; if opening fails, the cache field stays null. Every lookup, edit and
 * removal first hashes the key into a hex filename. Bitmaps are stored as PNG and decoded back as
 * mutable bitmaps. The entry operations check the cache field first, so after a failed open or
 * clear() they return null or false, or do nothing.
 */
package app.ImageLoader.ImageLoader.BaseAction;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import app.adapter.list.bind.StringDecoder;
import com.jakewharton.disklrucache.DiskLruCache;

public class ResourceIds {

    /**
     * Null when DiskLruCache.open threw an IOException, or after clear().
     */
    public DiskLruCache cache;
    public static int DEFAULT_MAX_SIZE;

    static {
        StringDecoder.INSTANCE("");
        // 20 * 1024 * 1024 = 20971520 bytes, used by the constructors that take no maxSize.
        DEFAULT_MAX_SIZE = 20 * 1024 * 1024;
    }

    /**
     * @param context Context
     */
    public ResourceIds(Context context) {
        this(context, StringDecoder.INSTANCE(""), DEFAULT_MAX_SIZE);
    }

    /**
     * @param context Context
     * @param maxSize the cache max size
     */
    public ResourceIds(Context context, int maxSize) {
        this(context, StringDecoder.INSTANCE(""), maxSize);
    }

    /**
     * key 目录，最大容量
     *
     * @param context Context
     * @param key     the cache  key
     */
    public ResourceIds(Context context, String key) {
        this(context, key, DEFAULT_MAX_SIZE);
    }

    /**
     * key 目录，最大容量
     *
     * @param context Context
     * @param key     the cache  key
     * @param maxSize the cache max size
     */
    public ResourceIds(Context context, String key, int maxSize) {
        try {
            File cacheDir = getDiskCacheDir(context, key);
            // Because the versionCode is the cache version, DiskLruCache discards stored entries
            // after an app update. A value count of 1 means each entry has one stream, always
            // index 0.
            cache = DiskLruCache.open(cacheDir, getAppVersion(context), 1, maxSize);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The result of mkdirs is not checked; the path is returned either way.
     */
    public static File getDiskCacheDir(Context context, String key) {
        File cachePath = getCacheRoot(context, key);

        if (!cachePath.exists()) {
            cachePath.mkdirs();
        }
        return cachePath;
    }

    public static File getCacheRoot(Context context, String key) {
        String cachePath;
        // External cache storage is used when the storage state equals the decoded string, or when
        // the storage is non-removable and has an external cache dir; the inner null check still
        // falls back to internal storage.
        if (StringDecoder.INSTANCE("").equals(Environment.getExternalStorageState()) ||
                (!Environment.isExternalStorageRemovable() && context.getExternalCacheDir() != null)) {
            File externalCacheDir = context.getExternalCacheDir();
            if (externalCacheDir != null) {
                cachePath = externalCacheDir.getPath();
            } else {
                cachePath = context.getCacheDir().getPath();
            }
        } else {
            cachePath = context.getCacheDir().getPath();
        }
        // The key becomes a subdirectory, so a key of "images" yields <cacheDir>/images.
        return new File(cachePath + File.separator + key);
    }

    public Bitmap loadBitmap(String key) {
        String diskkey = hashKeyForDisk(key);
        Bitmap recycled = null;
        try {
            if (cache == null) {
                return null;
            }

            // get returns null for a missing entry, which leaves recycled null.
            DiskLruCache.Snapshot snapshot = cache.get(diskkey);
            if (null != snapshot) {

                BitmapFactory.Options options = new BitmapFactory.Options();
                // Decoding as mutable means callers can draw onto or change the returned bitmap.
                options.inMutable = true;

                recycled = BitmapFactory.decodeStream(
                        snapshot.getInputStream(0), null, options);
                snapshot.close();

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return recycled;
    }

    public void remove(String key) {
        if (cache == null) {
            return;
        }
        try {
            String diskkey = hashKeyForDisk(key);
            cache.remove(diskkey);
        } catch (Exception e) {
        }
    }

    public boolean putBitmap(String key, Bitmap bitmap) {
        boolean result = false;
        String diskKey = hashKeyForDisk(key);
        try {
            if (null != cache) {
                // An existing entry counts as success and is kept unchanged, so storing a
                // different bitmap under the same key does not overwrite it.
                DiskLruCache.Snapshot snapshot = cache.get(diskKey);
                if (snapshot != null) {
                    snapshot.close();
                    result = true;
                } else {
                    // edit returns null while another edit of this key is open, and result then
                    // stays false.
                    DiskLruCache.Editor editor = cache.edit(diskKey);
                    if (editor != null) {
                        OutputStream outputStream = editor.newOutputStream(0);
                        // compressBitmap returns the stream it was given; with a null bitmap
                        // nothing is written, so an empty entry is committed.
                        outputStream = compressBitmap(bitmap, outputStream);
                        if (outputStream != null) {
                            outputStream.close();
                            editor.commit();
                            result = true;
                        } else {
                            editor.abort();
                            result = false;
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception while reading, writing or committing reports false.
            result = false;
        }
        return result;
    }

    public final OutputStream compressBitmap(Bitmap source, OutputStream os) {
        if (source != null) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            source.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return os;
    }

    /**
     * A snapshot is opened only to test presence and then closed; a missing cache or any exception
     * reports false.
     */
    public boolean containsKey(String key) {
        boolean contained = false;
        DiskLruCache.Snapshot snapshot = null;
        try {
            if (cache != null) {
                final String keyHash = hashKeyForDisk(key);
                snapshot = cache.get(keyHash);
            }
            contained = snapshot != null;
            if (snapshot == null) {
                return contained;
            }
        } catch (Exception e) {
            return contained;
        }
        snapshot.close();
        return contained;
    }

    /**
     * A hashing method that changes a string into a hash suitable
     * for using as a disk filename.
     *
     * @param key The key used to store the file
     * @return A hash code for the string
     */
    public final String hashKeyForDisk(String key) {
        String cacheKey;
        try {
            final MessageDigest mDigest = MessageDigest
                    .getInstance(StringDecoder.INSTANCE(""));
            // getBytes uses the platform default charset, so the hash depends on that encoding for
            // non-ASCII keys.
            mDigest.update(key.getBytes());
            cacheKey = toHex(mDigest.digest());
        } catch (NoSuchAlgorithmException e) {
            cacheKey = String.valueOf(key.hashCode());
        }
        return cacheKey;
    }

    /**
     * Convert a byte array to a hexadecimal string
     *
     * @param bytes byte[]
     * @return the hex string
     */
    public final String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xFF maps the signed byte to 0..255, so -1 becomes "ff" instead of a
            // sign-extended value.
            String hex = Integer.toHexString(0xFF & bytes[i]);
            // Single digits are zero-padded, so 0x0A becomes "0a" and the output is always two
            // characters per digest byte.
            if (hex.length() == 1) {
                sb.append('0');
            }
            sb.append(hex);
        }
        return sb.toString();
    }

    public void clear() {
        try {
            if (cache != null) {
                // DiskLruCache.delete closes the cache and removes its directory contents;
                // failures are swallowed and the field is nulled, so the entry operations become
                // no-ops.
                cache.delete();
            }
        } catch (Exception e) {
        }
        cache = null;
    }

    public final int getAppVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            return info.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Used as the DiskLruCache version when the package lookup fails.
        return 1;
    }
}
